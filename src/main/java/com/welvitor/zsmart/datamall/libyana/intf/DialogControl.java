/*
 * Declares how to show a ProgressDialog with a default, text or resource message, and how to hide
 * it.
 */
package com.welvitor.zsmart.datamall.libyana.intf;

import android.app.ProgressDialog;

public interface DialogControl {
    ProgressDialog showWaitDialog();

    ProgressDialog showWaitDialog(String message);

    ProgressDialog showWaitDialog(int resId);

    void hideWaitDialog();
}
