/*
 * Shows a paged, pull-to-refresh list of shop listings from the server, narrowed by a search
 * keyword, a selected city and filter conditions that all live in one ScreenParameBean. Filter
 * popups and a sticky ScreenEvent change that bean. onVisible turns it into button colours and a
 * summary line, and onDataLoaded turns it into query parameters. On first setup, getCityId loads
 * the area tree to fill the city list and cityId, then starts the first page load. Each response
 * replaces the adapter rows on refresh or appends them on load-more.
 */
package com.velvodex.shop.activity.ui.sell;

import com.velvodex.shop.client.Constant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.mapSearch.MapWabActivity;
import com.velvodex.shop.activity.ui.sell.adapter.SellAdapter;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.base.BaseFragment;
import com.velvodex.shop.localtion.LocaltionUtil;
import com.velvodex.shop.model.City;
import com.velvodex.shop.model.CityBean;
import com.velvodex.shop.model.ShopListBase;
import com.velvodex.shop.popuwindow.CityListPopu;
import com.velvodex.shop.popuwindow.ScreenMorePopu;
import com.velvodex.shop.popuwindow.ScreenPopu;
import com.velvodex.shop.screen.bean.ScreenParameBean;
import com.velvodex.shop.screen.event.ScreenEvent;
import com.velvodex.shop.util.Logger;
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

import razerdp.basepopup.BasePopupWindow;

/**
 * Gets both SmartRefreshLayout callbacks: pulling down reloads page 1 and pulling up requests the
 * next page.
 */
