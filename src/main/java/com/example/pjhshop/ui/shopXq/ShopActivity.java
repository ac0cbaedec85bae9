/*
 * Shows the detail page for one shop listing whose id arrives as the "shopId" intent extra.
 * onCreate wires the views and the fixed click handlers. It then asks getShopInfoData for the
 * listing, and only a code-200 reply reaches setShopData, which fills the banner, facilities,
 * tags, agent card, info block and recommended list. setShopData also records where each section
 * sits, so the header tabs can scroll to the sections and highlight them. mShopBean holds the
 * loaded listing and is read later by the favourite, chat and share handlers. Recommended shops
 * are paged through pageNum and the shared shops list, and banner video is paused and released
 * through the activity lifecycle.
 */
package com.example.pjhshop.ui.shopXq;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvodex.shop.adapter.InfrastructureAdapter;
import com.velvodex.shop.adapter.ShopDetailBannerAdapter;
import com.example.pjhshop.adapter.ShopListAdapter;
import com.velvodex.shop.adapter.ShopTagAdapter;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.ShopXqBase;
import com.velvodex.shop.glideUtil.GlideCircleTransform;
import com.velvodex.shop.model.CaijiStart;
import com.example.pjhshop.model.ChengGongBase;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.model.ShopDetailBanner;
import com.velvodex.shop.model.ShopListBase;
import com.example.pjhshop.popuwindow.QuanxianPopu;
import com.velvodex.shop.activity.ui.im.ChatActivity;
import com.velvodex.shop.activity.ui.shopDetail.ImageBigActivity;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.ScreenUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.ThreadPoolUtils;
import com.velvodex.shop.util.Utils;
import com.example.pjhshop.util.WxShareUtils;
import com.velvodex.shop.recyclerViewUtil.SpacesItemDecoration;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityShopBinding;
import com.velvodex.shop.databinding.ShopDetailsGuessYouLikeBinding;
import com.velvodex.shop.databinding.ViewShopDetailCallPhoneBinding;
import com.velvodex.shop.databinding.ViewShopDetailConrrectBinding;
import com.velvodex.shop.databinding.ViewShopDetailContentBannerBinding;
import com.velvodex.shop.databinding.ViewShopDetailContentBinding;
import com.velvodex.shop.databinding.ViewShopDetailContentFacilitiesBinding;
import com.velvodex.shop.databinding.ViewShopDetailContentHousekeeperCommentsBinding;
import com.velvodex.shop.databinding.ViewShopDetailContentRentShopStepBinding;
import com.velvodex.shop.databinding.ViewShopDetailContentShopInfoBinding;
import com.velvodex.shop.databinding.ViewShopDetailHeadBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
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

/**
 * Screen activity built on BaseActivity; showToast, showProgress, showWaitingProgress,
 * dismissProgress and getContext are inherited rather than defined here, and every network
 * callback below uses them to report progress or errors.
 */
public class ShopActivity extends BaseActivity {
    /**
     * Binding for the whole activity layout. Its root becomes the content view and is also the
     * root under which the header, call-bar and content bindings look up their views.
     */
    private ActivityShopBinding bind1;
    /**
     * Binding for the scrolling content part that holds nestedScrollView. Its root is where the
     * banner, shop info, facilities, agent, steps, correction and recommended-list bindings find
     * their views, so those layouts must sit under it.
     */
    private ViewShopDetailContentBinding bind2;
    /**
     * Header bindings: the status-bar spacer, the nav row with back and share, the fading gradient
     * layer and the section tab row that the scroll listener shows, hides and highlights.
     */
    private ViewShopDetailHeadBinding bind3;
    /**
     * Bottom agent bar with avatar, name, invite code and the chat and call buttons, filled and
     * wired in getjingjiRenData.
     */
    private ViewShopDetailCallPhoneBinding bind4;
    //banner
    private ViewShopDetailContentBannerBinding bind5;
    //铺源
    private ViewShopDetailContentShopInfoBinding bind6;
    //配套设施
    private ViewShopDetailContentFacilitiesBinding bind7;
    //管家点评
    private ViewShopDetailContentHousekeeperCommentsBinding bind8;
    //开店步骤
    private ViewShopDetailContentRentShopStepBinding bind9;

    /**
     * Listing id read from the launching intent. It goes into the detail, recommend and
     * chat-notify URLs by string concatenation, so an absent extra becomes the text "null" in
     * those URLs.
     */
    private String shopId;
    /**
     * Last parsed detail response, kept even when its code is not 200. getPeitaoShebiData, the
     * share methods and the permission result read the listing through it as well as through
     * mShopBean.
     */
    private ShopXqBase shopXqBase;
    /**
     * The listing itself, assigned only when the detail call answers 200. It stays null before
     * that, which the favourite click checks and returns on.
     */
    private ShopXqBase.DataBean mShopBean;

    /**
     * Window positions [x, y] of the five scroll sections (shop info, facilities, agent, steps,
     * recommended), each filled by a posted runnable in setShopData after layout. Only index 1,
     * the y value, is used: as the scroll target of each tab and as the bounds of the tab
     * highlight. They stay null until setShopData has run and layout has passed.
     */
    private int[] sheshiInfoSize;
    private int[] shopInfoSize;
    private int[] jingjirenInfoSize;
    private int[] liuChengInfoSize;
    private int[] likeInfoSize;
    private ViewShopDetailConrrectBinding bind10;
    private ShopDetailsGuessYouLikeBinding bind11;
    private String[] tabs = {"铺源", "设施", "经纪人", "流程", "精选"};
    /**
     * Banner entries split by kind. Album type 1 entries go to the video list, every other type
     * goes to the image list, and all of them go to the combined list in server order.
     * getBannerData recreates all three on each call.
     */
    private List<ShopDetailBanner> mShopDetailVideoBannerList;
    private List<ShopDetailBanner> mShopDetailImageBannerList;
    private List<ShopDetailBanner> mShopDetailBannerList;
    private ShopDetailBannerAdapter mShopDetailBannerAdapter;
    /**
     * Presence flags set in getBannerData, image by a type 0 entry and video by a type 1 entry.
     * They choose which list the pager, the counter and the full-screen viewer use. Nothing here
     * resets them to false.
     */
    boolean isHasIamge = false;
    boolean isHasVideo = false;
    private InfrastructureAdapter mInfrastructureAdapter;
    private ShopTagAdapter mShopTagAdapter;
    /**
     * WeChat API handle that wxShareShop uses to send its request.
     */
    private IWXAPI api;
    /**
     * Pool created on the first share from the dialog callback and reused afterwards. It runs the
     * cover download so the network read stays off the UI thread.
     */
    private ThreadPoolUtils threadPoolUtils;
    private ShareDialog mShareDialog;
    /**
     * Player handed out by the banner adapter. Page changes pause playback only when this is
     * non-null.
     */
    private StandardGSYVideoPlayer mStandardGSYVideoPlayer;
    /**
     * Paging for the recommended list. pageNum starts at 1, and each load-more increments it
     * before the request goes out; pageSize stays 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private ShopListAdapter shopListAdapter;
    /**
     * Backing list shared with the recommended adapter. It is cleared when page 1 arrives and
     * appended to on later pages.
     */
    private List<ShopListBase.RowsBean> shops = new ArrayList<>();
    /**
     * Popup explaining the call permission. It is shown while the request is pending and dismissed
     * in onRequestPermissionsResult.
     */
    private QuanxianPopu cityListPopu;

