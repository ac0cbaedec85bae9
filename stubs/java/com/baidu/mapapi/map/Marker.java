// Stand-in for the Baidu map SDK (a renderer, not available here): see MapView. A marker keeps
// the options it was added with (position, icon, z-index, clickable...) and its extra info.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng position;
    final BitmapDescriptor icon;
    final int zIndex;
    final boolean clickable;

    Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
        this.clickable = options.clickable;
    }

    public LatLng getPosition() {
        return position;
    }
}
