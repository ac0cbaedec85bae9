package com.velvodex.shop.localtion;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

/**
 * Adds markers to one BaiduMap through collections (groups of markers).
 */
public class MarkerManager {

    private final BaiduMap mMap;

    public MarkerManager(BaiduMap map) {
        mMap = map;
    }

    public Collection newCollection() {
        return new Collection();
    }

    /**
     * A group of markers on the manager's map.
     */
    public class Collection {

        public Marker addMarker(MarkerOptions options) {
            return (Marker) mMap.addOverlay(options);
        }
    }
}