    /**
     * Sets up the layout, status-bar spacing and every fixed listener, then builds the recommended
     * list and starts the detail fetch. The tab handlers set here read position arrays that
     * setShopData fills only later, after the fetch succeeds and layout has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind1 = ActivityShopBinding.inflate(LayoutInflater.from(this));
        setContentView(bind1.getRoot());
        // Child bindings are taken with bind() on existing roots instead of being inflated again.
        // Each one needs its layout's view ids to be findable under the root it is given.
        bind2 = ViewShopDetailContentBinding.bind(bind1.getRoot());
        bind3 = ViewShopDetailHeadBinding.bind(bind1.getRoot());
        bind4 = ViewShopDetailCallPhoneBinding.bind(bind1.getRoot());
        bind5 = ViewShopDetailContentBannerBinding.bind(bind2.getRoot());
        bind6 = ViewShopDetailContentShopInfoBinding.bind(bind2.getRoot());
        bind7 = ViewShopDetailContentFacilitiesBinding.bind(bind2.getRoot());
        bind8 = ViewShopDetailContentHousekeeperCommentsBinding.bind(bind2.getRoot());
        bind9 = ViewShopDetailContentRentShopStepBinding.bind(bind2.getRoot());
        bind10 = ViewShopDetailConrrectBinding.bind(bind2.getRoot());
        bind11 = ShopDetailsGuessYouLikeBinding.bind(bind2.getRoot());

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        // The id is read before any request is built, since the detail, recommend and chat URLs
        // all embed it.
        shopId = getIntent().getStringExtra("shopId");
        // The spacer gets exactly the status bar height so the header content starts below the
        // bar; for example, a 72px bar gives a spacer 72px tall spanning the full width.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        bind3.layoutStatusBar.setLayoutParams(layoutParams);
        // The gradient layer is sized in a posted runnable so it runs after layout, when layoutNav
        // reports its real height. Read directly in onCreate that height would still be 0.
        bind3.layoutNav.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams r = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bind3.layoutNav.getHeight());
                bind3.layoutGradual.setLayoutParams(r);
            }
        });


        bind3.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-to-refresh is turned off, so the refresh layout only serves load-more for the
        // recommended list at the bottom of the page.
        bind1.refreshLayout.setEnableRefresh(false);
        bind1.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is bumped before the request, so the first load-more asks for page
                // 2. Page 1 is requested by setShopData once the listing has loaded.
                pageNum++;
                getGuessLikeListFromService(ShopActivity.this, shopId);
            }
        });

        // The banner keeps a fixed aspect, with height equal to 0.784 of the screen width. For
        // example, a 1080px wide screen gives (int)(1080 × 0.784) = 846px of banner height.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.784));
        bind5.layoutShopBanner.setLayoutParams(linearParams);

        // Each tab scrolls its section's top to just under the nav plus tab bars: target = section
        // y − (nav height + tab height). For example, a section at y 1400 with bars of 150 and 120
        // gives scrollTo(0, 1130). The section arrays must already be filled by setShopData.
        bind3.layoutShopInfoSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int toolbarHeight = bind3.layoutNav.getHeight() + bind3.layoutTab.getHeight();
                bind2.nestedScrollView.scrollTo(0, shopInfoSize[1] - toolbarHeight);
            }
        });
        bind3.layoutPeitaoSheshiInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int toolbarHeight = bind3.layoutNav.getHeight() + bind3.layoutTab.getHeight();
                bind2.nestedScrollView.scrollTo(0, sheshiInfoSize[1] - toolbarHeight);
            }
        });
        bind3.layoutJingjirenInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int toolbarHeight = bind3.layoutNav.getHeight() + bind3.layoutTab.getHeight();
                bind2.nestedScrollView.scrollTo(0, jingjirenInfoSize[1] - toolbarHeight);
            }
        });
        bind3.layoutLiuChengInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int toolbarHeight = bind3.layoutNav.getHeight() + bind3.layoutTab.getHeight();
                bind2.nestedScrollView.scrollTo(0, liuChengInfoSize[1] - toolbarHeight);
            }
        });
        bind3.layoutTuijianInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int toolbarHeight = bind3.layoutNav.getHeight() + bind3.layoutTab.getHeight();
                bind2.nestedScrollView.scrollTo(0, likeInfoSize[1] - toolbarHeight);
            }
        });
        // The share dialog is built once and kept. Its callback creates the two-thread pool on
        // first use, because wxShareShop2 runs its work on that pool, then starts the share for
        // the chosen type and closes the dialog.
        bind3.imgShopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(ShopActivity.this, "1");
                    mShareDialog.setOnWXShare(new ShareDialog.OnWXShare() {
                        @Override
                        public void onShare(int type) {
                            if (threadPoolUtils == null) {
                                threadPoolUtils = new ThreadPoolUtils(ThreadPoolUtils.Type.CachedThread, 2);
                            }
                            wxShareShop2(type);
                            mShareDialog.dismiss();
                        }
                    });
                } else {
                    mShareDialog.show();
                }
            }
        });

        // Toggles by the current flag: a favourite shop is removed and any other is added. The
        // flag changes only when the server confirms, so a second tap before the reply still sees
        // the old value.
        bind6.imageViewShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShopBean == null) return;
                if (mShopBean.isFavorite()) {
                    getFavoriteSaveFromServiceDelete(ShopActivity.this, mShopBean.getShopId());
                } else {
                    getFavoriteSaveFromService(ShopActivity.this, mShopBean.getShopId());
                }
            }
        });

        // getShopList runs first so the recommended adapter exists before setShopData starts the
        // first recommended request.
        getShopList();
        getShopInfoData();
    }

    /**
     * Builds the recommended list over the shared shops list: a vertical layout, an item
     * decoration with 5dp top and bottom and 10dp sides, and a click handler. The recommended
     * response also calls this when shopListAdapter is still null.
     */
    private void getShopList() {
        shopListAdapter = new ShopListAdapter(this, shops);
        bind11.recyclerViewGuessLike.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        HashMap<String, Integer> space2 = new HashMap<>();
        space2.put("top_space", SizeUtils.dp2px(this, 5));
        space2.put("bottom_space", SizeUtils.dp2px(this, 5));
        space2.put("left_space", SizeUtils.dp2px(this, 10));
        space2.put("right_space", SizeUtils.dp2px(this, 10));
        bind11.recyclerViewGuessLike.addItemDecoration(new SpacesItemDecoration(this, bind11.recyclerViewGuessLike, space2));
        bind11.recyclerViewGuessLike.setAdapter(shopListAdapter);
        shopListAdapter.setGetItemClick(new ShopListAdapter.GetItemClick() {
            @Override
            public void getItemClick(int i, List<ShopListBase.RowsBean> shops) {
                // A tapped recommendation opens a new instance of this same activity for that
                // shop, stacked on this one. The id is sent as a string because onCreate reads it
                // with getStringExtra.
                Intent in = new Intent(ShopActivity.this, ShopActivity.class);
                in.putExtra("shopId", "" + shops.get(i).getShopId());
                startActivity(in);

            }
        });
    }

