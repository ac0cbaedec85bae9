// Stand-in for the Baidu map SDK (a renderer, not available here): see MapView. The gesture
// switches the app sets; the placeholder map has no gestures, so they are only kept.
package com.baidu.mapapi.map;

public final class UiSettings {

    boolean scrollGestures = true, zoomGestures = true, rotateGestures = true, enlargeCenterWithDoubleClick;

    UiSettings() {
    }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    public void setEnlargeCenterWithDoubleClickEnable(boolean enabled) { enlargeCenterWithDoubleClick = enabled; }
}
