/*
 * Stand-in for com.google.android.gms.maps.model.LatLng (Google Play services, the device's, not
 * on these machines), written from this app's calls.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
