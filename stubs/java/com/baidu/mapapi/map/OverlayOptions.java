// Stand-in for the Baidu map SDK (a renderer, not available here): see MapView. The options an
// overlay is built from by BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
