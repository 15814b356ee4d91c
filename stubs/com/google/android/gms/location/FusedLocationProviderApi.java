/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderApi (Google Play services, the
 * device's, not on these machines), written from this app's calls.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {

    Location getLastLocation(GoogleApiClient client);
}
