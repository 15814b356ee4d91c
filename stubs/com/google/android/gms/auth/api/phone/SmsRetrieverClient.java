/*
 * Stand-in for com.google.android.gms.auth.api.phone.SmsRetrieverClient (Google Play services, the
 * device's, not on these machines), written from this app's calls. Listening for a consented SMS
 * starts successfully; no SMS reaches these machines, so no SMS_RETRIEVED broadcast follows.
 */
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    SmsRetrieverClient() {
    }

    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return Tasks.forResult(null);
    }
}
