/*
 * Stand-in for com.google.android.gms.common.api.CommonStatusCodes (Google Play services, the
 * device's, not on these machines), written from this app's calls; the values are the published
 * constants.
 */
package com.google.android.gms.common.api;

public class CommonStatusCodes {

    public static final int SUCCESS = 0;
    public static final int TIMEOUT = 15;
}
