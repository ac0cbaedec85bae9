/*
 * Runs one-shot Baidu location requests and passes the first result to a callback the caller
 * supplies. It also provides a lazily created singleton that holds a location value, which is set
 * and read through its accessors. The static request method does not touch the singleton, so
 * storing a result there is left to the caller.
 */
package com.example.pjhshop.localtion;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocaltionUtil {
    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed object.
     */
    private static volatile LocaltionUtil instance;
    private BDLocation bdLocation;

    private LocaltionUtil() {
    }

    public static LocaltionUtil getInstance() {
        if (instance == null) {
            synchronized (LocaltionUtil.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new LocaltionUtil();
                }
            }
        }

        return instance;
    }

    public static void startLocaltion(Context context, LocaltionCall localtionCall) {
        // Each call builds a new client on the application context, so the client does not hold on
        // to an Activity passed in as context.
        final LocationClient mLocationClient = new LocationClient(context.getApplicationContext());
        //定义监听类，收到第一次定位结果后停止定位
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                mLocationClient.stop();
                // A null callback is allowed: the client is still stopped and the result is
                // dropped.
                if (localtionCall != null) {
                    localtionCall.onLocaltion(bdLocation);
                }
            }
        });

        LocationClientOption option = new LocationClientOption();
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型：百度经纬度坐标
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);
        //设置使用gps
        option.setOpenGps(true);
        //设置当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //设置在stop的时候是否杀死定位进程
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        //WiFi缓存有效期，单位ms
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //不允许模拟GPS定位结果
        option.setEnableSimulateGps(false);
        //不需要新版本rgc信息
        option.setNeedNewVersionRgc(false);
        //需要地址信息
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);

        mLocationClient.setLocOption(option);
        //启动定位并发起一次定位请求，结果在上面的监听中回调
        mLocationClient.start();
        mLocationClient.requestLocation();
    }


    /**
     * Returns whatever was last passed to setBdLocation, or null if nothing has been stored.
     */
    public BDLocation getBdLocation() {
        return bdLocation;
    }

    public void setBdLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }
}
