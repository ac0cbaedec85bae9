/*
 * Starts one-shot Baidu location requests and keeps a process-wide holder for a location value.
 * startLocaltion is static and independent of the singleton: each call builds a new client, asks
 * for high-accuracy bd09ll results with address and POI data, and hands the first fix to the
 * callback. The singleton only stores what setBdLocation receives, and startLocaltion never writes
 * it.
 */
package com.velvodex.shop.localtion;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.velvodex.shop.callback.LocaltionCall;

public class LocaltionUtil {

    private BDLocation mBdLocation;
    /**
     * volatile makes a fully built instance visible to threads that pass the unsynchronized null
     * check in getInstance.
     */
    private static volatile LocaltionUtil mLocaltionUtil = null;

    private LocaltionUtil() {
    }

    public static LocaltionUtil getInstance() {
        if (mLocaltionUtil == null) {
            synchronized (LocaltionUtil.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (mLocaltionUtil == null)
                    mLocaltionUtil = new LocaltionUtil();
            }
        }
        return mLocaltionUtil;
    }

    public static void startLocaltion(Context context, final LocaltionCall localtionCall) {
        LocationClient mLocationClient = new LocationClient(context.getApplicationContext());//声明LocationClient类
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stopping on the first result turns the 1000 ms repeating scan set below into a
                // single fix.
                mLocationClient.stop();
                // A null callback is allowed, and the client is still stopped.
                if (localtionCall != null)
                    localtionCall.onLocaltion(bdLocation);
            }
        });
        //声明定位参数
        LocationClientOption option = new LocationClientOption();//声明LocationClientOption对象
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//设置返回定位结果坐标系类型：gcj02为国测局加密的坐标，bd09为百度墨卡托坐标，bd09ll为百度经纬度坐标
        option.setScanSpan(1000);//设置发起定位请求间隔时间
        option.setOpenGps(true);//设置是否使用GPS
        option.setLocationNotify(true);//设置是否当GPS有效时，按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(false);// 设置stop时是否不杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息，默认收集
        option.setWifiCacheTimeOut(5 * 60 * 1000);//wifi缓存时间，5分钟
        option.setEnableSimulateGps(false);//是否进行模拟（虚拟）GPS过滤
        option.setNeedNewVersionRgc(false);//可选，是否需要新版本rgc信息
        option.setIsNeedAddress(true);// 是否需要地址信息，true为需要，false为不需要
        option.setIsNeedLocationPoiList(true);// 设置是否需要POI信息，true为需要，false为不需要
        mLocationClient.setLocOption(option);//将配置对象给LocationClient对象
        mLocationClient.start();//频繁调用SDK时可以搭配LocationClient.start(), LocationClient.stop()使用, 或使用LocationClient.requestLocation()
        mLocationClient.requestLocation();//只定位一次
    }

    public BDLocation getBdLocation() {
        // Returns null until setBdLocation has been called.
        return mBdLocation;
    }

    public void setBdLocation(BDLocation bdLocation) {
        mBdLocation = bdLocation;
    }
}
