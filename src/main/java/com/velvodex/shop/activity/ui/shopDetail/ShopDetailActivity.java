/*
 * Shows the full detail page of one shop listing and the actions a user can take on it. onCreate
 * reads the "shopId" extra, sizes the status-bar spacer and the banner, hands the id to
 * ShopDetailViewModel and observes four LiveData streams: shop detail, favorite added, favorite
 * removed and the guess-like list. The detail observer stores the listing in mShopBean and turns
 * its coded fields into labels by matching them against dictionaries cached through
 * SharedPrefrenceUtils under keys such as "shop_floor" and "business". The click handler, chat
 * request, map, panorama and WeChat share all read mShopBean, so they depend on the detail having
 * arrived first. Favorite taps by a logged-out user go through LoginActivity and resume in
 * onActivityResult under request code 1, and the video player taken from the banner adapter is
 * paused in onPause and released in onDestroy.
 */
package com.velvodex.shop.activity.ui.shopDetail;

import com.velvodex.shop.client.Constant;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.pjhshop.ui.shopXq.ShareDialog;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.im.ChatActivity;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.mapSearch.PanoramaActivity;
import com.velvodex.shop.activity.ui.mapSearch.ShopMapActivity;
import com.velvodex.shop.adapter.GuessLikeAdapter;
import com.velvodex.shop.adapter.InfrastructureAdapter;
import com.velvodex.shop.adapter.ShopDetailBannerAdapter;
import com.velvodex.shop.adapter.ShopTagAdapter;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.glideUtil.GlideCircleTransform;
import com.velvodex.shop.glideUtil.GlideCircleWithBorderTransform;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.CollectionBase;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.model.MessageShopBase;
import com.velvodex.shop.model.ShopDetailBanner;
import com.velvodex.shop.model.ShopListBase;
import com.velvodex.shop.model.ShopXqBase;
import com.velvodex.shop.recyclerViewUtil.SpacesItemDecoration;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.PermissionsUtils;
import com.velvodex.shop.util.RoundedBorderSpan;
import com.velvodex.shop.util.ScreenUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.ThreadPoolUtils;
import com.velvodex.shop.util.Utils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that the CALL_PHONE request started from the call
 * buttons in onClick reports its outcome back to onPermissionsGranted and onPermissionsDenied on
 * this activity.
 */
