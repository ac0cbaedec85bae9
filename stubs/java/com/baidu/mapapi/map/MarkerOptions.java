// Stand-in for the Baidu map SDK (a renderer, not available here): see MapView. The fluent
// marker options the app sets; each setter returns this, as in the SDK.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    BitmapDescriptor icon;
    LatLng position;
    boolean clickable = true;
    float alpha = 1f;
    int zIndex;
    boolean draggable;
    boolean flat;

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions clickable(boolean clickable) { this.clickable = clickable; return this; }

    public MarkerOptions alpha(float alpha) { this.alpha = alpha; return this; }

    public MarkerOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }

    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }

    public MarkerOptions flat(boolean flat) { this.flat = flat; return this; }

    public LatLng getPosition() { return position; }

    @Override
    Overlay createOverlay() {
        if (position == null) throw new IllegalStateException("when you add a marker, you must set the position");
        return new Marker(this);
    }
}
