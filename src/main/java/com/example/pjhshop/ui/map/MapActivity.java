/*
 * Shows shops on an interactive map as count markers grouped by area, built from a filtered count
 * request to the backend. onCreate wires the title-bar tabs and popups, asks for location
 * permission and sets up the map, the location client and the zoom and marker listeners.
 * getMapShopListData sends the shared filter held in cityEventBus and draws first-level markers.
 * Zoom changes then switch between first-level markers (below 13.5) and second-level markers (13.5
 * and above), with currentZoom preventing a redraw at an unchanged zoom. Filter popups report back
 * through the sticky screenData subscription, which relabels the tabs and fetches again.
 */
package com.example.pjhshop.ui.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.velvodex.shop.App;
import com.example.pjhshop.apiclass.eventBus.PopEventBus;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.City;
import com.velvodex.shop.model.CityBean;
import com.example.pjhshop.popuwindow.CityListPopu;
import com.example.pjhshop.popuwindow.FeiyongPopu;
import com.example.pjhshop.popuwindow.MianjiPopu;
import com.example.pjhshop.popuwindow.QuanxianPopu;
import com.example.pjhshop.popuwindow.TypePopu;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.StringUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityMapBinding;
import com.velvodex.shop.databinding.LayoutMapTitleTabBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class MapActivity extends BaseActivity {
    /**
     * Root view binding; bind below is attached to the same root, so both reach views of one
     * layout.
     */
    private ActivityMapBinding inflate;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Latest fix from MyLocationListener; both stay 0.0 until the first fix arrives, which
     * getUserLocationShop relies on.
     */
    private double mLatitude;
    private double mLongitude;
    private LayoutMapTitleTabBinding bind;
    private InputMethodManager manager;
    private MapDataBase mapDataBase;
    /**
     * First entry of the last successful response; both marker levels are drawn from its children,
     * and while it is null a zoom change starts a fetch instead of drawing.
     */
    private MapDataBase.DataBean dataBean;
    /**
     * cityname comes from the "cityCode" extra and is passed on to the city popup and
     * MapListActivity, while the count request reads the city from shared preferences instead.
     */
    private String cityname, cityName;
    /**
     * Selected shop type tab, "1" to "3"; sent as the "type" parameter and forwarded to
     * MapListActivity.
     */
    private String type = "1";
    private City cityBaseData;
    private List<CityBean> mCityList;
    /**
     * Label lists shared by the popups and by screenData, which turns a selected index back into
     * its label.
     */
    private List<String> mianjiList = new ArrayList<>();
    private List<String> jiageList = new ArrayList<>();
    private List<String> jiageList2 = new ArrayList<>();
    private List<Marker> mMarkerList;
    /**
     * Shared filter state: every popup receives this instance, and screenData replaces it with the
     * posted event, so later requests use whatever object was posted last.
     */
    private PopEventBus cityEventBus = new PopEventBus();

    /**
     * Holds the permission explanation popup so the permission result can dismiss it.
     */
    private QuanxianPopu cityListPopu;





    /**
     * Clearing sticky events before finishing stops a later MapActivity from getting the old
     * filter when it registers its sticky subscriber.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().removeAllStickyEvents();
        finish();

    }

    //权限的获取
    void Request(){
        // On API 23 and above, asks for fine location when it is missing and shows an explanation
        // popup anchored to the search button; when already granted it sets up the map right away.
        // Below 23 nothing happens here, and onCreate still calls getInitWeizhi.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 must match the case handled in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);//自定义的code
                 cityListPopu = new QuanxianPopu(getContext(),"位置信息权限说明","用来用户确定自己的位置");
                cityListPopu.showPopupWindow(bind.textSousuo);
            }
            else{
                getInitWeizhi();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Either outcome runs getInitWeizhi, so the map and its listeners are set up even when
            // the permission is denied; the explanation popup is closed in both cases.
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getInitWeizhi();
                } else {
                   getInitWeizhi();
                }
                if(cityListPopu!=null) {
                    cityListPopu.dismiss();
                }
                break;
            default:
                break;
        }
    }
    private final int firstArea = 12;
    /**
     * Zoom a first-level marker click animates to; 14 is above the 13.5 threshold, so the finished
     * animation redraws with second-level markers.
     */
    private final int secondArea = 14;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate and set the layout first, because every later step reaches views through inflate
        // or bind.
        inflate = ActivityMapBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        // Paired with unregister in onDestroy; onResume registers again only when this instance is
        // not registered.
        EventBus.getDefault().register(this);
        bind = LayoutMapTitleTabBinding.bind(inflate.getRoot());
        // When permission is already granted, getInitWeizhi runs here and again below, and the
        // second run stops the first location client before making a new one.
        Request();
        cityname = getIntent().getStringExtra("cityCode");
        mMarkerList = new ArrayList<>();
        getInit();
       // Starts the first count request with the default filter and type "1"; markers are drawn
       // when the response arrives.
       getMapShopListData();
        getInitWeizhi();
    }
    //初始化城市位置
    private void getInitWeizhi() {

        // Sets the map to zoom 12, starts location updates and installs the zoom, marker-click and
        // locate-button listeners. It can run more than once, so it replaces any earlier location
        // client.
        inflate.bmapView.showZoomControls(false);
        mBaiduMap = inflate.bmapView.getMap();
        // 开启定位图层,自己的位置
        mBaiduMap.setMyLocationEnabled(true);
        MapStatus mMapStatus;
        MapStatusUpdate mMapStatusUpdate;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(12f);//地图的缩放级别
        mMapStatus = builder.build();
        mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // 定位初始化
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(this);
        // 通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll coordinates match the map's own, so fixes and shop positions can be placed
        // without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 1000 ms asks for repeated fixes about once a second instead of a single
        // one.
        option.setScanSpan(1000);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置locationClientOption
        mLocationClient.setLocOption(option);
        // 注册LocationListener监听器
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        // 开启定位
        mLocationClient.start();

        //监听地图缩放
        BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener=new BaiduMap.OnMapStatusChangeListener() {


            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Chooses the marker level from the final zoom: 13.4 draws first level, 13.5 or 14
            // draws second level. Each draw method skips the work when the zoom equals
            // currentZoom.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                float zoom=mapStatus.zoom;
                System.out.println("获取数据"+zoom);
                if (zoom>= 13.5) {
                    getSecondAreaList(mapStatus);
                }else if(zoom< 13.5){
                    getFistAreaList(mapStatus);
                }


            }



        };
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Below 13.5 a click only zooms to the marker at secondArea; the zoom-finish
                // listener then draws that area's second-level markers.
                if(mBaiduMap.getMapStatus().zoom<13.5) {
                    //实现针对这个坐标的缩放
                    MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(marker.getPosition()).zoom(secondArea).build());
                    mBaiduMap.animateMapStatus(status);
                }else{
                    // At second level the marker is matched to its entry in list2 by exact
                    // equality of longitude and latitude, which works because both come from the
                    // same response values.
                    LatLng position3=marker.getPosition();
                    for(int j=0;j<list2.size();j++) {
                        if(position3.longitude==list2.get(j). getLon()&&position3.latitude==list2.get(j). getLat()) {
                            Intent intent=new Intent(MapActivity.this,MapListActivity.class);
                            List<String> steetName=new ArrayList<>();
                            steetName.add(list2.get(j).getName());
                            // This replaces the street list in the shared filter, so later count
                            // requests from this screen also send that street.
                            cityEventBus.setSteetName(steetName);
                            intent.putExtra("type",type);
                            intent.putExtra("data",cityEventBus);
                            intent.putExtra("cityCode",cityname);
                            intent.putExtra("searchKeywords", bind.editText.getText().toString());
                            startActivity(intent);
                        }
                    }
                }
                return false;
            }
        };
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        //用户位置
        inflate.dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUserLocationShop();
            }
        });
    }
    private LatLng userLatLng=null;
    /**
     * Recenters on the user: a nonzero fix refreshes userLatLng, and a press before any fix leaves
     * it null and returns.
     */
    private void getUserLocationShop(){
        // Each press uses the latest fix. Before any fix, both coordinates are still the default
        // 0.0, and the press does nothing.
        if (mLatitude != 0 || mLongitude != 0) {
            userLatLng = new LatLng(mLatitude, mLongitude);
        }
        if (userLatLng == null) {
            return;
        }
        // Uses currentZoom, the zoom last drawn, so recentering keeps the current marker level.
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(userLatLng).zoom(currentZoom).build());
        mBaiduMap.animateMapStatus(status);
    }
    /**
     * Sizes the status bar spacer and sets the click handlers of the title bar and the filter
     * tabs; every popup gets the shared cityEventBus and onDismissListener.
     */
    private void getInit() {
        // The spacer is as tall as the status bar, full width, so the title content starts below
        // it.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(MapActivity.this);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        bind.layoutGradual.setLayoutParams(layoutParams);
        bind.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sticky cleanup as onBackPressed, so leaving through the title button also
                // drops the filter.
                EventBus.getDefault().removeAllStickyEvents();
                finish();
            }
        });

        //点击搜索
        bind.textSousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getMapShopListData reads the search box itself, so the keyword typed here
                // reaches the request.
                String inputSearch = bind.editText.getText().toString();
                getMapShopListData();
            }
        });
        //商铺类型
        bind.layoutType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the selected tab does nothing; any other tab highlights its label and
                // marker, hides the other two and fetches again.
                if (!type.equals("1")) {
                    type = "1";
                    bind.texttype1.setTextColor(Color.parseColor("#fffe3a39"));
                    bind.texttype2.setTextColor(Color.parseColor("#000000"));
                    bind.texttype3.setTextColor(Color.parseColor("#000000"));
                    bind.type1start.setVisibility(View.VISIBLE);
                    bind.type2start.setVisibility(View.INVISIBLE);
                    bind.type3start.setVisibility(View.INVISIBLE);
                    getMapShopListData();
                }
            }
        });
        bind.layoutType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!type.equals("2")) {
                    type = "2";
                    bind.texttype1.setTextColor(Color.parseColor("#000000"));
                    bind.texttype2.setTextColor(Color.parseColor("#fffe3a39"));
                    bind.texttype3.setTextColor(Color.parseColor("#000000"));
                    bind.type1start.setVisibility(View.INVISIBLE);
                    bind.type2start.setVisibility(View.VISIBLE);
                    bind.type3start.setVisibility(View.INVISIBLE);

                    getMapShopListData();
                }
            }
        });
        bind.layoutType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!type.equals("3")) {
                    type = "3";
                    bind.texttype1.setTextColor(Color.parseColor("#000000"));
                    bind.texttype2.setTextColor(Color.parseColor("#000000"));
                    bind.texttype3.setTextColor(Color.parseColor("#fffe3a39"));
                    bind.type1start.setVisibility(View.INVISIBLE);
                    bind.type2start.setVisibility(View.INVISIBLE);
                    bind.type3start.setVisibility(View.VISIBLE);
                    getMapShopListData();
                }
            }
        });
        //区域
        bind.checkRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches the area tree with the stored token in an Authorization header, then
                // opens the city popup under the region tab.
                Map<String, Object> map = new HashMap<>();
                map.put("Authorization", SharedPrefrenceUtils.getString(MapActivity.this,"token"));
                OkHttp.get(AppConstant.BASE_URL + "system/areas/tree", map, null, new OkCallback(MapActivity.this) {

                    @Override
                    public void onResponse(String jsonData) {
                        Gson gson = new Gson();
                        cityBaseData = gson.fromJson(jsonData, City.class);
                        // Code 200 copies each area's id and name into mCityList, then opens the
                        // popup with the full response and the shared filter. Code 401 clears the
                        // session and any other code shows the server message.
                        if (cityBaseData.getCode() == 200) {
                            mCityList = new ArrayList<>();
                            List<City.DataBean> list =  cityBaseData.getData();
                            for (int i = 0; i < list.size(); i++) {
                                CityBean cityBean = new CityBean();
                                cityBean.setId(list.get(i).getAreasId());
                                cityBean.setName(list.get(i).getName());
                                mCityList.add(cityBean);
                            }
                            CityListPopu cityListPopu=new CityListPopu(MapActivity.this.getContext(), cityname, cityEventBus,cityBaseData);
                            cityListPopu.setOnDismissListener(onDismissListener);
                            cityListPopu.showPopupWindow(bind.checkRegion);
                        } else if(cityBaseData.getCode() == 401){
                            SessionHelper.cleanSession(App.getInstance());
                        }else {
                            Toast.makeText(MapActivity.this, cityBaseData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(String error) {
                        Logger.d("loginDataError" + error);
                        Toast.makeText(MapActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        //面积
        bind.checkArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first keeps repeated opens from adding the nine labels again; the order
                // must match the indices screenData reads back.
                mianjiList.clear();
                mianjiList.add("不限");
                mianjiList.add("30m²以下");
                mianjiList.add("30-60m²");
                mianjiList.add("60-100m²");
                mianjiList.add("100-300m²");
                mianjiList.add("300-500m²");
                mianjiList.add("500-1000m²");
                mianjiList.add("1000-2000m²");
                mianjiList.add("2000m²以上");

                MianjiPopu mianjiPopu = new MianjiPopu(getContext(), cityEventBus, mianjiList);
                mianjiPopu.setOnDismissListener(onDismissListener);
                mianjiPopu.showPopupWindow(bind.checkArea);
            }
        });
        //费用
        bind.checkCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // jiageList has eight labels starting with "不限", and jiageList2 has eight starting
                // with "5千以下"; screenData indexes them by the popup's selected positions.
                jiageList.clear();
                jiageList.add("不限");
                jiageList.add("2千以下");
                jiageList.add("2千-5千");
                jiageList.add("5千-1万");
                jiageList.add("1万-3万");
                jiageList.add("3万-5万");
                jiageList.add("5万-10万");
                jiageList.add("10万以上");
                jiageList2.clear();
                jiageList2.add("5千以下");
                jiageList2.add("5千-1万");
                jiageList2.add("1万-3万");
                jiageList2.add("3万-5万");
                jiageList2.add("5万-10万");
                jiageList2.add("10万-30万");
                jiageList2.add("30万-100万");
                jiageList2.add("100万以上");
                FeiyongPopu feiyongPopu = new FeiyongPopu(getContext(), cityEventBus, jiageList, jiageList2);
                feiyongPopu.setOnDismissListener(onDismissListener);
                feiyongPopu.showPopupWindow(bind.checkCost);
            }
        });
        //筛选
        bind.checkScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter popup gets no label lists; its choices come back as the tag,
                // property, facility and suitable-business strings.
                TypePopu typePopu = new TypePopu(getContext(), cityEventBus);
                typePopu.setOnDismissListener(onDismissListener);
                typePopu.showPopupWindow(bind.checkScreen);
            }
        });
    }
    //获取商铺信息
    private void getMapShopListData() {

        // Builds the query from the stored city, the type tab, the search box and each non-empty
        // field of the shared filter, then draws first-level markers from the response.
        Map<String, Object> map = new HashMap<>();
        map.put("city", SharedPrefrenceUtils.getString(MapActivity.this,"city"));
        if(!StringUtils.isEmpty(cityEventBus.getAreaName())) {
            map.put("area", cityEventBus.getAreaName());
        }
        // Joins street names with commas, e.g. ["A", "B"] gives "A,B". A null or empty list gives
        // "", and "street" is still sent then.
        String streetName="";
        if(cityEventBus.getSteetName()!=null) {
            for (int i = 0; i < cityEventBus.getSteetName().size(); i++) {
                if (streetName.equals("")) {
                    streetName = cityEventBus.getSteetName().get(i);
                } else {
                    streetName = streetName + "," + cityEventBus.getSteetName().get(i);
                }
            }
        }
        map.put("street",streetName);
        map.put("type", type);
        if(!StringUtils.isEmpty(bind.editText.getText().toString())) {
            map.put("searchKeywords", bind.editText.getText().toString());
        }
        if(!StringUtils.isEmpty(cityEventBus.getMaxMianji())) {
            map.put("searchMaxUsageArea", cityEventBus.getMaxMianji());
        }
        if(!StringUtils.isEmpty(cityEventBus.getMinMianji())) {
            map.put("searchMinUsageArea", cityEventBus.getMinMianji());
        }
        if(!StringUtils.isEmpty(cityEventBus.getMinJiage())) {
            map.put("searchMinTotalPrice", cityEventBus.getMinJiage());
        }
        if(!StringUtils.isEmpty(cityEventBus.getMaxJiage())) {
            map.put("searchMaxTotalPrice", cityEventBus.getMaxJiage());
        }
        if(!StringUtils.isEmpty(cityEventBus.getMinZhuanJiage())) {
            map.put("searchMinTransferPrice", cityEventBus.getMinZhuanJiage());
        }
        if(!StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage())) {
            map.put("searchMaxTransferPrice", cityEventBus.getMaxZhuanJiage());
        }
        if(!StringUtils.isEmpty(cityEventBus.getTypeString())) {
            map.put("recommendTags", cityEventBus.getTypeString());
        }
        if(!StringUtils.isEmpty(cityEventBus.getWuyeString())) {
            map.put("businessEnvironment", cityEventBus.getWuyeString());
        }
        if(!StringUtils.isEmpty(cityEventBus.getSheshiString())) {
            map.put("facilities", cityEventBus.getSheshiString());
        }
        if(!StringUtils.isEmpty(cityEventBus.getIsShiheIds())) {
            map.put("suitBusinessIds", cityEventBus.getIsShiheIds());
        }

        System.out.println("获取筛选数据"+map.toString());
        OkHttp.get(AppConstant.BASE_URL + "system/areas/tree/shop/count", map, new OkCallback(MapActivity.this) {
            @Override
            public void onResponse(String jsonData) {
                //解析json数据
                System.out.println("获取地图数据"+jsonData);
                Gson gson = new Gson();
                mapDataBase = gson.fromJson(jsonData, MapDataBase.class);
                // Only the first data entry is used; its count fills the total label, with "套"
                // added, and its children become first-level markers.
                if (mapDataBase.getCode() == 200) {
                    dataBean=mapDataBase.getData().get(0);
                    List<MapDataBase.DataBean.ChildrenBeanX> shopData= dataBean.getChildren();
                    // Clearing first removes every marker of the previous result or level before
                    // the new ones are added.
                    mBaiduMap.clear();
                    inflate.layoutSizeShop.setVisibility(View.VISIBLE);
                    inflate.textSizeShop.setText( dataBean.getCount()+"套");
                    for(int i=0;i<shopData.size();i++){
                        // Counts are compared as strings, so only an exact "0" hides an entry.
                        if(!shopData.get(i). getCount().equals("0")) {
                            MarkerOptions options = new MarkerOptions();
                            View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.view_map_marker_collections, null);
                            TextView address_name = view.findViewById(R.id.address_name);
                            TextView address_surrounding = view.findViewById(R.id.address_surrounding);
                            // Names longer than five characters show their first four, e.g. a
                            // six-character name shows four; a five-character name is shown whole.
                            if ( shopData.get(i).getName().length() > 5) {
                                address_name.setText(shopData.get(i).getName().substring(0, 4) );
                            } else {
                                address_name.setText(shopData.get(i).getName());
                            }
                            address_surrounding.setText( shopData.get(i). getCount() );
                            options.icon(BitmapDescriptorFactory.fromView(view));
                            options.clickable(true);
                            options.position(new LatLng( shopData.get(i). getLat(),shopData.get(i).getLon()));
                            options.alpha(1.0f);
                            // zIndex follows list order, so a later entry draws above an earlier
                            // one where markers overlap.
                            options.zIndex(i);
                            options.draggable(false);
                            options.flat(false);
                            Marker overlay = (Marker) mBaiduMap.addOverlay(options);
                        }
                    }
                    // First-level markers are always drawn here; at zoom 13.5 or above,
                    // currentZoom is set to -1, which no real zoom equals, so getSecondAreaList's
                    // guard passes and redraws at the street level.
                    MapStatus nowStatus = mBaiduMap.getMapStatus();
                    if (nowStatus != null && nowStatus.zoom >= 13.5) {
                        currentZoom = -1f;
                        getSecondAreaList(nowStatus);
                    }
                } else if(mapDataBase.getCode() == 401){
                    SessionHelper.cleanSession(App.getInstance());
                }else {
                    Toast.makeText(MapActivity.this, mapDataBase.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(String error) {
                Logger.d("getMapShopListData" + error);
                Toast.makeText(MapActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    //地图缩放过程中的数据改变
    private List<MapDataBase.DataBean.ChildrenBeanX.ChildrenBean> list2=new ArrayList<>();
    /**
     * Zoom of the last drawn level. It starts at 12, the initial zoom, so the first zoom-finish at
     * 12 skips a redraw the fetch response already does.
     */
    private float currentZoom=12f;
    //获取第一级数据
    private void getFistAreaList( MapStatus mapStatus){
        // Redraws first-level markers only when the zoom differs from currentZoom, e.g. a pan that
        // keeps zoom 12 draws nothing new.
        if(currentZoom!=mapStatus.zoom) {
            if (dataBean != null) {
                List<MapDataBase.DataBean.ChildrenBeanX> shopData = dataBean.getChildren();
                mBaiduMap.clear();
                for (int i = 0; i < shopData.size(); i++) {
                    if (!shopData.get(i).getCount().equals("0")) {
                        MarkerOptions options = new MarkerOptions();
                        View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.view_map_marker_collections, null);
                        TextView address_name = view.findViewById(R.id.address_name);
                        TextView address_surrounding = view.findViewById(R.id.address_surrounding);
                        if (shopData.get(i).getName().length() > 5) {
                            address_name.setText(shopData.get(i).getName().substring(0, 4));
                        } else {
                            address_name.setText(shopData.get(i).getName());
                        }
                        address_surrounding.setText(shopData.get(i).getCount());

                        options.icon(BitmapDescriptorFactory.fromView(view));
                        options.clickable(true);
                        options.position(new LatLng(shopData.get(i).getLat(), shopData.get(i).getLon()));
                        options.alpha(1.0f);
                        options.zIndex(i);
                        options.draggable(false);
                        options.flat(false);
                        Marker overlay = (Marker) mBaiduMap.addOverlay(options);
                    }
                }
            } else {
                // With no data yet, a fetch is started instead. The response draws first-level
                // markers, then street-level ones when the zoom is 13.5 or more.
                getMapShopListData();
            }
            // Updated only inside the guard, so an unchanged zoom leaves it as it is.
            currentZoom=mapStatus.zoom;
        }
    }
    //获取第二级数据
    private void getSecondAreaList(MapStatus mapStatus){
        // Draws the children of every first-level entry whose count is not "0", rebuilding list2
        // so marker clicks can find their entry; at an unchanged zoom nothing is drawn.
        if(currentZoom!=mapStatus.zoom) {
            if (dataBean != null) {
                List<MapDataBase.DataBean.ChildrenBeanX> shopData = dataBean.getChildren();
                mBaiduMap.clear();
                // list2 is refilled in draw order with exactly the entries that got markers, which
                // is what the marker click searches.
                list2.clear();
                for (int i = 0; i < shopData.size(); i++) {
                    MapDataBase.DataBean.ChildrenBeanX dataAll = shopData.get(i);
                    for (int k = 0; k < shopData.get(i).getChildren().size(); k++) {

                        if (!shopData.get(i).getChildren().get(k).getCount().equals("0")) {
                            MarkerOptions options = new MarkerOptions();
                            View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.view_map_marker_collections, null);
                            TextView address_name = view.findViewById(R.id.address_name);
                            TextView address_surrounding = view.findViewById(R.id.address_surrounding);
                            MapDataBase.DataBean.ChildrenBeanX.ChildrenBean data2 = dataAll.getChildren().get(k);
                            if (shopData.get(i).getChildren().get(k).getName().length() > 5) {
                                address_name.setText(shopData.get(i).getChildren().get(k).getName().substring(0, 4));
                            } else {
                                address_name.setText(shopData.get(i).getChildren().get(k).getName());
                            }
                            list2.add(data2);
                            address_surrounding.setText(shopData.get(i).getChildren().get(k).getCount());

                            options.icon(BitmapDescriptorFactory.fromView(view));
                            options.clickable(true);
                            options.position(new LatLng(shopData.get(i).getChildren().get(k).getLat(), shopData.get(i).getChildren().get(k).getLon()));
                            options.alpha(1.0f);
                            // Uses the parent's index, so all children of one first-level entry
                            // share a z level.
                            options.zIndex(i);
                            options.draggable(false);
                            options.flat(false);
                            Marker overlay = (Marker) mBaiduMap.addOverlay(options);
                        }
                    }
                }
            } else {
                getMapShopListData();
            }
        }
        // Set even when the guard failed, which leaves the same value because the zoom was equal.
        currentZoom=mapStatus.zoom;
    }

    /**
     * Unchecks each given box; with no arguments it does nothing.
     */
    private void setCheck(CheckBox...checkBoxes){
        for(int i=0;i<checkBoxes.length;i++){
            checkBoxes[i].setChecked(false);
        }
    }
    //筛选过程中的数据回调
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void screenData(PopEventBus event) {
        // Runs on the main thread for each posted filter and for a sticky one at registration. It
        // adopts the event as the shared filter, relabels the region, area, cost and filter tabs,
        // and fetches again.
        cityEventBus = event;
        // The label lists are filled only when they are still empty, so an index in the event can
        // be turned into a label even if its popup never opened here.
        if (jiageList.size() == 0) {
            jiageList.clear();
            jiageList.add("不限");
            jiageList.add("2千以下");
            jiageList.add("2千-5千");
            jiageList.add("5千-1万");
            jiageList.add("1万-3万");
            jiageList.add("3万-5万");
            jiageList.add("5万-10万");
            jiageList.add("10万以上");
            jiageList2.clear();
            jiageList2.add("5千以下");
            jiageList2.add("5千-1万");
            jiageList2.add("1万-3万");
            jiageList2.add("3万-5万");
            jiageList2.add("5万-10万");
            jiageList2.add("10万-30万");
            jiageList2.add("30万-100万");
            jiageList2.add("100万以上");
        }
        if (mianjiList.size() == 0) {
            mianjiList.add("不限");
            mianjiList.add("30m²以下");
            mianjiList.add("30-60m²");
            mianjiList.add("60-100m²");
            mianjiList.add("100-300m²");
            mianjiList.add("300-500m²");
            mianjiList.add("500-1000m²");
            mianjiList.add("1000-2000m²");
            mianjiList.add("2000m²以上");
        }
        //区域
        if (event.getAreaName()!= null) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind.checkRegion.setCompoundDrawables(null, null, drawable, null);
            bind.checkRegion.setText(event.getAreaName() );
            bind.checkRegion.setTextColor(Color.parseColor("#FE3A39"));

        }
        String streetName="";
        // The street list must be non-null here, whereas getMapShopListData also accepts null.
        if(event.getSteetName().size()!=0) {
            for (int i = 0; i < event.getSteetName().size(); i++) {
                if (streetName.equals("")) {
                    streetName = event.getSteetName().get(i);
                } else {
                    streetName = streetName + "," + event.getSteetName().get(i);
                }
            }
            bind.checkRegion.setText(streetName);
            bind.checkRegion.setTextColor(Color.parseColor("#FE3A39"));

        }
        System.out.println("获取数据123"+event.getSteetName()+"=="+event.getAreaName());
        if (event.getAreaName() == null) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind.checkRegion.setCompoundDrawables(null, null, drawable, null);
            bind.checkRegion.setText("区域");
            bind.checkRegion.setTextColor(getResources().getColor(R.drawable.screen_color));
        }
        bind.checkRegion.setChecked(false);
        //面积
        if (event.getIsMianjiSelected() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind.checkArea.setCompoundDrawables(null, null, drawable, null);
        }
        if (event.getIsMianjiSelected() != -1) {
            bind.checkArea.setText(mianjiList.get(event.getIsMianjiSelected()));
            bind.checkArea.setTextColor(Color.parseColor("#FE3A39"));

        }else if (!StringUtils.isEmpty(event.getMaxMianji())&&StringUtils.isEmpty(event.getMinMianji())) {
            //只填最大的面积
            bind.checkArea.setText(event.getMaxMianji());
            bind.checkArea.setTextColor(Color.parseColor("#FE3A39"));

        }
        else if (!StringUtils.isEmpty(event.getMinMianji())&&StringUtils.isEmpty(event.getMaxMianji())) {
            //只填最小的面积
            bind.checkArea.setText(event.getMinMianji());
            bind.checkArea.setTextColor(Color.parseColor("#FE3A39"));
        }
        else if (!StringUtils.isEmpty(event.getMinMianji())&&!StringUtils.isEmpty(event.getMaxMianji())) {
            //最小和最大的面积都填了
            bind.checkArea.setText(event.getMinMianji()+"-"+event.getMaxMianji());
            bind.checkArea.setTextColor(Color.parseColor("#FE3A39"));

        }

        // With no position and no typed bounds the tab returns to its default icon, "面积" label and
        // color.
        if(event.getIsMianjiSelected()==-1&&StringUtils.isEmpty(event.getMaxMianji())&&StringUtils.isEmpty(event.getMinMianji())){
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind.checkArea.setCompoundDrawables(null, null, drawable, null);
            bind.checkArea.setText("面积");
            System.out.println("获取pop数据2false");

            bind.checkArea.setTextColor(getResources().getColor(R.drawable.screen_color));
        }
        bind.checkArea.setChecked(false);
        //费用
        if (event.getIsJiageSelected() != -1 || event.getIsJiageTageSelected() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind.checkCost.setCompoundDrawables(null, null, drawable, null);
            bind.checkCost.setTextColor(Color.parseColor("#FE3A39"));
        }

        String danjia="";
        // Position 0 is skipped here, so a position of 0 falls through to the typed bounds.
        if (event.getIsJiageSelected() != -1&&event.getIsJiageSelected() != 0) {
            danjia=jiageList2.get(event.getIsJiageSelected());
        } else if (!StringUtils.isEmpty(event.getMaxJiage())&&StringUtils.isEmpty(event.getMinJiage())) {
            //只填最大的单价
            danjia=event.getMaxJiage();

        }
        else if (!StringUtils.isEmpty(event.getMinJiage())&&StringUtils.isEmpty(event.getMaxJiage())) {
            //只填最小的单价
            danjia=event.getMinJiage();

        }
        else if (!StringUtils.isEmpty(event.getMinJiage())&&!StringUtils.isEmpty(event.getMaxJiage())) {
            //最小和最大的单价都填了
            danjia=event.getMinJiage()+"-"+event.getMaxJiage();

        }

        String zhuanjiage="";
        // Any position other than -1, 0 included, takes its label from jiageList.
        if (event.getIsJiageTageSelected() != -1) {
            //选了价格的区间
            zhuanjiage=jiageList.get(event.getIsJiageTageSelected());

        } else if (!StringUtils.isEmpty(event.getMaxZhuanJiage())&&StringUtils.isEmpty(event.getMinZhuanJiage())) {
            //只填最大的转让费
            zhuanjiage=event.getMaxZhuanJiage();

        }
        else if (!StringUtils.isEmpty(event.getMinZhuanJiage())&&StringUtils.isEmpty(event.getMaxZhuanJiage())) {
            //只填最小的转让费
            zhuanjiage=event.getMinZhuanJiage();

        }
        else if (!StringUtils.isEmpty(event.getMinZhuanJiage())&&!StringUtils.isEmpty(event.getMaxZhuanJiage())) {
            //最小和最大的转让费都填了
            zhuanjiage=event.getMinZhuanJiage()+"-"+event.getMaxZhuanJiage();

        }
        if(!StringUtils.isEmpty(danjia)||!StringUtils.isEmpty(zhuanjiage)){
            // Both parts are joined with no separator, e.g. "5千-1万" and "不限" show as "5千-1万不限".
            bind.checkCost.setText(danjia + zhuanjiage);
            bind.checkCost.setTextColor(Color.parseColor("#FE3A39"));

        }
        // Only when both lists have no position and all four typed bounds are empty does the cost
        // tab go back to "费用".
        if (event.getIsJiageSelected() == -1&&StringUtils.isEmpty(event.getMaxJiage())&&StringUtils.isEmpty(event.getMinJiage())&&event.getIsJiageTageSelected()==-1&&StringUtils.isEmpty(event.getMaxZhuanJiage())&&StringUtils.isEmpty(event.getMinZhuanJiage())) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind.checkCost.setCompoundDrawables(null, null, drawable, null);
            bind.checkCost.setText("费用");
            bind.checkCost.setTextColor(getResources().getColor(R.drawable.screen_color));
        }
        bind.checkCost.setChecked(false);

        //筛选
        if (StringUtils.isEmpty(cityEventBus.getIsShiheIds()) && StringUtils.isEmpty(cityEventBus.getWuyeString()) &&
                StringUtils.isEmpty(cityEventBus.getSheshiString()) && StringUtils.isEmpty(cityEventBus.getTypeString())) {
            bind.checkScreen.setTextColor(Color.parseColor("#000000"));
        } else {
            bind.checkScreen.setTextColor(Color.parseColor("#FE3A39"));
        }
        // Every filter update starts a new count request with the adopted filter.
        getMapShopListData();
    }

    /**
     * Receives location fixes from the client set up in getInitWeizhi, stores the coordinates for
     * the locate button and shows the position on the map.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || inflate.bmapView == null) {
                return;
            }
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
            // Normal mode, with direction shown and the default icon; the last two arguments set
            // the accuracy circle's fill and stroke colors.
            MyLocationConfiguration configuration = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, null,0x1AFE0908,0x26FE0908
            );
            mBaiduMap.setMyLocationConfiguration(configuration);
            mBaiduMap.setMyLocationData(locData);
        }
    }
    @Override
    protected void onResume() {
        // Forwards resume to the map view, which expects the activity's lifecycle calls.
        inflate.bmapView.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        inflate.bmapView.onDestroy();
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Every filter popup uses this listener, so closing any of them unchecks all four tabs.
     */
    private final BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            // Returns the default result, leaving the dismiss allowed as the base listener
            // decides.
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            setCheck(bind.checkRegion,bind.checkArea,bind.checkScreen,bind.checkCost);
        }
    };
}
