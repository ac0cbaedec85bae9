/*
 * Drives the home screen: it wires the view model's observable lists (cities, banners, featured
 * shops, partners, consultants, guess-like) to their views, and sends a batch of OkHttp.get
 * requests whose parsed results are cached in SharedPreferences under their dictionary keys. The
 * business-scope request, on success, starts the shop-tag request, whose success in turn sets up
 * the guess-like list, so that list needs two sequential successes. The active city comes from the
 * location fix or a ScreenEvent, is kept in cityName and cityCode, saved under "city" and passed
 * to homeViewModel.initData to reload the lists. A Timer posts to mHandler every five seconds to
 * advance the banner pager, and currentPager is shared by the pager's scroll listener and that
 * handler. Every click needs a logged-in session and then opens another activity, switches a
 * MainActivity tab with a sticky FeaturedEvent, or opens the dialer behind a CALL_PHONE check.
 */
package com.velvodex.shop.activity.ui.home;

import com.velvodex.shop.client.Constant;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.App;
import com.example.pjhshop.view.AutoPollRecyclerView;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.activity.ui.agent.AgentDetailActivity;
import com.velvodex.shop.activity.ui.agent.AgentListActivity;
import com.velvodex.shop.activity.ui.agent.PartnerListActivity;
import com.velvodex.shop.activity.ui.featured.FeaturedActivity;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.mapSearch.MapWabActivity;
import com.velvodex.shop.activity.ui.post.LicenseRequirementActivity;
import com.velvodex.shop.activity.ui.post.PropertySourceActivity;
import com.velvodex.shop.adapter.BannerAdapter;
import com.velvodex.shop.adapter.ConsultantAdapter;
import com.velvodex.shop.adapter.GuessLikeAdapter;
import com.velvodex.shop.adapter.PartnersAdapter;
import com.velvodex.shop.adapter.WellSelectedShopAdapter;
import com.velvodex.shop.base.BaseFragment;
import com.velvodex.shop.glideUtil.GlideRoundTransform;
import com.velvodex.shop.localtion.LocaltionUtil;
import com.velvodex.shop.model.Area;
import com.velvodex.shop.model.BannerListBase;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.CityBean;
import com.velvodex.shop.model.GuwenListBase;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.popuwindow.CityListPopu;
import com.velvodex.shop.recyclerViewUtil.SpacesItemDecoration;
import com.velvodex.shop.screen.bean.ScreenParameBean;
import com.velvodex.shop.screen.event.ScreenEvent;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.PermissionsUtils;
import com.velvodex.shop.util.ScreenUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.Utils;
import com.velvodex.shop.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Source of the home lists; each getter returns an observable that the init methods below
     * subscribe to with the view lifecycle.
     */
    private HomeViewModel homeViewModel;
    /**
     * Name of the active city; null until the area list arrives or a ScreenEvent sets it. It is
     * the value passed to initData and to the map screen.
     */
    private String cityName;
    /**
     * Id of the active city; set to 0 when the located city matches no entry of the area list.
     */
    private long cityCode;
    @BindView(R.id.layout_city)
    LinearLayout mCityLayout;
    @BindView(R.id.home_viewpager_banner)
    ViewPager mViewPager;
    @BindView(R.id.indicator_line)
    ViewPagerIndicator viewPagerIndicator;
    /**
     * Banner data shared with the timer task and mHandler, which both skip work while it is empty.
     * The banner observer replaces it with each result, and screenData clears it on a city change.
     */
    List<BannerListBase.DataDTO> mBannerList;
    /**
     * Created on the first non-null banner result; whether it exists decides which branch of the
     * banner observer runs.
     */
    private BannerAdapter mBannerAdapter;
    private BannerListBase bannerListBase;
    private boolean isRefresh;
    private LinearLayoutManager mPartnersLinearLayoutManager;//横向的布局管理者
    private LinearLayoutManager mConsultantLinearLayoutManager;//横向的布局管理者
    private LinearLayoutManager mGuessLikelinearLayoutManager;//纵向的布局管理者
    private LinearLayoutManager mWellSelectedLinearLayoutManager;//精选店铺横向的布局管理者
    @BindView(R.id.recyclerView_partners)
    AutoPollRecyclerView mPartnersRecyclerView;
    @BindView(R.id.recyclerView_consultant)
    RecyclerView mConsultantRecyclerView;
    @BindView(R.id.recycleview_well_selected_shops)
    RecyclerView mWellSelectedShopsMoreRecyclerView;
    @BindView(R.id.layout_partners)
    LinearLayout mPartnersLayout;
    @BindView(R.id.layout_consultants)
    LinearLayout mConsultantLayout;
    @BindView(R.id.layout_well_selected_shops)
    LinearLayout mWellSelectedShopsLayout;
    @BindView(R.id.layout_partners_more)
    LinearLayout mPartnersMoreLayout;
    @BindView(R.id.layout_consultant_more)
    LinearLayout mConsultantMoreLayout;
    @BindView(R.id.layout_well_selected_shops_more)
    LinearLayout mWellSelectedShopsMoreLayout;
    private PartnersAdapter mPartnersAdapter;
    private ConsultantAdapter mConsultantAdapter;
    private WellSelectedShopAdapter mWellSelectedShopAdapter;
    /**
     * Banner page index, written by the pager's onPageScrolled callback and advanced by mHandler,
     * so a manual swipe changes where the next automatic step starts. It is also restored when the
     * banner adapter is attached again.
     */
    int currentPager = 0;
    @BindView(R.id.img_features_shop_left)
    ImageView mFeaturesShopLeftImg;
    @BindView(R.id.img_features_shop_right_top)
    ImageView mFeaturesShopRightTopImg;
    @BindView(R.id.img_features_shop_right_bottom)
    ImageView mFeaturesShopRightBottomImg;
    @BindView(R.id.location_city)
    TextView mLocaltionCityTv;
    @BindView(R.id.tv_consultant_name)
    TextView mConsultantNameTv;
    @BindView(R.id.tv_consultant_number_of_service)
    TextView mConsultantServiceNumberTv;
    @BindView(R.id.tv_consultant_industry)
    TextView mConsultantIndustryTv;
    @BindView(R.id.tv_consultant_look_detail)
    TextView mConsultantLookDetailTv;
    @BindView(R.id.layout_consultant_consulting)
    LinearLayout mConsultantConsultingLayout;
    /**
     * Consultant shown in the detail row: the first of each new list, or the one tapped in the
     * consultant strip.
     */
    private GuwenListBase.RowsDTO mConsultant;
    private List<GuwenListBase.RowsDTO> mConsultantList;
    private GuessLikeAdapter mGuessLikeAdapter;
    @BindView(R.id.recyclerView_guess_like)
    RecyclerView mGuessLikeRecyclerView;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    private long consultantId;
    /**
     * Phone number of the shown consultant, read when the dialer opens from a click, a login
     * result or a permission grant.
     */
    private String consultantMobile;
    private String consultantGoodIndustry;
    /**
     * City picker created on the first city click and reused afterwards.
     */
    private CityListPopu mCityListPopu;
    private List<CityBean> mCityBeanList;
    private List<Area> mAreaList;
    /**
     * Built once, from the first non-empty area list. While it is null, the area observer does the
     * full city setup and the city click does nothing; afterwards it carries the chosen city id
     * and name into the picker.
     */
    private ScreenParameBean mScreenParameBean;
    /**
     * Set by screenData so the next banner emission pushes the new list into the existing adapter;
     * cleared once that is done.
     */
    private boolean isSelectedCity = false;
    @BindView(R.id.map_layout)
    LinearLayout mMapLayout;
    /**
     * Runs the banner auto-advance task on its own thread; cancelled in onDestroy.
     */
    private Timer mTimer;
    private int mScreenWidth;
    /**
     * Glide options for the three feature images: center crop together with GlideRoundTransform
     * given 8.
     */
    private RequestOptions options;
    @BindView(R.id.layout_guess_like)
    LinearLayout mGuessLikeLayout;
    /**
     * After setConsultant this is the same object as mConsultant; it is serialized to JSON for the
     * consultant detail screen.
     */
    private GuwenListBase.RowsDTO agent;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_home;
    }


    /**
     * Sets up state that belongs to the fragment instance rather than to its view: the view model,
     * the event subscription, and the lists, timer and image options that the view callbacks use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.index=0;
        // Scoped to this fragment, so the same HomeViewModel and its observables are returned when
        // the view is created again.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Paired with unregister in onDestroy; screenData receives city changes while the fragment
        // is registered.
        EventBus.getDefault().register(this);

        mCityBeanList = new ArrayList<>();
        mBannerList = new ArrayList<>();
        mTimer = new Timer();
        options = new RequestOptions().centerCrop();
        options = options.transform(new GlideRoundTransform(getActivity(), 8));
    }

    /**
     * Runs after the views exist: it loads the feature images, starts every data load and hooks
     * each list's observer. The observers use getViewLifecycleOwner, so they stop when the view is
     * destroyed and are added again by the next call here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Glide.with(getActivity()).load(R.mipmap.ic_features_left).apply(options).into(mFeaturesShopLeftImg);
        Glide.with(getActivity()).load(R.mipmap.ic_features_right_top).apply(options).into(mFeaturesShopRightTopImg);
        Glide.with(getActivity()).load(R.mipmap.ic_features_right_bottom).apply(options).into(mFeaturesShopRightBottomImg);
        // Keeps one page on each side of the current banner in memory.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);
        // Saves the current city under "city". On a first creation cityName is normally still
        // null, so the fixed default name is written until the area list or a ScreenEvent supplies
        // a city.
        SharedPrefrenceUtils.saveString(getActivity(), "city", cityName != null ? cityName : "北京");
        // Starts the city fetch and attaches its observer before initData is called.
        getCityList();
        // Loads the city-dependent lists with the current cityName, which may still be null at
        // this point.
        homeViewModel.initData(getActivity(), cityName);
        getShopBianQianType();
        getShopType();
        // Its success chains to getShopTag and then to initGuessLikeList, so the guess-like list
        // is not set up directly here.
        getShopBusiness();//获取经营范围
        getShopPeiTao();
        getShopWUye();
        getShopLaiyuan();
        getShopLouCeng();
        getKeYaun();
        getShopZhiZhaoLeixing();
        getShopZhiZhaoStart();
        getShopJingyingLeixing();
        getShopYoushi();
        getShopZhouBian();
        // These observers attach after the requests above have started; LiveData hands its latest
        // value to a newly active observer, so a result that arrived first is still delivered.
        inittBannerList();
        initWellSelectedShopList();
        initPartnersList();
        initConsultantList();

    }

    /**
     * Fetches the shop_peripheral dictionary and caches the parsed CaijiStart in preferences under
     * that same key. Like the other dictionary loaders here it runs asynchronously and on its own,
     * its result is not shown on this screen, and a non-200 code or a failure only dismisses the
     * progress indicator.
     */
    private void getShopZhouBian() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_peripheral", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                // Only a body code of 200 writes the cache; any other code leaves whatever value
                // was stored before.
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "shop_peripheral", caiji);
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取ShopTag" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * Same steps as getShopZhouBian, for the shop_advantage dictionary.
     */
    private void getShopYoushi() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_advantage", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "shop_advantage", caiji);
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取ShopTag" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * Same steps as getShopZhouBian, for the shop_business_environment dictionary.
     */
    private void getShopWUye() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_business_environment", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "shop_business_environment", caiji);
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取ShopTag" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * Same steps as getShopZhouBian, for the shop_facility dictionary.
     */
    private void getShopPeiTao() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_facility", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "shop_facility", caiji);
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取ShopTag" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * Same steps as getShopZhouBian, for the shop_recommend_tag dictionary.
     */
    private void getShopBianQianType() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_recommend_tag", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "shop_recommend_tag", caiji);
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取ShopTag" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * Same steps as getShopZhouBian, for the app_user_shop_request_type dictionary.
     */
    private void getShopType() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/app_user_shop_request_type", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "app_user_shop_request_type", caiji);
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取ShopTag" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * Second step of the chain begun by getShopBusiness: caches the shop_tag dictionary and, only
     * on code 200, sets up the guess-like list.
     */
    private void getShopTag() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_tag", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                System.out.println("获取ShopTag" + responseInfo);
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "shop_tag", caiji);
                    // Runs in the network callback, which may arrive after the view is gone; that
                    // is why initGuessLikeList checks getView() first.
                    initGuessLikeList();
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取ShopTag" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * Same steps as getShopZhouBian, for the shop_source dictionary.
     */
    private void getShopLaiyuan() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_source", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                System.out.println("获取SHOPLAIYUAN" + responseInfo);
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "shop_source", caiji);
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取经营范围" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * Same steps as getShopZhouBian, for the shop_floor dictionary.
     */
    private void getShopLouCeng() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_floor", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                System.out.println("获取SHOPLOUCENG" + responseInfo);
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "shop_floor", caiji);
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取楼层" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * Same steps as getShopZhouBian, for the shop_passenger_flow dictionary.
     */
    private void getKeYaun() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_passenger_flow", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "shop_passenger_flow", caiji);
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取经营范围" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * Same steps as getShopZhouBian, for the shop_business_license_type dictionary.
     */
    private void getShopZhiZhaoLeixing() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_business_license_type", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "shop_business_license_type", caiji);
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取执照类型" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * Same steps as getShopZhouBian, for the shop_business_license_handle_status dictionary.
     */
    private void getShopZhiZhaoStart() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_business_license_handle_status", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "shop_business_license_handle_status", caiji);
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取执照状态" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * Same steps as getShopZhouBian, for the shop_business_status dictionary.
     */
    private void getShopJingyingLeixing() {
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_business_status", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                CaijiStart caiji = new Gson().fromJson(responseInfo, CaijiStart.class);
                if (caiji.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "shop_business_status", caiji);
                } else {
                    HomeFragment.this.dismissProgress();
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取经营类型" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }

    /**
     * 获取城市列表
     */
    private void getCityList() {
        // Asks the view model to fetch the area list, then observes it. The first non-empty list
        // picks the active city and builds the picker entries; any later list only refreshes the
        // city label.
        homeViewModel.getCityListFromService(getActivity());
        //城市列表
        homeViewModel.getAreaList().observe(getViewLifecycleOwner(), result -> {
            // Every emission, null or empty included, ends the progress indicator.
            dismissProgress();
            if (result != null) {
                // mScreenParameBean serves as the "already set up" flag, so the matching and list
                // building below run once per fragment instance.
                if (mScreenParameBean == null) {
                    // An empty list returns early and leaves mScreenParameBean null, so the next
                    // emission tries the setup again.
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    mAreaList = result;
                    mCityBeanList.clear();
                    mScreenParameBean = new ScreenParameBean();
                    // Matching uses the last location fix held by LocaltionUtil; no new fix is
                    // requested here.
                    BDLocation location = LocaltionUtil.getInstance().getBdLocation();
                    if (location != null && location.getCity() != null) {
                        String locateCity = location.getCity();
                        boolean isExist = false;
                        for (int i = 0; i < mAreaList.size(); i++) {
                            // Substring match of each area name inside the located city, and the
                            // first hit wins: a located "杭州市" contains the area "杭州", so cityName
                            // becomes "杭州" with that area's id.
                            if (locateCity.contains(mAreaList.get(i).getName())) {
                                isExist = true;
                                cityName = result.get(i).getName();
                                cityCode = result.get(i).getId();
                                break;
                            }
                        }
                        // A located city outside the list keeps its own name but gets id 0, and
                        // that 0 is what the picker receives as cityId.
                        if (!isExist) {
                            cityName = LocaltionUtil.getInstance().getBdLocation().getCity();
                            cityCode = 0;
                        }
                    } else {//没有定位信息
                        // With no location fix the first area becomes the city, and the loop below
                        // marks only that entry as selected.
                        cityName = result.get(0).getName();
                        cityCode = result.get(0).getId();
                    }
                    // cityCode is a long narrowed to int here.
                    mScreenParameBean.cityId = (int) cityCode;
                    mScreenParameBean.cityName = cityName;
                    mLocaltionCityTv.setText(cityName);
                    // Builds one picker entry per area. When a location fix exists no entry is
                    // pre-selected, even if an area matched above.
                    for (int i = 0; i < mAreaList.size(); i++) {
                        CityBean mCityBean = new CityBean();
                        // The area id is a boxed Long, unboxed and narrowed to int.
                        mCityBean.setId((int) mAreaList.get(i).getId().longValue());
                        mCityBean.setName(mAreaList.get(i).getName());
                        BDLocation nowLocation = LocaltionUtil.getInstance().getBdLocation();
                        if (nowLocation != null && nowLocation.getCity() != null) {
                            mCityBean.setSelect(false);
                        } else {
                            mCityBean.setSelect(i == 0 ? true : false);
                        }
                        mCityBeanList.add(mCityBean);
                    }
                } else {
                    // Later emissions, for example after initData on a city change, only show the
                    // current name again.
                    mLocaltionCityTv.setText(cityName);
                }
            }
        });
    }

    /**
     * 顶部banner list
     */
    private void inittBannerList() {
        // Observes the banner list. The first non-null list creates the adapter, shows page 1 and,
        // if the list is non-empty, starts a five-second auto-advance timer. Later lists attach
        // the same adapter again at currentPager, loading new data into it only after a city
        // change.
        homeViewModel.getBannerList().observe(getViewLifecycleOwner(), result -> {
            dismissProgress();
            if (result != null) {
                // Replaces the shared list, so the timer task and mHandler use the new size from
                // here on.
                mBannerList = result;
                if (mBannerAdapter == null) {
                    mBannerAdapter = new BannerAdapter(getActivity(), mBannerList);
                    mViewPager.setAdapter(mBannerAdapter);
                    // Starts on page 1, while currentPager stays 0 until onPageScrolled reports a
                    // position.
                    mViewPager.setCurrentItem(1);
                    viewPagerIndicator.setViewPager(mViewPager, true);
                    if (mBannerList.size() > 0) {
                        // The task runs on the Timer thread and only posts message 1; the page
                        // change itself happens in mHandler.
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                if (mBannerList.size() > 0) {
                                    mHandler.sendEmptyMessage(1);
                                }
                            }
                        };
                        // No initial delay, then every 5000 ms. The timer is scheduled only in
                        // this first-adapter branch, so later emissions never add a second task.
                        mTimer.schedule(task, 0, 5000);
                    }
                } else {
                    // Without a city change the adapter keeps the data it already holds.
                    if (isSelectedCity) {
                        mBannerAdapter.setData(getActivity(), mBannerList);
                        isSelectedCity = false;
                    }
                    // Setting the adapter again resets the pager, so the saved currentPager is
                    // restored right after and the indicator is bound again.
                    mViewPager.setAdapter(mBannerAdapter);
                    mViewPager.setCurrentItem(currentPager);
                    viewPagerIndicator.setViewPager(mViewPager, true);
                }

                mBannerAdapter.setOnItemPageListener(value -> {

                });
                // Replaced on every emission; only onPageScrolled does anything, copying the
                // position into currentPager.
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        currentPager = position;
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        });
    }


    /**
     * 获取经营范围
     */
    private void getShopBusiness() {
        // Fetches the business-scope list, caches it under "business" and, on code 200, starts
        // getShopTag. A non-200 code or a failure ends the chain, so neither shop_tag nor the
        // guess-like list is loaded in that pass.
        HashMap<String, String> mHeadParams = new HashMap<>();
        mHeadParams.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "sys/business/list", null, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String responseInfo) {
                System.out.println("获取数据" + responseInfo);
                // Parsed as JingyingFanweiList rather than CaijiStart, unlike the dictionary
                // loaders.
                JingyingFanweiList typeData = new Gson().fromJson(responseInfo, JingyingFanweiList.class);
                if (typeData.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(HomeFragment.this.getActivity(), "business", typeData);
                    getShopTag();
                } else {
                    HomeFragment.this.dismissProgress();
                    System.out.println("获取失败" + responseInfo);
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                Logger.d("获取经营范围" + errorInfo);
                HomeFragment.this.dismissProgress();
            }
        });
    }


    /**
     * 精选门店list 首页
     */
    private void initWellSelectedShopList() {
        // Sets a horizontal layout with 5 dp spacing on the left and right of each item, then
        // observes the featured shop list. A null or empty list hides the section. While no
        // adapter exists, each emission may create it; once it exists, later emissions feed it.
        mWellSelectedLinearLayoutManager = new LinearLayoutManager(getActivity());
        mWellSelectedLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排列
        mWellSelectedShopsMoreRecyclerView.setLayoutManager(mWellSelectedLinearLayoutManager);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_space", 0);
        map.put("bottom_space", 0);
        map.put("left_space", SizeUtils.dp2px(getActivity(), 5));
        map.put("right_space", SizeUtils.dp2px(getActivity(), 5));
        // Added once per call, and onViewCreated calls this once per view.
        mWellSelectedShopsMoreRecyclerView.addItemDecoration(new SpacesItemDecoration(map));
        homeViewModel.getWellSelectedShopList().observe(getViewLifecycleOwner(), partnersList -> {
            dismissProgress();
            if (mWellSelectedShopAdapter == null) {
                // An empty first list leaves the adapter null, so the next emission enters this
                // branch again.
                if (partnersList == null || (partnersList != null && partnersList.size() == 0)) {
                    mWellSelectedShopsLayout.setVisibility(View.GONE);
                } else {
                    mWellSelectedShopsLayout.setVisibility(View.VISIBLE);
                    mWellSelectedShopAdapter = new WellSelectedShopAdapter(getActivity(), partnersList);
                    mWellSelectedShopAdapter.setmWellSelectedShopsLayout(mWellSelectedShopsLayout);
                    mWellSelectedShopsMoreRecyclerView.setAdapter(mWellSelectedShopAdapter);
                }
            } else {
                mWellSelectedShopAdapter.setData(partnersList);
                if (partnersList == null || (partnersList != null && partnersList.size() == 0)) {
                    mWellSelectedShopsLayout.setVisibility(View.GONE);
                } else {
                    mWellSelectedShopsLayout.setVisibility(View.VISIBLE);
                    // Height goes back to WRAP_CONTENT so the next layout pass measures the new
                    // content. The one-shot listener then adds 8 dp to that measured height, so a
                    // measured 300 px becomes 300 px plus the pixel value of 8 dp.
                    LinearLayout.LayoutParams wrapLp = (LinearLayout.LayoutParams) mWellSelectedShopsLayout.getLayoutParams();
                    wrapLp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    mWellSelectedShopsLayout.setLayoutParams(wrapLp);
                    mWellSelectedShopsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int height = mWellSelectedShopsLayout.getHeight();
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mWellSelectedShopsLayout.getLayoutParams();
                            lp.height = height + SizeUtils.dp2px(getActivity(), 8);
                            mWellSelectedShopsLayout.setLayoutParams(lp);
                            // Removing the listener stops the 8 dp from being added again on every
                            // later layout pass.
                            mWellSelectedShopsLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
                }
                // Setting the adapter again rebinds all rows to the data just set.
                mWellSelectedShopsMoreRecyclerView.setAdapter(mWellSelectedShopAdapter);
            }
        });
    }


    /**
     * 品牌合作list
     */
    private void initPartnersList() {
        // Same structure as the featured shops section, with 3 dp spacing and the items shown in
        // an AutoPollRecyclerView.
        mPartnersLinearLayoutManager = new LinearLayoutManager(getActivity());
        mPartnersLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排列
        mPartnersRecyclerView.setLayoutManager(mPartnersLinearLayoutManager);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_space", 0);
        map.put("bottom_space", 0);
        map.put("left_space", SizeUtils.dp2px(getActivity(), 3));
        map.put("right_space", SizeUtils.dp2px(getActivity(), 3));
        mPartnersRecyclerView.addItemDecoration(new SpacesItemDecoration(map));
        homeViewModel.getPartnersList().observe(getViewLifecycleOwner(), partnersList -> {
            dismissProgress();
            if (mPartnersAdapter == null) {
                if (partnersList == null || (partnersList != null && partnersList.size() == 0)) {
                    mPartnersLayout.setVisibility(View.GONE);
                } else {
                    mPartnersLayout.setVisibility(View.VISIBLE);
                    mPartnersAdapter = new PartnersAdapter(getActivity(), partnersList);
                    mPartnersAdapter.setPartnersLayout(mPartnersLayout);
                    mPartnersRecyclerView.setAdapter(mPartnersAdapter);
                }
                // Auto-scroll starts only with more than four partners: five starts it, four
                // leaves the strip still.
                if (partnersList != null && partnersList.size() > 4) {
                    mPartnersRecyclerView.start();
                }
            } else {
                mPartnersAdapter.setData(partnersList);
                if (partnersList == null || (partnersList != null && partnersList.size() == 0)) {

                    mPartnersLayout.setVisibility(View.GONE);
                } else {
                    mPartnersLayout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams wrapLp = (LinearLayout.LayoutParams) mPartnersLayout.getLayoutParams();
                    wrapLp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    mPartnersLayout.setLayoutParams(wrapLp);
                    mPartnersLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int height = mPartnersLayout.getHeight();
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mPartnersLayout.getLayoutParams();
                            lp.height = height + SizeUtils.dp2px(getActivity(), 8);
                            mPartnersLayout.setLayoutParams(lp);
                            mPartnersLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
                }
                mPartnersRecyclerView.setAdapter(mPartnersAdapter);
                if (partnersList != null && partnersList.size() > 4) {
                    mPartnersRecyclerView.start();
                }
            }
        });
    }


    /**
     * 顾问列表
     */
    private void initConsultantList() {
        // Horizontal consultant strip with 8 dp spacing; this decoration also gets the context and
        // the RecyclerView. A non-empty list shows the section and puts its first consultant in
        // the detail row; a null or empty list hides the section.
        mConsultantLinearLayoutManager = new LinearLayoutManager(getActivity());
        mConsultantLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向排列
        mConsultantRecyclerView.setLayoutManager(mConsultantLinearLayoutManager);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_space", 0);
        map.put("bottom_space", 0);
        map.put("left_space", SizeUtils.dp2px(getActivity(), 8));
        map.put("right_space", SizeUtils.dp2px(getActivity(), 8));
        mConsultantRecyclerView.addItemDecoration(new SpacesItemDecoration(getActivity(), mConsultantRecyclerView, map));
        homeViewModel.getConsultantList().observe(getViewLifecycleOwner(), consultantList -> {
            dismissProgress();
            if (consultantList != null && consultantList.size() > 0) {
                // Kept so the tap listener updates selection on whichever list was delivered last.
                mConsultantList = consultantList;
                mConsultantLayout.setVisibility(View.VISIBLE);
                if (mConsultantAdapter == null) {
                    mConsultantAdapter = new ConsultantAdapter(getActivity(), consultantList);
                    mConsultantRecyclerView.setAdapter(mConsultantAdapter);
                    mConsultant = consultantList.get(0);
                    setConsultant(mConsultant);
                    // Registered only when the adapter is created. It works through
                    // mConsultantList, so later lists are covered too.
                    mConsultantAdapter.setOnItemListener(((position, value) -> {
                        // Tapping the consultant already marked selected does nothing.
                        if (value.isSelected()) {
                            return;
                        }
                        mConsultant = value;

                        setConsultant(mConsultant);

                        // Clears every flag and then sets only the tapped position, so exactly one
                        // item is marked afterwards: tapping position 2 after position 0 moves the
                        // mark from 0 to 2.
                        for (int k = 0; k < mConsultantList.size(); k++) {
                            mConsultantList.get(k).setSelected(false);
                        }
                        mConsultantList.get(position).setSelected(true);
                        mConsultantAdapter.setData(mConsultantList);
                        mConsultantAdapter.notifyDataSetChanged();
                    }));
                } else {
                    mConsultantAdapter.setData(consultantList);
                    mConsultantRecyclerView.setAdapter(mConsultantAdapter);
                    // A new list resets the detail row to its first consultant, dropping any
                    // earlier tap.
                    mConsultant = consultantList.get(0);
                    setConsultant(mConsultant);
                }
            } else {
                mConsultantLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Fills the consultant detail row and records the number, id and object that the click
     * handlers use later.
     */
    private void setConsultant(GuwenListBase.RowsDTO mConsultant) {

        mConsultantNameTv.setText(mConsultant.getNickName());
        consultantMobile = mConsultant.getContactNumber();
        // An empty served count shows "0人"; otherwise the count is shown with the 人 suffix
        // appended.
        if (!StringUtils.isEmpty(mConsultant.getServedCount())) {
            mConsultantServiceNumberTv.setText(mConsultant.getServedCount() + "人");
        } else {
            mConsultantServiceNumberTv.setText(0 + "人");
        }
        // getUserId() is boxed; intValue() narrows it before it widens back into the long field.
        consultantId = mConsultant.getUserId().intValue();
        // setAgentData returns its argument unchanged, so agent and mConsultant refer to the same
        // object.
        agent = setAgentData(mConsultant);
        // With no served message the fixed placeholder 暂无 is shown.
        if (StringUtils.isEmpty(mConsultant.getServedMessage())) {
            mConsultantIndustryTv.setText("暂无");

        } else {
            mConsultantIndustryTv.setText("" + mConsultant.getServedMessage());
        }
    }

    /**
     * Returns the given consultant itself; no fields are copied or changed.
     */
    private GuwenListBase.RowsDTO setAgentData(GuwenListBase.RowsDTO mConsultant) {

        return mConsultant;
    }

    /**
     * 猜你喜欢list
     */
    private void initGuessLikeList() {
        // Reached from the getShopTag callback, which can fire after the view is destroyed;
        // without a view, getViewLifecycleOwner() would throw.
        if (getView() == null) {
            return;
        }
        mGuessLikelinearLayoutManager = new LinearLayoutManager(getActivity());
        mGuessLikelinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为纵向排列
        mGuessLikeRecyclerView.setLayoutManager(mGuessLikelinearLayoutManager);
        // Each call adds one observer. getShopTag runs once per onViewCreated, so there is one
        // observer per view.
        homeViewModel.geGuessLikeList().observe(getViewLifecycleOwner(), partnersList -> {
            if (mGuessLikeAdapter == null) {
                // A null first list leaves the adapter null, and setAdapter below then receives
                // null.
                if (partnersList != null) {
                    mGuessLikeAdapter = new GuessLikeAdapter(getContext(), partnersList);
                }
            } else {
                mGuessLikeAdapter.setData(partnersList);
            }


            // Visibility follows the latest list, whichever branch handled the adapter.
            if (partnersList == null || (partnersList != null && partnersList.size() == 0)) {
                mGuessLikeLayout.setVisibility(View.GONE);
            } else {
                mGuessLikeLayout.setVisibility(View.VISIBLE);
            }
            mGuessLikeRecyclerView.setAdapter(mGuessLikeAdapter);
        });
    }


    /**
     * Click handler that ButterKnife binds to the listed view ids. A user who is not logged in is
     * sent to LoginActivity and nothing else happens. Otherwise each id opens a screen, switches a
     * MainActivity tab, dials the consultant or shows the city picker.
     */
    @OnClick({R.id.img_features_shop_right_bottom, R.id.layout_rent_shop, R.id.img_features_shop_right_top,
            R.id.layout_consultant_consulting, R.id.img_features_shop_left, R.id.map_layout, R.id.layout_city,
            R.id.tv_consultant_look_detail, R.id.layout_consultant_more, R.id.layout_do_as_service, R.id.layout_buy_store,
            R.id.layout_take_phone_make_money, R.id.layout_search, R.id.layout_map_finding_shops, R.id.layout_partners_more,
            R.id.layout_well_selected_shops_more

    })
    public void onClick(View view) {
        if (!SessionHelper.isLoggedIn(getContext())){
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.img_features_shop_right_bottom://有视频
                // Posted sticky, so the featured-type event is still delivered to a subscriber
                // that registers after the tab switch; the other two feature images use the same
                // steps.
                EventBus.getDefault().postSticky(new FeaturedEvent(FeaturedEvent.Featured.Featured_Type_Has_Video));
                ((MainActivity) getActivity()).setSelectedIndex(1);
                break;
            case R.id.layout_rent_shop:
            case R.id.layout_buy_store:
            case R.id.layout_search:
                // Buy-store switches MainActivity to tab 3; rent-shop and search switch to tab 1.
                if (view.getId() == R.id.layout_buy_store) {
                    ((MainActivity) getActivity()).setSelectedIndex(3);
                } else {
                    ((MainActivity) getActivity()).setSelectedIndex(1);
                }
                break;
            case R.id.layout_partners_more:
                Intent partnerIntent = new Intent(getActivity(), PartnerListActivity.class);
                getActivity().startActivity(partnerIntent);
                break;
            case R.id.img_features_shop_right_top://可免租期
                EventBus.getDefault().postSticky(new FeaturedEvent(FeaturedEvent.Featured.Featured_Type_Rent_Free_Period));
                ((MainActivity) getActivity()).setSelectedIndex(1);
                break;
            case R.id.layout_consultant_more:
                Intent agentListIntent = new Intent(getActivity(), AgentListActivity.class);
                getActivity().startActivity(agentListIntent);
                break;
            case R.id.layout_consultant_consulting:
                if (!SessionHelper.isLoggedIn(getContext())) {
                    Utils.showLoginDialog(this, 400);
                } else {
                    String[] perms = {Manifest.permission.CALL_PHONE};
                    // Opens the dialer with the number filled in when CALL_PHONE is held.
                    // Otherwise it asks for the permission with code 1, and onPermissionsGranted
                    // dials if the user allows it.
                    if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + consultantMobile));
                        startActivity(intent);
                    } else {
                        PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 1, perms);
                    }
                }
                break;
            case R.id.layout_do_as_service://服务
                if (!SessionHelper.isLoggedIn(getContext())) {
                    Utils.showLoginDialog(HomeFragment.this, 200);
                } else {
                    Intent intent = new Intent(getActivity(), LicenseRequirementActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.layout_take_phone_make_money://接电话赚钱
                if (!SessionHelper.isLoggedIn(getContext())) {
                    Utils.showLoginDialog(HomeFragment.this, 300);
                } else {
                    Intent intent = new Intent(getActivity(), PropertySourceActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.map_layout://地图找铺
            case R.id.layout_map_finding_shops://地图找铺
                // The extra keyed "cityCode" carries cityName, the string, not the numeric
                // cityCode.
                Intent intent = new Intent(getActivity(), MapWabActivity.class);
                intent.putExtra("enterType", "search");
                intent.putExtra("isSelectedRent", true);
                intent.putExtra("cityCode", cityName);
                getActivity().startActivity(intent);
                break;
            case R.id.layout_city://选择城市
                if (mCityListPopu == null) {
                    // The picker can be built only after getCityList has set mScreenParameBean;
                    // before that, the click is ignored.
                    if (mScreenParameBean == null) {
                        return;
                    }
                    mCityListPopu = new CityListPopu(getContext(), cityName, mScreenParameBean, mCityBeanList, true);
                    // Shown at x 0 and at a y offset of 42 dp plus the status bar height.
                    mCityListPopu.showPopupWindow(0, SizeUtils.dp2px(getActivity(), 42) + ScreenUtils.getStatusBarHeight(getActivity()));
                } else {
                    mCityListPopu.showPopupWindow(0, SizeUtils.dp2px(getActivity(), 42) + ScreenUtils.getStatusBarHeight(getActivity()));
                }
                break;
            case R.id.img_features_shop_left://证照齐全
                EventBus.getDefault().postSticky(new FeaturedEvent(FeaturedEvent.Featured.Featured_Type_Documents_Complete));
                ((MainActivity) getActivity()).setSelectedIndex(1);
                break;
            case R.id.tv_consultant_look_detail://顾问详情
                Intent mIntent = new Intent(getActivity(), AgentDetailActivity.class);
                // Gson serializes agent; if no consultant was ever set, agent is null and the
                // extra is the text "null".
                mIntent.putExtra("agentDetail", new Gson().toJson(agent));
                getActivity().startActivity(mIntent);
                break;
            case R.id.layout_well_selected_shops_more://精选门店
                startActivity(new Intent(getActivity(), FeaturedActivity.class));
                break;
        }
    }

    /**
     * Resumes an action after the login dialog returns: request codes 200, 300 and 400 match those
     * passed to Utils.showLoginDialog in onClick. The result code is ignored; only the login state
     * decides whether anything runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!SessionHelper.isLoggedIn(getContext())){
            return;
        }
        if (requestCode == 200) {//服务
            getActivity().startActivity(new Intent(getActivity(), LicenseRequirementActivity.class));
        } else if (requestCode == 300) {//接电话赚钱
            if (SessionHelper.isLoggedIn(getContext())){
                getActivity().startActivity(new Intent(getActivity(), PropertySourceActivity.class));
            }
        } else if (requestCode == 400) {//顾问咨询
            // Same dial-or-request step as the consulting click.
            String[] perms = {Manifest.permission.CALL_PHONE};
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + consultantMobile));
                startActivity(intent);
            } else {
                PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 1, perms);
            }
        }
    }

    /**
     * 接收城市变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenData(ScreenEvent event) {
        // Handles a city change on the main thread. An event with no city name is ignored.
        // Otherwise the city is saved, the label updated, the banner list emptied and all
        // city-dependent lists reloaded through initData.
        if (event.screenParameBean.cityName != null) {
            cityName = event.screenParameBean.cityName;
            SharedPrefrenceUtils.saveString(getActivity(), "city", cityName);
            cityCode = event.screenParameBean.cityId;
            mLocaltionCityTv.setText(cityName);
            // Tells the banner observer to push the coming list into its existing adapter.
            isSelectedCity = true;
            // Emptying the list pauses auto-advance, since the timer task and mHandler both skip
            // an empty list.
            mBannerList.clear();
            // The progress indicator shown here is dismissed by the list observers when their
            // results arrive.
            if (event.isShowLoding) {
                showProgress("加载中...");
            }
            homeViewModel.initData(getActivity(), cityName);

        }
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs the fragment. Message 1 advances the banner one page and wraps to 0 once it
     * reaches size minus 3: with 6 banners, starting from 0, the pages cycle 1, 2, 3, 0.
     */
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (mBannerList.size() > 0) {
                    if (currentPager == mBannerList.size() - 2 - 1) {
                        currentPager = 0;
                    } else {
                        currentPager++;
                    }
                    mViewPager.setCurrentItem(currentPager);
                }
            }
        }
    };

    /**
     * Dials the consultant once CALL_PHONE is granted for request code 1, the only code this
     * fragment passes to PermissionsUtils.requestPermissions.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + consultantMobile));
            startActivity(intent);
        }
    }

    /**
     * Every denial, whatever the request code, goes to PermissionsUtils.onPermissionsDenied with
     * the denied permissions.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionsUtils.onPermissionsDenied(getActivity(), perms);
    }

    /**
     * Releases what onCreate set up: the EventBus registration, the banner timer and any pending
     * message 1. The timer is cancelled first, so its task stops being scheduled before pending
     * banner messages are removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mTimer.cancel();
        if (mHandler != null) {
            mHandler.removeMessages(1);
        }
    }
}
