/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Play services, the device's,
 * not on these machines), written from this app's calls.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
