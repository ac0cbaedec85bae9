package com.velvodex.shop.activity.ui.mapSearch;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.adapter.MapShopAdapter;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.callback.LocaltionCall;
import com.velvodex.shop.glideUtil.GlideRoundTransform;
import com.velvodex.shop.localtion.LocaltionUtil;
import com.velvodex.shop.localtion.MarkerManager;
import com.velvodex.shop.model.MapMarker;
import com.velvodex.shop.model.ShopBean;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.PermissionsUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Handles the keyboard search action itself and receives EasyPermissions results for the location
 * permission request.
 */
public class MapSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, EasyPermissions.PermissionCallbacks {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.mapView)
    MapView mMapView;//地图
    /**
     * Taken from mMapView in initMap; every overlay, camera animation and listener in this class
     * goes through it.
     */
    private BaiduMap mBaiduMap;
    @BindView(R.id.layout_screening)
    LinearLayout mScreeningLayout;
    @BindView(R.id.layout_buy)
    LinearLayout mBuyLayout;
    @BindView(R.id.layout_rent)
    LinearLayout mRentLayout;
    @BindView(R.id.img_buy)
    ImageView img_buy;
    @BindView(R.id.img_rent)
    ImageView img_rent;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_rent)
    TextView tv_rent;
    @BindView(R.id.layout_search)
    LinearLayout mSearchkLayout;//搜索地图模块
    @BindView(R.id.et_content)
    EditText mContentEt;
    @BindView(R.id.layout_search_nav)
    LinearLayout mSearchNavLayout;//搜索页面顶部模块
    @BindView(R.id.layout_nav)
    RelativeLayout mNavLayout;//门店详情页面顶部模块
    @BindView(R.id.location_img)
    ImageView mLocationImg;
    @BindView(R.id.location_bottom_img)
    ImageView mLocationBottomImg;
    @BindView(R.id.viewpager_shop)
    ViewPager shopViewPager;
    @BindView(R.id.layout_back)
    LinearLayout mBackLayout;

    /**
     * Scoped to this activity; its two LiveData streams are observed in initMapMarkerObserve.
     */
    private MapSearchViewModel mapSearchViewModel;

    /**
     * Null until the first non-empty delivery; an empty delivery leaves the previous list in
     * place.
     */
    private List<MapMarker> mMapMarkerList; //缓存第一第二级别每个Market
    /**
     * Replaced on every tier-three delivery, and may be null or empty.
     */
    private List<ShopBean> mMapMarkerZoomShopList; //缓存第三级别每个Market的详细商铺信息
    /**
     * Scratch list refilled from the children of mMapMarkerList each time tier two is drawn.
     */
    private List<MapMarker> mapMarkerList;
    /**
     * Holds one entry per shop in mMapMarkerZoomShopList, in the same order; its displayType flag
     * marks the highlighted shop.
     */
    private List<MapMarker> mMapMarkerZoomList; //第三级别时的每个Market
    /**
     * Filled with the views of the markers actually drawn, so an empty list after drawing means
     * nothing matched the toggle.
     */
    private List<View> mMapMarkerViewList;
    private String enterType;
    /**
     * In detail mode these come from the intent; each location fix overwrites them, and
     * getUserLocationShop treats 0,0 as no fix yet.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Picks the icon for the single detail-mode marker; 0 (the intent default) falls to the
     * generic shop icon.
     */
    private int businessScope; //门店的业务范围
    /**
     * Lets localionOnMapView move the camera only on its first call.
     */
    private boolean isFirstLocate = true;
    /**
     * Card views for the ViewPager, built only for shops whose type matches the toggle.
     */
    private List<View> mViewPagerList;
    /**
     * Markers added by the latest setMapMarkerList call, in drawing order; each carries its shop
     * or area id in extra info under "id".
     */
    private List<Marker> mMarkerList;
    /**
     * true selects type 1 (rent), false selects type 2 (sale) in every filter and query.
     */
    private boolean isSelectedRent = true;
    /**
     * Only set in search mode; while null, onMapStatusChangeFinish loads nothing.
     */
    private String cityCode;
    private final int firstArea = 12; // 第一缩放层级
    /**
     * The tiers are read as: zoom < 14 is tier one, 14 <= zoom < 16 is tier two, and zoom >= 16 is
     * tier three.
     */
    private final int secondArea = 14; // 第二缩放层级
    private final int thirdArea = 16; // 第三缩放层级
    private final int defaultMapZoom = 12;//地图默认放大倍数
    /**
     * The last page index reported by onPageSelected, reset to 0 when new cards are set.
     */
    private int currentPosition;
    /**
     * The zoom last handled by the tier loaders; comparing it with the new zoom tells a zoom
     * change from a plain pan.
     */
    private float currentZoom = 12; //当前缩放层级
    /**
     * The text "m²", appended after the building area on each card.
     */
    private SpannableString m2;
    /**
     * Set on a tier-one marker click to the index in mMapMarkerList whose coordinates exactly
     * equal the marker's.
     */
    private int currentSecondIndex = 0; // 当前第二层级那个坐标点是第三层级时的商铺信息
    /**
     * Screen size in pixels, read once in onCreate and used for the viewport corners and the
     * centre point.
     */
    private DisplayMetrics dm;
    /**
     * Trimmed search text; null until the first search, and sent as is in tier-three queries.
     */
    private String mShopKeyword;
    /**
     * Set when code itself moves the map at tier three (card swipe, marker click) so the move's
     * finish does not query again; reset after every finish in search mode.
     */
    private boolean isClickThirdMarket;
    /**
     * Viewport corners captured just before a tier-two click zooms in, so the tier-three query
     * covers the area seen before zooming; getThirdZoomShopMarket consumes and clears them.
     */
    private LatLng[] latLngs;
    private MapShopAdapter mapShopAdapter;
    private MarkerManager mMarkerManager;
    private MarkerManager.Collection mCollection;
    /**
     * Both location permissions must be granted before location is started.
     */
    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * true at start and after each search, so the next matching result recentres the map once,
     * after which it turns false.
     */
    private boolean isLocationCenter = true; // 是否需要用户当前位置重新定位在地图中心
    /**
     * Set from the latest fix on each press of the locate button.
     */
    private LatLng userLatLng = null; // 用户当前位置经纬度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The calls below run in a needed order: views are bound before use, lists exist before
        // the observers can fill them, getIntentData sets enterType and cityCode before getMapData
        // reads them, and initMap sets mBaiduMap before anything draws or listens.
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the display metrics read below stay valid for the activity's
        // life.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_map_search);
        unbinder = ButterKnife.bind(this);

        mMapMarkerZoomList = new ArrayList<>();
        mapMarkerList = new ArrayList<>();
        mViewPagerList = new ArrayList<>();
        mMarkerList = new ArrayList<>();
        mContentEt.setOnEditorActionListener(this);

        m2 = new SpannableString("m²");//上标
        // Both spans cover only index 1, the "2": half size and raised as a superscript.
        m2.setSpan(new RelativeSizeSpan(0.5f), 1, 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);  //前闭后开
        m2.setSpan(new SuperscriptSpan(), 1, 2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        dm = new DisplayMetrics();
        // These are the whole display's metrics, not the map view's size.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Pushes the header down by the status bar height.
        StatusBarUtils.setMarginTopStatusBarHeight(this, findViewById(R.id.map_search_head));

        mapSearchViewModel = new ViewModelProvider(this).get(MapSearchViewModel.class);

        getIntentData();
        initMap();
        getMapData();
        initMapListener();
        initMapMarkerObserve();
        startLocaltion();
    }

    /**
     * 定位
     */
    private void startLocaltion() {
        // With both permissions granted, location starts with a callback; otherwise a request is
        // made, and a later grant calls this method again through onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, perms)) {// 判断是否获得权限，没有获得权限，执行requestPermissions方法
            // 已授权，获得经纬度等相关信息
            Log.e(MapSearchActivity.class.getSimpleName(), "已授权全部权限");

            LocaltionUtil.startLocaltion(this, new LocaltionCall() {
                @Override
                public void onLocaltion(BDLocation location) {
                    // mMapView is nulled in onDestroy, so a fix that arrives after destruction is
                    // dropped here.
                    if (location != null && mMapView != null) {
                        // The fix is only stored and shown as the location dot; the camera does
                        // not move until the locate button is pressed.
                        mLatitude = location.getLatitude();
                        mLongitude = location.getLongitude();
                        MyLocationData locData = new MyLocationData.Builder()
                                .accuracy(location.getRadius())
                                        // 此处设置开发者获取到的方向信息，顺时针0-360
                                .direction(location.getDirection())
                                .latitude(location.getLatitude())
                                .longitude(location.getLongitude())
                                .build();
                        // Takes effect because initMap enabled the location layer.
                        mBaiduMap.setMyLocationData(locData);
                    }
                }
            });
        } else { // 未授权，申请权限
            Log.e(MapSearchActivity.class.getSimpleName(), "未授权相关权限");

            // Request code 1; the outcome comes back through onRequestPermissionsResult, which
            // forwards it to EasyPermissions.
            PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 1, perms);
        }
    }

    /**
     * 刷新地图切换到指定位置
     *
     * @param lat
     * @param lng
     */
    private void refreshMapLocationStatus(double lat, double lng) {
        // Keeps currentZoom, so the camera recentres without changing tier; the end of this
        // animation still reaches onMapStatusChangeFinish like any other move.
        LatLng latLng = new LatLng(lat, lng);
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(latLng).zoom(currentZoom).build());
        mBaiduMap.animateMapStatus(mapstatusupdate);
    }

    /**
     * 监听地图上的每个marker对象的二三级集合数据变化
     */
    private void initMapMarkerObserve() {
        //监听地图第一第二级别每个Market集合
        mapSearchViewModel.getMapMarkerList().observe(this, new Observer<List<MapMarker>>() {
            @Override
            public void onChanged(@Nullable List<MapMarker> mapMarkers) {
                // The map is cleared before the empty check, so an empty result leaves a blank map
                // with only a toast.
                mBaiduMap.clear();
                if (mapMarkers == null || mapMarkers.size() == 0) {
                    Toast.makeText(MapSearchActivity.this, "没有发现该类型房源", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cached for tier-two expansion, tier-one click matching and toggle redraws.
                mMapMarkerList = mapMarkers;
                setMapMarkerList(mapMarkers);
                // Recentres on the first marker whose type matches the toggle; for example with
                // rent selected and types [2, 1, 1] it centres on the second. The flag turns false
                // even when none match.
                if (mapMarkers != null && mapMarkers.size() > 0 && isLocationCenter) {
                    for (MapMarker mapMarker : mapMarkers) {
                        if (isSelectedRent) {
                            if (mapMarker.getType() == 1) {
                                refreshMapLocationStatus(mapMarker.getLatitude(), mapMarker.getLongitude());
                                break;
                            }
                        } else {
                            if (mapMarker.getType() == 2) {
                                refreshMapLocationStatus(mapMarker.getLatitude(), mapMarker.getLongitude());
                                break;
                            }
                        }
                    }
                    isLocationCenter = false;
                }
            }
        });

        //监听地图第三级别每个Market下的详细商铺集合
        mapSearchViewModel.getMapMarkerZoomSearch().observe(this, new Observer<List<ShopBean>>() {
            @Override
            public void onChanged(@Nullable List<ShopBean> mapMarkerZoomShops) {
                // Every tier-three delivery starts from an empty map, empty marker list and empty
                // card list.
                mBaiduMap.clear();
                if (mMapMarkerZoomList != null && mMapMarkerZoomList.size() > 0) {
                    mMapMarkerZoomList.clear();
                }
                if (mViewPagerList != null && mViewPagerList.size() > 0) {
                    mViewPagerList.clear();
                }
                mMapMarkerZoomShopList = mapMarkerZoomShops;
                if (mMapMarkerZoomShopList != null && mMapMarkerZoomShopList.size() > 0) {
                    Log.e("mMapMarkerZoomShopList", mMapMarkerZoomShopList.size() + "");
                    // Builds markers and cards from the stored list and draws them.
                    setMarketZoom();
                    // Same once-only recentring as above, applied to the first shop of the
                    // selected type.
                    if (isLocationCenter) {
                        for (ShopBean shopBean : mMapMarkerZoomShopList) {
                            if (isSelectedRent) {
                                if (shopBean.getType() == 1) {
                                    refreshMapLocationStatus(shopBean.getLatitude(), shopBean.getLongitude());
                                    break;
                                }
                            } else {
                                if (shopBean.getType() == 2) {
                                    refreshMapLocationStatus(shopBean.getLatitude(), shopBean.getLongitude());
                                    break;
                                }
                            }
                        }
                        isLocationCenter = false;
                    }

                } else {
                    // No shops: the pager is hidden and the bottom locate button takes the place
                    // of the top one.
                    if (mapShopAdapter != null) {
                        shopViewPager.setVisibility(View.GONE);
                        mLocationImg.setVisibility(View.GONE);
                        mLocationBottomImg.setVisibility(View.VISIBLE);
                        mapShopAdapter.notifyDataSetChanged();
                    }
                    Toast.makeText(MapSearchActivity.this, "没有发现该类型房源", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 地图上第三级集合信息的包含的详细商铺信息
     */
    private void setMarketZoom() {
        // Expects mMapMarkerZoomShopList to be non-null; both derived lists are rebuilt from it
        // from scratch.
        if (mMapMarkerZoomList.size() > 0) {
            mMapMarkerZoomList.clear();
        }
        if (mViewPagerList.size() > 0) {
            mViewPagerList.clear();
        }
        //遍历当前缩放层级中的每个Marker下的商铺信息
        for (ShopBean shopBean : mMapMarkerZoomShopList) {
            // Every shop becomes a marker of markerType 1 whatever its type; setMapMarkerList
            // filters by type when drawing.
            MapMarker mapMarker = new MapMarker();
            mapMarker.setMarkerType(1); //商铺
            mapMarker.setType(shopBean.getType()); //类型,1出租,2出售
            mapMarker.setId(shopBean.getId());
            mapMarker.setLongitude(shopBean.getLongitude());
            mapMarker.setLatitude(shopBean.getLatitude());
            mapMarker.setBusinessScope(shopBean.getBusinessScope());
            mMapMarkerZoomList.add(mapMarker);

            // Only shops of the selected type get a card, so with types [1, 2, 1] and rent
            // selected there are three markers but two cards.
            if (isSelectedRent && mapMarker.getType() == 1 || !isSelectedRent && mapMarker.getType() == 2) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_map_viewpager, null);
                ImageView img_shop_url = view.findViewById(R.id.img_shop_url);
                TextView tv_shop_name = view.findViewById(R.id.tv_shop_name);
                TextView tv_price_rule = view.findViewById(R.id.tv_price_rule);
                TextView tv_shop_location_name = view.findViewById(R.id.tv_shop_location_name);
                TextView tv_shop_rent_price = view.findViewById(R.id.tv_shop_rent_price);
                LinearLayout layout_tag = view.findViewById(R.id.layout_tag);
                // The click captures this loop's shopBean, so each card opens its own shop id.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MapSearchActivity.this, ShopDetailActivity.class);
                        intent.putExtra("shopId", shopBean.getId()); // 使用遍历中的item取
                        startActivity(intent);
                    }
                });
                layout_tag.removeAllViews();
                // At most three tags are shown: a list of five gives 3, a list of two gives 2, and
                // a null list gives 0.
                int size = 3;
                if (shopBean.getTagList() != null) {
                    if (shopBean.getTagList().size() <= 3) {
                        size = shopBean.getTagList().size();
                    }
                } else {
                    size = 0;
                }
                for (int i = 0; i < size; i++) {
                    View view1 = LayoutInflater.from(this).inflate(R.layout.item_home_tag, null);
                    TextView shop_tag = view1.findViewById(R.id.shop_tag);
                    shop_tag.setText(shopBean.getTagList().get(i).getName());
                    // The tag style is chosen by substring: a colour containing "green" gets the
                    // green style, "orange" the orange one, and anything else or null the grey
                    // one.
                    if(shopBean.getTagList().get(i).getColor() != null){
                        if (shopBean.getTagList().get(i).getColor().contains("green")){
                            shop_tag.setTextColor(getResources().getColor(R.color.color_008000));
                            shop_tag.setBackgroundResource(R.drawable.view_eafff0_bg_corners_8);
                        }else if (shopBean.getTagList().get(i).getColor().contains("orange")){
                            shop_tag.setTextColor(getResources().getColor(R.color.color_FF7300));
                            shop_tag.setBackgroundResource(R.drawable.view_fff7f0_bg_corners_8);
                        }else {
                            shop_tag.setTextColor(getResources().getColor(R.color.color_707070));
                            shop_tag.setBackgroundResource(R.drawable.view_f7f7f7_bg_corners_8);
                        }
                    }else {
                        shop_tag.setTextColor(getResources().getColor(R.color.color_707070));
                        shop_tag.setBackgroundResource(R.drawable.view_f7f7f7_bg_corners_8);
                    }
                    layout_tag.addView(view1);
                }
                // The cover is centre-cropped and drawn with rounded corners of 8 through
                // GlideRoundTransform.
                RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 8));
                Glide.with(this).load(shopBean.getCover()).apply(options).into(img_shop_url);
                SpannableStringBuilder builder = null;
                // A district name longer than five characters is cut to its first six plus "...",
                // an area name longer than nine to its first ten plus "...", and the building area
                // follows after " | ".
                if (shopBean.getDistrictName().length() > 5) {
                    if (shopBean.getAreaName().length() > 9) {
                        builder = new SpannableStringBuilder(shopBean.getDistrictName().
                                substring(0, 6) + "..." + "-" + shopBean.getAreaName().substring(0, 10) + "..." + "  |  " + shopBean.getBuildingArea());
                    } else {
                        builder = new SpannableStringBuilder(shopBean.getDistrictName().
                                substring(0, 6) + "..." + "-" + shopBean.getAreaName() + "  |  " + shopBean.getBuildingArea());
                    }
                } else {
                    if (shopBean.getAreaName().length() > 9) {
                        builder = new SpannableStringBuilder(shopBean.getDistrictName() + "-" + shopBean.getAreaName().
                                substring(0, 10) + "..." + "  |  " + shopBean.getBuildingArea());
                    } else {
                        builder = new SpannableStringBuilder(shopBean.getDistrictName() + "-" + shopBean.getAreaName() + "  |  " + shopBean.getBuildingArea());
                    }
                }

                builder.append(m2);
                tv_shop_name.setText(builder);
                tv_shop_location_name.setText(shopBean.getLocation());
                // The number is formatted by Utils.changeDouble; the unit reads 万 from 10000 up
                // and 元 below, with "/月" added for rent, and a zero price shows no unit.
                if (shopBean.getType() == 2) { // 出售
                    tv_shop_rent_price.setText(Utils.changeDouble(shopBean.getPrice(), false, ""));
                    if (shopBean.getPrice() == 0) {
                        tv_price_rule.setText("");
                    } else {
                        if (shopBean.getPrice() >= 10000) {
                            tv_price_rule.setText("万");
                        } else {
                            tv_price_rule.setText("元");
                        }
                    }
                } else {
                    tv_shop_rent_price.setText(Utils.changeDouble(shopBean.getPrice(), false, ""));
                    if (shopBean.getPrice() == 0) {
                        tv_price_rule.setText("");
                    } else {
                        if (shopBean.getPrice() >= 10000) {
                            tv_price_rule.setText("万/月");
                        } else {
                            tv_price_rule.setText("元/月");
                        }
                    }
                }

                mViewPagerList.add(view);
            }
        }
        // Drawn only after both lists are rebuilt, so the markers match the new data.
        setMapMarkerList(mMapMarkerZoomList);
        Log.e("mViewPagerList=1=", mMapMarkerZoomShopList.size() + "");
        Log.e("mViewPagerList=2=", mMapMarkerZoomList.size() + "");
        Log.e("mViewPagerList=3=", mViewPagerList.size() + "");

        // The adapter is made once: 8dp side padding with clipToPadding off lets neighbouring
        // cards show at the edges, and the pager is shown. Later calls only swap the data and jump
        // to page 0 without animation, leaving visibility as it is.
        if (mapShopAdapter == null) {
            mapShopAdapter = new MapShopAdapter(this, mViewPagerList);
            shopViewPager.setAdapter(mapShopAdapter);

            shopViewPager.setClipToPadding(false);
            shopViewPager.setPadding(SizeUtils.dp2px(this, 8), 0, SizeUtils.dp2px(this, 8), 0);
            shopViewPager.setPageMargin(SizeUtils.dp2px(this, 8));
            shopViewPager.setVisibility(View.VISIBLE);
            mLocationImg.setVisibility(View.VISIBLE);
            mLocationBottomImg.setVisibility(View.GONE);

            shopViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Set first so the camera move below does not trigger another tier-three
                    // query.
                    isClickThirdMarket = true;
                    currentPosition = position;
                    Log.e("onPageSelected=", position + "");
                    // The page position is used as an index into both mMapMarkerZoomShopList and
                    // mMapMarkerZoomList; only that index gets displayType true, and the map
                    // centres on that shop at the current zoom.
                    for (int i = 0; i < mMapMarkerZoomShopList.size(); i++) {
                        if (i == currentPosition) {
                            mMapMarkerZoomList.get(i).setDisplayType(true);
                            LatLng latLng = new LatLng(mMapMarkerZoomShopList.get(currentPosition).getLatitude(), mMapMarkerZoomShopList.get(currentPosition).getLongitude());
                            MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                                    .target(latLng).zoom(currentZoom).build());
                            mBaiduMap.animateMapStatus(mapstatusupdate);
                        } else {
                            mMapMarkerZoomList.get(i).setDisplayType(false);
                        }
                    }
                    // Redrawn from scratch so the highlighted icon shows the selected shop.
                    mBaiduMap.clear();
                    setMapMarkerList(mMapMarkerZoomList);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // setData replaces the cards and the view returns to the first page.
            mapShopAdapter.setData(mViewPagerList);
            currentPosition = 0;
            shopViewPager.setCurrentItem(currentPosition, false);
            Log.e("onPageSelected1=", currentPosition + "");
        }

    }

    /**
     * 初始化监听事件
     */
    private void initMapListener() {

        //地图marker点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             */
            public boolean onMarkerClick(Marker marker) {
                // The zoom is read at click time into a local that shadows the field; the branches
                // below use it to step one tier deeper or, at tier three, to select a card.
                Log.e("onMarkerClick", "onMarkerClick");
                //获取marker点的放大倍数
                float currentZoom = mBaiduMap.getMapStatus().zoom;
                //小于第二级别，即第一级别,点击后跳到第二级别
                if (currentZoom < secondArea) {
                    //获取marker坐标点位置
                    LatLng latLng = marker.getPosition();
                    // Finds the clicked area by exact coordinate equality; with no match
                    // currentSecondIndex keeps its old value.
                    for (int i = 0; i < mMapMarkerList.size(); i++) {
                        // 获取第二级别的index值
                        if (mMapMarkerList.get(i).getLatitude() == latLng.latitude && mMapMarkerList.get(i).getLongitude() == latLng.longitude) {
                            currentSecondIndex = i;
                            break;
                        }
                    }
                    // Zooming to 14 makes the status-change finish call getSecondZoomMarketList.
                    MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                            .target(latLng).zoom(secondArea).build());
                    mBaiduMap.animateMapStatus(mapstatusupdate);
                } else if (currentZoom < thirdArea && currentZoom >= secondArea) {// 第二级别跳到第三级别
                    //获取marker坐标点位置
                    LatLng latLng = marker.getPosition();
                    // Corners are taken before zooming, so the tier-three query covers the wider
                    // tier-two view and not the smaller view after zoom.
                    latLngs = getScreenPoint();
                    MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                            .target(latLng).zoom(thirdArea).build());
                    // isClickThirdMarket is false here, so the finish of this move runs
                    // getThirdZoomMarketList with the saved corners.
                    mBaiduMap.animateMapStatus(mapstatusupdate);
                } else if (currentZoom >= thirdArea) { // 第三级别向其它级别放大缩小时，切换viewpager
                    // Marks the next map move as caused by a click so it does not trigger a new
                    // shop query.
                    isClickThirdMarket = true;
                    if (shopViewPager.getVisibility() == View.GONE) {
                        shopViewPager.setVisibility(View.VISIBLE);
                        mLocationImg.setVisibility(View.VISIBLE);
                        mLocationBottomImg.setVisibility(View.GONE);
                    }
                    if (mMapMarkerZoomShopList != null) {
                        // Matches by the "id" extra; the index i in drawing order is the page
                        // selected, and non-matching indexes of mMapMarkerZoomList lose their
                        // highlight.
                        for (int i = 0; i < mMarkerList.size(); i++) {
                            if (mMarkerList.get(i).getExtraInfo().getLong("id") == marker.getExtraInfo().getLong("id")) {
                                Log.e("mMapMarkerZoomList==", i + ",@@@");
                                shopViewPager.setCurrentItem(i);
                            } else {
                                mMapMarkerZoomList.get(i).setDisplayType(false);
                            }
                        }
                        // Redraws so the cleared highlights take effect.
                        mBaiduMap.clear();
                        setMapMarkerList(mMapMarkerZoomList);
                    }

                }
                return false;
            }
        });

        //地图状态改变事件
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // cityCode stays null in detail mode, so zoom-driven loading only happens in search
                // mode.
                if (cityCode != null) {
                    // Runs after gestures and animations alike; for example a pinch ending at 15.3
                    // goes to the tier-two branch, and 16.2 queries shops unless the move came
                    // from a click.
                    if (mapStatus.zoom < secondArea) { // 第一级别加载数据
                        getFirstZoomMarketList(mapStatus);
                    } else if (mapStatus.zoom >= secondArea && mapStatus.zoom < thirdArea) { // 第二级别加载数据
                        getSecondZoomMarketList(mapStatus);
                    } else if (mapStatus.zoom >= thirdArea && isClickThirdMarket == false) { // 第三级别加载数据
                        Log.e("ZoomSearch", "3");

                        getThirdZoomMarketList(mapStatus);
                    }
                    // Reset after each finish so the next user move at tier three queries again.
                    isClickThirdMarket = false;
                }
            }
        });
    }

    /**
     * 地图第二层级显示
     *
     * @param mapStatus
     */
    private void getSecondZoomMarketList(MapStatus mapStatus) {
        // 每次清空第二级别的缓存集合
        mapMarkerList.clear();
        // 当不同层级跳转，则地图需要清除所有的marker
        if (currentZoom != mapStatus.zoom) {
            // Only a zoom change redraws; a pan at the same zoom keeps the current markers and
            // just clears the scratch list.
            mBaiduMap.clear();
            // 第二级别的marker点来自第一级别集合数据
            if (mMapMarkerList == null) {
                // With nothing cached the map stays empty and currentZoom is left unchanged, so
                // the next finish tries again.
                return;
            }
            for (int i = 0; i < mMapMarkerList.size(); i++) {
                // Tier two shows the children of each tier-one marker, in order.
                mapMarkerList.addAll(mMapMarkerList.get(i).getChildren());
            }
            setMapMarkerList(mapMarkerList);
        }

        currentZoom = mapStatus.zoom;

        // At tier two the card pager is hidden and the bottom locate button is shown.
        if (shopViewPager.getVisibility() == View.VISIBLE) {
            shopViewPager.setVisibility(View.GONE);
            mLocationImg.setVisibility(View.GONE);
            mLocationBottomImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 地图第一层级显示
     *
     * @param mapStatus
     */
    private void getFirstZoomMarketList(MapStatus mapStatus) {
        // Only a zoom change refetches the city data; the result comes back through the first
        // observer, which redraws. Panning at the same zoom fetches nothing.
        if (currentZoom != mapStatus.zoom) { // 当时放大缩小时，重新加载数据
            mapSearchViewModel.initData(this, cityCode);
            currentZoom = mapStatus.zoom;

            if (shopViewPager.getVisibility() == View.VISIBLE) {
                shopViewPager.setVisibility(View.GONE);
                mLocationImg.setVisibility(View.GONE);
                mLocationBottomImg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 第三级别详细信息集合
     *
     * @param mapStatus
     */
    private void getThirdZoomMarketList(MapStatus mapStatus) {
        //放大第三层级 （16）
        getThirdZoomShopMarket();
        // Recorded after the request goes out; the shops arrive later through the second observer.
        currentZoom = mapStatus.zoom;
    }

    /**
     * 第三放大倍数商铺数据显示大坐标的数据
     */
    private void getThirdZoomShopMarket() {
        Log.e("ZoomSearch", "5");
        // Without corners saved by a tier-two click (pinch, toggle, search), the current viewport
        // is used.
        if (latLngs == null)
            latLngs = getScreenPoint();
        // latLngs[0] 左下角, latLngs[1] 右上角
        int type = isSelectedRent == true ? 1 : 2;
        if (!StringUtils.isEmpty(mShopKeyword) && mShopKeyword.length() == 0) {
            mapSearchViewModel.getMapMarkerListSearchFromService(this, latLngs[0].longitude, latLngs[0].latitude, latLngs[1].longitude, latLngs[1].latitude, "", 0);
            latLngs = null;
        } else {
            // Corners go out as longitude/latitude of the bottom-left and then the top-right, with
            // the keyword (null if never searched) and the type.
            mapSearchViewModel.getMapMarkerListSearchFromService(this, latLngs[0].longitude, latLngs[0].latitude, latLngs[1].longitude, latLngs[1].latitude, mShopKeyword, type);
            // Cleared so the next query measures the live viewport again.
            latLngs = null;
        }
    }

    /**
     * 获取地图数据
     */
    private void getMapData() {
        // Detail mode draws one fixed, non-clickable icon and loads no view-model data; search
        // mode starts by loading the city's tier-one data.
        if (enterType.equals("detail")) {
            // Centres and zooms to 16 on first use, and puts the location dot on the shop point.
            localionOnMapView(mLatitude, mLongitude);
            //地图添加点
            View marker = LayoutInflater.from(this).inflate(R.layout.view_map_marker_surrounding, null);
            ImageView address_surrounding = marker.findViewById(R.id.address_surrounding);
            // Unselected icon variant.
            setShopCateIcon(address_surrounding, businessScope, false);

            //画地图上的图标
            MarkerOptions options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory.fromView(marker));
            options.clickable(false);
            options.position(new LatLng(mLatitude, mLongitude));
            options.alpha(1.0f);
            options.draggable(false);
            options.flat(false);
            MarkerManager markerManager = new MarkerManager(mBaiduMap);
            // Added through its own MarkerManager, not setMapMarkerList, so it is not recorded in
            // mMarkerList.
            markerManager.newCollection().addMarker(options);
        } else if (enterType.equals("search")) {
            // The first tier-one load; later ones come from zoom changes.
            mapSearchViewModel.initData(this, cityCode);
        }
    }

    /**
     * 根据不同的分类业务范围设置不同的Icon地图图标
     *
     * @param address_surrounding
     * @param businessScope
     * @param isSelected
     */
    private void setShopCateIcon(ImageView address_surrounding, int businessScope, boolean isSelected) {
        // Scopes 1 to 12 each map to their own icon, and any other value shares the shop icon used
        // for 11; isSelected picks the "_click" variant used for the highlighted shop.
        switch (businessScope) {
            case 1:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_bowl_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_bowl);
                break;
            case 2:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_clothing_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_clothing);
                break;
            case 3:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_tea_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_tea);
                break;
            case 4:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_hair_care_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_hair_care);
                break;
            case 5:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_mediation_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_mediation);
                break;
            case 6:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_shopping_cart_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_shopping_cart);
                break;
            case 7:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_household_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_household);
                break;
            case 8:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_courier_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_courier);
                break;
            case 9:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_car_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_car);
                break;
            case 10:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_school_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_school);
                break;
            case 11:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_shop_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_shop);
                break;
            case 12:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_camera_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_camera);
                break;
            default:
                if (isSelected)
                    address_surrounding.setImageResource(R.mipmap.ic_shop_click);
                else
                    address_surrounding.setImageResource(R.mipmap.ic_shop);
                break;
        }
    }

    /**
     * 初始化百度地图
     */
    private void initMap() {
        //隐藏缩放控件
        mMapView.showZoomControls(false);
        //百度地图对象
        mBaiduMap = mMapView.getMap();
        //设置地图是否支持平移手势
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
        //设置地图是否支持缩放手势
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(true);
        //设置地图当前是否支持用户旋转手势
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(true);
        //设置地图当击双击放大时是否居中显示
        mBaiduMap.getUiSettings().setEnlargeCenterWithDoubleClickEnable(true);
        //设置百度地图显示模式
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Needed for setMyLocationData to show anything; it is turned off again in onDestroy.
        mBaiduMap.setMyLocationEnabled(true);

    }

    /**
     * 获取从首页和搜索界面跳转过来的数据信息
     */
    private void getIntentData() {
        // The "enterType" extra must be present, since equals is called on it directly.
        enterType = getIntent().getStringExtra("enterType");
        if (enterType.equals("detail")) { // 当前是详情界面的地图
            mScreeningLayout.setVisibility(View.GONE);
            mSearchkLayout.setVisibility(View.GONE);
            mNavLayout.setVisibility(View.VISIBLE);
            mSearchNavLayout.setVisibility(View.GONE);
            // Missing coordinates default to 0.0 and a missing scope to 0, which maps to the
            // generic icon.
            mLatitude = getIntent().getDoubleExtra("latitude", 0.0);
            mLongitude = getIntent().getDoubleExtra("longitude", 0.0);
            businessScope = getIntent().getIntExtra("businessScope", 0);
        } else { // 当前是搜索界面跳转过来交易地图
            // A missing cityCode gives null, which turns off all zoom-driven loading.
            cityCode = getIntent().getStringExtra("cityCode");
            // Rent is selected unless the caller passes false.
            isSelectedRent = getIntent().getBooleanExtra("isSelectedRent", true);
            mSearchkLayout.setVisibility(View.VISIBLE);
            mScreeningLayout.setVisibility(View.VISIBLE);
            mNavLayout.setVisibility(View.GONE);
            mSearchNavLayout.setVisibility(View.VISIBLE);
            // Brings the toggle buttons in line with the incoming selection before any data loads.
            switchButtonStyle();
        }
    }

    /**
     * 切换租赁和出售按钮样式
     */
    private void switchButtonStyle() {
        // The selected button gets the background image and white text, and the other gets a white
        // background with dark text.
        if (isSelectedRent) { // 选中租赁,背景图和白色字
            mRentLayout.setBackgroundResource(R.mipmap.ic_map_buy_rent_shop_bg);
            img_rent.setImageResource(R.mipmap.ic_rent_shop_small_white);
            tv_rent.setTextColor(getResources().getColor(R.color.white));

            mBuyLayout.setBackgroundResource(R.color.white);
            img_buy.setImageResource(R.mipmap.ic_buy_store_small);
            tv_buy.setTextColor(getResources().getColor(R.color.color_333));
        } else { // 选中出售,背景图和白色字
            mRentLayout.setBackgroundResource(R.color.white);
            img_rent.setImageResource(R.mipmap.ic_rent_shop_small);
            tv_rent.setTextColor(getResources().getColor(R.color.color_333));

            mBuyLayout.setBackgroundResource(R.mipmap.ic_map_buy_rent_shop_bg);
            img_buy.setImageResource(R.mipmap.ic_buy_store_small_white);
            tv_buy.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 地图初始经纬度
     */
    private void localionOnMapView(double latitude, double longitude) {
        // Skips work once the map view has been released in onDestroy.
        if (mMapView == null) {
            return;
        }
        LatLng ll = new LatLng(latitude, longitude);
        // Centre and zoom are two separate animations, issued only on the first call.
        if (isFirstLocate) {
            isFirstLocate = false;

            MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(mapstatusupdate);
            mapstatusupdate = MapStatusUpdateFactory.zoomTo(Float.valueOf(thirdArea));
            mBaiduMap.animateMapStatus(mapstatusupdate);
        }

        // 设置定位数据, 只有先允许定位图层后设置数据才会生效，参见 setMyLocationEnabled(boolean)
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(ll.latitude)
                .longitude(ll.longitude)
                .build();
        // Places the location dot at the given point until a real fix replaces it through the
        // location callback.
        mBaiduMap.setMyLocationData(locData);
    }

    /**
     * 设置地图上的区域及商铺标记
     *
     * @param listMapMarkers
     */
    private void setMapMarkerList(List<MapMarker> listMapMarkers) {
        // Adds overlays on top of whatever is drawn, so callers clear the map first; mMarkerList
        // is reset so it lists only this call's markers.
        if (mMapMarkerViewList == null) {
            mMapMarkerViewList = new ArrayList<>();
        }
        mMapMarkerViewList.clear();

        mMarkerList.clear();
        // 根据marker类型设置样式
        for (int i = 0; i < listMapMarkers.size(); i++) {
            MapMarker mapMarker = listMapMarkers.get(i);
            MarkerOptions options = new MarkerOptions();
            View marker;
            // markerType 0 is an area with a name and count bubble; any other value is a single
            // shop icon.
            if (mapMarker.getMarkerType() == 0) {
                marker = LayoutInflater.from(this).inflate(R.layout.view_map_marker_collections, null);
                TextView address_name = marker.findViewById(R.id.address_name);
                TextView address_surrounding = marker.findViewById(R.id.address_surrounding);
                // Names longer than five characters show only their first four.
                if (mapMarker.getName().length() > 5) {
                    address_name.setText(mapMarker.getName().substring(0, 4));
                } else {
                    address_name.setText(mapMarker.getName());
                }
                // The count follows the toggle; an area with zero or fewer of that type is skipped
                // entirely and gets no overlay and no list entry.
                if (isSelectedRent) {
                    address_surrounding.setText(mapMarker.getRentCount() + "");
                    if (mapMarker.getRentCount() <= 0) {
                        continue;
                    }
                } else {
                    address_surrounding.setText(mapMarker.getSellCount() + "");
                    if (mapMarker.getSellCount() <= 0) {
                        continue;
                    }
                }
                mMapMarkerViewList.add(marker);
            } else {
                // Shops of the other type are skipped.
                if (isSelectedRent && mapMarker.getType() == 1 || !isSelectedRent && mapMarker.getType() == 2) {
                    marker = LayoutInflater.from(this).inflate(R.layout.view_map_marker_surrounding, null);
                    ImageView address_surrounding = marker.findViewById(R.id.address_surrounding);
                    Log.e("店铺DisplayType==", mapMarker.isDisplayType() + "");
                    setShopCateIcon(address_surrounding, mapMarker.getBusinessScope(), mapMarker.isDisplayType());
                    mMapMarkerViewList.add(marker);
                } else {
                    continue;
                }
            }

            options.icon(BitmapDescriptorFactory.fromView(marker));
            options.clickable(true);
            options.position(new LatLng(mapMarker.getLatitude(), mapMarker.getLongitude()));
            options.alpha(1.0f);
            // The z-index is the position in the input list, so skipped entries leave gaps.
            options.zIndex(i);
            options.draggable(false);
            options.flat(false);

            Marker markers = (Marker) mBaiduMap.addOverlay(options);
            Bundle bundle = new Bundle();
            // The click handler matches markers through this id.
            bundle.putLong("id", mapMarker.getId());//传入的数据
            markers.setExtraInfo(bundle);
            mMarkerList.add(markers);
            Log.e("添加标记", options.getPosition().latitude + "");

        }
        // At tier three an empty drawing means no shop of the selected type.
        if (currentZoom >= thirdArea && mMapMarkerViewList.size() == 0) { // 商铺的详细信息不存在时
            Toast.makeText(MapSearchActivity.this, "没有发现该类型房源", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.layout_back, R.id.img_back, R.id.layout_buy, R.id.layout_rent, R.id.location_img, R.id.location_bottom_img})
    public void onClick(View view) {
        // Both back controls close the activity.
        switch (view.getId()) {
            case R.id.layout_back:
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_buy: // 出售
                // Tapping the already selected button does nothing.
                if (!isSelectedRent) {
                    return;
                }
                isSelectedRent = false;
                switchButtonStyle();
                // At tier three the server is queried again for the new type; at lower tiers the
                // cached data is redrawn under the new filter without a new request.
                if (currentZoom >= thirdArea) { // 第三级别
                    getThirdZoomShopMarket();
                } else if (currentZoom < thirdArea && currentZoom >= secondArea) { // 第二级别
                    setConditionsScreenin();
                } else { // 第一级别
                    setConditionsScreenin();
                }
                break;
            case R.id.layout_rent: // 租赁
                if (isSelectedRent) {
                    return;
                }
                isSelectedRent = true;
                switchButtonStyle();
                if (currentZoom >= thirdArea) { // 第三级别
                    getThirdZoomShopMarket();
                } else if (currentZoom < thirdArea && currentZoom >= secondArea) { // 第二级别
                    setConditionsScreenin();
                } else {  // 第一级别
                    setConditionsScreenin();
                }
                break;
            case R.id.location_img:
            case R.id.location_bottom_img:
                // Both locate buttons do the same thing; only one is visible at a time.
                getUserLocationShop();
                break;
        }
    }

    /**
     * 定位到用户当前位置
     */
    private void getUserLocationShop() {
        // No fix yet, shown as 0,0, leaves the map where it is.
        if (mLatitude == 0 && mLongitude == 0)
            return;
        userLatLng = new LatLng(mLatitude, mLongitude);
        // Zooming to 16 means, in search mode, the finish of this move loads shops around the
        // user.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(userLatLng).zoom(thirdArea).build()));
    }

    /**
     * 按条件刷新页面
     */
    private void setConditionsScreenin() {
        // Tier one redraws the cached area markers with the new count filter.
        if (currentZoom < secondArea) {
            mBaiduMap.clear();
            if (mMapMarkerList == null) {
                return;
            }
            setMapMarkerList(mMapMarkerList);
        } else if (currentZoom >= secondArea && currentZoom < thirdArea) {
            mBaiduMap.clear();
            if (mMapMarkerList == null) {
                return;
            }
            // Level two here shows the children of every level-one marker.
            mapMarkerList.clear();
            for (int i = 0; i < mMapMarkerList.size(); i++) {
                // Null child lists are skipped here.
                if (mMapMarkerList.get(i).getChildren() != null)
                    mapMarkerList.addAll(mMapMarkerList.get(i).getChildren());
            }
            setMapMarkerList(mapMarkerList);
        } else if (currentZoom >= thirdArea) {
            mBaiduMap.clear();
            if (shopViewPager.getVisibility() == View.VISIBLE) {
                shopViewPager.setVisibility(View.GONE);
                mLocationImg.setVisibility(View.GONE);
                mLocationBottomImg.setVisibility(View.VISIBLE);
            }
            setMarketZoom();
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the keyboard's search action or a hardware Enter; event is null for plain IME
        // actions, hence the check.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            Log.e("ZoomSearch", "7");
            searchShop();
            // Returning true consumes the action.
            return true;
        }
        return false;
    }

    private void searchShop() {
        Log.e("ZoomSearch", "8");
        // Blank input still replaces mShopKeyword with an empty string, which later tier-three
        // queries send.
        mShopKeyword = mContentEt.getText().toString().trim();
        if (mShopKeyword.length() > 0) { // 存在非空字符时
            // Only an exact zoom of 16 queries at once; 16.5, for example, takes the else branch
            // and animates back to 16, and the finish of that move runs the query with the
            // keyword.
            if (currentZoom == 16) {
                getThirdZoomShopMarket();
            } else {// 地图跳转到第三放大倍数
                Point point = new Point();
                // The centre comes from the display size, turned into map coordinates through the
                // projection.
                point.x = dm.widthPixels / 2;
                point.y = dm.heightPixels / 2;
                LatLng pointLat = mBaiduMap.getProjection().fromScreenLocation(point);
                MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(pointLat).zoom(Float.valueOf(thirdArea)).build());
                mBaiduMap.animateMapStatus(mapstatusupdate);
            }
            // The next result of a matching type recentres the map.
            isLocationCenter = true;
        }
    }

    /**
     * 获取地图屏幕可视区域左下角和右上角的坐标经纬度
     *
     * @return
     */
    private LatLng[] getScreenPoint() {
        Log.e("ZoomSearch", "6");
        // Slot 0 is the point at the display's bottom-left (0, height), slot 1 the top-right
        // (width, 0), both converted through the current projection.
        LatLng[] latLngs = new LatLng[2];
        //获取屏幕左下角的Point
        Point point = new Point();
        point.x = 0;
        point.y = dm.heightPixels;
        LatLng latLng1 = mBaiduMap.getProjection().fromScreenLocation(point);
        latLngs[0] = latLng1;
        //右上角
        point.x = dm.widthPixels;
        point.y = 0;
        LatLng latLng2 = mBaiduMap.getProjection().fromScreenLocation(point);
        latLngs[1] = latLng2;
        return latLngs;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is forwarded so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将结果转发到EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Retries now that access is allowed; startLocaltion checks the permissions again.
        startLocaltion();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Passes the full requested array, not just the denied list.
        PermissionsUtils.onPermissionsDenied(this, Arrays.asList(this.perms));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume and pause forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location layer is turned off before the map view is destroyed.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Nulled so late location callbacks and localionOnMapView see no map and stop.
        mMapView = null;
        // Releases the ButterKnife bindings before the activity finishes destroying.
        unbinder.unbind();
        super.onDestroy();
    }

}
