/*
 * Shows one shop's position on a Baidu map and lets the user navigate there with a Gaode or Baidu
 * map app. onCreate binds the MapView, initMap sets gestures and the map type, and initData reads
 * the shop's coordinates and address from the launching Intent, pins an info window with a
 * navigation button at that point and centres the map on it. The button opens a choice dialog
 * whose click starts the chosen app through a URI Intent. getMyLocation checks or requests
 * location permission and startLocation feeds device fixes into the map's location layer; resume,
 * pause and destroy are forwarded to the MapView.
 */
package com.velvodex.shop.activity.ui.mapSearch;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.velvodex.shop.R;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.callback.LocaltionCall;
import com.velvodex.shop.localtion.LocaltionUtil;
import com.velvodex.shop.util.PermissionsUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ShopMapActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "ShopMapActivity";

    /**
     * Both coordinates fall back to -1 when the Intent lacks them, and are used unchanged for the
     * map pin and both navigation URIs.
     */
    private double mLatitude;
    private double mLongitude;
    private int mBusinessScope;
    private String mTitle;

    private InfoWindow mInfoWindow;

    private String mLocation;
    private String mAreaName;
    private String mDistrictName;

    /**
     * Created on first use and reused afterwards, so repeated taps show the same dialog.
     */
    private NavSelectionDialog mNavSelectionDialog;

    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private BaiduMap mBaiduMap;

    @BindView(R.id.mapView)
    MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_map_shop);
        setMarginTopStatusBarHeight();
        // Binding must come before initMap, since mMapView is assigned by the ButterKnife binding
        // and is null until then.
        unbinder = ButterKnife.bind(this);
        initMap();
        // initData runs after initMap because it draws through mBaiduMap, which initMap sets.
        initData();
    }

    private void initMap() {
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        UiSettings settings = mBaiduMap.getUiSettings();
        //是否允许拖拽手势
        settings.setScrollGesturesEnabled(true);
        //是否支持缩放手势
        settings.setZoomGesturesEnabled(true);
        //是否允许旋转手势
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        //设为 true 时，双击放大地图；为false 时，双击缩小地图
        mBaiduMap.getUiSettings().setEnlargeCenterWithDoubleClickEnable(true);

        //地图图层类型
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //是否显示定位点
        mBaiduMap.setMyLocationEnabled(true);
    }

    public void showNavSelectionDialog() {
        if (mNavSelectionDialog == null) {
            mNavSelectionDialog = new NavSelectionDialog(this, onDialogClickListener);
        }
        mNavSelectionDialog.show();
    }

    private View.OnClickListener onNavClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showNavSelectionDialog();
        }
    };

    private View.OnClickListener onDialogClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The dialog is cancelled before the other app starts, so it is not left open when the
            // user returns.
            mNavSelectionDialog.cancel();

            if (v.getId() == R.id.gaode) {
                openGaodeNav();
            } else if (v.getId() == R.id.baidu) {
                openBaiduNav();
            }
        }
    };

    private void openGaodeNav() {
        // Coordinates are appended as Java prints doubles, for example a latitude of 31.2 becomes
        // dlat=31.2.
        Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + mLatitude + "&dlon=" + mLongitude + "&dev=0&t=0&sourceApplication=shopapp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    private void openBaiduNav() {
        Intent intent = new Intent();
        // coord_type=bd09ll tells the Baidu app the point is in Baidu's BD-09 latitude/longitude
        // system, given as latitude,longitude.
        intent.setData(Uri.parse("baidumap://map/navi?src=andr.baidu.openAPIdemo&coord_type=bd09ll&location=" + mLatitude + "," + mLongitude));
        startActivity(intent);
    }

    private void initData() {
        Intent intent = getIntent();
        mBusinessScope = intent.getIntExtra("businessScope", 1);
        mLatitude = intent.getDoubleExtra("latitude", -1);
        mLongitude = intent.getDoubleExtra("longitude", -1);
        mLocation = intent.getStringExtra("location");
        mTitle = intent.getStringExtra("title");
        mDistrictName = intent.getStringExtra("districtName");
        mAreaName = intent.getStringExtra("areaName");

        RelativeLayout infoView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.map_info, null, false);
        TextView areaNameView = infoView.findViewById(R.id.area);
        // Missing name extras are concatenated as the text null, for example null-null when both
        // are absent.
        areaNameView.setText(mDistrictName + "-" + mAreaName);
        TextView locationView = infoView.findViewById(R.id.location);
        locationView.setText(mLocation);
        Button navButton = infoView.findViewById(R.id.nav_button);
        navButton.setOnClickListener(onNavClickListener);

        LatLng point = new LatLng(mLatitude, mLongitude);
        // -100 is passed as the InfoWindow's vertical offset in pixels relative to the point.
        mInfoWindow = new InfoWindow(infoView, point, -100);
        mBaiduMap.showInfoWindow(mInfoWindow);

        // Centres the map on the shop at zoom level 16.
        MapStatus mapStatus = new MapStatus.Builder().target(point).zoom(16).build();

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }


    private void startLocation() {
        Log.e(TAG, "已授权全部权限");
        LocaltionUtil.startLocaltion(ShopMapActivity.this, new LocaltionCall() {
            @Override
            public void onLocaltion(BDLocation bdLocation) {
                // mMapView is set to null in onDestroy, so a fix that arrives after the activity
                // is destroyed is dropped here.
                if (bdLocation == null || mMapView == null) {
                    return;
                }
                // 构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())//定位数据的精度，决定内部蓝色圆的大小
                        .direction(bdLocation.getDirection())//设置当前手机方向
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                // 设置定位数据
                mBaiduMap.setMyLocationData(locData);
            }
        });
    }


    /**
     * With both permissions already held, tracking starts at once; otherwise a request is made
     * with code 0 and the result comes back through onPermissionsGranted or onPermissionsDenied.
     */
    private void getMyLocation() {
        //判断权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.e(TAG, "已授权全部权限");
            startLocation();
        } else {
            Log.e(TAG, "未授权相关权限");
            PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 0, perms);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts tracking once the requested permissions are granted; requestCode and perms are
        // not checked.
        startLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionsUtils.onPermissionsDenied(ShopMapActivity.this, perms);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause keeps the MapView's rendering in step with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // Destroyed only after the location layer is switched off, since mBaiduMap belongs to this
        // view.
        mMapView.onDestroy();
        // Clearing the field makes the location callback's null check ignore fixes that arrive
        // later.
        mMapView = null;
        super.onDestroy();
    }
}
