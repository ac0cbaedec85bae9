// Stand-in for the Baidu map SDK (a renderer, not available here): see MapView. A view shown over
// the map at a point; BaiduMap.showInfoWindow adds it to the MapView, so its buttons work.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class InfoWindow {

    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
