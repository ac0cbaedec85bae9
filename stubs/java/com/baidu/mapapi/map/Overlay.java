// Stand-in for the Baidu map SDK (a renderer, not available here): see MapView. Something drawn
// on the map, carrying the caller's extra-info Bundle.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    private Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
