// Stand-in for the Baidu location SDK's LocationClientOption (see LocationClient): the setters
// the app calls, with the SDK's own spellings (SetIgnoreCacheException, LocationMode.Hight_Accuracy).
// The values are kept only; the stand-in client does not depend on them.
package com.baidu.location;

public final class LocationClientOption {

    public enum LocationMode { Hight_Accuracy }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType = "bd09ll";
    int scanSpan;
    boolean openGps;
    boolean locationNotify;
    boolean ignoreKillProcess = true;
    boolean ignoreCacheException = true;
    int wifiCacheTimeOut;
    boolean enableSimulateGps;
    boolean needNewVersionRgc;
    boolean isNeedAddress;
    boolean isNeedLocationPoiList;

    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }

    public void setCoorType(String coorType) { this.coorType = coorType; }

    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }

    public void setLocationNotify(boolean locationNotify) { this.locationNotify = locationNotify; }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) { this.ignoreKillProcess = ignoreKillProcess; }

    public void SetIgnoreCacheException(boolean ignore) { this.ignoreCacheException = ignore; }

    public void setWifiCacheTimeOut(int millis) { this.wifiCacheTimeOut = millis; }

    public void setEnableSimulateGps(boolean enable) { this.enableSimulateGps = enable; }

    public void setNeedNewVersionRgc(boolean need) { this.needNewVersionRgc = need; }

    public void setIsNeedAddress(boolean need) { this.isNeedAddress = need; }

    public void setIsNeedLocationPoiList(boolean need) { this.isNeedLocationPoiList = need; }
}
