// Stand-in for the Baidu map SDK (a renderer, not available here): see MapView. Converts between
// screen pixels and LatLng around the kept map status: the status target sits at the centre of
// the MapView (of the display while the view has no size yet), and one pixel spans
// 360 / (256 * 2^zoom) degrees of longitude and that times cos(latitude) of latitude (a flat
// Web-Mercator approximation, good enough for viewport queries).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final MapStatus status;
    private final int width, height;

    Projection(MapStatus status, View view) {
        this.status = status;
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        this.width = view.getWidth() > 0 ? view.getWidth() : dm.widthPixels;
        this.height = view.getHeight() > 0 ? view.getHeight() : dm.heightPixels;
    }

    private double lngPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, status.zoom));
    }

    private double latPerPixel() {
        return lngPerPixel() * Math.cos(Math.toRadians(status.target.latitude));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(status.target.latitude - (point.y - height / 2.0) * latPerPixel(),
                status.target.longitude + (point.x - width / 2.0) * lngPerPixel());
    }

    Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(width / 2.0 + (latLng.longitude - status.target.longitude) / lngPerPixel()),
                (int) Math.round(height / 2.0 - (latLng.latitude - status.target.latitude) / latPerPixel()));
    }
}
