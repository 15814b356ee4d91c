/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Play services, the
 * device's, not on these machines), written from this app's calls.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
