/*
 * Turns SMS Retriever broadcasts into calls on one listener. A SUCCESS status passes the consent
 * Intent from the extras to onSuccess, and a TIMEOUT status calls onFailure. The listener must be
 * set through the setter before a matching broadcast arrives, because onReceive calls it directly.
 */
package com.welvitor.zsmart.datamall.libyana.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    public static final int REQ_USER_CONSENT = 2001;

    /**
     * onSuccess receives the consent Intent read from the extras, which is null if the extras hold
     * no such parcelable.
     */
    public interface SmsBroadcastReceiverListener {
        void onSuccess(Intent intent);

        void onFailure();
    }

    private SmsBroadcastReceiverListener smsBroadcastReceiverListener;

    public SmsBroadcastReceiverListener getSmsBroadcastReceiverListener() {
        return smsBroadcastReceiverListener;
    }

    public void setSmsBroadcastReceiverListener(SmsBroadcastReceiverListener smsBroadcastReceiverListener) {
        this.smsBroadcastReceiverListener = smsBroadcastReceiverListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status smsRetrieverStatus = null;
            if (extras != null) {
                smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            }
            // A missing bundle or status skips both callbacks; past this check extras is non-null,
            // because the status came from it.
            if (smsRetrieverStatus != null) {
                // Status codes other than SUCCESS and TIMEOUT match no case and produce no
                // callback.
                switch (smsRetrieverStatus.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get consent intent
                        Intent consentIntent = (Intent) extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        smsBroadcastReceiverListener.onSuccess(consentIntent);
                        break;
                    case CommonStatusCodes.TIMEOUT:
                        smsBroadcastReceiverListener.onFailure();
                        break;
                }
            }
        }
    }
}