    /**
     * Loads the listing with the stored token as the Authorization header. Only a code-200 body is
     * rendered. Any other code shows the server message, and a transport failure shows a toast
     * saying the listing does not exist; either way the page stays unfilled.
     */
    private void getShopInfoData() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "app/broker/shop/" + shopId, map, null, new OkCallback(this) {
            @Override
            public void onResponse(String loginData) {
                Gson gson = new Gson();
                // shopXqBase is kept whatever the code; only mShopBean and the rendering wait for
                // 200.
                shopXqBase = gson.fromJson(loginData, ShopXqBase.class);
                if (shopXqBase.getCode() == 200) {
                    mShopBean = shopXqBase.getData();
                    setShopData(mShopBean);
                } else {
                    showToast("获取房源详情失败" + shopXqBase.getMsg());
                }
            }

            @Override
            public void onFailure(String error) {
                showToast("房源不存在");
            }
        });
    }




    /**
     * Removes this shop from favourites. The icon, flag and label change only when the server
     * answers 200; other codes leave them as they were and show the server's message.
     */
    public void getFavoriteSaveFromServiceDelete(Context contex, long id) {
        // Sends DELETE with the shop id in the query string and the stored token as the
        // Authorization header, passing no body argument.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(contex, "token"));
        OkHttp.delete(AppConstant.BASE_URL + "app/favorites/shop?shopId=" + id, headers, null, new OkCallback(contex) {
            @Override
            public void onResponse(String loginData) {
                ChengGongBase chengGongBase = new Gson().fromJson(loginData, ChengGongBase.class);
                if (chengGongBase.getCode() == 200) {
                    int code = chengGongBase.getCode();
                    bind6.imageViewShoucang.setImageResource(R.mipmap.shoucangfalse);
                    mShopBean.setFavorite(false);
                    showToast("已取消收藏");
                    bind6.textShoucang.setText("收藏");
                } else {
                    showToast(chengGongBase.getMsg());
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure only shows the raw error text, so the icon, flag and label
                // stay as they were.
                Toast.makeText(contex, error, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Adds this shop to favourites with an empty PUT body. As with removal, the UI changes only on
     * a 200 answer; other codes show the server's message.
     */
    public void getFavoriteSaveFromService(Context contex, long id) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(contex, "token"));
        // Uses the same URL as removal; the HTTP method, PUT here and DELETE there, decides
        // whether the shop is added to favourites or removed.
        OkHttp.putJson(AppConstant.BASE_URL + "app/favorites/shop?shopId=" + id, "", headers, new OkCallback(contex) {
            @Override
            public void onResponse(String loginData) {
                ChengGongBase chengGongBase = new Gson().fromJson(loginData, ChengGongBase.class);
                if (chengGongBase.getCode() == 200) {
                    int code = chengGongBase.getCode();
                    bind6.imageViewShoucang.setImageResource(R.mipmap.shoucangture);
                    mShopBean.setFavorite(true);
                    showToast("已成功收藏");
                    bind6.textShoucang.setText("已收藏");

                } else {
                    showToast(chengGongBase.getMsg());
                }
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(contex, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Renders the loaded listing into every section. Dictionary codes are turned into labels
     * through dictionaries cached in shared preferences under the keys used below; this covers
     * business-circle type, floor kind, status, passenger flow, facilities, tags and advantages.
     * When a cached dictionary is absent, the matching text is not written. The method ends by
     * recording the section positions and installing the scroll listener that drives the header.
     */
    private void setShopData(ShopXqBase.DataBean dataBean) {

        // The sub-sections are filled first. getGuessLikeListFromService also requests the current
        // page of recommendations, which is page 1 on the first load.
        getBannerData(dataBean);
        //配套设施
        getPeitaoShebiData();
        //设置商铺标签
        getTagsData(dataBean);
        getjingjiRenData(dataBean);
        getGuessLikeListFromService(getContext(), shopId);
        bind6.tvShopName.setText(dataBean.getTitle());

        // The icon follows the server's favourite flag here. After this, only the favourite
        // callbacks change the icon.
        if (dataBean.isFavorite()) {
            bind6.imageViewShoucang.setImageResource(R.mipmap.shoucangture);
        } else {
            bind6.imageViewShoucang.setImageResource(R.mipmap.shoucangfalse);
        }

        // Deposit terms, for example depositFirst 3 and depositSecond 1, give "押3付1". The text is
        // written only when depositSecond is present, so with a first value alone the field keeps
        // its layout text.
        String pledge = "";
        if (mShopBean.getDepositFirst() != null) {
            pledge += "押" + mShopBean.getDepositFirst();
        }
        if (mShopBean.getDepositSecond() != null) {
            pledge += "付" + mShopBean.getDepositSecond();
            bind6.tvTransferFeeRule.setText(pledge);
        }
        // The location line is address + street + "商圈". Only the address is checked for null
        // before the line is built.
        if (dataBean.getAddress()!=null) {
            bind6.tvShopWeizhiContent.setText(dataBean.getAddress()+dataBean.getStreet()+"商圈");
        }
        //转让 租金
        if (dataBean.getType().equals("1")) {
            // Types "1" and "2" show a monthly rent and a daily price per m²; type "0" shows a
            // total price and a unit price. A listing of any other type leaves all of these price
            // fields untouched.
            bind6.tvShopZhuanrangfei.setText("无");
            bind6.tvShopRentPrice.setText(Utils.changeDouble(dataBean.getTotalPrice(),false));
            // The rent label depends only on the raw total: 0 gives no label, 10000 or more gives
            // 万/月, and anything else gives 元/月.
            if (dataBean.getTotalPrice()==0) {
                bind6.tvPaymentRuleName.setText("");
            }else if (dataBean.getTotalPrice() >= 10000) {
                bind6.tvPaymentRuleName.setText("万/月");

            } else {
                bind6.tvPaymentRuleName.setText("元/月");

            }
            // Daily price per m² is totalPrice / (area × 30). For example, 9000 a month over 100
            // m² gives 9000 / 3000 = 3, which is labelled 元/m²/日. A zero area short-circuits to 0,
            // and the unit is then cleared.
            double v = dataBean.getConstructionArea() == 0 ? 0 : dataBean.getTotalPrice() / (dataBean.getConstructionArea() * 30);
            bind6.tvShopPrice.setText(Utils.changeDouble(v,false));
            // The per-m² unit uses the same 10000 threshold, applied to the computed daily price
            // rather than to the rent.
            if (v==0) {
                bind6.tvPriceUnit.setText("");
            }else if (v >= 10000) {
                SpannableStringBuilder sb2 = new SpannableStringBuilder();
                sb2.append("万/");
                sb2.append("m²");
                sb2.append("/日");
                bind6.tvPriceUnit.setText(sb2);
            } else {
                SpannableStringBuilder sb2 = new SpannableStringBuilder();
                sb2.append("元/");
                sb2.append("m²");
                sb2.append("/日");
                bind6.tvPriceUnit.setText(sb2);
            }
        } else if (dataBean.getType().equals("0")) {
            // Type "0" has no transfer fee and labels its total 万 from 10000 and 元 below, with no
            // label at 0.
            bind6.tvShopZhuanrangfei.setText("无");
            bind6.tvShopRentPrice.setText(Utils.changeDouble(dataBean.getTotalPrice(),false));
            if (dataBean.getTotalPrice()==0) {
                bind6.tvPaymentRuleName.setText("");
            }else if (dataBean.getTotalPrice() >= 10000) {
                bind6.tvPaymentRuleName.setText("万");

            } else {
                bind6.tvPaymentRuleName.setText("元");

            }
            //单价
            double v = dataBean.getTotalPrice() / ( dataBean.getConstructionArea());
            // v is price per m² (total ÷ area), e.g. 2,000,000 over 100 m² gives 20000, formatted
            // with Utils.addCommaDots and labelled 元/m². A zero v clears the label.
            bind6.tvShopPrice.setText(Utils.addCommaDots(v));
            if (v==0) {
                bind6.tvPriceUnit.setText("");
            }else {
                SpannableStringBuilder sb2 = new SpannableStringBuilder("元/");
                sb2.append("m²");
                bind6.tvPriceUnit.setText(sb2);

            }

        } else if (dataBean.getType().equals("2")) {
            // Type "2" repeats the type "1" rent and daily-price rules. The only addition is that
            // the transfer fee shows transferPrice followed by 万元.
            bind6.tvShopZhuanrangfei.setText(dataBean.getTransferPrice()+"万元");
            bind6.tvShopRentPrice.setText(Utils.changeDouble(dataBean.getTotalPrice(),false));
            if (dataBean.getTotalPrice()==0) {
                bind6.tvPaymentRuleName.setText("");
            }else if (dataBean.getTotalPrice() >= 10000) {
                bind6.tvPaymentRuleName.setText("万/月");

            } else {
                bind6.tvPaymentRuleName.setText("元/月");

            }
            double v = dataBean.getConstructionArea() == 0 ? 0 : dataBean.getTotalPrice() / (dataBean.getConstructionArea() * 30);
            bind6.tvShopPrice.setText(Utils.changeDouble(v,false));
            if (v==0) {
                bind6.tvPriceUnit.setText("");
            }else if (v >= 10000) {
                SpannableStringBuilder sb2 = new SpannableStringBuilder();
                sb2.append("万/");
                sb2.append("m²");
                sb2.append("/日");
                bind6.tvPriceUnit.setText(sb2);
            } else {
                SpannableStringBuilder sb2 = new SpannableStringBuilder();
                sb2.append("元/");
                sb2.append("m²");
                sb2.append("/日");
                bind6.tvPriceUnit.setText(sb2);
            }

        }

        // The area uses getDoubleString, so 120.0 shows as "120" and 85.5 as "85.50", always
        // followed by m².
        bind6.tvShopArea.setText(""+getDoubleString(dataBean.getConstructionArea()));
        bind6.tvSquareRuleName.setText("m²");
        bind6.tvShopShiheyetaiContent.setText(""+dataBean.getAddress());
        // The business-circle type is matched by dictValue against the cached
        // "shop_business_environment" dictionary; if several entries match, the last one wins. A
        // null value hides the field but keeps its space (INVISIBLE), so the layout does not
        // shift.
        if (dataBean.getBusinessEnvironment()!=null) {
            CaijiStart caijiStart4 = (CaijiStart) SharedPrefrenceUtils.getObject(this, "shop_business_environment");
            if (caijiStart4 != null) {
                //商圈类型
                for (int i = 0; i < caijiStart4.getData().size(); i++) {
                    if (dataBean.getBusinessEnvironment().equals(caijiStart4.getData().get(i).getDictValue())) {

                        bind6.tvShopShangyeleixing.setText(caijiStart4.getData().get(i).getDictLabel());

                    }
                }
            }
        }
        else {
            bind6.tvShopShangyeleixing.setVisibility(View.INVISIBLE);
        }
        // Floor text depends on the label of the matched floor kind. The "单层" kind gives
        // "第3层，共6层"; any other kind gives a range such as "第2层至第3层，共6层". Both are built from
        // floorIndex, floorRange and floorSum.
        if (dataBean.getFloor()!=null) {
            CaijiStart caijiStart5 = (CaijiStart) SharedPrefrenceUtils.getObject(this, "shop_floor");
            for (int i = 0; caijiStart5 != null && i < caijiStart5.getData().size(); i++) {
                CaijiStart.DataBean dataBean1 = caijiStart5.getData().get(i);
                if (dataBean1.getDictValue().equals(dataBean.getFloor())) {
                    if (dataBean1.getDictLabel().equals("单层")) {

                        bind6.tvShopLouceng.setText("第"+dataBean.getFloorIndex()+"层，共"+dataBean.getFloorSum()+"层");

                    }else {
                        bind6.tvShopLouceng.setText("第"+dataBean.getFloorIndex()+"层至第"+dataBean.getFloorRange()+"层，共"+dataBean.getFloorSum()+"层");
                    }
                }
            }
        } else {
            bind6.tvShopLouceng.setVisibility(View.INVISIBLE);
        }
        // The business status is matched the same way against "shop_business_status", and a null
        // status makes the field INVISIBLE.
        if (dataBean.getBusinessStatus()!=null) {
            CaijiStart caijiStart6 = (CaijiStart) SharedPrefrenceUtils.getObject(this, "shop_business_status");
            if (caijiStart6 != null) {
                for (int i = 0; i < caijiStart6.getData().size(); i++) {
                    if (dataBean.getBusinessStatus().equals(caijiStart6.getData().get(i).getDictValue())) {
                        bind6.tvShopJingyingzhuangtai.setText(caijiStart6.getData().get(i).getDictLabel());
                    }
                }
            }
        } else {
            bind6.tvShopJingyingzhuangtai.setVisibility(View.INVISIBLE);
        }

        // Dimensions line: each part is added only when present, with trailing zeros removed by
        // subZeroAndDot. For example, width 4.5, depth 12.0 and no height give "面宽:4.5m，进深:12m ".
        StringBuilder sb = new StringBuilder();

        if (dataBean.getWidth()!=null) {
            sb.append("面宽:" + subZeroAndDot(dataBean.getWidth()+""+"") + "m");
        }
        if (dataBean.getDepth()!=null) {
            if (dataBean.getWidth()!=null){
                sb.append("，");
            }
            sb.append("进深:" + subZeroAndDot(dataBean.getDepth() + "" + "") + "m ");
        }
        if (dataBean.getHeight() != null) {
            if (dataBean.getDepth()!=null){
                sb.append("，");
            }
            sb.append("层高:" + subZeroAndDot(dataBean.getHeight() + "" + "") + "m ");
        }
        bind6.tvShopMiankuan.setText(sb+"");

//      临近商圈客流（多选）
        if (dataBean.getPassengerFlow()!=null) {
            CaijiStart caijiStart7 = (CaijiStart) SharedPrefrenceUtils.getObject(this, "shop_passenger_flow");
            String flow = dataBean.getPassengerFlow();
            StringBuilder sb6 = new StringBuilder();
            if (flow != null) {
                if (!flow.equals("")) {
                    String[] split = flow.split(",");
                    for (int i = 0; i < split.length; i++) {
                        for (int j = 0; caijiStart7 != null && j < caijiStart7.getData().size(); j++) {
                            if (split[i].equals(caijiStart7.getData().get(j).getDictValue())) {
                                sb6.append(caijiStart7.getData().get(j).getDictLabel()+",");
                            }
                        }
                    }
                    if (sb6.length() > 0) {
                        bind6.tvShopKeliuContent.setText(sb6.toString().substring(0,sb6.toString().length()-1));
                    }
                }
            }
        }
        //适合业态（四个）
        JingyingFanweiList caijiStart9 = (JingyingFanweiList) SharedPrefrenceUtils.getObject(this, "business");

        // Without the cached "business" list, the trades field keeps the address text written just
        // above.
        if (caijiStart9!=null) {

            List<JingyingFanweiList.RowsBean> dataBean1 = new ArrayList<>();
            String businessNameShopFirst = "";
            // Within a group, the first id's match gives name1 and each later match overwrites
            // name2, so only the first name and the last matching name show. For example, ids
            // "3,7,9" that all match give "name(3)/name(9)". If the first id has no match, the
            // last match is shown alone.
            if (dataBean.getSuitBusinessIdsFirst()!=null) {
                String[] split = dataBean.getSuitBusinessIdsFirst().split(",");
                String id1 = "";
                String name1="";
                String name2 = "";
                for (int j = 0; j < split.length; j++) {
                    id1 = split[j];
                    for (int n = 0; n < caijiStart9.getRows().size(); n++) {
                        if ((""+caijiStart9.getRows().get(n).getBusinessId()).equals(id1+"")) {
                            if (j==0) {
                                name1 = caijiStart9.getRows().get(n).getName();
                            }else {
                                name2 = caijiStart9.getRows().get(n).getName();
                            }
                            if (StringUtils.isEmpty(name2)) {
                                businessNameShopFirst = name1;
                            }else {
                                businessNameShopFirst = StringUtils.isEmpty(name1) ? name2 : name1 + "/" + name2;
                            }

                        }
                    }
                }
            }

            // The second, third and fourth groups apply the same rule to their own id lists, each
            // producing its own result string.
            String businessNameShopSecond = "";
            if (dataBean.getSuitBusinessIdsSecond()!=null) {
                String[] split = dataBean.getSuitBusinessIdsSecond().split(",");
                String id1 = "";
                String name1 = "";
                String name2 = "";
                for (int j = 0; j < split.length; j++) {
                    id1 = split[j];
                    for (int n = 0; n < caijiStart9.getRows().size(); n++) {
                        if ((""+caijiStart9.getRows().get(n).getBusinessId()).equals(id1+"")) {
                            if (j==0) {
                                name1 = caijiStart9.getRows().get(n).getName();
                            }else {
                                name2 = caijiStart9.getRows().get(n).getName();
                            }
                            if (StringUtils.isEmpty(name2)) {
                                businessNameShopSecond = name1;
                            }else {
                                businessNameShopSecond = StringUtils.isEmpty(name1) ? name2 : name1 + "/" + name2;
                            }
                        }
                    }
                }
            }
            String businessNameShopThird = "";
            if (dataBean.getSuitBusinessIdsThird()!=null) {
                String[] split = dataBean.getSuitBusinessIdsThird().split(",");
                String id1 = "";
                String name1 = "";
                String name2 = "";
                for (int j = 0; j < split.length; j++) {
                    id1 = split[j];
                    for (int n = 0; n < caijiStart9.getRows().size(); n++) {
                        if ((""+caijiStart9.getRows().get(n).getBusinessId()).equals(id1+"")) {
                            if (j==0) {
                                name1 = caijiStart9.getRows().get(n).getName();
                            }else {
                                name2 = caijiStart9.getRows().get(n).getName();
                            }
                            if (StringUtils.isEmpty(name2)) {
                                businessNameShopThird = name1;
                            }else {
                                businessNameShopThird = StringUtils.isEmpty(name1) ? name2 : name1 + "/" + name2;
                            }
                        }
                    }
                }
            }
            String businessNameShopFourth = "";
            if (dataBean.getSuitBusinessIdsFourth()!=null) {
                String[] split = dataBean.getSuitBusinessIdsFourth().split(",");
                String id1 = "";
                String name1 = "";
                String name2 = "";
                for (int j = 0; j < split.length; j++) {
                    id1 = split[j];
                    for (int n = 0; n < caijiStart9.getRows().size(); n++) {
                        if ((""+caijiStart9.getRows().get(n).getBusinessId()).equals(id1+"")) {
                            if (j==0) {
                                name1 = caijiStart9.getRows().get(n).getName();
                            }else {
                                name2 = caijiStart9.getRows().get(n).getName();
                            }
                            if (StringUtils.isEmpty(name2)) {
                                businessNameShopFourth = name1;
                            }else {
                                businessNameShopFourth = StringUtils.isEmpty(name1) ? name2 : name1 + "/" + name2;
                            }
                        }
                    }
                }
            }

            //设置适合业态
            if (!businessNameShopSecond.equals("")){
                // Non-empty group results are appended to the first group's result with "、" in
                // group order, and empty ones are skipped. For example, "A/B", "" and "C" give
                // "A/B、C"; with an empty first group the separator is left out.
                if (businessNameShopFirst.equals("")){
                    businessNameShopFirst+=businessNameShopSecond;
                }else {
                    businessNameShopFirst+="、"+businessNameShopSecond;
                }

            }
            if (!businessNameShopThird.equals("")){
                if (businessNameShopFirst.equals("")){
                    businessNameShopFirst+=businessNameShopThird;
                }else {
                    businessNameShopFirst+="、"+businessNameShopThird;
                }
            }
            if (!businessNameShopFourth.equals("")){
                if (businessNameShopFirst.equals("")){
                    businessNameShopFirst+=businessNameShopFourth;
                }else {
                    businessNameShopFirst+="、"+businessNameShopFourth;
                }
            }
            // This replaces the address placeholder even when every group is empty, which leaves
            // the field blank.
            bind6.tvShopShiheyetaiContent.setText(""+businessNameShopFirst);
        }

        //纠错
        bind10.layoutJiucuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The correction screen receives this listing's id under the "propertyId" key.
                Intent in =new Intent(ShopActivity.this,JiuCuoActivity.class);
                in.putExtra("propertyId",dataBean.getShopId());
                startActivity(in);
            }
        });

        // Each section's window position is captured in a posted runnable, so it is read after the
        // data above has been laid out and includes the final heights of earlier sections. The
        // positions are taken once per setShopData call and are not refreshed when content changes
        // later.
        bind6.layoutShopInfo.post(new Runnable() {
            @Override
            public void run() {
                shopInfoSize = new int[2];
                bind6.layoutShopInfo.getLocationInWindow(shopInfoSize);
            }
        });
        bind7.layoutSheshiInfo.post(new Runnable() {
            @Override
            public void run() {
                sheshiInfoSize = new int[2];
                bind7.layoutSheshiInfo.getLocationInWindow(sheshiInfoSize);
            }
        });
        bind8.layoutJingjiren.post(new Runnable() {
            @Override
            public void run() {
                jingjirenInfoSize = new int[2];
                bind8.layoutJingjiren.getLocationInWindow(jingjirenInfoSize);
            }
        });
        bind9.layoutLiuCheng.post(new Runnable() {
            @Override
            public void run() {
                liuChengInfoSize = new int[2];
                bind9.layoutLiuCheng.getLocationInWindow(liuChengInfoSize);
            }
        });
        bind11.layoutGuessLike.post(new Runnable() {
            @Override
            public void run() {
                likeInfoSize = new int[2];
                bind11.layoutGuessLike.getLocationInWindow(likeInfoSize);
            }
        });

        // Drives the header from the scroll offset. The gradient layer's alpha is scrollY × 0.001,
        // so 500px gives 0.5. Once positions exist, section i is highlighted in red with its
        // underline while scrollY is in [y_i − toolbarHeight, y_next − toolbarHeight). The last
        // section stays highlighted from its start onward.
        bind2.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                int toolbarHeight = bind3.layoutNav.getHeight() + bind3.layoutTab.getHeight();
                bind3.layoutGradual.setAlpha((float) (scrollY * 0.001));

                // The position arrays fill asynchronously; until the facilities position exists,
                // only the alpha is updated.
                if (sheshiInfoSize == null) return;

                // The tab row hides above a fixed offset from the shop-info section and reappears
                // once that section reaches the bars. Between the two thresholds it keeps whatever
                // visibility it had.
                if (scrollY < shopInfoSize[1] - 126) {
                    bind3.layoutTab.setVisibility(View.GONE);
                }

                if (scrollY >= shopInfoSize[1] - toolbarHeight) {
                    bind3.layoutTab.setVisibility(View.VISIBLE);
                }


                if (scrollY >= shopInfoSize[1] - toolbarHeight && scrollY < sheshiInfoSize[1] - toolbarHeight) {
                    bind3.textShopInfo.setTextColor(Color.parseColor("#FE3A39"));
                    bind3.viewShopInfo.setVisibility(View.VISIBLE);

                    bind3.textSheshiInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewSheshiInfo.setVisibility(View.INVISIBLE);
                    bind3.textJingjirenInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewJingJiRenInfo.setVisibility(View.INVISIBLE);
                    bind3.textLiuChengInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewLiuChengInfo.setVisibility(View.INVISIBLE);
                    bind3.textTuijinInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewTuijianInfo.setVisibility(View.INVISIBLE);
                } else if (scrollY >= sheshiInfoSize[1] - toolbarHeight && scrollY < jingjirenInfoSize[1] - toolbarHeight) {
                    bind3.textShopInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewShopInfo.setVisibility(View.INVISIBLE);

                    bind3.textSheshiInfo.setTextColor(Color.parseColor("#FE3A39"));
                    bind3.viewSheshiInfo.setVisibility(View.VISIBLE);
                    bind3.textJingjirenInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewJingJiRenInfo.setVisibility(View.INVISIBLE);
                    bind3.textLiuChengInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewLiuChengInfo.setVisibility(View.INVISIBLE);
                    bind3.textTuijinInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewTuijianInfo.setVisibility(View.INVISIBLE);
                } else if (scrollY >= jingjirenInfoSize[1] - toolbarHeight && scrollY < liuChengInfoSize[1] - toolbarHeight) {
                    bind3.textShopInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewShopInfo.setVisibility(View.INVISIBLE);

                    bind3.textSheshiInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewSheshiInfo.setVisibility(View.INVISIBLE);
                    bind3.textJingjirenInfo.setTextColor(Color.parseColor("#FE3A39"));
                    bind3.viewJingJiRenInfo.setVisibility(View.VISIBLE);
                    bind3.textLiuChengInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewLiuChengInfo.setVisibility(View.INVISIBLE);
                    bind3.textTuijinInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewTuijianInfo.setVisibility(View.INVISIBLE);
                } else if (scrollY >= liuChengInfoSize[1] - toolbarHeight && scrollY < likeInfoSize[1] - toolbarHeight) {
                    bind3.textShopInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewShopInfo.setVisibility(View.INVISIBLE);

                    bind3.textSheshiInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewSheshiInfo.setVisibility(View.INVISIBLE);
                    bind3.textJingjirenInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewJingJiRenInfo.setVisibility(View.INVISIBLE);
                    bind3.textLiuChengInfo.setTextColor(Color.parseColor("#FE3A39"));
                    bind3.viewLiuChengInfo.setVisibility(View.VISIBLE);
                    bind3.textTuijinInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewTuijianInfo.setVisibility(View.INVISIBLE);
                } else if (scrollY >= likeInfoSize[1] - toolbarHeight) {
                    bind3.textShopInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewShopInfo.setVisibility(View.INVISIBLE);

                    bind3.textSheshiInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewSheshiInfo.setVisibility(View.INVISIBLE);
                    bind3.textJingjirenInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewJingJiRenInfo.setVisibility(View.INVISIBLE);
                    bind3.textLiuChengInfo.setTextColor(Color.parseColor("#000000"));
                    bind3.viewLiuChengInfo.setVisibility(View.INVISIBLE);
                    bind3.textTuijinInfo.setTextColor(Color.parseColor("#FE3A39"));
                    bind3.viewTuijianInfo.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    /**
     * Fills the agent card and the bottom bar from the listing's user. Each text is written only
     * when its value is non-empty, so absent values keep the layout text. Contact listeners are
     * installed only when a user exists, so without one the chat and call buttons do nothing.
     */
    private void getjingjiRenData(ShopXqBase.DataBean dataBean) {
        // Avatars are centre-cropped and clipped to a circle, with icon_head shown while loading.
        // The same request loads both the bottom bar avatar and the card avatar.
        RequestOptions transform = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.icon_head)
                .transform(new GlideCircleTransform());//圆形
        if (dataBean.getUser()!=null) {
            if (dataBean.getUser().getAvatar()!=null) {
                if (!dataBean.getUser().getAvatar().equals("")) {
                    Glide.with(this).load(dataBean.getUser().getAvatar()).apply(transform).into(bind4.imgAgentHead);
                    Glide.with(this).load(dataBean.getUser().getAvatar()).apply(transform).into(bind8.imageHeadJingjiren);
                }
            }
        }
        if (dataBean.getUser() != null && !StringUtils.isEmpty(dataBean.getUser().getNickName())) {
            bind4.imgAgentName.setText(dataBean.getUser().getNickName());
            bind8.textJingjiname.setText(dataBean.getUser().getNickName());
        }
        if (dataBean.getUser() != null && !StringUtils.isEmpty(dataBean.getUser().getDept().getDeptName())) {
            bind8.textShangquan.setText("主营商圈 "+dataBean.getUser().getDept().getDeptName());
        }
        if (dataBean.getUser() != null && !StringUtils.isEmpty(dataBean.getUser().getServedCount())) {
            bind8.textFuwurenci.setText("服务人次 "+dataBean.getUser().getServedCount());
        }
        if (dataBean.getUser() != null && !StringUtils.isEmpty(dataBean.getUser().getInvcode())) {
            bind4.yaoqingma.setText("邀请码："+dataBean.getUser().getInvcode());
        }

        // Advantage codes are mapped through "shop_advantage" and joined with "，". The outer loop
        // walks the dictionary, so labels follow dictionary order, not the listing's order; codes
        // "4,1" show label 1 before label 4. A duplicated code repeats its label.
        if (dataBean.getAdvantage() != null) {
            if (dataBean.getAdvantage().length() > 0) {
                CaijiStart caijiStart10 = (CaijiStart) SharedPrefrenceUtils.getObject(this, "shop_advantage");
                String[] split1 = dataBean.getAdvantage().split(",");
                String messse = "";
                for (int i = 0; caijiStart10 != null && i < caijiStart10.getData().size(); i++) {
                    for (int j = 0; j < split1.length; j++) {
                        if (split1[j].equals(caijiStart10.getData().get(i).getDictValue())) {
                            if (messse.equals("")) {
                                messse += caijiStart10.getData().get(i).getDictLabel();
                            } else {
                                messse += "，" + caijiStart10.getData().get(i).getDictLabel();
                            }
                        }
                    }
                }
                bind8.tvHousekeeperSlogan.setText(messse);
            }
        }
        // Nearby facilities use the "shop_peripheral" dictionary with the same order, duplicate
        // and joining rules.
        if (dataBean.getPeripheral() != null) {
            if (dataBean.getPeripheral().length() > 0) {
                CaijiStart caijiStart11 = (CaijiStart) SharedPrefrenceUtils.getObject(this, "shop_peripheral");
                String[] split1 = dataBean.getPeripheral().split(",");
                String messse = "";
                for (int i = 0; caijiStart11 != null && i < caijiStart11.getData().size(); i++) {
                    for (int j = 0; j < split1.length; j++) {
                        if (split1[j].equals(caijiStart11.getData().get(i).getDictValue())) {
                            if (messse.equals("")) {
                                messse += caijiStart11.getData().get(i).getDictLabel();
                            } else {
                                messse += "，" + caijiStart11.getData().get(i).getDictLabel();
                            }
                        }
                    }
                }
                bind8.tvHousekeeperSlogan2.setText(messse);
            }
        }
        if (dataBean.getSupplement()!=null) {

            bind8.tvHousekeeperSlogan3.setText(dataBean.getSupplement() );

        }






        //渲染联系人
        if (dataBean.getUser() == null) return;
        // Chat goes through CathMage with the agent's IM name, nick name, user id and phone, read
        // from mShopBean at tap time. Calls use the contact number of the listing passed in. The
        // card buttons and the bottom-bar buttons do the same things.
        bind8.imageXiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CathMage(mShopBean.getUser().getImUsername(),mShopBean.getUser().getNickName(),""+mShopBean.getUser().getUserId(),mShopBean.getUser().getPhonenumber());
            }
        });

        bind8.imagePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_phone(dataBean.getUser().getContactNumber());
            }
        });
        bind4.layoutAgentChatMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CathMage(mShopBean.getUser().getImUsername(),mShopBean.getUser().getNickName(),""+mShopBean.getUser().getUserId(),mShopBean.getUser().getPhonenumber());
            }
        });
        bind4.layoutAgentCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call_phone(dataBean.getUser().getContactNumber());
            }
        });
    }

    /**
     * Turns comma-separated tag codes into labels through "shop_tag" in the listing's order,
     * because the outer loop walks the codes. Unknown codes are dropped and a duplicated code
     * appears twice. The horizontal list and its 4dp right spacing are set up on the first call
     * only; later calls pass the new labels to setData, so decorations do not pile up.
     */
    private void getTagsData(ShopXqBase.DataBean dataBean) {
        CaijiStart caijiStart3 = (CaijiStart) SharedPrefrenceUtils.getObject(this, "shop_tag");
        List<String> tagList = new ArrayList<>();
        if (dataBean.getTags() != null) {
            String dataBeanTags = dataBean.getTags();
            String[] split = dataBeanTags.split(",");
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; caijiStart3 != null && j < caijiStart3.getData().size(); j++) {
                    if (split[i].equals(caijiStart3.getData().get(j).getDictValue())) {
                        tagList.add(caijiStart3.getData().get(j).getDictLabel());
                    }
                }
            }
        }

        //标签
        if (mShopTagAdapter == null) {
            LinearLayoutManager champLayoutManager = new LinearLayoutManager(this);
            champLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            bind6.rvShopTag.setLayoutManager(champLayoutManager);

            HashMap<String, Integer> space2 = new HashMap<>();
            space2.put("top_space", 0);
            space2.put("bottom_space", 0);
            space2.put("left_space", 0);
            space2.put("right_space", SizeUtils.dp2px(this, 4));
            bind6.rvShopTag.addItemDecoration(new SpacesItemDecoration(space2));
            mShopTagAdapter = new ShopTagAdapter(this, tagList, true);
            bind6.rvShopTag.setAdapter(mShopTagAdapter);
        } else {
            //需要刷新数据
            mShopTagAdapter.setData(tagList);
        }
    }

    /**
     * Builds the banner from albumOpener entries. Each entry's album type is parsed with
     * Integer.parseInt, which throws NumberFormatException on a non-numeric type. The presence
     * flags then pick one of three modes: mixed (combined list plus an image/video switch), images
     * only, or video only. With no type 0 or type 1 entries, no adapter is set.
     */
    private void getBannerData(ShopXqBase.DataBean dataBean) {
        //设置缓存页数，
        bind5.viewpagerShop.setOffscreenPageLimit(3);
        bind5.viewpagerShop.setCurrentItem(0);
        // The lists are recreated on each call, so entries from a previous load never mix in.
        mShopDetailBannerList = new ArrayList<>();
        mShopDetailImageBannerList = new ArrayList<>();
        mShopDetailVideoBannerList = new ArrayList<>();
        // The index overlay starts visible when an album list exists and hidden otherwise; the
        // next check can hide it again.
        if (dataBean.getAlbumOpener()!=null&&!dataBean.getAlbumOpener().equals("")) {
            bind5.layoutViewpagerIndex.setVisibility(View.VISIBLE);
        }else{//如果没有集合
            //隐藏多类型切换图
            bind5.layoutViewpagerIndex.setVisibility(View.INVISIBLE);
        }
        //为轮播图添加资源（图片地址或视频地址）
        if (dataBean.getAlbumOpener()!=null&&!dataBean.getAlbumOpener().equals("")) {
            if (dataBean.getAlbumOpener().size()>0){
                // When the first entry is a video (type "1"), the index overlay is removed
                // entirely (GONE), not just hidden.
                if (dataBean.getAlbumOpener().get(0).getShopAlbumType().equals("1")) {
                    bind5.layoutViewpagerIndex.setVisibility(View.GONE);
                }
                for (int i = 0; i < dataBean.getAlbumOpener().size(); i++) {
                    ShopDetailBanner shopDetailBanner = new ShopDetailBanner();
                    String shopAlbumType = dataBean.getAlbumOpener().get(i).getShopAlbumType();
                    int pos = Integer.parseInt(shopAlbumType);
                    shopDetailBanner.setType(pos);
                    // Both kinds take their picture URL from the stored object's echo field, and a
                    // video entry also uses that same URL as its video URL.
                    shopDetailBanner.setImgUrl(dataBean.getAlbumOpener().get(i).getOssObject().getEcho());
                    if (shopAlbumType.equals("1")) {
                        shopDetailBanner.setVideoUrl(dataBean.getAlbumOpener().get(i).getOssObject().getEcho());
                    }
                    // Every entry lands in the combined list, and exactly one of the two kind
                    // lists, decided by type 1 versus anything else.
                    mShopDetailBannerList.add(shopDetailBanner);

                    if (shopDetailBanner.getType() == 1) {
                        mShopDetailVideoBannerList.add(shopDetailBanner);
                    } else {
                        mShopDetailImageBannerList.add(shopDetailBanner);
                    }
                }
            }
        }




        // 详情页打开大图
        ShopDetailBannerAdapter.OnItemClickListener mOnItemClickListener = (position, v) -> {
            List<ShopDetailBanner> urlList = new ArrayList<>();

            if (isHasIamge && isHasVideo) {
                urlList.addAll(mShopDetailBannerList);
            }
            if (isHasIamge && !isHasVideo) {
                urlList.addAll(mShopDetailImageBannerList);
            }
            if (!isHasIamge && isHasVideo) {
                urlList.addAll(mShopDetailVideoBannerList);
            }
            Intent intent = new Intent(this, ImageBigActivity.class);
            intent.putExtra("urlList", (Serializable) urlList);
            intent.putExtra("position", position);
            startActivity(intent);
        };


        // The flags are set from the combined list: type 1 marks video and type 0 marks image.
        // Other types, such as 3, go to the image list but set neither flag.
        for (ShopDetailBanner bean : mShopDetailBannerList) {
            if (bean.getType() == 1) {
                isHasVideo = true;
            }
            if (bean.getType() == 0) {
                isHasIamge = true;
            }
        }

        // Mixed mode shows the image/video switch with the image side in white text and hides both
        // single-kind labels.
        if (isHasIamge && isHasVideo) {
            bind5.image.setVisibility(View.GONE);
            bind5.video.setVisibility(View.GONE);

            bind5.switchLayout.setVisibility(View.VISIBLE);
            bind5.tImage.setTextColor(Color.parseColor("#ffffff"));
            bind5.vImage.setTextColor(Color.parseColor("#000000"));
        }
        if (isHasIamge && !isHasVideo) {
            bind5.image.setVisibility(View.VISIBLE);
            bind5.video.setVisibility(View.GONE);
            bind5.switchLayout.setVisibility(View.GONE);
        }
        if (!isHasIamge && isHasVideo) {
            bind5.image.setVisibility(View.GONE);
            bind5.video.setVisibility(View.VISIBLE);
            bind5.switchLayout.setVisibility(View.GONE);
        }
        bind5.tvShopNumber.setText("商铺编号："+dataBean.getShopId());

        // The adapter is created once per activity, and the player is taken from it at creation;
        // later calls hand it the new list through setData. The counter starts at "1/N" for the
        // chosen list, so 4 images give "1/4".
        if (!isHasIamge && isHasVideo) {
            if (mShopDetailBannerAdapter == null) {
                mShopDetailBannerAdapter = new ShopDetailBannerAdapter(this, mShopDetailVideoBannerList, bind5.viewpagerShop, mOnItemClickListener);
                mStandardGSYVideoPlayer = mShopDetailBannerAdapter.getVideoPlayer();
            } else {
                mShopDetailBannerAdapter.setData(this, mShopDetailVideoBannerList);
            }
            bind5.tvShopBannerIndex.setText(1 + "/" + mShopDetailVideoBannerList.size());

        } else if (isHasIamge && !isHasVideo) {
            if (mShopDetailBannerAdapter == null) {
                mShopDetailBannerAdapter = new ShopDetailBannerAdapter(this, mShopDetailImageBannerList, bind5.viewpagerShop, mOnItemClickListener);
                mStandardGSYVideoPlayer = mShopDetailBannerAdapter.getVideoPlayer();
            } else {
                mShopDetailBannerAdapter.setData(this, mShopDetailImageBannerList);
            }
            bind5.tvShopBannerIndex.setText(1 + "/" + mShopDetailImageBannerList.size());
        } else if (isHasIamge && isHasVideo) {
            if (mShopDetailBannerAdapter == null) {
                mShopDetailBannerAdapter = new ShopDetailBannerAdapter(this, mShopDetailBannerList, bind5.viewpagerShop, mOnItemClickListener);
                mStandardGSYVideoPlayer = mShopDetailBannerAdapter.getVideoPlayer();
            } else {
                mShopDetailBannerAdapter.setData(this, mShopDetailBannerList);
            }
            bind5.tvShopBannerIndex.setText(1 + "/" + mShopDetailBannerList.size());
        }


        // Only mixed mode gets the switch listener. Checking the switch jumps to the page whose
        // index equals the video count, which is the first image when the videos come first. For
        // example, 2 videos among 5 entries give page 2 and "3/5". Unchecking returns to page 0
        // and hides the index overlay.
        if (isHasIamge && isHasVideo) {
            bind5.switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    System.out.println("获取数据" + isChecked);
                    if (isChecked) {
                        bind5.vImage.setTextColor(Color.parseColor("#ffffff"));
                        bind5.tImage.setTextColor(Color.parseColor("#000000"));
                        bind5.viewpagerShop.setCurrentItem(mShopDetailVideoBannerList.size());
                        bind5.tvShopBannerIndex.setText(mShopDetailVideoBannerList.size() + 1 + "/" + mShopDetailBannerList.size());
                    } else {
                        bind5.layoutViewpagerIndex.setVisibility(View.GONE);
                        bind5.tImage.setTextColor(Color.parseColor("#ffffff"));
                        bind5.vImage.setTextColor(Color.parseColor("#000000"));
                        bind5.viewpagerShop.setCurrentItem(0);
                        bind5.tvShopBannerIndex.setText(1 + "/" + mShopDetailBannerList.size());
                    }
                }
            });
        }


        ///视图滑动事件
        bind5.viewpagerShop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Only onPageSelected reacts to paging; the scroll callbacks stay empty.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The switch and index overlay follow the kind of the entry at this position in the
            // combined list. A video unchecks the switch and hides the overlay; an image checks it
            // and shows the overlay. In mixed mode a real change of switch state fires its
            // listener, which moves the pager as well.
            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected==", position + "");
                Log.e("onPageSelected==", isHasIamge + "--" + isHasVideo);
                if (mShopDetailBannerList.get(position).getType() == 1) {//视频
                    bind5.switcher.setChecked(false);
                    bind5.layoutViewpagerIndex.setVisibility(View.GONE);

                } else if (mShopDetailBannerList.get(position).getType() == 0) {
                    bind5.switcher.setChecked(true);
                    bind5.layoutViewpagerIndex.setVisibility(View.VISIBLE);
                }

                // In each mode, playback is paused for any page other than 1 when a player exists,
                // and the counter becomes position + 1 over that mode's list size. For example,
                // selecting page 2 of 5 shows "3/5".
                if (isHasIamge && isHasVideo) {
                    if (position >= 0 && position <= mShopDetailBannerList.size()) {
                        if (position == 1) {

                        } else {
                            if (mStandardGSYVideoPlayer != null) {
                                GSYVideoManager.onPause();
                            }
                        }

                        if (isHasIamge && isHasVideo) {
                            bind5.tvShopBannerIndex.setText(position + 1 + "/" + mShopDetailBannerList.size());
                        }
                        if (isHasIamge && !isHasVideo) {
                            bind5.tvShopBannerIndex.setText(position + 1 + "/" + mShopDetailImageBannerList.size());
                        }
                        if (!isHasIamge && isHasVideo) {
                            bind5.tvShopBannerIndex.setText(position + 1 + "/" + mShopDetailVideoBannerList.size());
                        }


                    }
                }
                if (isHasIamge && !isHasVideo) {
                    if (position >= 0 && position <= mShopDetailImageBannerList.size()) {
                        if (position == 1) {

                        } else {
                            if (mStandardGSYVideoPlayer != null) {
                                GSYVideoManager.onPause();
                            }
                        }

                        if (isHasIamge && isHasVideo) {
                            bind5.tvShopBannerIndex.setText(position + 1 + "/" + mShopDetailBannerList.size());
                        }
                        if (isHasIamge && !isHasVideo) {
                            bind5.tvShopBannerIndex.setText(position + 1 + "/" + mShopDetailImageBannerList.size());
                        }
                        if (!isHasIamge && isHasVideo) {
                            bind5.tvShopBannerIndex.setText(position + 1 + "/" + mShopDetailVideoBannerList.size());
                        }

                    }
                }
                if (!isHasIamge && isHasVideo) {
                    if (position >= 0 && position <= mShopDetailVideoBannerList.size()) {
                        if (position == 1) {

                        } else {
                            if (mStandardGSYVideoPlayer != null) {
                                GSYVideoManager.onPause();
                            }
                        }

                        if (isHasIamge && isHasVideo) {
                            bind5.tvShopBannerIndex.setText(position + 1 + "/" + mShopDetailBannerList.size());
                        }
                        if (isHasIamge && !isHasVideo) {
                            bind5.tvShopBannerIndex.setText(position + 1 + "/" + mShopDetailImageBannerList.size());
                        }
                        if (!isHasIamge && isHasVideo) {
                            bind5.tvShopBannerIndex.setText(position + 1 + "/" + mShopDetailVideoBannerList.size());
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
     * Shows facility codes in a six-column vertical grid, passing the split codes and the
     * "shop_facility" dictionary entries to InfrastructureAdapter. If either the dictionary cache
     * or the facility string is absent, it returns without setting any adapter. It reads through
     * shopXqBase, so it runs only after a detail response has been parsed.
     */
    private void getPeitaoShebiData() {

        CaijiStart caijiStart2 = (CaijiStart) SharedPrefrenceUtils.getObject(this, "shop_facility");
        if (caijiStart2 == null || shopXqBase.getData().getFacilities() == null) return;
        String[] split = shopXqBase.getData().getFacilities().split(",");
        mInfrastructureAdapter = new InfrastructureAdapter(this, split, caijiStart2.getData());
        bind7.rvFacilities.setLayoutManager(new GridLayoutManager(this, 6, LinearLayoutManager.VERTICAL, false));
        bind7.rvFacilities.setAdapter(mInfrastructureAdapter);
    }

    /**
     * Requests one page of recommended shops for this shop id, sending the stored token and the
     * stored city as location. On code 200, page 1 replaces the list. When the list already holds
     * total rows, the response's rows are not added and load-more just finishes; for example,
     * total 23 with pageSize 10 fills 10, 20 and 23, and a fourth request adds nothing. Non-200
     * codes and failures finish load-more as failed and only log, and pageNum is not rolled back.
     */
    private void getGuessLikeListFromService(Context contex, String shopId) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(contex, "token"));
        params.put("location", SharedPrefrenceUtils.getString(contex, "city"));
        OkHttp.get(AppConstant.BASE_URL + "app/broker/shop/recommendTenList", headers, params, new OkCallback(contex) {
            @Override
            public void onResponse(String loginData) {
                System.out.println("获取喜欢数据" + loginData);
                Gson gson = new Gson();
                ShopListBase shopListBase = gson.fromJson(loginData, ShopListBase.class);
                if (shopListBase.getCode() == 200) {
                    // pageNum 1 marks a fresh load, as started from setShopData, so old rows are
                    // dropped before the new ones are added.
                    if (pageNum == 1) {
                        shops.clear();
                    }
                    // This count check comes before addAll, so the page that reaches the total is
                    // still added and only the request after it is stopped.
                    if (shops.size() == shopListBase.getTotal()) {
                        bind1.refreshLayout.finishLoadMore(true);
                        return;
                    }
                    shops.addAll(shopListBase.getRows());
                    if (shopListAdapter == null) {
                        getShopList();
                    } else {
                        shopListAdapter.setList(shops);
                    }
                    bind1.refreshLayout.finishLoadMore(true);
                } else {
                    Logger.d("loginDataError" + shopListBase.getMsg());
                    bind1.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(String error) {
                bind1.refreshLayout.finishLoadMore(false);
                Logger.d("loginDataError" + error);
            }
        });
    }

    /**
     * Trims trailing zeros and then a bare trailing dot from a decimal string: "12.50" becomes
     * "12.5" and "12.0" becomes "12". Strings with no dot, or whose dot is the first character,
     * come back unchanged, so "120" keeps its zero and ".50" stays as it is.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Prints whole numbers, judged to three decimals, without a fraction and all others with
     * exactly two decimals. For example, 120.0 gives "120", 120.25 gives "120.25" and 85.5 gives
     * "85.50". The test compares i × 1000 with the truncated d × 1000, so 85.0004 (85000.4
     * truncated to 85000) still prints "85".
     */
    public static String getDoubleString(double d) {
        //      如果检验属性是否为double类型
                int i = (int) d;
                if (i * 1000 == (int) (d * 1000)) {
                    return String.valueOf(i);
                } else {
                    DecimalFormat df = new DecimalFormat("######0.00");
                    return df.format(d);
                }
            }

    /**
     * 拨打电话
     */
    public void call_phone(String phone) {
        // From API 23 onward the call permission is checked at run time. If it is not granted, it
        // is requested with code 111 and an explanation popup is shown on the header until the
        // result comes back. The phone argument is not stored, so the call made after a later
        // grant uses the listing agent's contact number. Below API 23 the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE);
            if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                //拥有权限，直接拨打
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            } else {
                //没有权限，申请权限。
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 111);
                //弹出窗口说明申请权限原因
                cityListPopu = new QuanxianPopu(getContext(),"相机权限说明","用来用户拍摄铺源照片");
                cityListPopu.showPopupWindow(bind3.layoutGradual);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }


    }

    /**
     * Handles request code 111 from call_phone. A grant dials the agent's contact number from
     * shopXqBase. A denial shows a toast and opens this app's system settings page. An empty
     * result, as from an interrupted request, does neither. The explanation popup is dismissed in
     * every 111 case, and other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + shopXqBase.getData().getUser().getContactNumber()));
                    startActivity(intent);
                } else if (grantResults.length > 0) {
                    // Permission Denied
                    Toast.makeText(this, "请授权打电话权限！", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
                if (cityListPopu != null) {
                    cityListPopu.dismiss();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);//不要忘记父类处理
                break;
        }
    }

    /**
     * 微信分享核心方法
     */
    private void wxShareShop2(int type) {
        //查找图片类型为0或3的图片
        showProgress("拉起中...");
        // Runs on the pool because URL.openStream blocks, so threadPoolUtils must already exist,
        // as the share dialog callback ensures. The cover is the first album entry whose type is
        // "0" or "3", whichever comes first. Type 1 calls WxShareUtils.shareMiniPro with a path
        // carrying the shop id and stored city; any other type calls shareWeb with the shop's web
        // page URL. Exceptions are only printed, and finally always closes the progress dialog on
        // the UI thread.
        threadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String coverImgUrl = null;
                    for (int i = 0; i < mShopBean.getAlbumOpener().size(); i++) {
                        if (mShopBean.getAlbumOpener().get(i).getShopAlbumType().equals("0")) {
                            coverImgUrl = mShopBean.getAlbumOpener().get(i).getOssObject().getEcho();
                            break;
                        }
                        if (mShopBean.getAlbumOpener().get(i).getShopAlbumType().equals("3")) {
                            coverImgUrl = mShopBean.getAlbumOpener().get(i).getOssObject().getEcho();
                            break;
                        }
                    }
                    if (coverImgUrl != null) {
                        URL url = new URL(coverImgUrl);
                        InputStream is = url.openStream();
                        Bitmap bmp = BitmapFactory.decodeStream(is);
                        is.close();
                        String location = SharedPrefrenceUtils.getString(ShopActivity.this,"city");
                        if (type == 1) {
                            WxShareUtils.shareMiniPro(ShopActivity.this, "pages/detail/detail?id=" + shopXqBase.getData().getShopId() + "&location=" + location, shopXqBase.getData().getTitle(), "小程序消息Desc", bmp);
                        } else {
                            WxShareUtils.shareWeb(ShopActivity.this, AppConstant.BASE_URL + "wshop/index.html?shopId="+mShopBean.getShopId(), shopXqBase.getData().getTitle(),
                                    "分享朋友圈", bmp, 2);
                        }
                    } else {
                        // With no type "0" or "3" entry nothing is downloaded or shared; only a
                        // toast is posted to the UI thread.
                        runOnUiThread(() -> Toast.makeText(ShopActivity.this, "当前铺源未获取到图片", Toast.LENGTH_SHORT).show());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("获取微信分享异常" + e.getMessage());
                } finally {
                    runOnUiThread(() -> dismissProgress());
                }

            }
        });
    }
    /**
     * 微信分享核心方法
     */
    private void wxShareShop(int type) {
        //查找图片类型为0或3的图片

        showProgress("拉起中...");
        // Builds the WeChat request directly. It contains a web page message linking to the shop's
        // page, a title and a trades description composed from the listing, and a 64×64 thumbnail
        // of the cover. Type 1 sends to a chat session, and any other type to the timeline. It
        // also needs threadPoolUtils to exist before it is called.
        threadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String coverImgUrl = null;
                    for (int i = 0; i < mShopBean.getAlbumOpener().size(); i++) {
                        if (mShopBean.getAlbumOpener().get(i).getShopAlbumType().equals("0")) {
                            coverImgUrl = mShopBean.getAlbumOpener().get(i).getOssObject().getEcho();
                            break;
                        }
                        if (mShopBean.getAlbumOpener().get(i).getShopAlbumType().equals("3")) {
                            coverImgUrl = mShopBean.getAlbumOpener().get(i).getOssObject().getEcho();
                            break;
                        }
                    }

                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = AppConstant.BASE_URL + "wshop/index.html?shopId="+mShopBean.getShopId();
                    WXMediaMessage msg = new WXMediaMessage(webpage);

                    String titles = "";
                    // Type "1" titles read area, "/street" when a street exists, "商圈", the trimmed
                    // area in m², a newline, then the formatted rent with 万元/月 from 10000, 元/月
                    // below, and nothing at 0. Type "2" appends only the unit chosen by the same
                    // thresholds. Type "0" appends 万元, 元 or nothing. Any other type leaves the
                    // title empty.
                    switch (mShopBean.getType()) {
                        case "1": {
                            String price = Utils.changeDouble(mShopBean.getTotalPrice(), false);
                            if (mShopBean.getTotalPrice() == 0) {
                                price = "";
                            } else if (mShopBean.getTotalPrice() >= 10000) {//万元/月
                                price += "万元/月";
                            } else {//元/月
                                price += "元/月";
                            }
                            if (!StringUtils.isEmpty(mShopBean.getStreet())) {
                                titles = mShopBean.getArea() + "/" + mShopBean.getStreet() + "商圈" + subZeroAndDot(mShopBean.getConstructionArea() + "") + "m²\n" + price;
                            } else {
                                titles = mShopBean.getArea() + "商圈" + subZeroAndDot(mShopBean.getConstructionArea() + "") + "m²\n" + price;
                            }
                            break;
                        }
                        case "2": {
                            String unit = "万元/月";
                            if (mShopBean.getTotalPrice() == 0) {
                                unit = "";
                            } else if (mShopBean.getTotalPrice() < 10000) {
                                unit = "元/月";
                            }
                            if (!StringUtils.isEmpty(mShopBean.getStreet())) {
                                titles = mShopBean.getArea() + "/" + mShopBean.getStreet() + "商圈" + subZeroAndDot(mShopBean.getConstructionArea() + "") + "m²\n" + unit;
                            } else {
                                titles = mShopBean.getArea() + "商圈" + subZeroAndDot(mShopBean.getConstructionArea() + "") + "m²\n" + unit;
                            }
                            break;
                        }
                        case "0": {
                            String unit;
                            if (mShopBean.getTotalPrice() == 0) {
                                unit = "";
                            } else if (mShopBean.getTotalPrice() >= 10000) {
                                unit = "万元";
                            } else {
                                unit = "元";
                            }
                            if (!StringUtils.isEmpty(mShopBean.getStreet())) {
                                titles = mShopBean.getArea() + "/" + mShopBean.getStreet() + "商圈" + subZeroAndDot(mShopBean.getConstructionArea() + "") + "m²\n" + unit;
                            } else {
                                titles = mShopBean.getArea() + "商圈" + subZeroAndDot(mShopBean.getConstructionArea() + "") + "m²\n" + unit;
                            }
                            break;
                        }
                    }

                    // The trades description repeats the detail page's grouping rules. Title and
                    // description are set only when the cached business list exists: type 1 gets
                    // the composed title plus "适合：" and the names, and other types get the listing
                    // title.
                    JingyingFanweiList jingyingFanweiList = (JingyingFanweiList) SharedPrefrenceUtils.getObject(ShopActivity.this, "business");
                    if (jingyingFanweiList!=null) {
                        List<JingyingFanweiList.RowsBean> dataBean1 = new ArrayList<>();
                        String businessNameShopFirst = "";
                        if (mShopBean.getSuitBusinessIdsFirst()!=null) {
                            String[] split = mShopBean.getSuitBusinessIdsFirst().split(",");
                            String id1 = "";
                            String name1="";
                            String name2 = "";
                            for (int j = 0; j < split.length; j++) {
                                id1 = split[j];
                                for (int n = 0; n < jingyingFanweiList.getRows().size(); n++) {
                                    if ((""+jingyingFanweiList.getRows().get(n).getBusinessId()).equals(id1+"")) {
                                        if (j==0) {
                                            name1 = jingyingFanweiList.getRows().get(n).getName();
                                        }else {
                                            name2 = jingyingFanweiList.getRows().get(n).getName();
                                        }
                                        if (StringUtils.isEmpty(name2)) {
                                            businessNameShopFirst = name1;
                                        }else {
                                            businessNameShopFirst = StringUtils.isEmpty(name1) ? name2 : name1 + "/" + name2;
                                        }

                                    }
                                }
                            }
                        }

                        String businessNameShopSecond = "";
                        if (mShopBean.getSuitBusinessIdsSecond()!=null) {
                            String[] split = mShopBean.getSuitBusinessIdsSecond().split(",");
                            String id1 = "";
                            String name1 = "";
                            String name2 = "";
                            for (int j = 0; j < split.length; j++) {
                                id1 = split[j];
                                for (int n = 0; n < jingyingFanweiList.getRows().size(); n++) {
                                    if ((""+jingyingFanweiList.getRows().get(n).getBusinessId()).equals(id1+"")) {
                                        if (j==0) {
                                            name1 = jingyingFanweiList.getRows().get(n).getName();
                                        }else {
                                            name2 = jingyingFanweiList.getRows().get(n).getName();
                                        }
                                        if (StringUtils.isEmpty(name2)) {
                                            businessNameShopSecond = name1;
                                        }else {
                                            businessNameShopSecond = StringUtils.isEmpty(name1) ? name2 : name1 + "/" + name2;
                                        }
                                    }
                                }
                            }
                        }
                        String businessNameShopThird = "";
                        if (mShopBean.getSuitBusinessIdsThird()!=null) {
                            String[] split = mShopBean.getSuitBusinessIdsThird().split(",");
                            String id1 = "";
                            String name1 = "";
                            String name2 = "";
                            for (int j = 0; j < split.length; j++) {
                                id1 = split[j];
                                for (int n = 0; n < jingyingFanweiList.getRows().size(); n++) {
                                    if ((""+jingyingFanweiList.getRows().get(n).getBusinessId()).equals(id1+"")) {
                                        if (j==0) {
                                            name1 = jingyingFanweiList.getRows().get(n).getName();
                                        }else {
                                            name2 = jingyingFanweiList.getRows().get(n).getName();
                                        }
                                        if (StringUtils.isEmpty(name2)) {
                                            businessNameShopThird = name1;
                                        }else {
                                            businessNameShopThird = StringUtils.isEmpty(name1) ? name2 : name1 + "/" + name2;
                                        }
                                    }
                                }
                            }
                        }
                        String businessNameShopFourth = "";
                        if (mShopBean.getSuitBusinessIdsFourth()!=null) {

                            String[] split = mShopBean.getSuitBusinessIdsFourth().split("，");
                            String id1 = "";
                            String name1 = "";
                            String name2 = "";
                            for (int j = 0; j < split.length; j++) {
                                id1 = split[j];
                                for (int n = 0; n < jingyingFanweiList.getRows().size(); n++) {
                                    if ((""+jingyingFanweiList.getRows().get(n).getBusinessId()).equals(id1+"")) {
                                        if (j==0) {
                                            name1 = jingyingFanweiList.getRows().get(n).getName();
                                        }else {
                                            name2 = jingyingFanweiList.getRows().get(n).getName();
                                        }
                                        if (StringUtils.isEmpty(name2)) {
                                            businessNameShopFourth = name1;
                                        }else {
                                            businessNameShopFourth = StringUtils.isEmpty(name1) ? name2 : name1 + "/" + name2;
                                        }
                                    }
                                }
                            }
                        }

                        //设置适合业态
                        if (!businessNameShopSecond.equals("")) {
                            if (businessNameShopFirst.equals("")) {
                                businessNameShopFirst += businessNameShopSecond;
                            } else {
                                businessNameShopFirst += "、" + businessNameShopSecond;
                            }

                        }
                        if (!businessNameShopThird.equals("")) {
                            if (businessNameShopFirst.equals("")) {
                                businessNameShopFirst += businessNameShopThird;
                            } else {
                                businessNameShopFirst += "、" + businessNameShopThird;
                            }
                        }
                        if (!businessNameShopFourth.equals("")) {
                            if (businessNameShopFirst.equals("")) {
                                businessNameShopFirst += businessNameShopFourth;
                            } else {
                                businessNameShopFirst += "、" + businessNameShopFourth;
                            }
                        }

                        if (type == 1) {
                            msg.title = titles;
                            msg.description = "适合：" + businessNameShopFirst;
                        } else {
                            //标题描述
                            msg.title = shopXqBase.getData().getTitle();
                        }
                    }

                    if (coverImgUrl != null) {
                        URL url = new URL(coverImgUrl);
                        InputStream is = url.openStream();
                        Bitmap bmp = BitmapFactory.decodeStream(is);
                        is.close();


                        //设置缩略图
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 64, 64, true);
                        bmp.recycle();
                        msg.thumbData = bmpToByteArray(thumbBmp, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction id is the current time in milliseconds, which gives each
                        // request its own value unless two are built within the same millisecond.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        if (type == 1) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        } else {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        api.sendReq(req);
                    } else {
                        runOnUiThread(() -> Toast.makeText(ShopActivity.this, "当前铺源未获取到图片", Toast.LENGTH_SHORT).show());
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
     * Bitmap转为byte
     *
     * @param bmp
     * @param needRecycle 是否需要回收
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, boolean needRecycle) {
        // Compresses as JPEG at quality 100 into memory. Recycling happens only after compress
        // because a recycled bitmap cannot be compressed. A failure to close the in-memory stream
        // is just printed; the bytes have already been copied out by toByteArray.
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

    /**
     * Calls the send-shop endpoint for this shop and the given user id, as a PUT with an empty
     * body and the stored token. On code 200 it opens the chat screen with the IM name, display
     * name and phone. A waiting dialog covers the request and is closed on every outcome, and any
     * other code or a failure shows the message and stays on this page.
     */
    public void CathMage(String rong_yun_id, String name, String userId, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        showWaitingProgress();
        OkHttp.putJson(AppConstant.BASE_URL + "app/user/send/shop/" + shopId + "?userId=" + userId, "", map, new OkCallback(this) {
            @Override
            public void onResponse(String loginData) {
                ChengGongBase chengGongBase = new Gson().fromJson(loginData, ChengGongBase.class);
                if (chengGongBase.getCode() == 200) {
                    ChatActivity.actionStart(ShopActivity.this, rong_yun_id + "", 1, name, phone);
                } else {
                    Toast.makeText(ShopActivity.this, chengGongBase.getMsg(), Toast.LENGTH_SHORT).show();
                }
                dismissProgress();
            }

            @Override
            public void onFailure(String error) {
                dismissProgress();
                Log.d("loginDataError", error);
                Toast.makeText(ShopActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    //暂停播放

    @Override
    protected void onPause() {
        // Pauses any banner video whenever the page leaves the foreground.
        super.onPause();
        GSYVideoManager.onPause();
    }


    //销毁所有播放内容
    @Override
    protected void onDestroy() {
        // Releases every player before the superclass teardown runs.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }



}
