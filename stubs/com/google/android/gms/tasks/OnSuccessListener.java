/*
 * Stand-in for com.google.android.gms.tasks.OnSuccessListener (Google Play services, the device's,
 * not on these machines), written from this app's calls.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
