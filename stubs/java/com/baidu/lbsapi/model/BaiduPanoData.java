// Stand-in for the Baidu panorama SDK (see BMapManager): the answer of PanoramaRequest.
package com.baidu.lbsapi.model;

public class BaiduPanoData {

    private final boolean hasStreetPano;

    public BaiduPanoData(boolean hasStreetPano) {
        this.hasStreetPano = hasStreetPano;
    }

    public boolean hasStreetPano() {
        return hasStreetPano;
    }
}
