// Stand-in for the Baidu panorama SDK (see BMapManager): the eight callbacks the app implements.
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {

    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onDescriptionLoadEnd(String json);

    void onMessage(String info, int wValue);

    void onMoveStart();

    void onMoveEnd();

    void onCustomMarkerClick(String key);
}
