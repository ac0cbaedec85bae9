// Stand-in for the Baidu panorama SDK (see BMapManager): a marker placed in the panorama.
package com.baidu.lbsapi.panoramaview;

import android.graphics.drawable.Drawable;

import com.baidu.lbsapi.tools.Point;

public class ImageMarker {

    Point position;
    float height;
    Drawable marker;
    OnTabMarkListener onTabMarkListener;

    public void setMarkerPosition(Point position) {
        this.position = position;
    }

    public void setMarkerHeight(float height) {
        this.height = height;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
    }

    public void setOnTabMarkListener(OnTabMarkListener listener) {
        this.onTabMarkListener = listener;
    }
}