public class SellFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.map_layout)
    LinearLayout mMapLayout;
    @BindView(R.id.location_city)
    TextView mLocationCity;
    /**
     * Summary of the active filters, filled by onVisible; setUserVisibleHint treats non-empty text
     * here as the sign that filters are applied.
     */
    @BindView(R.id.textContent_shaixaun)
    TextView mTextContentShaixuan;
    @BindView(R.id.check_region)
    CheckBox mCheckRegion;
    @BindView(R.id.check_area)
    CheckBox mCheckArea;
    @BindView(R.id.check_screen)
    CheckBox mCheckScreen;
    @BindView(R.id.check_cost)
    CheckBox mCheckCost;
    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.smart_refresh_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    CommonEmptyView mEmptyView;
    /**
     * Anchor view under which ScreenPopu and ScreenMorePopu open.
     */
    @BindView(R.id.line)
    View mLayoutLine;
    /**
     * Anchor view for the city list popup.
     */
    @BindView(R.id.city_line)
    View mCityLine;
    /**
     * Obtained in onCreate; used to hide the soft keyboard after a search and when a filter event
     * arrives.
     */
    private InputMethodManager manager;
    private SellAdapter mSellAdapter;
    /**
     * onLoadMore's page arithmetic assumes this equals the pageSize that onDataLoaded sends.
     */
    protected int mCountPerPage = 10;
    /**
     * Sent as the city query parameter. Replaced by the location's city, the saved "city"
     * preference or the city carried by a ScreenEvent.
     */
    private String mSelectCityName = "北京";
    private ScreenParameBean mScreenParame;//筛选的条件
    /**
     * Null until the first Enter in the search box; after that it is always sent, even when the
     * trimmed text is empty.
     */
    private String mKeyWord;
    private BDLocation mBDLocation;
    /**
     * Built by getCityId from the area tree and handed to CityListPopu; stays null until that
     * request succeeds.
     */
    private List<CityBean> mCityList;

    /**
     * When the fragment becomes visible with a filter summary showing, clears every listed filter
     * field, redraws the labels and reloads page 1. cityId, cityName, shipinStart and mianzuqi are
     * not reset here, so the chosen city and those two flags carry over.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!StringUtils.isEmpty(mTextContentShaixuan.getText().toString())) {
                mScreenParame.accePtablePitem = 0;
                mScreenParame.accePtableSitem = 0;
                mScreenParame.accePtableSitemContent = "";
                mScreenParame.acceptableScope = "";
                mScreenParame.acceptableScopeAll = "";
                mScreenParame.faceWidthItem = 0;
                mScreenParame.width = 0;
                mScreenParame.hot = 0;
                mScreenParame.newest = 0;
                mScreenParame.licenceStatus = 0;
                mScreenParame.video = 0;
                mScreenParame.infrastructure = "";
                mScreenParame.infrastructureString = "";
                mScreenParame.commercialType = "";
                mScreenParame.commercialTypeString = "";
                mScreenParame.floor = "";
                mScreenParame.floorName = "";
                mScreenParame.ringRoadItem = 0;
                mScreenParame.ringRoad = 0;
                mScreenParame.shoptag = "";
                mScreenParame.shoptagString = "";
                mScreenParame.districtId = 0;
                mScreenParame.areaId = 0;
                mScreenParame.areaName = "";
                mScreenParame.districtName = "";
                mScreenParame.buildingAreaId = 0;
                mScreenParame.buildingAreaMin = 0;
                mScreenParame.buildingAreaMax = 0;
                mScreenParame.monthlyId = 0;
                mScreenParame.priceMin = 0;
                mScreenParame.priceMax = 0;
                mScreenParame.unitPriceMin = 0;
                mScreenParame.unitPriceMax = 0;
                mScreenParame.transferFeeMin = 0;
                mScreenParame.transferFeeMax = 0;
                // Redraws the labels with the cleared values, so the buttons return to grey and
                // the summary line is hidden.
                onVisible();
                onDataLoaded(1, RefreshState.Refreshing, false, mScreenParame);
            }
        }
    }

    /**
     * Reloads page 1 on every resume with the current filters, so returning from the detail or map
     * screens shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        onDataLoaded(1, RefreshState.Refreshing, false, mScreenParame);
    }

    /**
     * Builds the filter labels from mScreenParame. A button is coloured orange (255,136,25) when
     * its filter is set and dark grey (51,51,51) when it is not. The summary joins region, area,
     * transfer fee and unit price text with "/" and is hidden when all four are empty.
     */
    public void onVisible() {
        String checkQYText = null;
        String checkQYText1 = null;
        String cityName = null;
        String qiyouText = null;
        // areaName takes priority over districtName for the region button and summary.
        if (!StringUtils.isEmpty(mScreenParame.areaName)) {
            mCheckRegion.setText(mScreenParame.areaName);
            checkQYText = mScreenParame.areaName;
            mCheckRegion.setTextColor(Color.rgb(255, 136, 25));
        } else if (!StringUtils.isEmpty(mScreenParame.districtName)) {
            mCheckRegion.setText(mScreenParame.districtName);
            // For the "不限" district, the summary takes areaName, which is empty on this branch, so
            // no region text appears in the summary.
            if (mScreenParame.districtName.equals("不限")) {
                checkQYText = mScreenParame.areaName;
            } else {
                checkQYText = mScreenParame.districtName;
            }
            mCheckRegion.setTextColor(Color.rgb(255, 136, 25));
        } else {
            mCheckRegion.setText("区域");
            mCheckRegion.setTextColor(Color.rgb(51, 51, 51));
        }
        double minMj = mScreenParame.buildingAreaMin;
        double maxMj = mScreenParame.buildingAreaMax;
        // Area bounds are read as doubles, so values print with a decimal. For example, min 0 and
        // max 50 give "50.0m²以下", and min 20 and max 50 give "20.0-50.0m²".
        if (minMj == 0 && maxMj == 0) {
            mCheckArea.setTextColor(Color.rgb(51, 51, 51));
        } else {
            mCheckArea.setTextColor(Color.rgb(255, 136, 25));
        }
        if (minMj == 0 && maxMj != 0) {
            checkQYText1 = maxMj + "m²以下";
        } else if (minMj != 0 && maxMj == 0) {
            checkQYText1 = minMj + "m²以上";
        } else if (maxMj != 0 && minMj != 0) {
            checkQYText1 = minMj + "-" + maxMj + "m²";
        }
        // Unit prices are divided by 10000.0 and keep fractions: a max of 50000 gives "5.0万元以下".
        // Transfer fees use integer division and truncate: 15000 becomes 1. priceMin and priceMax
        // only reach the console line; the cost colour and summary ignore them.
        double minPrice = mScreenParame.unitPriceMin / 10000.0;
        double maxPrice = mScreenParame.unitPriceMax / 10000.0;
        int minfeePice = mScreenParame.transferFeeMin / 10000;
        int maxfeePice = mScreenParame.transferFeeMax / 10000;
        double lsPrice = mScreenParame.priceMin / 10000.0;
        double lsPriceMax = mScreenParame.priceMax / 10000.0;
        System.out.println("获取价格" + minPrice + "-" + maxPrice + "----" + minfeePice + "-" + maxfeePice + "----" + lsPrice + "-" + lsPriceMax);
        if (minPrice == 0 && maxPrice == 0 && minfeePice == 0 && maxfeePice == 0) {
            mCheckCost.setTextColor(Color.rgb(51, 51, 51));
        } else {
            mCheckCost.setTextColor(Color.rgb(255, 136, 25));
        }
        // cityName here holds the unit-price text, not a city.
        if (minPrice == 0 && maxPrice != 0) {
            cityName = maxPrice + "万元以下";
        } else if (minPrice != 0 && maxPrice == 0) {
            cityName = minPrice + "万元以上";
        } else if (maxPrice != 0 && minPrice != 0) {
            cityName = minPrice + "-" + maxPrice + "万元";
        }
        // When both transfer-fee bounds are non-zero, the first two branches fail and the range
        // form is used; when both are zero, qiyouText stays null.
        if (minfeePice == 0 && maxfeePice != 0) {
            qiyouText = maxfeePice + "万元以下";
        } else if (minfeePice != 0 && maxfeePice == 0) {
            qiyouText = minfeePice + "万元以上";
        } else if (minfeePice != 0 && minfeePice != 0) {
            qiyouText = minfeePice + "-" + maxfeePice + "万元";
        }

        String accepSitem = mScreenParame.accePtableSitemContent;
        String contentText = null;
        // contentText joins the acceptable-scope text and shop tags with "/", and appends
        // infrastructure only when one of those two is already present.
        if (!StringUtils.isEmpty(accepSitem)) {
            contentText = accepSitem;
        }

        String shopTag = mScreenParame.shoptagString;
        if (!StringUtils.isEmpty(shopTag)) {
            if (contentText == null) {
                contentText = shopTag;
            } else {
                contentText = contentText + "/" + shopTag;
            }
        }
        if (!StringUtils.isEmpty(mScreenParame.infrastructureString) && contentText != null) {
            contentText = contentText + "/" + mScreenParame.infrastructureString;
        }

        String commercialTypeString = mScreenParame.commercialTypeString;
        // The more-filters button is highlighted when any of these four text fields is non-empty,
        // including commercialTypeString, which contentText does not use.
        if (StringUtils.isEmpty(accepSitem)
                && StringUtils.isEmpty(shopTag)
                && StringUtils.isEmpty(mScreenParame.infrastructureString)
                && StringUtils.isEmpty(commercialTypeString)) {
            mCheckScreen.setTextColor(Color.rgb(51, 51, 51));
        } else {
            mCheckScreen.setTextColor(Color.rgb(255, 136, 25));
        }
        //筛选
        if (StringUtils.isEmpty(checkQYText)) {
            checkQYText = "";
        }
        if (!StringUtils.isEmpty(checkQYText1)) {
            if (!checkQYText.equals("")) {
                checkQYText = checkQYText + "/" + checkQYText1;
            } else {
                checkQYText = checkQYText1;
            }
        }
        if (!StringUtils.isEmpty(qiyouText)) {
            if (!checkQYText.equals("")) {
                checkQYText = checkQYText + "/" + qiyouText;
            } else {
                checkQYText = qiyouText;
            }
        }
        if (!StringUtils.isEmpty(cityName)) {
            if (!checkQYText.equals("")) {
                checkQYText = checkQYText + "/" + cityName;
            } else {
                checkQYText = cityName;
            }
        }

        // An empty summary hides the line so it takes no space in the header.
        if (checkQYText.equals("")) {
            mTextContentShaixuan.setVisibility(View.GONE);
        } else {
            mTextContentShaixuan.setVisibility(View.VISIBLE);
        }
        mTextContentShaixuan.setText(checkQYText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets App.index to 3 when the fragment is created.
        App.index = 3;
        manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A sticky event already posted is delivered during register on the calling thread;
        // screenData defers its work with a Handler, so its body runs after this method returns.
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMapLayout.setVisibility(View.VISIBLE);
        // Created before initData because the getCityId response writes cityId into this bean.
        mScreenParame = new ScreenParameBean();
        // Enter key-down hides the keyboard, stores the trimmed keyword and starts a fresh filter
        // bean, so a search drops all earlier filters. autoRefresh then calls onRefresh, which
        // loads page 1. Returning true consumes the Enter key; other keys pass through.
        mSearchEdit.setOnKeyListener((v, keyCode, event) -> {
            boolean flag = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(mSearchEdit.getApplicationWindowToken(), 0);
                }
                mKeyWord = mSearchEdit.getText().toString().trim();
                mScreenParame = new ScreenParameBean();
                mSmartRefresh.autoRefresh();
                flag = true;
            }
            return flag;
        });
        initData();
    }

    /**
     * Binds the list and picks the city label. The adapter, click handler and getCityId run only
     * when the adapter is null, so a recreated view reuses the old adapter and does not reload the
     * city tree.
     */
    private void initData() {
        // May be null when no location fix is available yet.
        mBDLocation = LocaltionUtil.getInstance().getBdLocation();//地图定位
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mSellAdapter == null) {
            mSellAdapter = new SellAdapter(getContext(), new ArrayList<>());
            // Opens the detail screen, passing the tapped row's shopId as the "shopId" extra.
            mSellAdapter.setOnItemClickListener((view, position) -> {
                Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                ShopListBase.RowsBean rowsBean = mSellAdapter.getItem(position);
                intent.putExtra("shopId", mSellAdapter.getItem(position).getShopId());
                getContext().startActivity(intent);
            });
            getCityId();
        }
        //定位城市
        String city = SharedPrefrenceUtils.getString(getActivity(), "city");
        // A saved value containing the default city name defers to the located city if there is
        // one. Any other saved value is used as it is.
        if (city.contains("北京")) {
            if (mBDLocation != null) {
                mSelectCityName = mBDLocation.getCity();
                mLocationCity.setText(mSelectCityName);

            } else {
                if (TextUtils.isEmpty(mSelectCityName)) {
                    mSelectCityName = "北京";
                }
                mLocationCity.setText(mSelectCityName);
            }
        } else {
            mSelectCityName = city;
            mLocationCity.setText(mSelectCityName);
        }
        // Set on every call so a recreated RecyclerView gets the kept adapter back.
        mRecyclerView.setAdapter(mSellAdapter);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Fetches the area tree with the saved token as the Authorization header. On code 200 it
     * rebuilds mCityList and resolves cityId, then refreshes page 1. Code 401 clears the session,
     * and any other code shows the server message.
     */
    private void getCityId() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/areas/tree", map, null, new
                OkCallback(getActivity()) {
                    @Override
                    public void onResponse(String response) {
                        City city = new Gson().fromJson(response, City.class);
                        if (city.getCode() == 200) {
                            mCityList = new ArrayList<>();
                            List<City.DataBean> data = city.getData();
                            boolean matched = false;
                            // cityId ends as the last entry whose name is contained in
                            // mSelectCityName, or 2 if none match. Example: entries A(5) and B(7)
                            // with the city matching B give 2 after A, then 7. onDataLoaded does
                            // not send cityId; it travels in mScreenParame to the popups.
                            for (int i = 0; i < data.size(); i++) {
                                if (!TextUtils.isEmpty(mSelectCityName) && mSelectCityName.contains(data.get(i).getName())) {
                                    mScreenParame.cityId = data.get(i).getAreasId();
                                    matched = true;
                                } else if (!matched) {
                                    mScreenParame.cityId = 2;
                                }
                                CityBean cityBean = new CityBean();
                                cityBean.setId(data.get(i).getAreasId());
                                cityBean.setName(data.get(i).getName());
                                mCityList.add(cityBean);
                            }
                            // Triggers the first page load only after the city data is in place.
                            onRefresh(mSmartRefresh);
                        } else if (city.getCode() == 401) {
                            SessionHelper.cleanSession(App.getInstance());
                        } else {
                            Toast.makeText(getActivity(), city.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String exception) {
                        Logger.d("loginDataError" + exception);
                        Toast.makeText(getActivity(), exception, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_rent;
    }


    /**
     * Works out the next page from the rows already loaded. 23 rows: size 3, count 20, (20+9)/10+1
     * = 3, and noMore is true because a partial page means the server has run out. 20 rows: page 3
     * again, with noMore false.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        int size = mSellAdapter.getItemCount() % mCountPerPage;//判断是否能被10整数，不是则有余数 再加9
        int count = mSellAdapter.getItemCount() - size;
        onDataLoaded((count + (mCountPerPage - 1)) / mCountPerPage + 1, RefreshState.Loading, mSellAdapter.getItemCount() % mCountPerPage != 0, mScreenParame);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onDataLoaded(1, RefreshState.Refreshing, false, mScreenParame);
    }


    /**
     * Sends one page request and updates the list according to pullType. Zero and empty filter
     * values are left out of the query. Every call shown passes mScreenParame, so the lines below
     * that read the field directly see the same object as the parameter.
     */
    private void onDataLoaded(int page, RefreshState pullType, boolean noMore, ScreenParameBean mScreenParam) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // A literal 10 here; onLoadMore divides by mCountPerPage, so the two must match.
        params.put("pageSize", 10);
        params.put("city", mSelectCityName);
        if (!StringUtils.isEmpty(mScreenParam.districtName)) {
            params.put("area", mScreenParam.districtName);
        }

        if (!StringUtils.isEmpty(mScreenParam.areaName)) {
            params.put("street", mScreenParam.areaName);
        }

        params.put("type", 0);
        if (mKeyWord != null) {
            params.put("searchKeywords", mKeyWord);
        }

        if (mScreenParam.buildingAreaMax != 0) {
            params.put("searchMaxUsageArea", mScreenParam.buildingAreaMax);
        }

        if (mScreenParam.buildingAreaMin != 0) {
            params.put("searchMinUsageArea", mScreenParam.buildingAreaMin);
        }

        if (mScreenParam.priceMin != 0) {
            params.put("searchMinTotalPrice", mScreenParam.priceMin);
        }

        if (mScreenParam.priceMax != 0) {
            params.put("searchMaxTotalPrice", mScreenParam.priceMax);
        }

        if (!StringUtils.isEmpty(mScreenParam.shoptag)) {
            // Removes all trailing commas from the comma-joined ids: "a,b,," becomes "a,b", and
            // inner commas stay.
            String str = mScreenParam.shoptag.replaceAll(",+?$", "");
            params.put("recommendTags", str);
        }

        if (!StringUtils.isEmpty(mScreenParam.commercialType)) {
            String str = mScreenParam.commercialType.replaceAll(",+?$", "");
            params.put("businessEnvironment", str);
        }

        if (!StringUtils.isEmpty(mScreenParam.infrastructure)) {
            String str = mScreenParam.infrastructure.replaceAll(",+?$", "");
            params.put("facilities", str);
        }

        if (!StringUtils.isEmpty(mScreenParame.acceptableScopeAll)) {
            params.put("suitBusinessIds", mScreenParame.acceptableScopeAll);
        }

        // Only the value "1" adds the flag; any other value leaves it out of the query.
        if (mScreenParame.shipinStart.equals("1")) {
            params.put("hasVideo", true);
        }

        if (mScreenParame.mianzuqi.equals("1")) {
            params.put("hasFreePeriod", true);
        }

        System.out.println("获取铺源筛选" + params.toString());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "app/broker/shop/list", map, params, new
                OkCallback(getActivity()) {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("获取数据" + response);
                        ShopListBase list = new Gson().fromJson(response, ShopListBase.class);
                        if (list.getCode() == 200) {
                            // A refresh replaces the rows and a load-more appends them; other
                            // states change nothing.
                            switch (pullType) {
                                case Refreshing:
                                    mSellAdapter.setData(list.getRows());
                                    break;
                                case Loading:
                                    mSellAdapter.append(list.getRows());
                                    break;
                            }
                            // The empty view shows only when the first page comes back empty, so
                            // an empty later page keeps the rows already loaded visible.
                            if (list.getRows().size() == 0 && page == 1) {
                                mEmptyView.showEmpty();
                            } else {
                                mEmptyView.hideEmpty();
                            }
                            // Stops further load-more when onLoadMore saw a partial page or the
                            // adapter now holds the server's total row count.
                            if (noMore || mSellAdapter.getItemCount() == list.getTotal()) {
                                mSmartRefresh.finishRefreshWithNoMoreData();
                            }
                            mSmartRefresh.closeHeaderOrFooter();
                        } else if (list.getCode() == 401) {
                            mEmptyView.showEmpty();
                            mSmartRefresh.closeHeaderOrFooter();
                            SessionHelper.cleanSession(App.getInstance());
                        } else {
                            mEmptyView.showEmpty();
                            mSmartRefresh.closeHeaderOrFooter();
                            Toast.makeText(getActivity(), list.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String exception) {
                        mSmartRefresh.closeHeaderOrFooter();
                        if (page == 1) {
                            mEmptyView.showEmpty();
                        }
                        Logger.d("loginDataError" + exception);
                        Toast.makeText(getActivity(), exception, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // Called on the main thread when a ScreenEvent is posted; applies the filter after a short delay
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void screenData(ScreenEvent screenEvent) {
        // Replaces the whole filter bean with the event's, takes the city from it and saves it as
        // "city" so initData and the map button read it later. The label falls back to the default
        // name when that city is empty. getCityId then resolves cityId again for the new city and
        // reloads page 1.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(mSearchEdit.getApplicationWindowToken(), 0);
                }
                mScreenParame = screenEvent.screenParameBean;
                mSelectCityName = mScreenParame.cityName;
                SharedPrefrenceUtils.saveString(getActivity(), "city", mSelectCityName);
                mLocationCity.setText(TextUtils.isEmpty(mSelectCityName) ? "北京" : mSelectCityName);
                Logger.e("获取数据" + mScreenParame.districtName + "|" + mScreenParame.areaName);
                onVisible();
                getCityId();
            }
        }.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Each filter button unchecks the other three before its popup opens, so at most one shows as
     * checked. The map entry opens the map screen in search mode with the saved city. The city
     * entry opens CityListPopu with the current city list.
     */
    @OnClick({R.id.map_layout, R.id.location_city, R.id.check_region, R.id.check_area, R.id.check_cost, R.id.check_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_region:
                setCheck(mCheckArea, mCheckCost, mCheckScreen);
                showScreenPopu(1);
                break;
            case R.id.check_area:
                setCheck(mCheckRegion, mCheckCost, mCheckScreen);
                showScreenPopu(2);
                break;
            case R.id.check_cost:
                setCheck(mCheckRegion, mCheckArea, mCheckScreen);
                showScreenPopu(3);
                break;
            case R.id.check_screen:
                setCheck(mCheckRegion, mCheckArea, mCheckCost);
                ScreenMorePopu screenMorePopu = new ScreenMorePopu(getContext(), mScreenParame);
                screenMorePopu.setOnDismissListener(onDismissListener);
                screenMorePopu.showPopupWindow(mLayoutLine);
                break;
            case R.id.map_layout:
                String cityCode = SharedPrefrenceUtils.getString(getActivity(), "city");
                Intent intent4 = new Intent(getActivity(), MapWabActivity.class);
                intent4.putExtra("enterType", "search");
                intent4.putExtra("isSelectedRent", false);
                intent4.putExtra("cityCode", cityCode);
                getActivity().startActivity(intent4);
                break;
            case R.id.location_city:
                CityListPopu cityListPopu = new CityListPopu(getContext(), mSelectCityName, mScreenParame, mCityList, false);
                cityListPopu.showPopupWindow(mCityLine);
                break;
        }
    }

    /**
     * position 1, 2 or 3 selects the region, area or cost filter view; the popup gets
     * mScreenParame and shares the dismiss listener.
     */
    private void showScreenPopu(int position) {
        ScreenPopu screenPopu = new ScreenPopu(getContext(), position, true, mScreenParame);
        screenPopu.setOnDismissListener(onDismissListener);
        screenPopu.showPopupWindow(mLayoutLine);
    }

    /**
     * Shared by ScreenPopu and ScreenMorePopu: any dismissal unchecks all four filter buttons.
     * CityListPopu is not given this listener.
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

    /**
     * Unchecks every box passed in; an empty argument list does nothing.
     */
    private void setCheck(CheckBox... v) {
        for (int i = 0; i < v.length; i++) {
            v[i].setChecked(false);
        }
    }

    /**
     * Unregisters the subscription made in onCreate, so no later ScreenEvent reaches a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