public class ShopDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * The switch row is shown only when the album holds both images and videos; the separate image
     * and video labels are shown when only one kind is present.
     */
    @BindView(R.id.switch_layout) ConstraintLayout switch_layout;
    @BindView(R.id.image) TextView image;
    @BindView(R.id.video) TextView video;
    @BindView(R.id.switcher) Switch switcher;

    @BindView(R.id.view_shop_detail_head)
    RelativeLayout mShopDetailHeadLayout;
    @BindView(R.id.layout_status_bar)
    FrameLayout mStatusBarView;
    @BindView(R.id.layout_nav)
    LinearLayout mNavLayout;
    /**
     * Gradient background behind the navigation bar. Its height is copied from mNavLayout after
     * layout, and its alpha follows the scroll position of nested_scroll_view, so the bar fades
     * from transparent to solid as the page scrolls.
     */
    @BindView(R.id.layout_gradual)
    FrameLayout mGradualLayout;
    @BindView(R.id.img_back)
    ImageView mBackImg;
    @BindView(R.id.img_shop_share)
    ImageView mShareImg;
    @BindView(R.id.img_shop_collection)
    ImageView mCollectionImg;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;

    /**
     * Container of the picture pager, resized in onCreate to the full screen width and a height of
     * 0.784 times that width.
     */
    @BindView(R.id.layout_shop_banner)
    RelativeLayout mShopBannerLayout;
    @BindView(R.id.viewpager_shop)
    ViewPager mShopPicViewPager;
    @BindView(R.id.layout_viewpager_index)
    LinearLayout mViewPagerIndexLayout;
    /**
     * Shows the banner position as "current/total", where total depends on which list (video,
     * image or combined) feeds the adapter.
     */
    @BindView(R.id.tv_shop_banner_index)
    TextView mShopBannerIndexTv;
    @BindView(R.id.tv_shop_number)
    TextView mShopNumberTv;
    @BindView(R.id.layout_transfer_related)
    LinearLayout mTransferRelatedLayout;
    @BindView(R.id.tv_transfer_fee_rule)
    TextView mTransferRuleTv;
    @BindView(R.id.tv_transfer_fee_unit)
    TextView mTransferFeeUnitTv;
    @BindView(R.id.tv_transfer_related)
    TextView mTransferRelatedTv;
    @BindView(R.id.tv_transfer_fee_price)
    TextView mTransferFeeTv;
    @BindView(R.id.tv_lease_related)
    TextView mLeaseRelatedTv;
    @BindView(R.id.tv_square_rule_name)
    TextView mSquareRuleTv;
    @BindView(R.id.layout_lease_related)
    LinearLayout mLeaseRelatedLayout;
    @BindView(R.id.tv_price_unit)
    TextView mPriceUnitTv;
    @BindView(R.id.tv_payment_rule_name)
    TextView mPaymentRuleNameTv;
    @BindView(R.id.tv_shop_name)
    TextView mShopNameTv;
    @BindView(R.id.tv_shop_name2)
    TextView mShopNameTv2;
    /**
     * Filled with "无" for sale and rent listings and with the transfer price plus "元" for transfer
     * listings (type "2").
     */
    @BindView(R.id.tv_shop_zhuanrangfei)
    TextView tv_shop_zhuanrangfei;
    @BindView(R.id.tv_shop_cenggao)
    TextView mShopCengGaoTv;
    @BindView(R.id.tv_shop_zuichangzuqi)
    TextView mShopZuiChangZuqiTv;
    @BindView(R.id.tv_shop_jinshen)
    TextView mShopJinShenTv;
    @BindView(R.id.tv_shop_mianzuqi)
    TextView mShopMianZuqiTv;
    @BindView(R.id.tv_shop_area)
    TextView mShopAreaTv;
    @BindView(R.id.tv_shop_price)
    TextView mShopPriceTv;
    @BindView(R.id.tv_shop_louceng)
    TextView mShopLouCengTv;
    @BindView(R.id.tv_shop_miankuan)
    TextView mShopMianKuanTv;
    @BindView(R.id.tv_shop_yongjin)
    TextView mShopYongJinTv;
    @BindView(R.id.tv_shop_zhifufangshi)
    TextView mShopZhiFuFangShiTv;
    @BindView(R.id.tv_shop_dangqianyetai)
    TextView mShopDangqianyetaiTv;
    /**
     * The four suitable-business views each show the names of one SuitBusinessIds field (first to
     * fourth), at most two names joined by "/".
     */
    @BindView(R.id.tv_shop_shiheyetai1)
    TextView mShopShiheyetaiTv1;
    @BindView(R.id.tv_shop_shiheyetai2)
    TextView mShopShiheyetaiTv2;
    @BindView(R.id.tv_shop_shiheyetai3)
    TextView mShopShiheyetaiTv3;
    @BindView(R.id.tv_shop_shiheyetai4)
    TextView mShopShiheyetaiTv4;
    @BindView(R.id.tv_shop_jingyingzhuangtai)
    TextView mShopjingyingzhuagntaiTv;
    @BindView(R.id.tv_shop_shangyeleixing)
    TextView mShopShangyeLeixingTv;


    @BindView(R.id.tv_shop_dangqianzhizhao)
    TextView mShopDangqianzhiazhaoTv;
    @BindView(R.id.tv_shop_yingyezhizhao)
    TextView mShopYingyeZhizhaoTv;
    @BindView(R.id.tv_shop_yanshi)
    TextView mShopYaoShiTv;
    @BindView(R.id.tv_shop_laiyuan)
    TextView mShopLaiyuanTv;

    @BindView(R.id.rv_shop_tag)
    RecyclerView mShopTagRv;
    @BindView(R.id.tv_shop_address)
    TextView mShopAddressTv;
    @BindView(R.id.tv_shop_district)
    TextView mShopDistrictTv;
    @BindView(R.id.layout_shop_map)
    LinearLayout mShopMapLayout;

    @BindView(R.id.rv_facilities)
    RecyclerView mFacilitiesRv;

    @BindView(R.id.tv_shop_rent_price)
    TextView mShopRentPriceTv;
    @BindView(R.id.img_shop_owner_head)
    ImageView mShopOwnerHeadImg;
    @BindView(R.id.tv_shop_keliu_content)
    TextView tv_shop_keliu_content;
    @BindView(R.id.tv_shop_owner_name)
    TextView mShopOwnerNameTv;
    @BindView(R.id.tv_service_shop_count)
    TextView mServiceShopCountTv;
    @BindView(R.id.layout_shop_owner_slogan)
    LinearLayout mShopOwnerSloganLayout;
    @BindView(R.id.tv_shop_owner_slogan)
    TextView mShopOwnerSloganTv;
    @BindView(R.id.tv_shop_owner_unfold)
    TextView mUnfoldOwnerNameTv;
    @BindView(R.id.img_triangle)
    ImageView mShopOwnerTriangleImg;
    @BindView(R.id.layout_shop_owner)
    LinearLayout mShopOwnerLayout;

    @BindView(R.id.img_housekeeper_head)
    ImageView mHousekeeperHeadImg;
    @BindView(R.id.tv_housekeeper_name)
    TextView mHousekeeperNameTv;
    @BindView(R.id.layout_housekeeper_slogan)
    LinearLayout mHousekeeperSloganLayout;


    @BindView(R.id.tv_housekeeper_slogan)
    TextView mHousekeeperSloganTv;
    @BindView(R.id.tv_housekeeper_slogan2)
    TextView mHousekeeperSloganTv2;
    @BindView(R.id.tv_housekeeper_slogan3)
    TextView mHousekeeperSloganTv3;
    @BindView(R.id.tv_housekeeper_slogan_unfold)
    TextView mHousekeeperSloganUnfoldTv;
    @BindView(R.id.img_housekeeper_triangle)
    ImageView mHousekeeperTriangleImg;
    @BindView(R.id.img_consulting_housekeeper)
    ImageView mConsultingHousekeeperImg;


    @BindView(R.id.img_agent_head)
    ImageView mAgentHeadImg;
    @BindView(R.id.img_agent_name)
    TextView mAgentNameTv;
    @BindView(R.id.textJingjiname)
    TextView textJingjiname;
    @BindView(R.id.textShangquan)
    TextView textShangquan;
    @BindView(R.id.textFuwurenci)
    TextView textFuwurenci;
    @BindView(R.id.yaoqingma)
    TextView yaoqingma;
    @BindView(R.id.layout_agent_call_phone)
    LinearLayout mCallPhoneAgentLayout;

    @BindView(R.id.view_map)
    View mMapLayout;
    @BindView(R.id.img_map_navigation)
    ImageView mMapNavigationImg;
    @BindView(R.id.layout_position_info)
    LinearLayout mPositionInfoLayout;
    @BindView(R.id.tv_position_info)
    TextView mPositionInfoTv;
    @BindView(R.id.layout_property_info)
    LinearLayout mPropertyInfoLayout;
    @BindView(R.id.tv_property_info)
    TextView mPropertyInfoTv;
    @BindView(R.id.tv_shop_weizhi_content)
    TextView tv_shop_weizhi_content;
    @BindView(R.id.img_pano)
    ImageView mPanoImg;
    @BindView(R.id.layout_pano)
    FrameLayout mPanoLayout;
    @BindView(R.id.tv_shop_step)
    TextView mRentShopStepTv;
    private Unbinder unbinder;

    @BindView(R.id.imageXiaoxi)
    ImageView imageXiaoxi;
    @BindView(R.id.imagePhone)
    ImageView imagePhone;

    @BindView(R.id.recyclerView_guess_like)
    RecyclerView mGuessLikeRecyclerView;

    @BindView(R.id.layout_business_status)
    LinearLayout mBusinessStatusLayout;
    @BindView(R.id.tv_business_status)
    TextView mBusinessStatusTv;
    @BindView(R.id.imageHead_jingjiren)
    ImageView imageHead_jingjiren;
    /**
     * Second row of suitable-business views; hidden when both the third and fourth id fields are
     * empty.
     */
    @BindView(R.id.layout_yetai2)
    LinearLayout layouYetai2;

    @BindView(R.id.tj_title)
    TextView tj_title;
    @BindView(R.id.tv_shop_shiheyetai_content)
    TextView tv_shop_shiheyetai_content;


    private BaiduMap mBaiduMap;
    /**
     * "m²" with the superscript two shrunk to half size and raised; built in the detail observer
     * and reused for the price unit and the area unit.
     */
    private SpannableString m2;


    /**
     * Player handed out by the banner adapter when it is created; onPageSelected pauses video
     * playback only when this is non-null.
     */
    private StandardGSYVideoPlayer mStandardGSYVideoPlayer;

    private LinearLayoutManager mGuessLikelinearLayoutManager;
    private GuessLikeAdapter mGuessLikeAdapter;

    private ShopTagAdapter mShopTagAdapter;

    private ShopDetailBannerAdapter mShopDetailBannerAdapter;
    /**
     * All three lists are rebuilt on each detail emission; an album item of type 1 goes to the
     * video list and any other type goes to the image list.
     */
    private List<ShopDetailBanner> mShopDetailBannerList;//显示出来的图片和视频
    private List<ShopDetailBanner> mShopDetailImageBannerList;//显示出来的图片
    private List<ShopDetailBanner> mShopDetailVideoBannerList;//显示出来的视频

    private ShareDialog mShareDialog;

    private static final String TAG = "ShopDetailActivity";

    /**
     * Set from each non-null detail emission and read by click handlers, the share thread, the map
     * and the panorama; those paths dereference it without waiting for the load.
     */
    private ShopXqBase.DataBean mShopBean;

    private InfrastructureAdapter infrastructureAdapter;

    /**
     * Read from the int extra "shopId", so a missing extra yields -1; the value is passed to the
     * ViewModel and used in the chat request URL.
     */
    private long shop_id;

    private ShopDetailViewModel shopDetailViewModel;

    /**
     * Set to true while the banner list is scanned: type 1 marks a video, type 0 an image.
     * Together they select the banner list, the index text and the list handed to the full-screen
     * viewer.
     */
    boolean isHasIamge = false;
    boolean isHasVideo = false;
    boolean isCHoseVideo = true;
    boolean isChoseImage = false;
    private boolean isFirstLocate = true;


    /**
     * WeChat OpenSDK handle created in onCreate with APP_ID; wxShareShop sends its share request
     * through it.
     */
    private IWXAPI api;
    //APP_ID 替换为你的应用从官方网站申请到的合法appId
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置屏幕始终为竖屏
        setContentView(R.layout.activity_shop_detail);

        // getIntExtra returns an int that is widened into the long field; the default -1 stands
        // for no id having been passed.
        shop_id = getIntent().getIntExtra("shopId", -1);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // Binding must follow setContentView because ButterKnife looks up views in the inflated
        // layout; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        changStatusIconCollor(false);


        // The spacer takes the real status bar height so the navigation row sits just below the
        // status bar instead of under it.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,statusBarHeight);
        mStatusBarView.setLayoutParams(statusParams);

        //ScrollView滑动时，导航栏由透明变实心
        mNavLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs from post() so that mNavLayout has been measured; read before layout,
                // getHeight() would return 0 and the gradient layer would collapse.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,mNavLayout.getHeight());
                mGradualLayout.setLayoutParams(layoutParams);
            }
        });


        nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Alpha grows by 0.001 per pixel scrolled: scrollY 250 gives 0.25, and the layer
                // reaches full opacity at 1000 pixels.
                mGradualLayout.setAlpha((float) (0.001 * scrollY));
            }
        });

        //图片展示区高度设置
        int screenWidth = ScreenUtils.getScreenWidth(this);

        // The banner keeps a fixed aspect ratio: on a 1080-pixel-wide screen the height is (int)
        // (1080 * 0.784) = 846 pixels.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.784));

        mShopBannerLayout.setLayoutParams(params);

        // Keeps three pages on each side of the current one alive, so nearby images and the video
        // page are not torn down while swiping.
        mShopPicViewPager.setOffscreenPageLimit(3);
        mShopPicViewPager.setCurrentItem(0);

        // The ViewModel is scoped to this activity; initData receives the context and the shop id
        // before any LiveData is observed.
        shopDetailViewModel = new ViewModelProvider(this).get(ShopDetailViewModel.class);
        shopDetailViewModel.initData(this, shop_id);

        // The progress dialog opened here is dismissed by the first detail emission, whether or
        // not it carries data.
        showProgress("加载中...");
        // Main page fill. Each coded field is resolved against a cached dictionary; a field that
        // is null is usually hidden with INVISIBLE, so the layout keeps its space.
        shopDetailViewModel.getShopDetail().observe(this, new Observer<ShopXqBase.DataBean>() {
            @Override
            public void onChanged(ShopXqBase.DataBean data) {
                dismissProgress();
                // A null detail means the shop could not be loaded; the else branch at the end
                // closes the page after 1.5 seconds.
                if (data != null) {
                    mShopBean = data;

                    if (mShopBean.getCommissionCycle() != null) {//佣金
                        // Commission cycle shown as a day count, e.g. 30 gives "30天".
                        mShopYongJinTv.setText("" + mShopBean.getCommissionCycle() + "天");
                    } else {
                        mShopYongJinTv.setVisibility(View.INVISIBLE);
                    }

                    if (mShopBean.getDepositFirst() != null) {//支付方式
                        // Only the first deposit value is tested; the second is appended as it is,
                        // e.g. 3 and 1 give "押3付1".
                        mShopZhiFuFangShiTv.setText("押" + mShopBean.getDepositFirst() + "付" + mShopBean.getDepositSecond());
                    } else {
                        mShopZhiFuFangShiTv.setVisibility(View.INVISIBLE);
                    }

                    // A listing with a key shows "有"; one without hides the row instead of showing
                    // a negative.
                    if (mShopBean.isHasKey()) {//钥匙
                        mShopYaoShiTv.setText("有");
                    } else {
                        mShopYaoShiTv.setVisibility(View.INVISIBLE);
                    }
                    if (mShopBean.getSource() != null) {
                        // Looks up the source code in the cached "shop_source" dictionary. If
                        // several entries share the value the last match wins; if the dictionary
                        // is not cached the text is left as the layout has it.
                        CaijiStart sourceList = (CaijiStart) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "shop_source");
                        for (int i = 0; sourceList != null && i < sourceList.getData().size(); i++) {
                            CaijiStart.DataBean dataBean = sourceList.getData().get(i);
                            if (dataBean.getDictValue().equals(mShopBean.getSource())) {
                                mShopLaiyuanTv.setText("" + dataBean.getDictLabel());
                            }
                        }
                    } else {
                        mShopLaiyuanTv.setVisibility(View.INVISIBLE);
                    }
                    if (mShopBean.getFloor() != null) {
                        // The dictionary label decides the wording: "单层" gives the single-floor
                        // form, anything else the range form, e.g. index 2, range 3, total 5 gives
                        // "第2层至第3层，共5层".
                        CaijiStart sourceList = (CaijiStart) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "shop_floor");
                        for (int i = 0; sourceList != null && i < sourceList.getData().size(); i++) {
                            CaijiStart.DataBean dataBean = sourceList.getData().get(i);
                            if (dataBean.getDictValue().equals(mShopBean.getFloor())) {
                                if (dataBean.getDictLabel().equals("单层")) {
                                    mShopLouCengTv.setText("第" + mShopBean.getFloorIndex() + "层，共" + mShopBean.getFloorSum() + "层");
                                } else {
                                    mShopLouCengTv.setText("第" + mShopBean.getFloorIndex() + "层至第" + mShopBean.getFloorRange() + "层，共" + mShopBean.getFloorSum() + "层");
                                }

                            }
                        }
                    } else {
                        mShopLouCengTv.setVisibility(View.INVISIBLE);
                    }
                    if (mShopBean.getPassengerFlow() != null) {
                        // Passenger flow is a comma-separated list of dictionary codes; each
                        // code's label is appended with a trailing ",".
                        CaijiStart sourceList = (CaijiStart) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "shop_passenger_flow");//客流
                        String passengerFlow = mShopBean.getPassengerFlow();
                        StringBuilder stringBuilder = new StringBuilder();
                        if (passengerFlow != null && !passengerFlow.equals("")) {
                            String[] spList = passengerFlow.split(",");
                            for (int i = 0; i < spList.length; i++) {
                                for (int j = 0; sourceList != null && j < sourceList.getData().size(); j++) {
                                    if (spList[i].equals(sourceList.getData().get(j).getDictValue())) {
                                        stringBuilder.append(sourceList.getData().get(j).getDictLabel() + ",");
                                    }
                                }
                            }
                            if (stringBuilder.length() > 0) {
                                // Drops the trailing comma, e.g. codes "1,3" with labels A and C
                                // build "A,C," and display "A,C". With no matches the text is not
                                // touched.
                                tv_shop_keliu_content.setText(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                            }
                        }
                    }

                    // Business dictionary rows (businessId and name) shared by the
                    // current-business field and the four suitable-business fields below.
                    JingyingFanweiList jingyingFanweiList = (JingyingFanweiList) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "business");
                    if (mShopBean.getCurrentBusinessIds() != null) {
                        if (jingyingFanweiList != null) {
                            List<String> strings = new ArrayList<>();
                            // Names follow the order of the ids in the listing; each matched name
                            // is added, then all are joined with "/". If the dictionary is missing
                            // the view is neither filled nor hidden.
                            String[] img = mShopBean.getCurrentBusinessIds().split(",");

                            for (int j = 0; j < img.length; j++) {

                                for (int i = 0; i < jingyingFanweiList.getRows().size(); i++) {
                                    if (img[j].equals(jingyingFanweiList.getRows().get(i).getBusinessId() + ""))
                                        strings.add(jingyingFanweiList.getRows().get(i).getName());
                                }
                            }


                            String string = "";
                            for (int i = 0; i < strings.size(); i++) {
                                if (string.equals("")) {
                                    string = strings.get(i);
                                } else {
                                    string = string + "/" + strings.get(i);
                                }
                            }
                            mShopDangqianyetaiTv.setText(string);
                        }
                    } else {
                        mShopDangqianyetaiTv.setVisibility(View.INVISIBLE);
                    }


                    // Builds the dimension line, e.g. width 4.50, depth 12.0, height 3.0 give
                    // "面宽:4.5m，进深:12m ，层高:3m ". The depth and height pieces carry a trailing
                    // space, and each separator depends on the piece just before it.
                    StringBuilder msianKuan = new StringBuilder();

                    if (mShopBean.getWidth() != null) {

                        msianKuan.append("面宽:" + subZeroAndDot("" + mShopBean.getWidth()) + "m");
                    }
                    if (mShopBean.getDepth() != null) {
                        if (mShopBean.getWidth() != null) {
                            msianKuan.append("，");
                        }
                        msianKuan.append("进深:" + subZeroAndDot("" + mShopBean.getDepth()) + "m ");
                    }
                    if (mShopBean.getHeight() != null) {
                        if (mShopBean.getDepth() != null) {
                            msianKuan.append("，");
                        }
                        msianKuan.append("层高:" + subZeroAndDot("" + mShopBean.getHeight()) + "m ");
                    }

                    mShopMianKuanTv.setText("" + msianKuan);

                    if (!(mShopBean.getBusinessStatus() == null)) {
                        // Business status code resolved through the "shop_business_status"
                        // dictionary; a code with no match leaves the layout text in place.
                        CaijiStart sourceList = (CaijiStart) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "shop_business_status");//经营状态
                        if (sourceList != null) {
                            for (int i = 0; i < sourceList.getData().size(); i++) {
                                if (mShopBean.getBusinessStatus().equals(sourceList.getData().get(i).getDictValue())) {
                                    mShopjingyingzhuagntaiTv.setText(sourceList.getData().get(i).getDictLabel());
                                }
                            }
                        }
                    } else {
                        mShopjingyingzhuagntaiTv.setVisibility(View.INVISIBLE);
                    }
                    if (!(mShopBean.getBusinessEnvironment() == null)) {
                        // Commercial type code resolved through the "shop_business_environment"
                        // dictionary in the same way.
                        CaijiStart sourceList = (CaijiStart) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "shop_business_environment");//商业类型
                        if (sourceList != null) {
                            for (int i = 0; i < sourceList.getData().size(); i++) {
                                if (mShopBean.getBusinessEnvironment().equals(sourceList.getData().get(i).getDictValue())) {
                                    mShopShangyeLeixingTv.setText(sourceList.getData().get(i).getDictLabel());
                                }
                            }
                        }
                    } else {
                        mShopShangyeLeixingTv.setVisibility(View.INVISIBLE);
                    }
                    // For each of the four id fields, the name of the first id becomes string1 and
                    // each later matched id overwrites string2, so at most two names are shown.
                    // Example: ids "7,9,12" with names A, B, C give "A/B" after 9 and "A/C" after
                    // 12.
                    if (jingyingFanweiList != null) {
                        List<String> strings = new ArrayList<>();
                        String string;
                        if (mShopBean.getSuitBusinessIdsFirst() != null) {
                            String[] img = mShopBean.getSuitBusinessIdsFirst().split(",");
                            string = "";
                            String string1 = "";
                            String string2 = "";

                            for (int j = 0; j < img.length; j++) {

                                for (int i = 0; i < jingyingFanweiList.getRows().size(); i++) {
                                    if (img[j].equals(jingyingFanweiList.getRows().get(i).getBusinessId() + "")) {
                                        if (j == 0) {
                                            string1 = jingyingFanweiList.getRows().get(i).getName();
                                        } else {
                                            string2 = jingyingFanweiList.getRows().get(i).getName();
                                        }

                                        if (StringUtils.isEmpty(string2)) {
                                            string = string1;
                                        } else {
                                            // If the first id had no match, string1 is empty and
                                            // the later name stands alone instead of being
                                            // prefixed by "/".
                                            string = StringUtils.isEmpty(string1) ? string2 : string1 + "/" + string2;
                                        }
                                    }
                                }
                            }
                            if (!string.equals("")) {
                                mShopShiheyetaiTv1.setText(string);
                            } else {
                                mShopShiheyetaiTv1.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            mShopShiheyetaiTv1.setVisibility(View.INVISIBLE);
                            string = "";
                        }
                        String secondString;
                        if (mShopBean.getSuitBusinessIdsSecond() != null) {
                            String[] img = mShopBean.getSuitBusinessIdsSecond().split(",");
                            secondString = "";
                            String string1 = "";
                            String string2 = "";

                            for (int j = 0; j < img.length; j++) {

                                for (int i = 0; i < jingyingFanweiList.getRows().size(); i++) {
                                    if (img[j].equals(jingyingFanweiList.getRows().get(i).getBusinessId() + "")) {
                                        if (j == 0) {
                                            string1 = jingyingFanweiList.getRows().get(i).getName();
                                        } else {
                                            string2 = jingyingFanweiList.getRows().get(i).getName();
                                        }
                                        if (StringUtils.isEmpty(string2)) {
                                            secondString = string1;
                                        } else {
                                            secondString = StringUtils.isEmpty(string1) ? string2 : string1 + "/" + string2;
                                        }
                                    }
                                }
                            }
                            if (!secondString.equals("")) {
                                mShopShiheyetaiTv2.setText(secondString);
                            } else {
                                mShopShiheyetaiTv2.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            mShopShiheyetaiTv2.setVisibility(View.INVISIBLE);
                            secondString = "";
                        }
                        String thirdString;
                        if (mShopBean.getSuitBusinessIdsThird() != null) {
                            String[] img = mShopBean.getSuitBusinessIdsThird().split(",");
                            thirdString = "";
                            String string1 = "";
                            String string2 = "";

                            for (int j = 0; j < img.length; j++) {

                                for (int i = 0; i < jingyingFanweiList.getRows().size(); i++) {
                                    if (img[j].equals(jingyingFanweiList.getRows().get(i).getBusinessId() + "")) {
                                        if (j == 0) {
                                            string1 = jingyingFanweiList.getRows().get(i).getName();
                                        } else {
                                            string2 = jingyingFanweiList.getRows().get(i).getName();
                                        }

                                        if (StringUtils.isEmpty(string2)) {
                                            thirdString = string1;
                                        } else {
                                            thirdString = StringUtils.isEmpty(string1) ? string2 : string1 + "/" + string2;
                                        }
                                    }
                                }
                            }
                            if (!thirdString.equals("")) {
                                mShopShiheyetaiTv3.setText(thirdString);
                            } else {
                                mShopShiheyetaiTv3.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            mShopShiheyetaiTv3.setVisibility(View.INVISIBLE);
                            thirdString = "";
                        }
                        String fourthString;
                        if (mShopBean.getSuitBusinessIdsFourth() != null) {
                            String[] img = mShopBean.getSuitBusinessIdsFourth().split(",");
                            fourthString = "";
                            String string1 = "";
                            String string2 = "";

                            for (int j = 0; j < img.length; j++) {

                                for (int i = 0; i < jingyingFanweiList.getRows().size(); i++) {
                                    if (img[j].equals(jingyingFanweiList.getRows().get(i).getBusinessId() + "")) {
                                        if (j == 0) {
                                            string1 = jingyingFanweiList.getRows().get(i).getName();
                                        } else {
                                            string2 = jingyingFanweiList.getRows().get(i).getName();
                                        }

                                        if (StringUtils.isEmpty(string2)) {
                                            fourthString = string1;
                                        } else {
                                            fourthString = StringUtils.isEmpty(string1) ? string2 : string1 + "/" + string2;
                                        }
                                    }
                                }
                            }
                            if (!fourthString.equals("")) {
                                mShopShiheyetaiTv4.setText(fourthString);
                            } else {
                                mShopShiheyetaiTv4.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            mShopShiheyetaiTv4.setVisibility(View.INVISIBLE);
                            fourthString = "";
                        }
                        // Hides the whole second row when neither the third nor the fourth field
                        // holds ids, so no blank row is left.
                        if (StringUtils.isEmpty(mShopBean.getSuitBusinessIdsThird()) && StringUtils.isEmpty(mShopBean.getSuitBusinessIdsFourth())) {
                            layouYetai2.setVisibility(View.GONE);
                        }

                        //拼接全部适合业态
                        if (!secondString.equals("")) {
                            // Joins the non-empty field results in order with "、", ending in
                            // fourthString. Example: first "A/C", second empty, third "D", fourth
                            // empty gives "A/C、D"; all empty gives "" and the title "适合：".
                            if (string.equals("")) {
                                string = secondString;
                            } else {
                                string = string + "、" + secondString;
                            }
                        }
                        if (!thirdString.equals("")) {
                            if (!string.equals("")) {
                                thirdString = string + "、" + thirdString;
                            }
                        } else {
                            thirdString = string;
                        }
                        if (!fourthString.equals("")) {
                            if (!thirdString.equals("")) {
                                fourthString = thirdString + "、" + fourthString;
                            }
                        } else {
                            fourthString = thirdString;
                        }
                        mShopNameTv2.setText("适合：" + fourthString);
                        tv_shop_shiheyetai_content.setText("" + fourthString);

                    } else {
                        // Without the cached business dictionary no names can be resolved, so all
                        // four views are hidden.
                        mShopShiheyetaiTv1.setVisibility(View.INVISIBLE);
                        mShopShiheyetaiTv2.setVisibility(View.INVISIBLE);
                        mShopShiheyetaiTv3.setVisibility(View.INVISIBLE);
                        mShopShiheyetaiTv4.setVisibility(View.INVISIBLE);
                    }
                    if (!(mShopBean.getBusinessLicenseTypes() == null)) {
                        List<String> ss = new ArrayList<>();
                        CaijiStart sourceList = (CaijiStart) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "shop_business_license_type");//营业执照类型

                        // License type codes are mapped to labels in the order of the codes and
                        // joined with ","; an empty result hides the view.
                        String[] img = mShopBean.getBusinessLicenseTypes().split(",");


                        for (int j = 0; j < img.length; j++) {

                            for (int i = 0; i < sourceList.getData().size(); i++) {
                                if (img[j].equals(sourceList.getData().get(i).getDictValue()))
                                    ss.add(sourceList.getData().get(i).getDictLabel());
                            }
                        }


                        String string = "";
                        for (int i = 0; i < ss.size(); i++) {
                            if (string.equals("")) {
                                string = ss.get(i);
                            } else {
                                string = string + "," + ss.get(i);
                            }

                        }
                        if (!string.equals("")) {
                            mShopDangqianzhiazhaoTv.setText(string);
                        } else {
                            mShopDangqianzhiazhaoTv.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        mShopDangqianzhiazhaoTv.setVisibility(View.INVISIBLE);
                    }
                    if (!(mShopBean.getBusinessLicenseHandleStatus() == null)) {
                        // License handling status resolved through the
                        // "shop_business_license_handle_status" dictionary.
                        CaijiStart sourceList = (CaijiStart) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "shop_business_license_handle_status");//营业执照状态
                        if (sourceList != null) {
                            for (int i = 0; i < sourceList.getData().size(); i++) {
                                if (mShopBean.getBusinessLicenseHandleStatus().equals(sourceList.getData().get(i).getDictValue())) {
                                    mShopYingyeZhizhaoTv.setText(sourceList.getData().get(i).getDictLabel());
                                }
                            }
                        }
                    } else {
                        mShopYingyeZhizhaoTv.setVisibility(View.INVISIBLE);
                    }
                    if (mShopBean.getMaximumTerm() != null) {
                        // Longest lease shown in days; a missing free period shows "无" rather than
                        // hiding the view.
                        mShopZuiChangZuqiTv.setText(mShopBean.getMaximumTerm() + "天");
                    } else {
                        mShopZuiChangZuqiTv.setVisibility(View.INVISIBLE);

                    }
                    if (mShopBean.getFreePeriod() != null) {
                        mShopMianZuqiTv.setText(mShopBean.getFreePeriod() + "天");
                    } else {
                        mShopMianZuqiTv.setText("无");
                    }
                    // Fresh lists on each emission, so a re-delivered detail does not append the
                    // same album items twice.
                    mShopDetailBannerList = new ArrayList<>();
                    mShopDetailImageBannerList = new ArrayList<>();
                    mShopDetailVideoBannerList = new ArrayList<>();

                    // The favorite icon reflects the server flag; the favorite observers later
                    // change both icon and flag.
                    if (data.isFavorite()) {
                        mCollectionImg.setImageResource(R.mipmap.ic_collection_selected);
                    } else {
                        mCollectionImg.setImageResource(R.mipmap.ic_collection_normal);
                    }

                    if (data.getAlbumOpener() != null && !data.getAlbumOpener().equals("")) {
                        mViewPagerIndexLayout.setVisibility(View.VISIBLE);
                    } else {
                        mViewPagerIndexLayout.setVisibility(View.INVISIBLE);
                    }


                    if (data.getAlbumOpener() != null && !data.getAlbumOpener().equals("") && data.getAlbumOpener().size() > 0) {

                        System.out.println("获取数据" + data.getAlbumOpener().get(0).getShopAlbumType().equals("1"));
                        // When the first album item is a video (type "1") the index badge is
                        // hidden, matching onPageSelected, which hides it on video pages.
                        if (data.getAlbumOpener().get(0).getShopAlbumType().equals("1")) {
                            mViewPagerIndexLayout.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < data.getAlbumOpener().size(); i++) {
                            ShopDetailBanner shopDetailBanner = new ShopDetailBanner();
                            String s = data.getAlbumOpener().get(i).getShopAlbumType();
                            // The album type string is parsed as an int; a non-numeric type would
                            // throw NumberFormatException and stop the rest of the fill.
                            shopDetailBanner.setType(Integer.parseInt(s));
                            shopDetailBanner.setImgUrl(data.getAlbumOpener().get(i).getOssObject().getEcho());


                            if (s.equals("1")) {
                                // For video items the same echo URL serves both as the image URL
                                // and the video URL.
                                shopDetailBanner.setVideoUrl(data.getAlbumOpener().get(i).getOssObject().getEcho());
                            }
                            mShopDetailBannerList.add(shopDetailBanner);
                            if (shopDetailBanner.getType() == 1) {
                                mShopDetailVideoBannerList.add(shopDetailBanner);

                            } else {
                                mShopDetailImageBannerList.add(shopDetailBanner);
                            }
                        }
                    }

                    // The full-screen viewer gets the same list the banner adapter shows plus the
                    // tapped position. The flags are read when a tap happens, after the scan below
                    // has set them.
                    ShopDetailBannerAdapter.OnItemClickListener onItemClickListener = (position, view) -> {
                        List<ShopDetailBanner> list = new ArrayList<>();
                        if (isHasIamge && isHasVideo) {
                            list.addAll(mShopDetailBannerList);
                        }

                        if (isHasIamge && !isHasVideo) {
                            list.addAll(mShopDetailImageBannerList);
                        }

                        if (!isHasIamge && isHasVideo) {

                            list.addAll(mShopDetailVideoBannerList);
                        }
                        Intent intent = new Intent(ShopDetailActivity.this, ImageBigActivity.class);
                        intent.putExtra("urlList", (Serializable) list);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    };


                    // Only types 0 and 1 set a flag; an album of other types alone leaves both
                    // false, so no adapter is created and the index text is not set.
                    for (int i = 0; i < mShopDetailBannerList.size(); i++) {
                        if (mShopDetailBannerList.get(i).getType() == 1) {
                            isHasVideo = true;
                        }
                        if (mShopDetailBannerList.get(i).getType() == 0) {
                            isHasIamge = true;
                        }
                    }


                    if (isHasIamge && isHasVideo) {
                        image.setVisibility(View.GONE);
                        video.setVisibility(View.GONE);
                        switch_layout.setVisibility(View.VISIBLE);
                    }

                    if (isHasIamge && !isHasVideo) {
                        image.setVisibility(View.VISIBLE);
                        video.setVisibility(View.GONE);
                        switch_layout.setVisibility(View.GONE);
                    }

                    if (!isHasIamge && isHasVideo) {
                        image.setVisibility(View.GONE);
                        video.setVisibility(View.VISIBLE);
                        switch_layout.setVisibility(View.GONE);
                    }


                    mShopNumberTv.setText("商铺编号：" + data.getShopId());


                    // Three modes pick the adapter list: video only, image only, or both (combined
                    // album order). The adapter is built once and updated with setData on later
                    // emissions; the index starts at "1/size" of the chosen list.
                    if (!isHasIamge && isHasVideo) {

                        if (mShopDetailBannerAdapter == null) {
                            mShopDetailBannerAdapter = new ShopDetailBannerAdapter(ShopDetailActivity.this, mShopDetailVideoBannerList, mShopPicViewPager, onItemClickListener);
                            mStandardGSYVideoPlayer = mShopDetailBannerAdapter.getVideoPlayer();

                        } else {

                            mShopDetailBannerAdapter.setData(ShopDetailActivity.this, mShopDetailVideoBannerList);
                        }
                        mShopBannerIndexTv.setText("1/" + mShopDetailVideoBannerList.size());

                    } else if (isHasIamge && !isHasVideo) {

                        if (mShopDetailBannerAdapter == null) {
                            mShopDetailBannerAdapter =
                                    new ShopDetailBannerAdapter(ShopDetailActivity.this, mShopDetailImageBannerList, mShopPicViewPager, onItemClickListener);
                            mStandardGSYVideoPlayer = mShopDetailBannerAdapter.getVideoPlayer();


                        } else {
                            mShopDetailBannerAdapter.setData(ShopDetailActivity.this, mShopDetailImageBannerList);

                        }
                        mShopBannerIndexTv.setText("1/" + mShopDetailImageBannerList.size());

                    } else if (isHasIamge && isHasVideo) {

                        if (mShopDetailBannerAdapter == null) {
                            mShopDetailBannerAdapter = new ShopDetailBannerAdapter(ShopDetailActivity.this, mShopDetailBannerList, mShopPicViewPager, onItemClickListener);
                            mStandardGSYVideoPlayer = mShopDetailBannerAdapter.getVideoPlayer();


                        } else {
                            mShopDetailBannerAdapter.setData(ShopDetailActivity.this, mShopDetailBannerList);

                        }
                        mShopBannerIndexTv.setText("1/" + mShopDetailBannerList.size());

                    }

                    if (isHasIamge && isHasVideo) {
                        // Only attached when both kinds exist. With 1 video in 5 items, checking
                        // jumps to page 1 and shows "1/5"; unchecking returns to page 0 with
                        // "1/5". Calls to setChecked from onPageSelected also fire this listener
                        // when the state changes.
                        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                System.out.println("获取数据" + isChecked);
                                if (isChecked) {
                                    mShopPicViewPager.setCurrentItem(mShopDetailVideoBannerList.size());
                                    mShopBannerIndexTv.setText(mShopDetailVideoBannerList.size() + "/" + mShopDetailBannerList.size());
                                } else {
                                    mShopPicViewPager.setCurrentItem(0);
                                    mShopBannerIndexTv.setText("1/" + mShopDetailBannerList.size());
                                }
                            }
                        });

                    }


                    m2 = new SpannableString("m²");
                    // Characters 1 to 2 cover only the "²", which is halved in size and raised;
                    // the "m" stays at normal size.
                    m2.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //0.5f表示默认字体大小的一半
                    m2.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    showShopTitle(data);
                    // Tag codes are mapped to labels from the cached "shop_tag" dictionary; with
                    // no tags or no dictionary the list is empty.
                    CaijiStart shopTagList = (CaijiStart) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "shop_tag");//获取本地缓存的标签
                    List<String> tagList = new ArrayList<>();

                    if (data.getTags() != null && shopTagList != null) {
                        String[] tagStr = data.getTags().split(",");
                        for (int i = 0; i < tagStr.length; i++) {
                            for (int j = 0; j < shopTagList.getData().size(); j++) {
                                if (tagStr[i].equals(shopTagList.getData().get(j).getDictValue()))
                                    tagList.add(shopTagList.getData().get(j).getDictLabel());
                            }
                        }
                    }

                    // The horizontal layout manager and the 4dp right spacing are added only when
                    // the adapter is first built; adding the decoration again on later emissions
                    // would stack the spacing.
                    if (mShopTagAdapter == null) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ShopDetailActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mShopTagRv.setLayoutManager(layoutManager);
                        HashMap np2 = new HashMap<>();
                        np2.put("top_space", 0);
                        np2.put("bottom_space", 0);
                        np2.put("left_space", 0);
                        np2.put("right_space", SizeUtils.dp2px(ShopDetailActivity.this, 4f));
                        mShopTagRv.addItemDecoration(new SpacesItemDecoration(np2));
                        mShopTagAdapter = new ShopTagAdapter(ShopDetailActivity.this, tagList, true);
                        mShopTagRv.setAdapter(mShopTagAdapter);
                    } else {
                        mShopTagAdapter.setData(tagList);
                    }


                    // Builds "押X付Y" from whichever deposit parts exist, e.g. only the second value
                    // 1 gives "付1"; the unit label is always "押付".
                    String numPrice = "";
                    if (mShopBean.getDepositFirst() != null) {
                        numPrice = "押" + mShopBean.getDepositFirst();
                    }
                    if (mShopBean.getDepositSecond() != null) {
                        numPrice = numPrice + "付" + mShopBean.getDepositSecond();
                    }


                    mTransferRuleTv.setText(numPrice);
                    mTransferRuleTv.setVisibility(View.VISIBLE);
                    mTransferFeeUnitTv.setVisibility(View.VISIBLE);
                    mTransferFeeUnitTv.setText("押付");

                    //发布订单类型，0为商铺出售，1为房屋出租，2为商铺转让
                    if (mShopBean.getType().equals("1")) {
                        // Rent listing. The unit is "万/月" at 10000 or more, "元/月" below and empty
                        // for a zero price; the total is formatted by Utils.changeDouble.
                        tv_shop_zhuanrangfei.setText("无");
                        mShopRentPriceTv.setText(Utils.changeDouble(mShopBean.getTotalPrice(), false));

                        if (mShopBean.getTotalPrice() == 0) {
                            mPaymentRuleNameTv.setText("");
                        } else if (mShopBean.getTotalPrice() >= 10000) {
                            mPaymentRuleNameTv.setText("万/月");
                        } else {
                            mPaymentRuleNameTv.setText("元/月");
                        }
                        // Daily price per square metre spreads the monthly total over 30 days:
                        // 9000 / (50 * 30) = 6.0. A zero area gives 0 instead of dividing by zero.
                        double dayPrice = mShopBean.getConstructionArea() == 0 ? 0 : mShopBean.getTotalPrice() / (mShopBean.getConstructionArea() * 30);


                        mShopPriceTv.setText(Utils.changeDouble(dayPrice, false));


                        if (dayPrice == 0) {
                            mPriceUnitTv.setText("");
                        } else if (dayPrice >= 10000) {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            spannableStringBuilder.append("万/");
                            spannableStringBuilder.append(m2);
                            spannableStringBuilder.append("/日");
                            mPriceUnitTv.setText(spannableStringBuilder);
                        } else {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            spannableStringBuilder.append("元/");
                            spannableStringBuilder.append(m2);
                            spannableStringBuilder.append("/日");
                            mPriceUnitTv.setText(spannableStringBuilder);
                        }

                    } else if (mShopBean.getType().equals("0")) {
                        // Sale listing: no transfer fee, and a total unit of "万" or "元" without a
                        // period.
                        tv_shop_zhuanrangfei.setText("无");
                        mShopRentPriceTv.setText(Utils.changeDouble(mShopBean.getTotalPrice(), false));

                        if (mShopBean.getTotalPrice() == 0) {
                            mPaymentRuleNameTv.setText("");
                        } else if (mShopBean.getTotalPrice() >= 10000) {
                            mPaymentRuleNameTv.setText("万");
                        } else {
                            mPaymentRuleNameTv.setText("元");
                        }

                        // Sale price per square metre, e.g. 1200000 / 80 = 15000, formatted with
                        // thousands separators by Utils.addCommaDots.
                        double unitPrice = mShopBean.getTotalPrice() / (mShopBean.getConstructionArea());


                        mShopPriceTv.setText(Utils.addCommaDots(unitPrice));


                        if (unitPrice == 0) {
                            mPriceUnitTv.setText("");
                        } else {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("元/");
                            spannableStringBuilder.append(m2);
                            mPriceUnitTv.setText(spannableStringBuilder);
                        }

                    } else if (mShopBean.getType().equals("2")) {
                        // Transfer listing: shows the transfer fee and otherwise uses the same
                        // monthly and daily rent display as type "1".
                        tv_shop_zhuanrangfei.setText(data.getTransferPrice() + "元");
                        mShopRentPriceTv.setText(Utils.changeDouble(mShopBean.getTotalPrice(), false));

                        if (mShopBean.getTotalPrice() == 0) {
                            mPaymentRuleNameTv.setText("");
                        } else if (mShopBean.getTotalPrice() >= 10000) {
                            mPaymentRuleNameTv.setText("万/月");
                        } else {
                            mPaymentRuleNameTv.setText("元/月");
                        }
                        double dayPrice = mShopBean.getConstructionArea() == 0 ? 0 : mShopBean.getTotalPrice() / (mShopBean.getConstructionArea() * 30);


                        mShopPriceTv.setText(Utils.changeDouble(dayPrice, false));


                        if (dayPrice == 0) {
                            mPriceUnitTv.setText("");
                        } else if (dayPrice >= 10000) {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            spannableStringBuilder.append("万/");
                            spannableStringBuilder.append(m2);
                            spannableStringBuilder.append("/日");
                            mPriceUnitTv.setText(spannableStringBuilder);
                        } else {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            spannableStringBuilder.append("元/");
                            spannableStringBuilder.append(m2);
                            spannableStringBuilder.append("/日");
                            mPriceUnitTv.setText(spannableStringBuilder);
                        }

                    }


                    // Area text from getDoubleString, e.g. 85.0 shows "85", followed by the
                    // small-superscript m² unit.
                    mShopAreaTv.setText("" + getDoubleString(data.getConstructionArea()));
                    mSquareRuleTv.setText(m2);


                    //地址
                    if (!StringUtils.isEmpty(data.getStreet())) {
                        // District line is "area-street" when a street is present, otherwise the
                        // area alone.
                        mShopDistrictTv.setText(data.getArea() + "-" + data.getStreet());
                    } else {
                        mShopDistrictTv.setText(data.getArea());
                    }

                    if (data.getAddress() != null) {
                        mShopAddressTv.setText(data.getAddress());
                    } else {
                        mShopAddressTv.setVisibility(View.INVISIBLE);
                    }

                    StaggeredGridLayoutManager staggeredGridLayoutManagerManager = new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL);
                    // Facilities are laid out six per row in a vertical grid.
                    mFacilitiesRv.setLayoutManager(new GridLayoutManager(ShopDetailActivity.this, 6, GridLayoutManager.VERTICAL, false));

                    CaijiStart facility = (CaijiStart) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "shop_facility");//设施
                    // The adapter receives the raw facility codes and the cached "shop_facility"
                    // dictionary; it is created once and fed new codes on later emissions.
                    if (data.getFacilities() != null && facility != null) {
                        String facilites[] = data.getFacilities().split(",");


                        if (infrastructureAdapter == null) {
                            infrastructureAdapter = new InfrastructureAdapter(ShopDetailActivity.this, facilites, facility.getData());
                            mFacilitiesRv.setAdapter(infrastructureAdapter);
                        } else {
                            infrastructureAdapter.setData(facilites);
                        }
                    }


                    // Circular crop with a 1-pixel border in color_eee for the housekeeper avatar;
                    // icon_head shows while loading.
                    RequestOptions requestOptions =
                            new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.mipmap.icon_head)
                                    .transform(new GlideCircleWithBorderTransform(ShopDetailActivity.this, 1, getResources().getColor(R.color.color_eee)));
                    // The owner avatar is always hidden; only the owner name is shown, or hidden
                    // when empty.
                    mShopOwnerHeadImg.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(data.getOwnerName())) {
                        mShopOwnerNameTv.setText(data.getOwnerName());
                    } else {
                        mShopOwnerNameTv.setVisibility(View.INVISIBLE);
                    }

                    tv_shop_weizhi_content.setText(mShopBean.getAddress() + "");

                    // The avatar is loaded only for a non-empty URL, so a listing without a user
                    // keeps the layout's default image.
                    if (data.getUser() != null && data.getUser().getAvatar() != null && !data.getUser().getAvatar().equals("")) {
                        Glide.with(ShopDetailActivity.this)
                                .load(data.getUser().getAvatar())
                                .apply(requestOptions)
                                .into(mHousekeeperHeadImg);
                    }

                    if (data.getUser() != null && !StringUtils.isEmpty(data.getUser().getNickName())) {
                        mHousekeeperNameTv.setText(data.getUser().getNickName());
                    }
                    if (data.getUser() != null && !StringUtils.isEmpty(data.getUser().getServedCount())) {
                        mServiceShopCountTv.setText(data.getUser().getServedCount() + "套");
                    }
                    //房屋属性优点展示
                    if (data.getAdvantage() != null && data.getAdvantage().length() > 0) {
                        // Advantage labels come out in dictionary order, not listing order,
                        // because the outer loop walks the dictionary: codes "3,1" with dictionary
                        // order 1, 2, 3 give "label1，label3".
                        CaijiStart data1 = (CaijiStart) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "shop_advantage");//优点

                        String others[] = data.getAdvantage().split(",");

                        String advantage_keys = "";
                        for (int i = 0; data1 != null && i < data1.getData().size(); i++) {  //填充优点
                            for (int j = 0; j < others.length; j++) {
                                if (others[j].equals(data1.getData().get(i).getDictValue())) {
                                    if (advantage_keys.equals("")) {
                                        advantage_keys = advantage_keys + data1.getData().get(i).getDictLabel();
                                    } else {
                                        advantage_keys = advantage_keys + "，" + data1.getData().get(i).getDictLabel();
                                    }
                                }
                            }
                        }

                        mHousekeeperSloganTv.setText(advantage_keys);

                    }

                    if (data.getPeripheral() != null && data.getPeripheral().length() > 0) {//周边配套
                        // Surrounding facilities use the same matching and "，" joining as
                        // advantages, with the "shop_peripheral" dictionary.
                        CaijiStart data1 = (CaijiStart) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "shop_peripheral");//周边配套
                        String others[] = data.getPeripheral().split(",");

                        String advantage_keys = "";
                        for (int i = 0; data1 != null && i < data1.getData().size(); i++) {  //填充周边配套
                            for (int j = 0; j < others.length; j++) {
                                if (others[j].equals(data1.getData().get(i).getDictValue())) {
                                    if (advantage_keys.equals("")) {
                                        advantage_keys = advantage_keys + data1.getData().get(i).getDictLabel();
                                    } else {
                                        advantage_keys = advantage_keys + "，" + data1.getData().get(i).getDictLabel();
                                    }
                                }
                            }
                        }
                        mHousekeeperSloganTv2.setText(advantage_keys);
                    }
                    if (data.getSupplement() != null) {
                        mHousekeeperSloganTv3.setText(data.getSupplement());
                    }


                    // Plain circular crop, without border, shared by the agent avatar and the
                    // broker head image.
                    RequestOptions requestOptions1 =
                            new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.mipmap.icon_head)
                                    .transform(new GlideCircleTransform());
                    if (data.getUser() != null && data.getUser().getAvatar() != null && !data.getUser().getAvatar().equals("")) {
                        Glide.with(ShopDetailActivity.this)
                                .load(data.getUser().getAvatar())
                                .apply(requestOptions1)
                                .into(mAgentHeadImg);
                        Glide.with(ShopDetailActivity.this)
                                .load(data.getUser().getAvatar())
                                .apply(requestOptions1)
                                .into(imageHead_jingjiren);
                    }
                    if (data.getUser() != null && !StringUtils.isEmpty(data.getUser().getNickName())) {
                        mAgentNameTv.setText(data.getUser().getNickName());
                        textJingjiname.setText(data.getUser().getNickName());
                    }
                    if (data.getUser() != null && !StringUtils.isEmpty(data.getUser().getDept().getDeptName())) {
                        textShangquan.setText("主营商圈："+data.getUser().getDept().getDeptName());
                    }
                    if (data.getUser() != null && !StringUtils.isEmpty(data.getUser().getServedCount())) {
                        textFuwurenci.setText("服务人次："+data.getUser().getServedCount());
                    }
                    if (data.getUser() != null && !StringUtils.isEmpty(data.getUser().getInvcode())) {
                        yaoqingma.setText("邀请码："+data.getUser().getInvcode());
                    }

                    // Sale listings (type "0") show the sale steps; every other type shows the
                    // rent steps.
                    if (data.getType().equals("0")) {
                        mRentShopStepTv.setText("售铺流程");
                    } else {
                        mRentShopStepTv.setText("租铺流程");
                    }
                } else {
                    //没有该房屋
                    new Handler().postDelayed(() -> {
                        finish();
                    }, 1500);
                }
            }
        });
        shopDetailViewModel.getFavoriteSave().observe(this, new Observer<CollectionBase>() {
            @Override
            public void onChanged(CollectionBase collectionBase) {
                // After a successful add, the icon and the local flag are updated so the next tap
                // on the favorite button sends a delete instead.
                mCollectionImg.setImageResource(R.mipmap.ic_collection_selected);

                Toast.makeText(ShopDetailActivity.this, "收藏成功", Toast.LENGTH_LONG).show();
                mShopBean.setFavorite(true);
            }
        });
        shopDetailViewModel.getFavoriteSaveDelete().observe(this, new Observer<CollectionBase>() {
            @Override
            public void onChanged(CollectionBase collectionBase) {
                // After a successful removal the flag is cleared so the next tap saves again.
                mCollectionImg.setImageResource(R.mipmap.ic_collection_normal);

                Toast.makeText(ShopDetailActivity.this, "取消收藏", Toast.LENGTH_LONG).show();
                mShopBean.setFavorite(false);
            }
        });

        // The guess-like list scrolls vertically; its adapter is attached in the observer.
        mGuessLikelinearLayoutManager = new LinearLayoutManager(this);
        mGuessLikelinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mGuessLikeRecyclerView.setLayoutManager(mGuessLikelinearLayoutManager);
        shopDetailViewModel.geGuessLikeList().observe(this, new Observer<List<ShopListBase.RowsBean>>() {
            @Override
            public void onChanged(List<ShopListBase.RowsBean> shopListBases) {
                // The adapter is built from the first non-null list and refreshed with setData
                // afterwards; it is reattached on each emission, and a null or empty list hides
                // the view.
                if (mGuessLikeAdapter == null) {
                    if (shopListBases != null) {
                        mGuessLikeAdapter = new GuessLikeAdapter(ShopDetailActivity.this, shopListBases);
                    }
                } else {
                    mGuessLikeAdapter.setData(shopListBases);
                }

                if (shopListBases != null && (shopListBases == null || shopListBases.size() != 0)) {
                    mGuessLikeRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mGuessLikeRecyclerView.setVisibility(View.GONE);
                }

                mGuessLikeRecyclerView.setAdapter(mGuessLikeAdapter);
            }
        });

        // Keeps the switch, the index badge and the position text in step with swipes, and pauses
        // video when the pager leaves the page at position 1.
        mShopPicViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected==", position + "");
                Log.e("onPageSelected==", isHasIamge + "--" + isHasVideo);

                // The page type is read from the combined list by position: a video page unchecks
                // the switch and hides the badge, an image page checks it and shows the badge.
                if (mShopDetailBannerList.get(position).getType() == 1) {
                    switcher.setChecked(false);
                    mViewPagerIndexLayout.setVisibility(View.GONE);
                } else if (mShopDetailBannerList.get(position).getType() == 0) {

                    switcher.setChecked(true);
                    mViewPagerIndexLayout.setVisibility(View.VISIBLE);
                }
                // Each mode block acts only for positions 1 and up; position 0 keeps the "1/size"
                // text set when the adapter was filled. Inside a block only the inner text branch
                // matching the same mode can fire.
                if (isHasIamge && isHasVideo) {
                    if (position > 0 && position <= mShopDetailBannerList.size()) {

                        if (mShopBean.getAlbumOpener() != null && !mShopBean.getAlbumOpener().equals("")) {
                            mViewPagerIndexLayout.setVisibility(View.VISIBLE);
                        } else {
                            mViewPagerIndexLayout.setVisibility(View.INVISIBLE);
                        }

                        //不是第二页时暂停视频
                        if (position != 1 && mStandardGSYVideoPlayer != null) {
                            GSYVideoManager.onPause();

                        }

                        if (isHasIamge && isHasVideo) {
                            // Positions are zero-based, so page 2 of 5 shows "3/5".
                            mShopBannerIndexTv.setText((position + 1) + "/" + mShopDetailBannerList.size());
                        }
                        if (isHasIamge && !isHasVideo) {
                            mShopBannerIndexTv.setText((position + 1) + "/" + mShopDetailImageBannerList.size());
                        }
                        if (!isHasIamge && isHasVideo) {
                            mShopBannerIndexTv.setText((position + 1) + "/" + mShopDetailVideoBannerList.size());
                        }
                    }
                }

                if (isHasIamge && !isHasVideo) {
                    if (position > 0 && position <= mShopDetailImageBannerList.size()) {


                        if (mShopBean.getAlbumOpener() != null && !mShopBean.getAlbumOpener().equals("")) {
                            mViewPagerIndexLayout.setVisibility(View.VISIBLE);
                        } else {
                            mViewPagerIndexLayout.setVisibility(View.INVISIBLE);
                        }

                        //不是第二页时暂停视频
                        if (position != 1 && mStandardGSYVideoPlayer != null) {
                            GSYVideoManager.onPause();

                        }

                        if (isHasIamge && isHasVideo) {
                            mShopBannerIndexTv.setText((position + 1) + "/" + mShopDetailBannerList.size());
                        }
                        if (isHasIamge && !isHasVideo) {
                            mShopBannerIndexTv.setText((position + 1) + "/" + mShopDetailImageBannerList.size());
                        }
                        if (!isHasIamge && isHasVideo) {
                            mShopBannerIndexTv.setText((position + 1) + "/" + mShopDetailVideoBannerList.size());
                        }
                    }
                }
                if (!isHasIamge && isHasVideo) {
                    if (position > 0 && position <= mShopDetailVideoBannerList.size()) {


                        if (mShopBean.getAlbumOpener() != null && !mShopBean.getAlbumOpener().equals("")) {
                            mViewPagerIndexLayout.setVisibility(View.VISIBLE);
                        } else {
                            mViewPagerIndexLayout.setVisibility(View.INVISIBLE);
                        }

                        //不是第二页时暂停视频
                        if (position != 1 && mStandardGSYVideoPlayer != null) {
                            GSYVideoManager.onPause();

                        }

                        if (isHasIamge && isHasVideo) {
                            mShopBannerIndexTv.setText((position + 1) + "/" + mShopDetailBannerList.size());
                        }
                        if (isHasIamge && !isHasVideo) {
                            mShopBannerIndexTv.setText((position + 1) + "/" + mShopDetailImageBannerList.size());
                        }
                        if (!isHasIamge && isHasVideo) {
                            mShopBannerIndexTv.setText((position + 1) + "/" + mShopDetailVideoBannerList.size());
                        }
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * With no color the title is plain text. Otherwise the first two characters get a rounded
     * border using the same color for both ends and 4 as the third argument; callers supply at
     * least a two-character prefix for types 0 to 2.
     */
    private void showShopTitle(String titleStr, String startColorStr) {
        if (TextUtils.isEmpty(startColorStr)) {
            mShopNameTv.setText(titleStr);
        } else {
            SpannableString spannableString = new SpannableString(titleStr);
            int startColor = Color.parseColor(startColorStr);
            int endColor = Color.parseColor(startColorStr);
            //前两个字加圆角边框
            RoundedBorderSpan span = new RoundedBorderSpan(startColor, endColor, 4);
            spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mShopNameTv.setText(spannableString);
        }
    }


    // 使用java正则表达式去掉多余的.与0
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            // Anchored at the end, this removes every trailing zero; the next line then drops a
            // dot left bare.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }


    /**
     * 显示商铺概要信息
     *
     * @param data
     */

    private void showShopTitle(ShopXqBase.DataBean data) {
        // Type picks the prefix and border color: "1" gives 出租 with #BB0708, "0" 出售 with #FE7E01,
        // "2" 转让 with #00783B; any other type gets no prefix and #71e2a3. Example: type "1", area
        // A, no street, 60.0 gives "出租A商圈60m²".
        String type = data.getType();

        if (type.equals("1")) {
            if (!StringUtils.isEmpty(data.getStreet())) {
                showShopTitle("出租" + data.getArea() + "/" + data.getStreet() + "商圈" + subZeroAndDot("" + data.getConstructionArea()) + "m²", "#BB0708");
            } else {
                showShopTitle("出租" + data.getArea() + "商圈" + subZeroAndDot("" + data.getConstructionArea()) + "m²", "#BB0708");
            }
        } else if (type.equals("0")) {
            if (!StringUtils.isEmpty(data.getStreet())) {
                showShopTitle("出售" + data.getArea() + "/" + data.getStreet() + "商圈" + subZeroAndDot("" + data.getConstructionArea()) + "m²", "#FE7E01");
            } else {
                showShopTitle("出售" + data.getArea() + "商圈" + subZeroAndDot("" + data.getConstructionArea()) + "m²", "#FE7E01");
            }
        } else if (type.equals("2")) {
            if (!StringUtils.isEmpty(data.getStreet())) {
                showShopTitle("转让" + data.getArea() + "/" + data.getStreet() + "商圈" + subZeroAndDot("" + data.getConstructionArea()) + "m²", "#00783B");
            } else {
                showShopTitle("转让" + data.getArea() + "商圈" + subZeroAndDot("" + data.getConstructionArea()) + "m²", "#00783B");
            }
        } else {
            if (!StringUtils.isEmpty(data.getStreet())) {
                showShopTitle(data.getArea() + "/" + data.getStreet() + "商圈" + subZeroAndDot("" + data.getConstructionArea()) + "m²", "#71e2a3");
            } else {
                showShopTitle(data.getArea() + "商圈" + subZeroAndDot("" + data.getConstructionArea()) + "m²", "#71e2a3");
            }

        }
    }

    /**
     * Shows a whole number when the value has no nonzero digit in the first three decimals,
     * otherwise two decimals: 85.0 and 85.0004 give "85", 3.14159 gives "3.14".
     */
    public static String getDoubleString(double price) {
        String s = "";
        int tmp = (int) price;
        if (tmp * 1000 == (int) (price * 1000))
            s = String.valueOf(tmp);
        else {
            DecimalFormat df = new DecimalFormat("######0.00");
            s = df.format(price);
        }
        return s;
    }

    private void setShopCateIcon(ImageView viewById, int shopCategoryId) {
        switch (shopCategoryId) {
            case 1:
                viewById.setImageResource(R.mipmap.ic_bowl);
                break;
            case 2:
                viewById.setImageResource(R.mipmap.ic_clothing);
                break;
            case 3:
                viewById.setImageResource(R.mipmap.ic_tea);
                break;
            case 4:
                viewById.setImageResource(R.mipmap.ic_hair_care);
                break;
            case 5:
                viewById.setImageResource(R.mipmap.ic_mediation);
                break;
            case 6:
                viewById.setImageResource(R.mipmap.ic_shopping_cart);
                break;
            case 7:
                viewById.setImageResource(R.mipmap.ic_household);
                break;
            case 8:
                viewById.setImageResource(R.mipmap.ic_courier);
                break;
            case 9:
                viewById.setImageResource(R.mipmap.ic_car);
                break;
            case 10:
                viewById.setImageResource(R.mipmap.ic_school);
                break;
            case 11:
                viewById.setImageResource(R.mipmap.ic_shop);
                break;
            case 12:
                viewById.setImageResource(R.mipmap.ic_camera);
                break;
            default:
                viewById.setImageResource(R.mipmap.ic_shop);
        }
    }


    /**
     * 页面上各可点击控件的点击处理
     */
    @OnClick({2131362319, 2131362333, 2131362330, 2131362335, 2131362444, 2131362405, 2131362404, 2131362411,
            2131362435, 2131362434, 2131362426, 2131362452, 2131362996, 2131362321, 2131363047, 2131363134, 2131362431,
            2131362296, 2131362284, 2131362295})
    public void onClick(View v) {
        switch (v.getId()) {
            // The five info blocks all open the same extended information page.
            case R.id.layout_transfer_related:
                gotoShopMoreInfo();
                break;
            case R.id.layout_business_status:
                gotoShopMoreInfo();
                break;
            case R.id.layout_lease_related:
                gotoShopMoreInfo();
                break;
            case R.id.layout_position_info:
                gotoShopMoreInfo();
                break;
            case R.id.layout_property_info:
                gotoShopMoreInfo();
                break;
            case R.id.img_back:
                finish();
                break;


            // Calling needs a login first. With CALL_PHONE granted the dialer opens prefilled with
            // the agent's contact number; otherwise permission is requested under code 1 and the
            // user has to tap again.
            case R.id.imagePhone://打电话
                if (!SessionHelper.isLoggedIn(getContext())) {
                Utils.showLoginDialog(this, 1);
                return;
            }

            String[] callPhone = {Manifest.permission.CALL_PHONE};
            if (EasyPermissions.hasPermissions(this, callPhone)) {
                // 拥有权限，执行操作
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mShopBean.getUser().getContactNumber()));
                startActivity(intent);

            } else {
                Log.e(TAG, "未授权相关权限");
                //没有权限，申请权限
                PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 1, callPhone);
            }

                break;
            case R.id.tv_housekeeper_slogan_unfold:
                // Unfolding lifts the line limit so the whole text is shown.
                mHousekeeperSloganTv.setMaxLines(Integer.MAX_VALUE);
                break;
            case R.id.tv_shop_owner_unfold:
                mShopOwnerSloganTv.setMaxLines(Integer.MAX_VALUE);
                break;
            case R.id.img_consulting_housekeeper:

                if (!SessionHelper.isLoggedIn(getContext())) {
                    Utils.showLoginDialog(this, 1);
                    return;
                }

                String[] callPhone2 = {Manifest.permission.CALL_PHONE};
                if (EasyPermissions.hasPermissions(this, callPhone2)) {
                    // 拥有权限，执行操作
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mShopBean.getUser().getContactNumber()));
                    startActivity(intent);

                } else {
                    Log.e(TAG, "未授权相关权限");
                    //没有权限，申请权限
                    PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 1, callPhone2);
                }


                break;
            case R.id.layout_agent_chat_message:
                // Chat starts with the agent's IM user name, nickname, user id and phone; CathMage
                // notifies the server before opening the chat.
                CathMage(mShopBean.getUser().getImUsername(),mShopBean.getUser().getNickName(),mShopBean.getUser().getUserId()+"",mShopBean.getUser().getContactNumber());
                break;
            case R.id.layout_agent_call_phone:
                // Same call flow as the phone icon, but the login prompt uses the single-argument
                // dialog variant.
                if (!SessionHelper.isLoggedIn(getContext())) {
                    Utils.showLoginDialog(getContext());
                    return;
                }

                String[] callPhone3 = {Manifest.permission.CALL_PHONE};
                if (EasyPermissions.hasPermissions(this, callPhone3)) {
                    // 拥有权限，执行操作
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mShopBean.getUser().getContactNumber()));
                    startActivity(intent);

                } else {
                    Log.e(TAG, "未授权相关权限");
                    //没有权限，申请权限
                    PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 1, callPhone3);
                }



                break;
            case R.id.img_shop_share:
                // The first tap builds the share dialog and wires its listener; a tap when the
                // dialog already exists shows it. The listener creates the two-thread pool that
                // wxShareShop needs before calling it.
                if (mShareDialog==null){
                    mShareDialog = new ShareDialog(this, "1");
                    mShareDialog.setOnWXShare(new ShareDialog.OnWXShare() {
                        @Override
                        public void onShare(int flag) {

                            if (threadPoolUtils==null){
                                threadPoolUtils=new ThreadPoolUtils(ThreadPoolUtils.Type.CachedThread,2);
                            }


                            wxShareShop(flag);

                            mShareDialog.dismiss();
                        }
                    });
                }else {
                    mShareDialog.show();
                }

                break;
            case R.id.img_shop_collection:
                // A logged-out user goes to LoginActivity with request code 1, and
                // onActivityResult resumes the toggle; logged-in users delete or save based on the
                // current flag.
                if (!SessionHelper.isLoggedIn(this)) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1);
                } else if (mShopBean != null) {
                    if (mShopBean.isFavorite()) {
                        shopDetailViewModel.getFavoriteSaveFromServiceDelete(this, mShopBean.getShopId());
                    } else {
                        shopDetailViewModel.getFavoriteSaveFromService(this, mShopBean.getShopId());
                    }
                }
                break;
            case R.id.imageXiaoxi:
                CathMage(mShopBean.getUser().getImUsername(),mShopBean.getUser().getNickName(),mShopBean.getUser().getUserId()+"",mShopBean.getUser().getContactNumber());
                break;
            case R.id.img_map_navigation:
                // The map page requires a login.
                if (!SessionHelper.isLoggedIn(getContext())) {
                    Utils.showLoginDialog(getContext());
                    return;
                }

                gotoMap();
                break;
            case  R.id.imageView_WeiXin:

                if (mShareDialog==null){
                    mShareDialog = new ShareDialog(this, "1");
                    mShareDialog.setOnWXShare(new ShareDialog.OnWXShare() {
                        @Override
                        public void onShare(int flag) {

                            if (threadPoolUtils==null){
                                threadPoolUtils=new ThreadPoolUtils(ThreadPoolUtils.Type.CachedThread,2);
                            }


                            wxShareShop(flag);

                            mShareDialog.dismiss();
                        }
                    });
                }else {
                    mShareDialog.show();
                }

                break;

            case R.id.layout_pano:
                if (!SessionHelper.isLoggedIn(getContext())) {
                    Utils.showLoginDialog(getContext());
                    return;
                }

                //跳转到全景图Activity
                Intent intent = new Intent(this, PanoramaActivity.class);
                intent.putExtra("panoramaLatitude", Double.parseDouble(mShopBean.getLat()));
                intent.putExtra("panoramaLongitude", Double.parseDouble(mShopBean.getLon()));
                intent.putExtra("latitude", Double.parseDouble(mShopBean.getLat()));
                intent.putExtra("longitude", Double.parseDouble(mShopBean.getLon()));
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Sends a PUT with an empty body to "app/user/send/shop/{shop_id}?userId=..." using the saved
     * token as Authorization. A code of 200 opens ChatActivity; any other code shows the server
     * message, and a network failure shows the error text. The progress dialog closes in both
     * callbacks.
     */
    public void CathMage(String toChatUserName,String name,String userId,String phone) {

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));

        showWaitingProgress();
        OkHttp.putJson(Constant.BASE_URL + "app/user/send/shop/" + shop_id+"?userId="+userId, "", headers, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                MessageShopBase service3 = new Gson().fromJson(response, MessageShopBase.class);
                if (service3.getCode() == 200) {
                    ChatActivity.actionStart(ShopDetailActivity.this, toChatUserName + "", 1, name, phone);
                } else {
                    Toast.makeText(ShopDetailActivity.this, service3.getMsg(), Toast.LENGTH_SHORT).show();
                }
                dismissProgress();
            }

            @Override
            public void onFailure(String errMsg) {
                dismissProgress();
                // 处理错误
                Log.d("loginDataError", errMsg);
                Toast.makeText(ShopDetailActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void gotoShopMoreInfo() {
        Intent intent = new Intent(this, ShopInfoActivity.class);
        // The whole listing is passed as JSON under "shopDetail", so the info page needs no second
        // request.
        intent.putExtra("shopDetail", new Gson().toJson(mShopBean));
        startActivity(intent);
    }

    //微信分享
    private ThreadPoolUtils threadPoolUtils;
    /**
     * Builds and sends a WeChat web-page share off the main thread. Flag 1 targets a chat session
     * and any other value the timeline. UI changes go through runOnUiThread, and the progress
     * dialog is closed in finally whatever happens.
     */
    private void wxShareShop(int id) {
        showProgress("拉起中...");
        threadPoolUtils.execute(new Runnable() {

            @Override
            public void run() {
                try {

                    String url = null;
                    // The thumbnail comes from the first album item of type "0" or "3"; without
                    // one, nothing is sent and a toast explains why.
                    for (int i = 0; i < mShopBean.getAlbumOpener().size(); i++) {
                        if (mShopBean.getAlbumOpener().get(i).getShopAlbumType().equals("0") || mShopBean.getAlbumOpener().get(i).getShopAlbumType().equals("3")) {
                            url = mShopBean.getAlbumOpener().get(i).getOssObject().getEcho();
                            break;
                        }
                    }

                    Log.e("分享图标url==", url+"");


                    WXWebpageObject webpage = new WXWebpageObject();
                    // The shared page is the web view of this shop under BASE_URL, keyed by shop
                    // id.
                    webpage.webpageUrl = Constant.BASE_URL + "wshop/index.html?shopId="+mShopBean.getShopId();
                    Log.e("分享图标url==", Constant.BASE_URL + "wshop/index.html?shopId="+mShopBean.getShopId());

                    WXMediaMessage msg = new WXMediaMessage(webpage);

                    // Title is the area line plus, after a line break, the price: sales use
                    // "万元"/"元", rent and transfer "万元/月"/"元/月", and a zero price adds nothing.
                    // Other types leave the title unset.
                    switch (mShopBean.getType()){
                        case "0":
                            String text  = "";

                            if (mShopBean.getTotalPrice() == 0) {
                                text = "";
                            } else if (mShopBean.getTotalPrice() >= 10000) {
                                text = Utils.changeDouble(mShopBean.getTotalPrice(), false)+"万元";
                            } else {
                                text = Utils.changeDouble(mShopBean.getTotalPrice(), false)+"元";
                            }

                            if (!StringUtils.isEmpty(mShopBean.getStreet())) {

                                msg.title = mShopBean.getArea() + "/" + mShopBean.getStreet() + "商圈" + subZeroAndDot("" + mShopBean.getConstructionArea()) + "m²"+"\n"+text ;
                            } else {
                                msg.title = mShopBean.getArea() + "商圈" + subZeroAndDot("" + mShopBean.getConstructionArea()) + "m²"+"\n"+text;
                            }
                            break;
                        case "1":
                            String text2  = "";

                            if (mShopBean.getTotalPrice() == 0) {
                                text2 = "";
                            } else if (mShopBean.getTotalPrice() >= 10000) {
                                text2 = Utils.changeDouble(mShopBean.getTotalPrice(), false)+"万元/月";
                            } else {
                                text2 = Utils.changeDouble(mShopBean.getTotalPrice(), false)+"元/月";
                            }

                            if (!StringUtils.isEmpty(mShopBean.getStreet())) {

                                msg.title = mShopBean.getArea() + "/" + mShopBean.getStreet() + "商圈" + subZeroAndDot("" + mShopBean.getConstructionArea()) + "m²"+"\n"+text2 ;
                            } else {
                                msg.title = mShopBean.getArea() + "商圈" + subZeroAndDot("" + mShopBean.getConstructionArea()) + "m²"+"\n"+text2;
                            }

                            break;
                        case "2":
                            String text3  = "";

                            if (mShopBean.getTotalPrice() == 0) {
                                text3 = "";
                            } else if (mShopBean.getTotalPrice() >= 10000) {
                                text3 = Utils.changeDouble(mShopBean.getTotalPrice(), false)+"万元/月";
                            } else {
                                text3 = Utils.changeDouble(mShopBean.getTotalPrice(), false)+"元/月";
                            }
                            if (!StringUtils.isEmpty(mShopBean.getStreet())) {

                                msg.title = mShopBean.getArea() + "/" + mShopBean.getStreet() + "商圈" + subZeroAndDot("" + mShopBean.getConstructionArea()) + "m²"+"\n"+text3;
                            } else {
                                msg.title = mShopBean.getArea() + "商圈" + subZeroAndDot("" + mShopBean.getConstructionArea()) + "m²"+"\n"+text3;
                            }

                            break;
                    }


                    // Recomputes the combined suitable-business text for the share description
                    // with the same rules as the detail observer, and reapplies the four views on
                    // the UI thread because this code runs on a pool thread.
                    JingyingFanweiList jingyingFanweiList = (JingyingFanweiList) SharedPrefrenceUtils.getObject(ShopDetailActivity.this, "business");//适合业态
                    if (jingyingFanweiList != null) {

                        List<String> strings = new ArrayList<>();
                        String string;
                        if (mShopBean.getSuitBusinessIdsFirst() != null) {
                            String[] img = mShopBean.getSuitBusinessIdsFirst().split(",");
                            string = "";
                            String string1 = "";
                            String string2 = "";

                            for (int j = 0; j < img.length; j++) {

                                for (int i = 0; i < jingyingFanweiList.getRows().size(); i++) {
                                    if (img[j].equals(jingyingFanweiList.getRows().get(i).getBusinessId() + "")) {
                                        if (j == 0) {
                                            string1 = jingyingFanweiList.getRows().get(i).getName();
                                        } else {
                                            string2 = jingyingFanweiList.getRows().get(i).getName();
                                        }

                                        if (StringUtils.isEmpty(string2)) {
                                            string = string1;
                                        } else {
                                            string = StringUtils.isEmpty(string1) ? string2 : string1 + "/" + string2;
                                        }
                                    }
                                }
                            }
                            if (!string.equals("")) {
                                // A copy is taken because string is reassigned later, and a lambda
                                // can capture only an effectively final local.
                                String shown1 = string;
                                runOnUiThread(() -> mShopShiheyetaiTv1.setText(shown1));
                            } else {
                                runOnUiThread(() -> mShopShiheyetaiTv1.setVisibility(View.INVISIBLE));
                            }

                        } else {
                            runOnUiThread(() -> mShopShiheyetaiTv1.setVisibility(View.INVISIBLE));
                            string = "";
                        }
                        String secondString;
                        if (mShopBean.getSuitBusinessIdsSecond() != null) {
                            String[] img = mShopBean.getSuitBusinessIdsSecond().split(",");
                            secondString = "";
                            String string1 = "";
                            String string2 = "";

                            for (int j = 0; j < img.length; j++) {

                                for (int i = 0; i < jingyingFanweiList.getRows().size(); i++) {
                                    if (img[j].equals(jingyingFanweiList.getRows().get(i).getBusinessId() + "")) {
                                        if (j == 0) {
                                            string1 = jingyingFanweiList.getRows().get(i).getName();
                                        } else {
                                            string2 = jingyingFanweiList.getRows().get(i).getName();
                                        }
                                        if (StringUtils.isEmpty(string2)) {
                                            secondString = string1;
                                        } else {
                                            secondString = StringUtils.isEmpty(string1) ? string2 : string1 + "/" + string2;
                                        }
                                    }
                                }
                            }
                            if (!secondString.equals("")) {
                                String shown2 = secondString;
                                runOnUiThread(() -> mShopShiheyetaiTv2.setText(shown2));
                            } else {
                                runOnUiThread(() -> mShopShiheyetaiTv2.setVisibility(View.INVISIBLE));
                            }
                        } else {
                            runOnUiThread(() -> mShopShiheyetaiTv2.setVisibility(View.INVISIBLE));
                            secondString = "";
                        }
                        String thirdString;
                        if (mShopBean.getSuitBusinessIdsThird() != null) {
                            String[] img = mShopBean.getSuitBusinessIdsThird().split(",");
                            thirdString = "";
                            String string1 = "";
                            String string2 = "";

                            for (int j = 0; j < img.length; j++) {

                                for (int i = 0; i < jingyingFanweiList.getRows().size(); i++) {
                                    if (img[j].equals(jingyingFanweiList.getRows().get(i).getBusinessId() + "")) {
                                        if (j == 0) {
                                            string1 = jingyingFanweiList.getRows().get(i).getName();
                                        } else {
                                            string2 = jingyingFanweiList.getRows().get(i).getName();
                                        }

                                        if (StringUtils.isEmpty(string2)) {
                                            thirdString = string1;
                                        } else {
                                            thirdString = StringUtils.isEmpty(string1) ? string2 : string1 + "/" + string2;
                                        }
                                    }
                                }
                            }
                            if (!thirdString.equals("")) {
                                String shown3 = thirdString;
                                runOnUiThread(() -> mShopShiheyetaiTv3.setText(shown3));
                            } else {
                                runOnUiThread(() -> mShopShiheyetaiTv3.setVisibility(View.INVISIBLE));
                            }

                        } else {
                            runOnUiThread(() -> mShopShiheyetaiTv3.setVisibility(View.INVISIBLE));
                            thirdString = "";
                        }
                        String fourthString;
                        if (mShopBean.getSuitBusinessIdsFourth() != null) {
                            String[] img = mShopBean.getSuitBusinessIdsFourth().split(",");
                            fourthString = "";
                            String string1 = "";
                            String string2 = "";

                            for (int j = 0; j < img.length; j++) {

                                for (int i = 0; i < jingyingFanweiList.getRows().size(); i++) {
                                    if (img[j].equals(jingyingFanweiList.getRows().get(i).getBusinessId() + "")) {
                                        if (j == 0) {
                                            string1 = jingyingFanweiList.getRows().get(i).getName();
                                        } else {
                                            string2 = jingyingFanweiList.getRows().get(i).getName();
                                        }

                                        if (StringUtils.isEmpty(string2)) {
                                            fourthString = string1;
                                        } else {
                                            fourthString = StringUtils.isEmpty(string1) ? string2 : string1 + "/" + string2;
                                        }
                                    }
                                }
                            }
                            if (!fourthString.equals("")) {
                                String shown4 = fourthString;
                                runOnUiThread(() -> mShopShiheyetaiTv4.setText(shown4));
                            } else {
                                runOnUiThread(() -> mShopShiheyetaiTv4.setVisibility(View.INVISIBLE));
                            }
                        } else {
                            runOnUiThread(() -> mShopShiheyetaiTv4.setVisibility(View.INVISIBLE));
                            fourthString = "";
                        }
                        if (StringUtils.isEmpty(mShopBean.getSuitBusinessIdsThird()) && StringUtils.isEmpty(mShopBean.getSuitBusinessIdsFourth())) {
                            runOnUiThread(() -> layouYetai2.setVisibility(View.GONE));
                        }


                        if (!secondString.equals("")){
                            if (string.equals("")){
                                string=secondString;
                            }else {
                                string=string+"、"+secondString;
                            }
                        }

                        if (!thirdString.equals("")){
                            if (!string.equals("")){
                                thirdString=string+"、"+thirdString;
                            }
                        }else {
                            thirdString=string;
                        }

                        if (!fourthString.equals("")){
                            if (!thirdString.equals("")){
                                fourthString=thirdString+"、"+fourthString;
                            }
                        }else {
                            fourthString=thirdString;
                        }


                        msg.description = "适合："+fourthString;
                    }


                    //设置缩略图

                    if (url != null) {

                        // Downloads and decodes the image, scales it to 64×64, frees the full-size
                        // bitmap and stores JPEG bytes as the thumbnail. Any I/O or decode error
                        // lands in the catch below and no share is sent.
                        InputStream is = new URL(url).openStream();
                        Bitmap urlbmp = BitmapFactory.decodeStream(is);
                        is.close();
                        Bitmap bmp = Bitmap.createScaledBitmap(urlbmp, 64, 64, true);
                        urlbmp.recycle();
                        msg.thumbData = bmpToByteArray(bmp, true);

                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds serves as the request's transaction id.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        if (id==1){
                            req.scene = SendMessageToWX.Req.WXSceneSession;

                        }else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }

                        // 调用api接口发送数据到微信
                        api.sendReq(req);


                    } else {
                        runOnUiThread(() -> Toast.makeText(ShopDetailActivity.this, "当前铺源未获取到图片", Toast.LENGTH_SHORT).show());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    runOnUiThread(() -> dismissProgress());
                }
            }
        });
    }

    /**
     * Encodes the bitmap as JPEG at quality 100; with needRecycle the bitmap is freed after
     * encoding, so callers must not use it afterwards. A failure while closing the stream is
     * printed and the bytes are still returned.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the favorite button's login redirect. The toggle resumes only
        // when a result intent came back, the user is now logged in and the listing is loaded.
        if (requestCode == 1) {
            if (data != null) {
                if (SessionHelper.isLoggedIn(this) && mShopBean != null) {
                    if (mShopBean.isFavorite()) {
                        shopDetailViewModel.getFavoriteSaveFromServiceDelete(this, mShopBean.getShopId());
                    } else {
                        shopDetailViewModel.getFavoriteSaveFromService(this, mShopBean.getShopId());
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Granting does not place the call; the user taps the call button again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> deniedPermissions) {
        // Denied permissions are handed to PermissionsUtils for the follow-up handling.
        PermissionsUtils.onPermissionsDenied(this, deniedPermissions);
    }


    // 查询房屋是否有街景
    public boolean hasStreetPano() {
        boolean hasStreetPano = false;
        // Panorama实例化
        PanoramaRequest mPanoramaRequest = PanoramaRequest.getInstance(this);
        // 如果输入经纬度能获取全景信息则认为成功

        double mShopLatitude = Double.parseDouble(mShopBean.getLat());//纬度
        double mShopLongitude = Double.parseDouble(mShopBean.getLon());//经度
        if (mShopLatitude > 0 && mShopLongitude > 0) {
            hasStreetPano = mPanoramaRequest.getPanoramaInfoByLatLon(mShopLongitude, mShopLatitude).hasStreetPano();
        }

        // 返回查询结果
        return hasStreetPano;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the support action bar on each resume, so returning from another page does not
        // bring it back.
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
    }

    private void gotoMap() {
        // ShopMapActivity reads the coordinates as doubles and the labels as strings.
        Intent intent = new Intent(this, ShopMapActivity.class);
        // Coordinates are parsed from the listing's strings; a value that is not a number makes
        // parseDouble throw NumberFormatException.
        intent.putExtra("latitude", Double.parseDouble(mShopBean.getLat()));
        intent.putExtra("longitude", Double.parseDouble(mShopBean.getLon()));
        intent.putExtra("location", mShopBean.getAddress());
        intent.putExtra("title", mShopBean.getTitle());
        intent.putExtra("districtName", mShopBean.getArea());
        intent.putExtra("areaName", mShopBean.getStreet());
        startActivity(intent);
    }

    /**
     * Opening the correction page requires a login; the shop id is passed as a long under
     * "propertyId".
     */
    public void shopCorrect(View view) {
        if (!SessionHelper.isLoggedIn(getContext())) {
            Utils.showLoginDialog(getContext());
            return;
        }

        Intent intent = new Intent(this, ShopCorrectActivity.class);
        intent.putExtra("propertyId", (long) mShopBean.getShopId());
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses whatever the shared video manager is playing when the page leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound and all videos released before the superclass tears the activity down.
        unbinder.unbind();
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
