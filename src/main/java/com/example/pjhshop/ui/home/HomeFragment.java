/*
 * Builds and drives a home screen: a banner pager that turns itself on a timer, a strip of
 * partners, a row of service shortcuts, and a two-column shop grid split into three tabs that
 * loads ten rows at a time from the server. getInit binds the sub-layouts, wires every click and
 * scroll listener and fires the startup requests; most shortcuts first check the login session and
 * open the login screen when there is none. Several lookup requests cache server dictionaries in
 * shared preferences, and the shop-list request later reads the recommend-tag entry to turn a tab
 * label into a request value. The tab state lives in titleType, pageNum and one more-pages flag
 * per tab, which the load-more listener, the tab clicks and the list response all read and write.
 * A city change, from the area picker result or a mismatch found in onResume, goes through
 * setCityGetData, which reloads the banner, the partners and the first page of the active tab.
 */
package com.example.pjhshop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.App;
import com.example.pjhshop.adapter.BannerAdapter;
import com.example.pjhshop.adapter.HomeShopAdapter;
import com.example.pjhshop.adapter.PartnersAdapter;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseFragment;
import com.example.pjhshop.callback.OnItemPageListener;
import com.velvodex.shop.model.BannerListBase;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.GuwenListBase;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.model.Partner;
import com.velvodex.shop.model.ShopListBase;
import com.example.pjhshop.ui.MainActivity;
import com.example.pjhshop.ui.area.AreaActivity;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.example.pjhshop.ui.map.MapActivity;
import com.example.pjhshop.ui.release.PaidianActivity;
import com.example.pjhshop.ui.shopXq.ShopActivity;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.recyclerViewUtil.SpacesItemDecoration;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.databinding.FragmentHonmeBinding;
import com.velvodex.shop.databinding.ViewHomeContentBannerBinding;
import com.velvodex.shop.databinding.ViewHomeContentBinding;
import com.velvodex.shop.databinding.ViewHomeContentFuwuBinding;
import com.velvodex.shop.databinding.ViewHomeContentHezuoshangBinding;
import com.velvodex.shop.databinding.ViewHomeContentListBinding;
import com.velvodex.shop.databinding.ViewHomeHeadBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Click handlers cast the host activity to MainActivity to switch its tabs, so this fragment must
 * be hosted by that activity.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Root binding, set in onCreateView and cleared in onDestroy. The banner and shop-list
     * callbacks return early when it is null, so a late response does not touch the views of a
     * destroyed fragment.
     */
    private FragmentHonmeBinding binding;
    /**
     * Bound in getInit over the same inflated tree. The header binding uses the fragment root,
     * while the list, partner, banner and service bindings use contentBinding's root, so
     * contentBinding must be bound first.
     */
    private ViewHomeContentBinding contentBinding;
    private ViewHomeHeadBinding headBinding;
    private ViewHomeContentBannerBinding bannerBinding;
    private ViewHomeContentListBinding listBinding;
    private ViewHomeContentFuwuBinding serviceBinding;
    private ViewHomeContentHezuoshangBinding partnersBinding;
    /**
     * Stays null until the first successful banner response, which both creates it and schedules
     * the timer; later responses only attach it again.
     */
    private BannerAdapter mBannerAdapter;
    /**
     * Created by getShopList on the first successful list page for the current view; later pages
     * call setList on it instead.
     */
    private HomeShopAdapter mHomeShopAdapter;
    private PartnersAdapter mPartnersAdapter;
    private LinearLayoutManager mPartnersLinearLayoutManager;
    /**
     * Built with no Looper argument, so it handles messages on the looper of the thread that
     * constructs the fragment. The timer task runs on the Timer's own thread and only sends
     * message 0x01, so the pager itself is moved on this handler's thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 0x01 is the only message id sent here, and only by the banner timer task.
            if (msg.what == 0x01) {
               if (mBannerList.size()>0) {
                   // Advances one page per tick. LoopAdapter2 pads mBannerList with a copy of the
                   // last banner at page 0 and of the first at the end, so pages 0 to size - 3
                   // show every banner once before the wrap.
                   if (currentPager >= mBannerList.size() - 2 - 1) {
                       currentPager = 0;
                   } else {
                       currentPager += 1;
                   }
                   // With five entries in mBannerList the wrap test is currentPager >= 2, so the
                   // ticks go 0, 1, 2, 0, 1. onPageScrolled also writes currentPager, so after a
                   // manual swipe the next tick continues from the page the user left.
                   bannerBinding.homeViewpagerBanner.setCurrentItem(currentPager);
               }
            }
        }
    };
    /**
     * City passed as the area argument of each list request; onResume sets it to the default city
     * and setCityGetData sets it to the picked one.
     */
    private String cityName;
    /**
     * Active tab, "1", "2" or "3", each tied to one tag label in the load-more listener and in
     * setCityGetData; with any other value those branches send no request.
     */
    private String titleType = "1";
    private List<String> listUrl = new ArrayList<>();
    /**
     * Runs the banner task. It is created in onCreateView and cancelled in onDestroy.
     */
    private Timer mTimer;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Cleared and refilled on every successful banner response. The timer task and the handler
     * both check its size before paging, so an empty list keeps the pager still.
     */
    private List<BannerListBase.DataDTO> mBannerList = new ArrayList<>();
    /**
     * Rows shown in the grid. Page 1 clears it and each later page appends to it, so it grows
     * across load-more calls until a tab switch or a city change asks for page 1 again.
     */
    private List<ShopListBase.RowsBean> mShopList = new ArrayList<>();
    /**
     * Refilled from each successful partner response and then handed to getHeZuoShang.
     */
    private List<Partner.RowsBean> mPartnerList = new ArrayList<>();
    private List<GuwenListBase.RowsDTO> mGuWenList = new ArrayList<>();
    /**
     * Banner page index shared by the handler ticks, by onPageScrolled and by the reattach path of
     * the banner response, which moves the pager back to it.
     */
    private int currentPager = 0;
    /**
     * Read only when a banner response finds the adapter already built: when true, the new list is
     * pushed with setData and the flag is cleared.
     */
    private boolean isSelectedCity = false;
    /**
     * One-based page of the active tab. Load-more raises it before the request, a tab click or a
     * city change resets it to 1, and a failed request steps it back.
     */
    private int pageNum = 1;
    /**
     * One flag per tab, true while that tab may have more pages. A page with fewer than 10 rows
     * sets the active tab's flag to false, and clicking that tab sets it back to true. While it is
     * false, any request for a page other than 1 ends the load-more at once with no server call.
     */
    private boolean isGengduo1 = true,isGengduo2 = true,isGengduo3 = true;
    /**
     * Scroll offset recorded the first time the floating title row is shown. It is kept after
     * that, and clicks on the floating row scroll back to it; zero means nothing has been recorded
     * yet.
     */
    private int rcycYData = 0;
    /**
     * Window position of the list info layout, filled by a posted runnable after layout. Index 1,
     * the top edge, sets the scroll point at which the floating title row appears.
     */
    private int[] shoListInfoSize;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentHonmeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // One Timer is kept for the fragment, and the banner task is scheduled on it later.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // Binds the sub-layouts, wires the listeners and then starts the network requests, so
        // every view is bound before any response can arrive.
        getInit(root);
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        // The stored "city" preference decides the city. If it is empty, the default is stored and
        // kept in cityName without touching the header; otherwise, if the header does not already
        // show the stored city, everything is reloaded for it. After setCityGetData has written
        // the header, later resumes with the same stored city do nothing.
        super.onResume();
        String city = SharedPrefrenceUtils.getString(getActivity(), "city");
        if (StringUtils.isEmpty(city)){
            // Stored so that later reads of the city preference, such as the map shortcut and the
            // list and partner requests, find a value.
            SharedPrefrenceUtils.saveString(getActivity(),"city","北京");
            cityName = "北京";
        } else {
            if (!headBinding.textCity.getText().toString().equals(city)){
                setCityGetData(city);
            }
        }

    }

    private void getInit(View root) {
        // The sub-bindings below bind into this view's root, so this call has to come first.
        contentBinding = ViewHomeContentBinding.bind(root);
        listBinding = ViewHomeContentListBinding.bind(contentBinding.getRoot());
        headBinding = ViewHomeHeadBinding.bind(root);

        partnersBinding = ViewHomeContentHezuoshangBinding.bind(contentBinding.getRoot());
        bannerBinding = ViewHomeContentBannerBinding.bind(contentBinding.getRoot());
        serviceBinding = ViewHomeContentFuwuBinding.bind(contentBinding.getRoot());
        // The status bar spacer gets the status bar height in pixels, so the header content starts
        // below the status bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        ConstraintLayout.LayoutParams param1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,statusBarHeight);
        headBinding.layoutStatusBar.setLayoutParams(param1);
        // Posted because getHeight returns 0 until the nav bar has been laid out; once it has, the
        // gradient layer gets the same height so it covers the nav bar exactly.
        headBinding.layoutNav.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,headBinding.layoutNav.getHeight());
                headBinding.layoutGradual.setLayoutParams(param);
            }
        });
        // Also posted so the position is read after layout, while the scroll view is still at
        // offset 0; the scroll listener treats shoListInfoSize[1] as that unscrolled top edge.
        listBinding.layoutListInfo.post(new Runnable() {
            @Override
            public void run() {
                shoListInfoSize = new int[2];
                listBinding.layoutListInfo.getLocationInWindow(shoListInfoSize);
            }
        });
        // Pull to refresh is off; the layout only offers load-more, which pages the active tab.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each branch raises pageNum and asks for the next page with the active tab's
                // label; getFeaturedListFromService ends the load-more itself when that tab has no
                // more pages.
                if (titleType.equals("1")){
                    pageNum++;
                    getFeaturedListFromService(getActivity(),cityName, "精选",pageNum);
                }else if (titleType.equals("2")){
                    pageNum++;
                    getFeaturedListFromService(getActivity(),cityName, "专享",pageNum);
                }else if (titleType.equals("3")){
                    pageNum++;
                    getFeaturedListFromService(getActivity(),cityName, "热门",pageNum);
                }
            }
        });
        contentBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The nav bar shows once scrollY reaches 600 raw pixels and hides below that; the
                // first two branches both show it.
                if (scrollY==600){
                    headBinding.layoutNav.setVisibility(View.VISIBLE);
                } else if (scrollY>600) {
                    headBinding.layoutNav.setVisibility(View.VISIBLE);
                }else {
                    headBinding.layoutNav.setVisibility(View.GONE);
                }
                // 滚过列表标题位置后显示悬浮标题栏
                int titleHeight = headBinding.titleLayout.getHeight();
                // Worked case: a title height of 120 and a list top of 1500 show the floating row
                // from scrollY 1620 upward. Scroll events skip values, so rcycYData gets the first
                // offset seen past that point, such as 1634, not 1620 itself.
                if (scrollY >= (titleHeight+shoListInfoSize[1])){
                    // Only the first crossing is kept, so later passes over the line do not move
                    // the target used by the floating tab clicks.
                    if (rcycYData==0){
                        rcycYData = (int) scrollY;
                    }
                    headBinding.titleLayout.setVisibility(View.VISIBLE);
                } else if (scrollY < (titleHeight+shoListInfoSize[1])){
                    headBinding.titleLayout.setVisibility(View.GONE);
                }
                int contentHeight = contentBinding.nestedScrollView.getChildAt(0).getHeight();
               int scrollHeight  = contentBinding.nestedScrollView.getHeight();
            }
        });

        // These lookups start together and can finish in any order, each caching one dictionary in
        // shared preferences. getShopBusiness chains getShopTag, whose success loads the first
        // grid page, so that startup load waits on both requests. If shop_recommend_tag is not
        // cached yet when a list request is built, the request goes out without recommendTags.
        getShopBianQianType();
        getShopType();
        getShopBusiness();
        getShopLaiyuan();
        getShopLouCeng();
        getKeYaun();
        getShopZhiZhaoLeixing();
        getShopZhiZhaoStart();
        getShopJingyingLeixing();
        getShopPeiTao();
        // Wires the three tabs in both the list row and the floating header row.
        getTitltClick();

        // The banner and partner requests do not depend on the dictionary lookups above.
        getBannerListFromService(getActivity());
        getPartnersListFromService(getActivity());

        //发现更多/允许入驻
        listBinding.layoutGengduo.setOnClickListener(view -> {
            // Most shortcuts below use this pattern: with no login session the login screen opens
            // and nothing else happens; with a session the shortcut's own action runs. Here that
            // action asks the host MainActivity to select its tab 1.
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                //发现更多
                ((MainActivity) getActivity()).setClickRadio(1);
            }
        });
        // Same login gate and same tab switch as the list's more link; the search field in the
        // header and the one in the banner behave the same way.
        headBinding.layoutGengduo.setOnClickListener(view -> {
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                //发现更多
                ((MainActivity) getActivity()).setClickRadio(1);
            }
        });
        headBinding.editHeadWork.setOnClickListener(view -> {
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                //发现更多
                ((MainActivity) getActivity()).setClickRadio(1);
            }
        });

        bannerBinding.editWoke.setOnClickListener(view -> {
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                //发现更多
                ((MainActivity) getActivity()).setClickRadio(1);
            }
        });


        //地图找铺
        bannerBinding.layoutMap.setOnClickListener(view -> {
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                // Reads the stored city at click time, not cityName, and sends it as the cityCode
                // extra together with the fixed search mode and rent flag.
                String cityCode = SharedPrefrenceUtils.getString(getActivity(), "city");
                Intent intent = new Intent(getActivity(), MapActivity.class);
                intent.putExtra("enterType", "search");
                intent.putExtra("isSelectedRent", true);
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
            }
        });

        // Same map entry as the banner's map button.
        headBinding.layoutMap2.setOnClickListener(view -> {
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                String cityCode = SharedPrefrenceUtils.getString(getActivity(), "city");
                Intent intent = new Intent(getActivity(), MapActivity.class);
                intent.putExtra("enterType", "search");
                intent.putExtra("isSelectedRent", true);
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
            }
        });

        headBinding.textCity.setOnClickListener(view -> {
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                // Request code 500 is matched in onActivityResult, which reads the picked city
                // from the "city" extra.
                Intent intent = new Intent(getActivity(), AreaActivity.class);
                startActivityForResult(intent,500);
            }

        });
        // Opens the same picker as the header's city label.
        bannerBinding.textCityTitle.setOnClickListener(view -> {
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), AreaActivity.class);
                startActivityForResult(intent,500);
            }

        });
        //租商铺
        serviceBinding.linearlayoutZushangpu.setOnClickListener(view -> {
            // Same target as the more link: tab 1 of MainActivity.
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                //发现更多
                ((MainActivity) getActivity()).setClickRadio(1);
            }
        });
        //卖铺
        serviceBinding.linearlayoutMaipu.setOnClickListener(view -> {
            // After the login check this selects tab 2 of MainActivity instead of tab 1.
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                ((MainActivity) getActivity()).setClickRadio(2);
            }
        });
        //地图找铺
        serviceBinding.linearlayoutDituzhaopu.setOnClickListener(view -> {
            // Same map entry as the banner and header map buttons.
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                String cityCode = SharedPrefrenceUtils.getString(getActivity(), "city");
                Intent intent = new Intent(getActivity(), MapActivity.class);
                intent.putExtra("enterType", "search");
                intent.putExtra("isSelectedRent", true);
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
            }
        });
        //写字楼
        serviceBinding.linearlayoutXiezilou.setOnClickListener(view -> {
            // No login check here; the click only shows a short toast.
            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
        });
        //加盟品牌
        serviceBinding.linearlayoutJiameng.setOnClickListener(view -> {
            // Three service entries open the same activity and differ only in the "type" extra:
            // "0" here, "1" and "2" in the next two.
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), BanZhengActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        //专业办证
        serviceBinding.linearlayoutBanzheng.setOnClickListener(view -> {
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), BanZhengActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }

        });
        //装修设计
        serviceBinding.linearlayoutZhuangxiu.setOnClickListener(view -> {
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), BanZhengActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
           }
        });

        // Opens PaidianActivity after the login check, with no extras.
        serviceBinding.linearlayoutPaidianzhuangqian.setOnClickListener(view -> {
            if(!SessionHelper.isLoggedIn(getContext())) {
                //登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                Intent intent = new Intent(getActivity(), PaidianActivity.class);
                startActivity(intent);
            }
        });
    }

    //获取Shop列表
    private void getShopList() {
        // Two-column staggered grid with 4 dp on every side of each item. It is called only while
        // the current RecyclerView has no adapter, so the decoration is added once per view.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // A new layout manager is made on each call, and it replaces whatever the grid had before.
        listBinding.recyclerViewShoplist.setLayoutManager(staggeredGridLayoutManager);
        HashMap<String, Integer> decoration = new HashMap<>();
        decoration.put("top_space", SizeUtils.dp2px(getActivity(), 4));
        decoration.put("bottom_space", SizeUtils.dp2px(getActivity(), 4));
        decoration.put("left_space", SizeUtils.dp2px(getActivity(), 4));
        decoration.put("right_space", SizeUtils.dp2px(getActivity(), 4));
        listBinding.recyclerViewShoplist.addItemDecoration(new SpacesItemDecoration(decoration));
        // The adapter is built over mShopList, and later pages are pushed to it with setList.
        mHomeShopAdapter = new HomeShopAdapter(getActivity(), mShopList);
        listBinding.recyclerViewShoplist.setAdapter(mHomeShopAdapter);
        // Item clicks go through the same login gate, then open ShopActivity with the clicked
        // row's shop id turned into a string extra.
        mHomeShopAdapter.setGetItemClick(new HomeShopAdapter.GetItemClick() {
            @Override
            public void getItemClick(int position, List<ShopListBase.RowsBean> bean) {
                if(!SessionHelper.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                    // position indexes the list the adapter passes back, not mShopList.
                    intent.putExtra("shopId", bean.get(position).getShopId()+"");
                    startActivity(intent);
                }
            }
        });
        // Debug-only listener: it prints the first fully visible position of each column when
        // scrolling stops, prints every scroll delta, and changes no state.
        listBinding.recyclerViewShoplist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) listBinding.recyclerViewShoplist.getLayoutManager();
                    // One slot per span, so two for this grid.
                    int[] into = new int[layoutManager.getSpanCount()];
                    int[] ints = layoutManager.findFirstCompletelyVisibleItemPositions(into);
                    for (int i = 0; i < ints.length; i++) {
                        System.out.println("获取看见item位置"+ints[i]);
                    }
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("获取数据"+dx+"--"+dy);
            }
        });
    }

    //获取合作商
    private void getHeZuoShang(List<Partner.RowsBean> rowsDTOS) {
        // Horizontal strip for the partners.
        mPartnersLinearLayoutManager = new LinearLayoutManager(getActivity());
        mPartnersLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        partnersBinding.recyclerViewPartners.setLayoutManager(mPartnersLinearLayoutManager);
        HashMap<String, Integer> decoration = new HashMap<>();
        Integer integer = 0;
        decoration.put("top_space", integer);
        decoration.put("bottom_space", integer);
        // 3 dp on each side puts neighbouring partners 6 dp apart; top and bottom get no spacing.
        decoration.put("left_space", SizeUtils.dp2px(getActivity(), 3));
        decoration.put("right_space", SizeUtils.dp2px(getActivity(), 3));
        // getHeZuoShang runs on every partner response, including after each city change, so the
        // decoration is added only when none is attached yet; otherwise the spacing would add up
        // with each call.
        if (partnersBinding.recyclerViewPartners.getItemDecorationCount() == 0) {
            partnersBinding.recyclerViewPartners.addItemDecoration(new SpacesItemDecoration(decoration));
        }
        // The first call builds the adapter; later calls reuse it through setData.
        if (mPartnersAdapter==null){
            // An empty list hides the whole partner section.
            if (rowsDTOS == null || rowsDTOS.size() == 0) {
                partnersBinding.layoutPartners.setVisibility(View.GONE);
            } else {
                partnersBinding.layoutPartners.setVisibility(View.VISIBLE);
                mPartnersAdapter = new PartnersAdapter(getActivity(), rowsDTOS);
                // The adapter is also handed the section layout.
                mPartnersAdapter.setPartnersLayout(partnersBinding.layoutPartners);
                partnersBinding.recyclerViewPartners.setAdapter(mPartnersAdapter);
            }
            // start is called on the partner list only when there are more than four partners.
            if (rowsDTOS.size()>4){
                partnersBinding.recyclerViewPartners.start();
            }
        }else {
            // Update path: new rows go into the existing adapter before visibility and height are
            // adjusted.
            mPartnersAdapter.setData(rowsDTOS);
            if (rowsDTOS == null || rowsDTOS.size() == 0) {
                partnersBinding.layoutPartners.setVisibility(View.GONE);
            } else {
                partnersBinding.layoutPartners.setVisibility(View.VISIBLE);
                // Resetting the height to WRAP_CONTENT makes the next layout measure the section's
                // natural height, which the listener below reads. Without the reset, the height
                // fixed by an earlier update would be read back and grow by another 8 dp.
                ViewGroup.LayoutParams wrapParams = partnersBinding.layoutPartners.getLayoutParams();
                wrapParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                partnersBinding.layoutPartners.setLayoutParams(wrapParams);
                partnersBinding.layoutPartners.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 获取布局的实际高度
                        int parentHeight = partnersBinding.layoutPartners.getHeight();
                        // 在实际高度上增加8dp
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) partnersBinding.layoutPartners.getLayoutParams();
                        // Example at a density of 3: a natural height of 200 px becomes 200 + 24 =
                        // 224 px. The cast needs the section's parent to be a LinearLayout.
                        layoutParams.height = parentHeight+SizeUtils.dp2px(getActivity(), 8);
                        partnersBinding.layoutPartners.setLayoutParams(layoutParams);
                        // 移除布局监听器，防止多次调整高度
                        partnersBinding.layoutPartners.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });

            }
            partnersBinding.recyclerViewPartners.setAdapter(mPartnersAdapter);
            if (rowsDTOS.size()>4){
                partnersBinding.recyclerViewPartners.start();
            }
        }

    }

    private void getTitltClick() {
        // The list row and the floating header row hold the same three tabs, and every click
        // restyles both so they stay in step. The picked tab gets black 18 sp bold text and a
        // visible indicator; the others get grey 16 sp normal text and an INVISIBLE indicator that
        // still keeps its space. The handler then sets titleType, resets pageNum to 1 and that
        // tab's more-pages flag, and requests page 1, which replaces the grid rows.
        listBinding.textOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listBinding.textOne.setTextColor(Color.parseColor("#000000"));
                listBinding.textOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                listBinding.textOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                listBinding.texttwo.setTextColor(Color.parseColor("#666666"));
                listBinding.texttwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                listBinding.texttwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listBinding.textthree.setTextColor(Color.parseColor("#666666"));
                listBinding.textthree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                listBinding.textthree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listBinding.imageOne.setVisibility(View.VISIBLE);
                listBinding.imagetwo.setVisibility(View.INVISIBLE);
                listBinding.imagethree.setVisibility(View.INVISIBLE);

                headBinding.textOne1.setTextColor(Color.parseColor("#000000"));
                headBinding.textOne1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                headBinding.textOne1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                headBinding.texttwo1.setTextColor(Color.parseColor("#666666"));
                headBinding.texttwo1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                headBinding.texttwo1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                headBinding.textthree1.setTextColor(Color.parseColor("#666666"));
                headBinding.textthree1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                headBinding.textthree1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                headBinding.imageOne1.setVisibility(View.VISIBLE);
                headBinding.imagetwo1.setVisibility(View.INVISIBLE);
                headBinding.imagethree1.setVisibility(View.INVISIBLE);

                // Page 1 skips the more-pages check, so the reset flag only matters for the
                // load-more calls that follow.
                titleType = "1";
                pageNum = 1;
                isGengduo1 = true;
                System.out.println("获取滑动距离"+rcycYData);
                getFeaturedListFromService(getContext(), cityName,"精选",pageNum);
            }
        });
        listBinding.texttwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listBinding.textOne.setTextColor(Color.parseColor("#666666"));
                listBinding.textOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                listBinding.textOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listBinding.texttwo.setTextColor(Color.parseColor("#000000"));
                listBinding.texttwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                listBinding.texttwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                listBinding.textthree.setTextColor(Color.parseColor("#666666"));
                listBinding.textthree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                listBinding.textthree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listBinding.imagetwo.setVisibility(View.VISIBLE);
                listBinding.imageOne.setVisibility(View.INVISIBLE);
                listBinding.imagethree.setVisibility(View.INVISIBLE);

                headBinding.textOne1.setTextColor(Color.parseColor("#666666"));
                headBinding.textOne1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                headBinding.textOne1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                headBinding.texttwo1.setTextColor(Color.parseColor("#000000"));
                headBinding.texttwo1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                headBinding.texttwo1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                headBinding.textthree1.setTextColor(Color.parseColor("#666666"));
                headBinding.textthree1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                headBinding.textthree1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                headBinding.imagetwo1.setVisibility(View.VISIBLE);
                headBinding.imageOne1.setVisibility(View.INVISIBLE);
                headBinding.imagethree1.setVisibility(View.INVISIBLE);
                titleType = "2";
                pageNum = 1;
                isGengduo2 = true;
                getViewY(headBinding.titleLayout);

                System.out.println("获取滑动距离"+rcycYData);
                getFeaturedListFromService(getContext(), cityName,"专享",pageNum);
            }
        });
        listBinding.textthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listBinding.textthree.setTextColor(Color.parseColor("#000000"));
                listBinding.textthree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                listBinding.textthree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                listBinding.texttwo.setTextColor(Color.parseColor("#666666"));
                listBinding.texttwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                listBinding.texttwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listBinding.textOne.setTextColor(Color.parseColor("#666666"));
                listBinding.textOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                listBinding.textOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listBinding.imagethree.setVisibility(View.VISIBLE);
                listBinding.imagetwo.setVisibility(View.INVISIBLE);
                listBinding.imageOne.setVisibility(View.INVISIBLE);

                headBinding.textthree1.setTextColor(Color.parseColor("#000000"));
                headBinding.textthree1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                headBinding.textthree1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                headBinding.texttwo1.setTextColor(Color.parseColor("#666666"));
                headBinding.texttwo1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                headBinding.texttwo1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                headBinding.textOne1.setTextColor(Color.parseColor("#666666"));
                headBinding.textOne1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                headBinding.textOne1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                headBinding.imagethree1.setVisibility(View.VISIBLE);
                headBinding.imagetwo1.setVisibility(View.INVISIBLE);
                headBinding.imageOne1.setVisibility(View.INVISIBLE);
                titleType = "3";
                pageNum = 1;
                isGengduo3 = true;
                getViewY(headBinding.titleLayout);

                System.out.println("获取滑动距离"+rcycYData);
                getFeaturedListFromService(getContext(), cityName,"热门",pageNum);
            }
        });
        // Clicks on the floating row also scroll back to rcycYData. The floating row is only
        // visible once scrollY has passed its threshold, and by then rcycYData holds the first
        // offset seen past it, so the scroll view returns to the point where the floating row
        // first appeared.
        headBinding.textOne1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listBinding.textOne.setTextColor(Color.parseColor("#000000"));
                listBinding.textOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                listBinding.textOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                listBinding.texttwo.setTextColor(Color.parseColor("#666666"));
                listBinding.texttwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                listBinding.texttwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listBinding.textthree.setTextColor(Color.parseColor("#666666"));
                listBinding.textthree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                listBinding.textthree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listBinding.imageOne.setVisibility(View.VISIBLE);
                listBinding.imagetwo.setVisibility(View.INVISIBLE);
                listBinding.imagethree.setVisibility(View.INVISIBLE);

                headBinding.textOne1.setTextColor(Color.parseColor("#000000"));
                headBinding.textOne1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                headBinding.textOne1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                headBinding.texttwo1.setTextColor(Color.parseColor("#666666"));
                headBinding.texttwo1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                headBinding.texttwo1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                headBinding.textthree1.setTextColor(Color.parseColor("#666666"));
                headBinding.textthree1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                headBinding.textthree1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                headBinding.imageOne1.setVisibility(View.VISIBLE);
                headBinding.imagetwo1.setVisibility(View.INVISIBLE);
                headBinding.imagethree1.setVisibility(View.INVISIBLE);

                titleType = "1";
                pageNum = 1;
                isGengduo1 = true;
                getViewY(headBinding.titleLayout);
                contentBinding.nestedScrollView.smoothScrollTo(0,rcycYData);
                System.out.println("获取滑动距离"+rcycYData);
                getFeaturedListFromService(getContext(), cityName,"精选",pageNum);
            }
        });
        headBinding.texttwo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listBinding.textOne.setTextColor(Color.parseColor("#666666"));
                listBinding.textOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                listBinding.textOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listBinding.texttwo.setTextColor(Color.parseColor("#000000"));
                listBinding.texttwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                listBinding.texttwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                listBinding.textthree.setTextColor(Color.parseColor("#666666"));
                listBinding.textthree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                listBinding.textthree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listBinding.imagetwo.setVisibility(View.VISIBLE);
                listBinding.imageOne.setVisibility(View.INVISIBLE);
                listBinding.imagethree.setVisibility(View.INVISIBLE);

                headBinding.textOne1.setTextColor(Color.parseColor("#666666"));
                headBinding.textOne1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                headBinding.textOne1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                headBinding.texttwo1.setTextColor(Color.parseColor("#000000"));
                headBinding.texttwo1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                headBinding.texttwo1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                headBinding.textthree1.setTextColor(Color.parseColor("#666666"));
                headBinding.textthree1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                headBinding.textthree1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                headBinding.imagetwo1.setVisibility(View.VISIBLE);
                headBinding.imageOne1.setVisibility(View.INVISIBLE);
                headBinding.imagethree1.setVisibility(View.INVISIBLE);


                titleType = "2";
                pageNum = 1;
                isGengduo2 = true;
                getViewY(headBinding.titleLayout);
                contentBinding.nestedScrollView.smoothScrollTo(0,rcycYData);
                System.out.println("获取滑动距离"+rcycYData);
                getFeaturedListFromService(getContext(), cityName,"专享",pageNum);
            }
        });
        headBinding.textthree1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listBinding.textthree.setTextColor(Color.parseColor("#000000"));
                listBinding.textthree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                listBinding.textthree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                listBinding.texttwo.setTextColor(Color.parseColor("#666666"));
                listBinding.texttwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                listBinding.texttwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listBinding.textOne.setTextColor(Color.parseColor("#666666"));
                listBinding.textOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                listBinding.textOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                listBinding.imagethree.setVisibility(View.VISIBLE);
                listBinding.imagetwo.setVisibility(View.INVISIBLE);
                listBinding.imageOne.setVisibility(View.INVISIBLE);

                headBinding.textthree1.setTextColor(Color.parseColor("#000000"));
                headBinding.textthree1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                headBinding.textthree1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                headBinding.texttwo1.setTextColor(Color.parseColor("#666666"));
                headBinding.texttwo1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                headBinding.texttwo1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                headBinding.textOne1.setTextColor(Color.parseColor("#666666"));
                headBinding.textOne1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                headBinding.textOne1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                headBinding.imagethree1.setVisibility(View.VISIBLE);
                headBinding.imagetwo1.setVisibility(View.INVISIBLE);
                headBinding.imageOne1.setVisibility(View.INVISIBLE);
                titleType = "3";
                pageNum = 1;
                isGengduo3 = true;
                getViewY(headBinding.titleLayout);
                contentBinding.nestedScrollView.smoothScrollTo(0,rcycYData);
                System.out.println("获取滑动距离"+rcycYData);
                getFeaturedListFromService(getContext(), cityName,"热门",pageNum);
            }
        });
    }

    //获取View在屏幕上的位置
    private int[] getViewY(View view){
        // Screen coordinates, while shoListInfoSize holds window coordinates; the two differ when
        // the window does not start at the screen's origin. Index 0 is x and index 1 is y.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    //获取banner列表
    private void getBannerListFromService(Context context) {

        // The stored token is sent as the Authorization header.
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(context, "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "app/banner/list";
        OkHttp.get(url, global_header_map, null, new OkCallback(context) {
            @Override
            public void onResponse(String result) {
                // The view may already be destroyed by the time the response arrives.
                if (binding == null) return;
                // A code of 200 in the parsed body marks success; any other code leaves the banner
                // as it was.
                BannerListBase bannerListBase = new Gson().fromJson(result, BannerListBase.class);
                int code = bannerListBase.getCode();
                if (code == 200) {
                    List<BannerListBase.DataDTO> bannerList = bannerListBase.getData();
                    // Cleared first, so a null data field leaves an empty list instead of the
                    // previous city's banners.
                    mBannerList.clear();
                    if (bannerList != null) {
                        mBannerList.addAll(bannerList);
                    }

                    // First success: attach the adapter, start on page 1, link the indicator, and
                    // schedule the timer only when there is at least one banner. Later successes
                    // reuse the adapter and timer and move the pager back to currentPager.
                    if (mBannerAdapter == null) {
                        mBannerAdapter = new BannerAdapter(getActivity(), mBannerList);
                        bannerBinding.homeViewpagerBanner.setAdapter(mBannerAdapter);
                        bannerBinding.homeViewpagerBanner.setCurrentItem(1);
                        bannerBinding.indicatorLine.setViewPager(bannerBinding.homeViewpagerBanner,true);
                        if (mBannerList.size()>0){
                            // The first tick runs at once and later ticks run every 5000 ms; each
                            // tick only sends a message to mHandler.
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // The list can be emptied by a later response, so each tick
                                    // checks it again.
                                    if (mBannerList.size()>0){
                                        // The page is advanced on the main thread when the
                                        // message is handled.
                                        mHandler.sendEmptyMessage(0x01);
                                    }
                                }
                            }, 0, 5000);
                        }
                    } else {
                        if (isSelectedCity){
                            mBannerAdapter.setData(getActivity(),mBannerList);
                            isSelectedCity = false;
                        }
                        // Setting the adapter again makes the pager rebuild its pages;
                        // currentPager then restores the position, and the indicator is linked to
                        // the rebuilt pager.
                        bannerBinding.homeViewpagerBanner.setAdapter(mBannerAdapter);
                        bannerBinding.homeViewpagerBanner.setCurrentItem(currentPager);
                        bannerBinding.indicatorLine.setViewPager(bannerBinding.homeViewpagerBanner,true);
                    }
                    // Item clicks only show a toast; the listener is set again on every success.
                    mBannerAdapter.setOnItemPageListener(new OnItemPageListener<BannerListBase.DataDTO>() {
                        @Override
                        public void setOnItemPageListener(BannerListBase.DataDTO object) {
                            Toast.makeText(getActivity(), "点击", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // setOnPageChangeListener keeps a single listener, so registering it on each
                    // response replaces the earlier one instead of stacking.
                    bannerBinding.homeViewpagerBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                            // i is the position of the leftmost page on screen, so during a swipe
                            // currentPager follows it and the next timer tick starts from there.
                            currentPager = i;
                        }

                        @Override
                        public void onPageSelected(int i) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }

                    });
                }
            }

            @Override
            public void onFailure(String error) {
                // A failure is only logged, and the banner keeps its previous content.
                Logger.d("loginDataError" + error);
            }
        });
    }

    //获取合作商列表
    private void getPartnersListFromService(Context context) {

        Map<String, Object> global_parameter_map = new HashMap<>();
        // The location comes from the stored city preference.
        global_parameter_map.put("location", SharedPrefrenceUtils.getString(context, "city"));
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(context, "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "app/site/selection/list";
        OkHttp.get(url, global_header_map, global_parameter_map, new OkCallback(context) {
            @Override
            public void onResponse(String result) {
                Partner partner = new Gson().fromJson(result, Partner.class);
                int code = partner.getCode();
                // Codes other than 200 are only logged, and the partner section stays as it is.
                if (code == 200) {

                    List<Partner.RowsBean> bean = partner.getRows();
                    mPartnerList.clear();
                    // The previous city's partners are replaced by this response's rows.
                    mPartnerList.addAll(bean);
                    getHeZuoShang(mPartnerList);
                } else {
                    Logger.d("app/site/selection/lis" + partner.getMsg());
                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure shows the error text in a long toast.
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    //获取首页精品 专享 热门列表
    private void getFeaturedListFromService(Context context,String area,String tag,int num) {
        // Page 1 always goes to the server. Any other page first checks the flag of the active
        // tab, chosen by titleType rather than by the tag argument, and if that tab is exhausted
        // the method only ends the load-more animation.
        if (num!=1){
            if (!isGengduo1&&titleType.equals("1")){
                binding.refreshLayout.finishLoadMore(true);
                return;
            } else if (!isGengduo2&&titleType.equals("2")){
                binding.refreshLayout.finishLoadMore(true);
                return;
            } else  if (!isGengduo3&&titleType.equals("3")){
                binding.refreshLayout.finishLoadMore(true);
                return;
            }
        }

        // Turns the tab label into the value sent as recommendTags by scanning the cached
        // recommend-tag dictionary; if several entries share the label, the last one wins. With no
        // cached dictionary or no match, Tag stays empty and the parameter is left out. For
        // example, an entry whose label equals tag and whose value is "2" sends recommendTags=2.
        CaijiStart caijiStart = (CaijiStart) SharedPrefrenceUtils.getObject(getActivity(), "shop_recommend_tag");
        String Tag = "";
        if (caijiStart!=null){
            for (int i = 0; i < caijiStart.getData().size(); i++) {
                if (caijiStart.getData().get(i).getDictLabel().equals(tag)){
                    Tag = caijiStart.getData().get(i).getDictValue();
                }
            }
        }

        Map<String, Object> global_parameter_map = new HashMap<>();
        // The page size of 10 is the same figure the response uses, through its row count, to
        // decide whether more pages exist.
        global_parameter_map.put("pageNum", num);
        global_parameter_map.put("pageSize", 10);
        // The location is read from the stored city preference.
        global_parameter_map.put("location", SharedPrefrenceUtils.getString(context, "city"));
        if (!Tag.equals("")) global_parameter_map.put("recommendTags", Tag);
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(context, "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "app/broker/shop/list";

        OkHttp.get(url, global_header_map, global_parameter_map, new OkCallback(context) {
            @Override
            public void onResponse(String result) {
                if (binding == null) return;
                ShopListBase shopListBase = new Gson().fromJson(result, ShopListBase.class);
                int code = shopListBase.getCode();
                if (code == 200) {
                    List<ShopListBase.RowsBean> rowsBeanList = shopListBase.getRows();
                    // Only page 1 clears the list, so a tab switch or city change replaces the
                    // rows while load-more appends.
                    if (num==1){
                        mShopList.clear();
                    }
                    // Grid visibility follows the row count of this page alone.
                    if (rowsBeanList.size()==0){
                        listBinding.recyclerViewShoplist.setVisibility(View.GONE);
                    }else {
                        listBinding.recyclerViewShoplist.setVisibility(View.VISIBLE);
                    }
                    // Checked before appending. With a total of 20, two full pages fill the list
                    // to 20 while the flag stays true, because page 2 had 10 rows. A load-more
                    // then asks for page 3, finds 20 equal to 20, ends the load-more and returns
                    // without changing the flag.
                    if (mShopList.size()==shopListBase.getTotal()){
                        binding.refreshLayout.finishLoadMore(true);
                        return;
                    }
                    mShopList.addAll(rowsBeanList);
                    // The grid and its decoration are built once per view, on the first successful
                    // page, and later pages only push the list into the adapter.
                    if (mHomeShopAdapter==null || listBinding.recyclerViewShoplist.getAdapter()==null){
                        getShopList();
                    }else {
                        mHomeShopAdapter.setList(mShopList);
                    }

                    // A page shorter than the page size marks the active tab as done. With 23 rows
                    // in total, pages of 10, 10 and 3 arrive, and the third sets the flag to
                    // false, so later load-mores stop before sending a request.
                    if (10>rowsBeanList.size()){
                        if (titleType.equals("1")){
                            isGengduo1 = false;
                        }else if (titleType.equals("2")){
                            isGengduo2 = false;
                        }else if (titleType.equals("3")){
                            isGengduo3 = false;
                        }
                    }
                    binding.refreshLayout.finishLoadMore(true);
                } else  if (code == 401){
                    SessionHelper.cleanSession(App.getInstance());
                    binding.refreshLayout.finishLoadMore(false);
                }else {
                    // Any other code shows the server's message and ends the load-more as failed.
                    Toast.makeText(context, shopListBase.getMsg(), Toast.LENGTH_LONG).show();
                    binding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(String error) {
                if (binding == null) return;
                // Steps pageNum back so the next load-more retries the same page: a failed page 3
                // leaves pageNum at 2, and the next load-more asks for 3 again. A failed page 1
                // leaves it at 1.
                if (num > 1) pageNum = num - 1;
                binding.refreshLayout.finishLoadMore(false);
                Logger.d("loginDataError" + error);
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results without data are ignored, whatever the request code.
        if (intent!=null){
            if (requestCode==500){
                String cityName = intent.getStringExtra("city");
                // Reloads only when the picked city differs from the header. onActivityResult runs
                // before onResume, so when onResume compares the header it already shows the
                // picked city.
                if (!cityName.equals(headBinding.textCity.getText().toString())){
                    setCityGetData(cityName);
                }
            }
        }
    }

    private void setCityGetData(String cityName) {
        // Writing both labels here is what lets the header comparisons in onResume and
        // onActivityResult tell whether a city is already loaded.
        this.cityName = cityName;
        headBinding.textCity.setText(cityName);
        bannerBinding.textCityTitle.setText(cityName);
        System.out.println("获取区域"+cityName);
        //获取首页 banner图
        getBannerListFromService(getActivity());
        //获取合作伙伴
        getPartnersListFromService(getActivity());
        //获取推荐列表
        if (titleType.equals("1")){
            // Restarts the active tab at page 1, which clears the grid when the response arrives.
            pageNum = 1;
            getFeaturedListFromService(getActivity(),cityName, "精选",pageNum);
        }else if (titleType.equals("2")){
            pageNum = 1;
            getFeaturedListFromService(getActivity(),cityName, "专享",pageNum);
        }else if (titleType.equals("3")){
            pageNum = 1;
            getFeaturedListFromService(getActivity(),cityName, "热门",pageNum);
        }
    }

    /**
     * The dictionary lookups below share one shape: fetch one dictionary type, parse it as
     * CaijiStart, and on code 200 cache it in shared preferences under a key equal to the type
     * name; other codes and failures only dismiss the progress indicator. This entry,
     * shop_recommend_tag, is the one getFeaturedListFromService reads to map tab labels to values.
     */
    private void getShopBianQianType() {
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "system/dict/data/type/shop_recommend_tag";
        OkHttp.get(url, null, null,  new OkCallback(getActivity()) {
            @Override
            public void onResponse(String result) {
                CaijiStart caijiStart = new Gson().fromJson(result, CaijiStart.class);
                int code = caijiStart.getCode();
                if (code == 200) {
                    // Stored as an object and read back in getFeaturedListFromService with a cast
                    // to CaijiStart.
                    SharedPrefrenceUtils.putObject(getActivity(),"shop_recommend_tag",caijiStart);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取ShopTag" + error);
                dismissProgress();
            }
        });
    }

    /**
     * Same lookup shape, cached under app_user_shop_request_type.
     */
    private void getShopType() {
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "system/dict/data/type/app_user_shop_request_type";
        OkHttp.get(url, null, null,  new OkCallback(getActivity()) {
            @Override
            public void onResponse(String result) {
                CaijiStart caijiStart = new Gson().fromJson(result, CaijiStart.class);
                int code = caijiStart.getCode();
                if (code == 200) {
                    SharedPrefrenceUtils.putObject(getActivity(),"app_user_shop_request_type",caijiStart);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取ShopTag" + error);
                dismissProgress();
            }
        });
    }
    //获取商铺标签
    private void getShopTag() {
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "system/dict/data/type/shop_tag";
        OkHttp.get(url, null, null,  new OkCallback(getActivity()) {
            @Override
            public void onResponse(String result) {
                System.out.println("获取ShopTag"+result);
                CaijiStart caijiStart = new Gson().fromJson(result, CaijiStart.class);
                int code = caijiStart.getCode();
                if (code == 200) {
                    SharedPrefrenceUtils.putObject(getActivity(),"shop_tag",caijiStart);
                    // Runs only after getShopBusiness succeeds. It asks for the first tab's label
                    // with the current pageNum, which is 1 at startup, so the dictionary chain
                    // ends by loading the grid.
                    getFeaturedListFromService(getActivity(),cityName, "精选",pageNum);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取ShopTag" + error);
                dismissProgress();
            }
        });
    }
    //获取商铺来源
    private void getShopLaiyuan() {
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "system/dict/data/type/shop_source";
        OkHttp.get(url, null, null,  new OkCallback(getActivity()) {
            @Override
            public void onResponse(String result) {
                System.out.println("获取SHOPLAIYUAN"+result);
                CaijiStart caijiStart = new Gson().fromJson(result, CaijiStart.class);
                int code = caijiStart.getCode();
                if (code == 200) {
                    // Cached under shop_source on code 200.
                    SharedPrefrenceUtils.putObject(getActivity(),"shop_source",caijiStart);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取经营范围" + error);
                dismissProgress();
            }
        });
    }
    //获取楼层
    private void getShopLouCeng() {
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "system/dict/data/type/shop_floor";
        OkHttp.get(url, null, null,  new OkCallback(getActivity()) {
            @Override
            public void onResponse(String result) {
                System.out.println("获取SHOPLOUCENG"+result);
                CaijiStart caijiStart = new Gson().fromJson(result, CaijiStart.class);
                int code = caijiStart.getCode();
                if (code == 200) {
                    // Cached under shop_floor on code 200.
                    SharedPrefrenceUtils.putObject(getActivity(),"shop_floor",caijiStart);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取楼层" + error);
                dismissProgress();
            }
        });
    }
    //获取客流
    private void getKeYaun() {
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "system/dict/data/type/shop_passenger_flow";
        OkHttp.get(url, null, null,  new OkCallback(getActivity()) {
            @Override
            public void onResponse(String result) {
                CaijiStart caijiStart = new Gson().fromJson(result, CaijiStart.class);
                int code = caijiStart.getCode();
                if (code == 200) {
                    // Cached under shop_passenger_flow on code 200.
                    SharedPrefrenceUtils.putObject(getActivity(),"shop_passenger_flow",caijiStart);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取经营范围" + error);
                dismissProgress();
            }
        });
    }
    //获取执照类型
    private void getShopZhiZhaoLeixing() {
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "system/dict/data/type/shop_business_license_type";
        OkHttp.get(url, null, null,  new OkCallback(getActivity()) {
            @Override
            public void onResponse(String result) {
                CaijiStart caijiStart = new Gson().fromJson(result, CaijiStart.class);
                int code = caijiStart.getCode();
                if (code == 200) {
                    // Cached under shop_business_license_type on code 200.
                    SharedPrefrenceUtils.putObject(getActivity(),"shop_business_license_type",caijiStart);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取执照类型" + error);
                dismissProgress();
            }
        });
    }
    //获取经营范围
    private void getShopBusiness() {
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "sys/business/list";
        OkHttp.get(url, null, null,  new OkCallback(getActivity()) {
            @Override
            public void onResponse(String result) {
                System.out.println("获取数据"+result);
                // Parsed as JingyingFanweiList rather than CaijiStart, and cached under "business"
                // instead of under its path name.
                JingyingFanweiList jingyingFanweiList = new Gson().fromJson(result, JingyingFanweiList.class);
                int code = jingyingFanweiList.getCode();
                if (code == 200) {
                    // Success here starts getShopTag, the only lookup that is chained to another.
                    SharedPrefrenceUtils.putObject(getActivity(),"business",jingyingFanweiList);
                    getShopTag();
                } else {
                    dismissProgress();
                    System.out.println("获取失败"+result);
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取经营范围" + error);
                dismissProgress();
            }
        });
    }
    //获取执照状态
    private void getShopZhiZhaoStart() {
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "system/dict/data/type/shop_business_license_handle_status";
        OkHttp.get(url, null, null,  new OkCallback(getActivity()) {
            @Override
            public void onResponse(String result) {
                CaijiStart caijiStart = new Gson().fromJson(result, CaijiStart.class);
                int code = caijiStart.getCode();
                if (code == 200) {
                    // Cached under shop_business_license_handle_status on code 200.
                    SharedPrefrenceUtils.putObject(getActivity(),"shop_business_license_handle_status",caijiStart);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取执照状态" + error);
                dismissProgress();
            }
        });
    }
    //获取配套
    private void getShopPeiTao() {
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "system/dict/data/type/shop_facility";
        OkHttp.get(url, global_header_map, null,  new OkCallback(getActivity()) {
            @Override
            public void onResponse(String result) {
                CaijiStart caijiStart = new Gson().fromJson(result, CaijiStart.class);
                int code = caijiStart.getCode();
                if (code == 200) {
                    // Cached under shop_facility on code 200.
                    SharedPrefrenceUtils.putObject(getActivity(),"shop_facility",caijiStart);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取ShopTag" + error);
                dismissProgress();
            }
        });
    }
    //获取经营类型
    private void getShopJingyingLeixing() {
        Map<String, String> global_header_map = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        global_header_map.put("Authorization", token);
        String url = AppConstant.BASE_URL + "system/dict/data/type/shop_business_status";
        OkHttp.get(url, null, null,  new OkCallback(getActivity()) {
            @Override
            public void onResponse(String result) {
                CaijiStart caijiStart = new Gson().fromJson(result, CaijiStart.class);
                int code = caijiStart.getCode();
                if (code == 200) {
                    // Cached under shop_business_status on code 200.
                    SharedPrefrenceUtils.putObject(getActivity(),"shop_business_status",caijiStart);
                } else {
                    dismissProgress();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取经营类型" + error);
                dismissProgress();
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment binding and the banner timer are released on destroy.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // After this, pending banner and shop-list callbacks find a null binding and return
        // without touching views.
        binding = null;
    }
}
