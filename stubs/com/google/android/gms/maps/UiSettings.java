/*
 * Stand-in for com.google.android.gms.maps.UiSettings (Google Play services, the device's, not on
 * these machines), written from this app's calls. The stand-in map has no toolbar and no
 * my-location button, so there is nothing to switch.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
