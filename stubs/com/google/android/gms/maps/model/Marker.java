/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Play services, the device's, not
 * on these machines), written from this app's calls: a marker GoogleMap.addMarker added, with the
 * app's tag.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private Object tag;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
