/*
 * Stand-in for com.google.android.gms.tasks.OnFailureListener (Google Play services, the device's,
 * not on these machines), written from this app's calls.
 */
package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

public interface OnFailureListener {

    void onFailure(@NonNull Exception e);
}
