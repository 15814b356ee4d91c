/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Play services, the device's, not
 * on these machines), written from this app's calls: where the camera goes.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
