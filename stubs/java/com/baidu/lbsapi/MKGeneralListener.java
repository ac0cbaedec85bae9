// Stand-in for the Baidu panorama SDK (see BMapManager): the engine's status listener, which the
// app's App.MyGeneralListener implements. The stand-in engine never calls it.
package com.baidu.lbsapi;

public interface MKGeneralListener {

    void onGetPermissionState(int error);
}
