// Stand-in for the Baidu panorama SDK (see BMapManager): a tap on an ImageMarker.
package com.baidu.lbsapi.panoramaview;

public interface OnTabMarkListener {

    void onTab();
}
