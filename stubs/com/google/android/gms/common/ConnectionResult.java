/*
 * Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services, the device's,
 * not on these machines), written from this app's calls: only named as the argument of
 * onConnectionFailed, which the stand-in client never calls (it always connects).
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    private ConnectionResult() {
    }
}
