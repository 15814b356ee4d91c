/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Play services, the
 * device's, not on these machines), written from this app's calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
