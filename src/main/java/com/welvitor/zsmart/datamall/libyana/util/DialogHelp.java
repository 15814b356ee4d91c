package com.welvitor.zsmart.datamall.libyana.util;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogHelp {

    /**
     * A new, not yet shown wait dialog with the message.
     */
    public static ProgressDialog getWaitDialog(Context context, String message) {
        ProgressDialog waitDialog = new ProgressDialog(context);
        waitDialog.setMessage(message);
        return waitDialog;
    }
}
