/*
 * Shows a paged, filterable list of featured shops and routes taps either to the phone dialer or
 * to a shop detail screen. Pull-down refresh, pull-up load-more and filter changes all end in
 * onDataLoaded, which builds query parameters from the shared filter bean mScreenParame, calls the
 * shop list endpoint, then replaces or appends rows in mFeaturedAdapter and settles the refresh
 * layout and empty view. Filter popups are opened from four check boxes and receive mScreenParame;
 * a ScreenEvent posted on EventBus swaps in a new filter and starts a refresh. onCreate must bind
 * views and create the filter before initData, because the first request reads both.
 */
package com.velvodex.shop.activity.ui.featured;

import com.velvodex.shop.client.Constant;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.featured.adapter.FeaturedAdapter;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.localtion.LocaltionUtil;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.CityBean;
import com.velvodex.shop.model.ShopListBase;
import com.velvodex.shop.popuwindow.ScreenMorePopu;
import com.velvodex.shop.popuwindow.ScreenPopu;
import com.velvodex.shop.screen.bean.ScreenParameBean;
import com.velvodex.shop.screen.event.ScreenEvent;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.PermissionsUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import razerdp.basepopup.BasePopupWindow;

public class FeaturedActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener, EasyPermissions.PermissionCallbacks {
    private static final String TAG = FeaturedActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.check_region)
    CheckBox mCheckRegion;
    @BindView(R.id.check_area)
    CheckBox mCheckArea;
    @BindView(R.id.check_cost)
    CheckBox mCheckCost;
    @BindView(R.id.check_screen)
    CheckBox mCheckScreen;
    @BindView(R.id.line)
    View mLayoutLine;
    @BindView(R.id.empty_view)
    CommonEmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.smart_refresh_recycler)
    RecyclerView mRecyclerView;
    /**
     * Starts empty and is filled only by the network callback in onDataLoaded.
     */
    private FeaturedAdapter mFeaturedAdapter;
    /**
     * Last known location, read once in initData; when it is null no loading state is shown before
     * the first request.
     */
    private BDLocation mBDLocation;
    /**
     * Search filter shared by every request; onDataLoaded may also write a default recommend tag
     * into it.
     */
    private ScreenParameBean mScreenParame;

    private List<CityBean> mCityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured);
        // Registered here and unregistered in onDestroy, so screenData receives filter events only
        // while the activity lives.
        EventBus.getDefault().register(this);
        // Must run before any @BindView field is used below.
        ButterKnife.bind(this);
        // Created before initData triggers the first request, which reads its fields.
        mScreenParame = new ScreenParameBean();
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        StatusBarUtils.setMarginTopStatusBarHeight(this, mTitleLayout);
        mTvTitle.setText(getString(R.string.featured_shop));
        initData();
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFeaturedAdapter = new FeaturedAdapter(this, new ArrayList<>());
        mFeaturedAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mFeaturedAdapter);
        mBDLocation = LocaltionUtil.getInstance().getBdLocation();
        if (mBDLocation != null) {
            // Falls back to a fixed city name when the location carries none; getCityId then
            // starts a first-page load.
            getCityId(TextUtils.isEmpty(mBDLocation.getCity()) ? "北京" : mBDLocation.getCity());
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.showLoading();
        }

        // Loads page 1 whether or not a location was found.
        onRefresh(mSmartRefresh);
    }

    private void getCityId(String city) {


        onRefresh(mSmartRefresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With a page size of 10 and 20 rows, last is 0 and lastPage is (20 - 0 + 9) / 10 + 1 = 3;
        // with 25 rows, last is 5 and lastPage is (25 - 5 + 9) / 10 + 1 = 3. A row count that is
        // not a multiple of the page size is passed on as the last page.
        int last = mFeaturedAdapter.getItemCount() % mCountPerPage;
        int lastPage = (mFeaturedAdapter.getItemCount() - last + (mCountPerPage - 1)) / mCountPerPage + 1;
        onDataLoaded(lastPage, RefreshState.Loading, mFeaturedAdapter.getItemCount() % mCountPerPage != 0, mFeaturedAdapter, mScreenParame);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always asks for page 1 and never marks it as last; onDataLoaded then replaces
        // the adapter's rows.
        onDataLoaded(1, RefreshState.Refreshing, false, mFeaturedAdapter, mScreenParame);
    }

    /**
     * @param page          加载的是第几页
     * @param action        加载的类型 ( 下拉刷新/上拉加载)
     * @param isLastPage    是否已是最后一页
     * @param rentAdapter   通过刷新/加载逐步填充数据的适配器
     * @param screenBean    搜索条件
     *                      <p>
     *                      该方法实现了刷新和加载的逻辑，可以通过 page,action,isLastPage 对刷新和加载功能进行控制
     */
    private void onDataLoaded(int page, RefreshState action, boolean isLastPage, FeaturedAdapter rentAdapter, ScreenParameBean
            screenBean) {
        // When no tag is set, the saved tag dictionary supplies the value whose label is "精选"; the
        // loop does not stop at a match, so the last matching entry wins. The value is written
        // into the bean, so later calls with the same bean skip this lookup.
        if (StringUtils.isEmpty(screenBean.shoptag)){
            CaijiStart caijiStart = (CaijiStart) SharedPrefrenceUtils.getObject(this, "shop_recommend_tag");
            if (caijiStart != null){
                for (int i = 0; i < caijiStart.getData().size(); i++) {
                    if (caijiStart.getData().get(i).getDictLabel().equals("精选")){
                        screenBean.shoptag = caijiStart.getData().get(i).getDictValue();
                    }
                }
            }
        }




        // Zero numbers and empty strings are left out, so the server gets no bound or filter for
        // them; page number, page size and city are always sent.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", mCountPerPage);
        params.put("city", screenBean.cityName);
        if (!StringUtils.isEmpty(screenBean.districtName)){
            params.put("area", screenBean.districtName);
        }
        if (!StringUtils.isEmpty(screenBean.areaName)){
            params.put("street", screenBean.areaName);
        }
        if (screenBean.buildingAreaMax != 0){
            params.put("searchMaxUsageArea", screenBean.buildingAreaMax);
        }
        if (screenBean.buildingAreaMin != 0){
            params.put("searchMinUsageArea", screenBean.buildingAreaMin);
        }
        if (screenBean.priceMin != 0){
            params.put("searchMinTotalPrice", screenBean.priceMin);
        }
        if (screenBean.priceMax != 0){
            params.put("searchMaxTotalPrice", screenBean.priceMax);
        }
        if (!StringUtils.isEmpty(screenBean.shoptag)){
            // The regex drops all trailing commas from the joined list, so "3,5,," becomes "3,5".
            params.put("recommendTags", screenBean.shoptag.replaceAll(",+?$", ""));
        }
        if (!StringUtils.isEmpty(screenBean.commercialType)){
            params.put("businessEnvironment", screenBean.commercialType.replaceAll(",+?$", ""));
        }
        if (!StringUtils.isEmpty(screenBean.infrastructure)){
            params.put("facilities", screenBean.infrastructure.replaceAll(",+?$", ""));
        }

        // Reads the field rather than screenBean; every call in this class passes mScreenParame,
        // so both are the same object.
        if (!StringUtils.isEmpty(mScreenParame.acceptableScopeAll ))
            params.put("suitBusinessIds", mScreenParame.acceptableScopeAll );
        System.out.println("获取铺源筛选"+params.toString());


        Map<String, Object> headers = new HashMap<>();
        // The saved login token is sent as the Authorization header.
        headers.put("Authorization", SharedPrefrenceUtils.getString(FeaturedActivity.this, "token"));

        OkHttp.get(Constant.BASE_URL + "app/broker/shop/list", headers,params, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                System.out.println("获取数据" + response);
                Gson gson = new Gson();
                ShopListBase shopListBase = gson.fromJson(response, ShopListBase.class);
                if (shopListBase.getCode() == 200) {
                    // A refresh always replaces the rows; a load-more appends only while the
                    // adapter count differs from the server total, so a page arriving after all
                    // rows are shown is dropped.
                    if (action == RefreshState.Refreshing || rentAdapter.getItemCount() != shopListBase.getTotal()) {
                        switch (action) {
                            case Refreshing:
                                rentAdapter.setData(shopListBase.getRows());
                                break;
                            case Loading:
                                rentAdapter.append(shopListBase.getRows());
                                break;
                        }
                    }

                    // The empty view appears only when the first page has no rows; an empty later
                    // page keeps the existing list visible.
                    if (shopListBase.getRows().size() == 0 && page == 1) {
                        mEmptyView.showEmpty();
                    } else {
                        mEmptyView.hideEmpty();
                    }

                    // Load-more is turned off when the caller flagged the last page or the adapter
                    // now holds the server's total count.
                    if (isLastPage || rentAdapter.getItemCount() == shopListBase.getTotal()) {
                        mSmartRefresh.finishRefreshWithNoMoreData();
                    }
                    // Ends whichever header or footer animation is running, on both this path and
                    // the error path.
                    mSmartRefresh.closeHeaderOrFooter();

                } else {
                    mSmartRefresh.closeHeaderOrFooter();
                    // A 401 clears the stored session through SessionHelper; any other code shows
                    // the server message.
                    if (shopListBase.getCode() == 401) {
                        SessionHelper.cleanSession(App.getInstance());
                    } else {
                        Toast.makeText(FeaturedActivity.this, shopListBase.getMsg(), Toast.LENGTH_SHORT).show();

                    }
                }






            }

            @Override
            public void onFailure(String url) {
                // A failed first page clears the list and shows the empty view; a failed later
                // page keeps the rows already shown.
                mSmartRefresh.closeHeaderOrFooter();
                if (page == 1) {
                    List<ShopListBase.RowsBean> list = new ArrayList<>();
                    rentAdapter.replaceAllItems(list);
                    mEmptyView.showEmpty();
                }

            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row's call button hands its own view here (see FeaturedAdapter) and dials instead
        // of opening the shop.
        if (view.getId() == R.id.img_consulting_housekeeper) {


            String[] perms = {Manifest.permission.CALL_PHONE};

            // A row without a user or phone number only shows a toast.
            if (mFeaturedAdapter.getItem(position).getUser() != null && mFeaturedAdapter.getItem(position).getUser().getPhone() != null) {


                // Dials at once when CALL_PHONE is held; otherwise asks for it with request code
                // 1, and since onPermissionsGranted does nothing the user taps again after
                // granting.
                if (EasyPermissions.hasPermissions(this, perms)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + mFeaturedAdapter.getItem(position).getUser().getPhone()));
                    startActivity(intent);
                } else {
                    PermissionsUtils.requestPermissions(FeaturedActivity.this, "应用需要权限，请允许", 1, perms);
                }

            } else {
                Toast.makeText(this, "为获取到手机号", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Any other clicked view opens the shop detail for the row's shop id.
        Intent intent = new Intent(this, ShopDetailActivity.class);
        intent.putExtra("shopId", mFeaturedAdapter.getItem(position).getShopId());
        startActivity(intent);
    }

    /**
     * Runs on the main thread; the posted bean replaces the filter, and autoRefresh leads back to
     * onRefresh through the listener set in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenData(ScreenEvent screenEvent) {
        mScreenParame = screenEvent.screenParameBean;
        mSmartRefresh.autoRefresh();
    }

    @OnClick({R.id.back, R.id.check_region, R.id.check_area, R.id.check_cost, R.id.check_screen})
    public void onClick(View view) {
        // Tapping a check box toggles it; the other boxes are cleared so only the tapped one stays
        // checked while its popup is open. Region, area and cost pass type codes 1, 2 and 3 to
        // ScreenPopu, while check_screen opens ScreenMorePopu; both anchor below mLayoutLine and
        // get the current filter.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.check_region://地区
                setCheck(mCheckArea, mCheckCost, mCheckScreen);
                showScreenPopu(1);
                break;
            case R.id.check_area://面积
                setCheck(mCheckRegion, mCheckCost, mCheckScreen);
                showScreenPopu(2);
                break;
            case R.id.check_cost:
                setCheck(mCheckRegion, mCheckArea, mCheckScreen);
                showScreenPopu(3);
                break;
            case R.id.check_screen:
                setCheck(mCheckRegion, mCheckArea, mCheckCost);
                ScreenMorePopu screenMorePopu = new ScreenMorePopu(this, mScreenParame);
                screenMorePopu.setOnDismissListener(onDismissListener);
                screenMorePopu.showPopupWindow(mLayoutLine);
                break;

        }
    }

    private void showScreenPopu(int commonScreenType) {
        ScreenPopu screenPopu = new ScreenPopu(this, commonScreenType, false, mScreenParame);
        screenPopu.setOnDismissListener(onDismissListener);
        screenPopu.showPopupWindow(mLayoutLine);

    }

    /**
     * Only unchecks; the varargs let each caller pick which boxes to clear.
     */
    private void setCheck(CheckBox... checkBoxes) {
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i].setChecked(false);
        }
    }


    /**
     * Shared by every popup; on dismiss all four boxes are unchecked, so none stays highlighted
     * after its popup closes.
     */
    private final BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {

            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            setCheck(mCheckRegion, mCheckArea, mCheckCost, mCheckScreen);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Denials are handed to PermissionsUtils.
        PermissionsUtils.onPermissionsDenied(FeaturedActivity.this, perms);
    }



}
