/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Play services, the
 * device's, not on these machines), written from this app's calls: a marker icon (a drawable).
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
