// Stand-in for the Baidu map SDK (a renderer, not available here): see map/MapView. A point in
// BD-09 latitude/longitude degrees, with the public final fields the app reads.
package com.baidu.mapapi.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
