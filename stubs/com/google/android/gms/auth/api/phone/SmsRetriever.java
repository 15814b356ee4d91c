/*
 * Stand-in for com.google.android.gms.auth.api.phone.SmsRetriever (Google Play services, the
 * device's, not on these machines), written from this app's calls; the strings follow the
 * published action/extra names.
 */
package com.google.android.gms.auth.api.phone;

import android.app.Activity;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Activity activity) {
        return new SmsRetrieverClient();
    }
}
