/*
 * Shows a paged, filterable list of shops to rent and keeps its filter labels in step with a
 * shared ScreenParameBean. onViewCreated builds the list, picks a city and, on first creation,
 * calls getCityId, which resolves the city id and then loads page one through onRefresh and
 * onDataLoaded. The filter popups, the search box, the sticky ScreenEvent and FeaturedEvent
 * subscribers and setUserVisibleHint all change mScreenParame and then reload. onVisible turns the
 * current filter into checkbox colours and a one-line summary. Every request sends the stored
 * token, and a 401 reply clears the session.
 */
package com.velvodex.shop.activity.ui.rent;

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
import com.velvodex.shop.activity.ui.home.FeaturedEvent;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.mapSearch.MapWabActivity;
import com.velvodex.shop.activity.ui.rent.adapter.RentAdapter;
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
 * Its refresh and load-more gestures go to onRefresh and onLoadMore. Page one replaces the adapter
 * data, and later pages append to it.
 */
public class RentFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.smart_refresh_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    CommonEmptyView mEmptyView;
    @BindView(R.id.check_cost)
    CheckBox mCheckCost;
    @BindView(R.id.check_region)
    CheckBox mCheckRegion;
    @BindView(R.id.check_area)
    CheckBox mCheckArea;
    @BindView(R.id.check_screen)
    CheckBox mCheckScreen;
    @BindView(R.id.location_city)
    TextView mLocationCity;
    //搜索框
    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    //分割线
    @BindView(R.id.city_line)
    View mCityLine;

    @BindView(R.id.map_layout)
    LinearLayout mMapLayout;
    //分割线
    @BindView(R.id.line)
    View mLayoutLine;

    //筛选条件已选的内容
    @BindView(R.id.textContent_shaixaun)
    TextView mTextContentShaixuan;

    /**
     * Fallback city name. initData keeps it when the saved city contains it and no location fix is
     * available.
     */
    private String mSelectCityName = "北京";

    private RentAdapter mRentAdapter;
    /**
     * City entries filled by getCityId. This stays null until the first successful reply, and it
     * is passed as is to the city popup.
     */
    private List<CityBean> mCityList;
    /**
     * The one filter state that the popups, onVisible and onDataLoaded all read. Several paths
     * replace the whole object instead of editing it, so any code holding the old reference sees
     * stale values.
     */
    private ScreenParameBean mScreenParame;
    private String mKeyWord;
    private BDLocation mBDLocation;
    /**
     * Input method service, used to hide the soft keyboard on search and when a filter event
     * arrives.
     */
    private InputMethodManager manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is set on every creation, before any view exists.
        App.index =1;
        manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mScreenParame is only created in onViewCreated, so an early visibility callback does
        // nothing here.
        if (isVisibleToUser && getView() != null && mScreenParame != null) {
            // A non-empty summary line means area, region, cost or transfer filters are showing.
            // They are all cleared before the reload. City, keyword and the shipinStart, mianzuqi
            // and zhizhao fields are not touched here.
            if(!StringUtils.isEmpty(mTextContentShaixuan.getText().toString())){
                mScreenParame.accePtablePitem = 0;
                mScreenParame.accePtableSitem= 0;
                mScreenParame.accePtableSitemContent="";
                mScreenParame.acceptableScope="";
                mScreenParame.acceptableScopeAll="";
                //门头宽度 筛选类型
                mScreenParame.faceWidthItem = 0;
                //门头宽度的宽度
                mScreenParame.width =  0;
                //是否是最新
                mScreenParame.hot = 0;
                mScreenParame.newest =0;
                //营业执照状态
                mScreenParame.licenceStatus = 0;
                // 是否拥有视频
                mScreenParame.video = 0;
                //设施配套
                mScreenParame.infrastructure = "";
                mScreenParame.infrastructureString = "";
                //商业环境
                mScreenParame.commercialType = "";
                mScreenParame.commercialTypeString  ="";
                //楼层信息
                mScreenParame.floor="";
                mScreenParame.floorName= "";
                //到达环路类型
                mScreenParame.ringRoadItem = 0;
                //到达环路的时间
                mScreenParame.ringRoad = 0;
                //商铺标签
                mScreenParame.shoptag = "";
                mScreenParame.shoptagString = "";
                //区域名称，具体区域,建筑面积,月租金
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
                // Redraw the labels first, so the reload below runs with the cleared filter and
                // its labels match.
                onVisible();
                onDataLoaded(1, RefreshState.Refreshing, false, mScreenParame);
            }else {
                onDataLoaded(1, RefreshState.Refreshing, false, mScreenParame);
            }
        }
    }

    /**
     * Reads only mScreenParame. It colours each checkbox orange when its filter is set and grey
     * when it is not, then joins region, area, transfer fee and unit price into
     * mTextContentShaixuan with "/" between them.
     */
    public void onVisible() {
        System.out.println("获取筛选"+mScreenParame.toString());
       String areaName = null;
        if (!StringUtils.isEmpty(mScreenParame.areaName)) {

            mCheckRegion.setText(mScreenParame.areaName);
            mCheckRegion.setTextColor(Color.rgb(255, 136, 25));
            areaName = mScreenParame.areaName;
        }else if(!StringUtils.isEmpty(mScreenParame.districtName)){
            //区域
            mCheckRegion.setText(mScreenParame.districtName);
            mCheckRegion.setTextColor(Color.rgb(255, 136, 25));
            // "不限" as the district still shows on the checkbox. At this point areaName is empty,
            // so the district adds nothing to the summary line.
            if(mScreenParame.districtName.equals("不限")){
                areaName = mScreenParame.areaName;
            }else {
                areaName = mScreenParame.districtName;
            }
        } else{
            //恢复原来默认的文字
            mCheckRegion.setText("区域");
            mCheckRegion.setTextColor(Color.rgb(51, 51, 51));
        }
        //面积
        double buildingAreaMin = mScreenParame.buildingAreaMin;
        double buildingAreaMax = mScreenParame.buildingAreaMax;
        if (buildingAreaMin == 0 && buildingAreaMax == 0) {
            mCheckArea.setTextColor(Color.rgb(51, 51, 51));
        }else{
            mCheckArea.setTextColor(Color.rgb(255, 136, 25));
        }
        //判断面积箭头上面的文字
        String buildingArea = null;
        if(buildingAreaMin == 0 && buildingAreaMax !=0){
            buildingArea = buildingAreaMax+"m²以下";
        }else if(buildingAreaMin!= 0 && buildingAreaMax ==0){
            buildingArea = buildingAreaMin+"m²以上";
        }else if(buildingAreaMax!= 0 && buildingAreaMin!= 0){
            buildingArea = buildingAreaMin+"-"+buildingAreaMax+"m²";
        }
        //单位元转换成万元
        double unitPriceMin  = mScreenParame.unitPriceMin/10000;
        double unitPriceMax = mScreenParame.unitPriceMax/10000;
        // Integer division by 10000 truncates. A transfer fee of 25000 shows as 2, and any value
        // under 10000 becomes 0, so it counts as no filter for both the label and the colour.
        int transferFeeMin = mScreenParame.transferFeeMin/10000;
        int transferFeeMax = mScreenParame.transferFeeMax/10000;
        //月租金  单位元转换成万元
        double priceMin  = mScreenParame.priceMin/10000;
        double priceMax = mScreenParame.priceMax/10000;
        System.out.println("获取价格"+unitPriceMin +"-"+unitPriceMax+"----"+transferFeeMin +"-"+ transferFeeMax+"----"+priceMin+"-"+priceMax);
        String priceUnit = null;
        // The cost checkbox colour depends only on unit price and transfer fee.
        if (unitPriceMin == 0 && unitPriceMax == 0 && transferFeeMin ==0 && transferFeeMax ==0) {
            mCheckCost.setTextColor(Color.rgb(51, 51, 51));
        }else{
            mCheckCost.setTextColor(Color.rgb(255, 136, 25));
        }
        if(unitPriceMin == 0 && unitPriceMax !=0){
            priceUnit = unitPriceMax+"万元以下";
        }else if(unitPriceMin!= 0 && unitPriceMax ==0){
            priceUnit = unitPriceMin+"万元以上";
        }else if(unitPriceMax!= 0 && unitPriceMin!=0){
            priceUnit = unitPriceMin+"-"+unitPriceMax+"万元";
        }

        //转让费用
        String transferFee  = null;
        if(transferFeeMin == 0 && transferFeeMax !=0){
            transferFee = transferFeeMax+"万元以下";
        }else if(transferFeeMin!= 0 && transferFeeMax ==0){
            transferFee = transferFeeMin+"万元以上";
        }else if(transferFeeMin!= 0 && transferFeeMin!= 0){
            transferFee = transferFeeMin+"-"+transferFeeMax+"万元";
        }
        //筛选
        String acceptableScope = null, shoptagString = null, infrastructureString = null, commercialTypeString = null, zhizhaoTypeString = null;
        String accePtableSitemContent = mScreenParame.accePtableSitemContent;
        if (!StringUtils.isEmpty(accePtableSitemContent)) {
            acceptableScope = accePtableSitemContent;
        }
        shoptagString = mScreenParame.shoptagString;
        if (!StringUtils.isEmpty(shoptagString)) {
            if (acceptableScope == null) {
                acceptableScope = shoptagString;
            } else {
                acceptableScope = acceptableScope + "/" + shoptagString;
            }
        }
        infrastructureString = mScreenParame.infrastructureString;
        if (!StringUtils.isEmpty(infrastructureString)) {
            if (acceptableScope == null) {
                acceptableScope = infrastructureString;
            } else {
                acceptableScope = acceptableScope + "/" + infrastructureString;
            }
        }
        commercialTypeString = mScreenParame.commercialTypeString;
        if (!StringUtils.isEmpty(commercialTypeString) && acceptableScope != null) {
            acceptableScope = acceptableScope + "/"+ commercialTypeString;
        }
        zhizhaoTypeString = mScreenParame.zhizhaoTypeString;
        // mianzuqi and shipinStart are compared by equals, so both must be non-null when onVisible
        // runs. The screen checkbox turns grey only when every one of these is empty or "0".
        if (StringUtils.isEmpty(accePtableSitemContent) && StringUtils.isEmpty(shoptagString) &&
                StringUtils.isEmpty(infrastructureString) && StringUtils.isEmpty(commercialTypeString) &&
                StringUtils.isEmpty(zhizhaoTypeString) && mScreenParame.mianzuqi.equals("0")
                && mScreenParame.shipinStart.equals("0")) {
            //都不选择，恢复默认
            mCheckScreen.setTextColor(Color.rgb(51, 51, 51));
        }else{
            mCheckScreen.setTextColor(Color.rgb(255, 136, 25));
        }
        //显示筛选当前选中的内容
       if(StringUtils.isEmpty(areaName)){
           areaName = "";
       }
        if(!StringUtils.isEmpty(buildingArea)){
            if(!areaName.equals("")) {
                buildingArea = areaName + "/" + buildingArea;
            }
        }else{
            buildingArea = areaName;
        }
        if(!StringUtils.isEmpty(transferFee)){
            if(!buildingArea.equals("")) {
                transferFee = buildingArea + "/" + transferFee;
            }
        }else{
            transferFee  = buildingArea;
        }

        if(!StringUtils.isEmpty(priceUnit)){
            if(!transferFee.equals("")){
                priceUnit = transferFee+"/"+priceUnit;
            }
        }else{
            priceUnit = transferFee;
        }

        // An empty chain hides the summary row instead of showing a blank line.
        if(priceUnit.equals("")){
            mTextContentShaixuan.setVisibility(View.GONE);
        }else{
            mTextContentShaixuan.setVisibility(View.VISIBLE);
        }
        mTextContentShaixuan.setText(priceUnit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume, so returning without logging in opens the login screen
        // again.
        if (!SessionHelper.isLoggedIn(getContext())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));

        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_rent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map entry is shown in this fragment.
        mMapLayout.setVisibility(View.VISIBLE);
        // A new fragment view always starts with an empty filter. A sticky ScreenEvent delivered
        // at register time below replaces it.
        mScreenParame = new ScreenParameBean();
        mSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down half of Enter is handled. Returning true consumes it, so the
                // release does not trigger a second search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(mSearchEdit.getApplicationWindowToken(), 0);
                    }
                    mKeyWord = mSearchEdit.getText().toString().trim();
                    // A search drops every filter, and autoRefresh calls onRefresh, which loads
                    // page one. onDataLoaded reads the keyword from the EditText, not from
                    // mKeyWord.
                    mScreenParame = new ScreenParameBean();
                    mSmartRefresh.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        mBDLocation = LocaltionUtil.getInstance().getBdLocation();
        initData();
        //注册改订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter survives view re-creation. The click handler and the city-id request are set
        // up only the first time, so later views reuse the existing list and city id.
        if (mRentAdapter == null) {
            mRentAdapter = new RentAdapter(getContext(), new ArrayList<>());
            mRentAdapter.setOnItemClickListener((view, position) -> {
                Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                // The id is taken from the row under the tap at click time, so it follows appends
                // and replacements.
                intent.putExtra("shopId", mRentAdapter.getItem(position).getShopId());
                getContext().startActivity(intent);
            });

            getCityId();
        }
        //城市地址
        String city = SharedPrefrenceUtils.getString(getActivity(), "city");
        // A saved city containing "北京" is replaced by the located city when a location fix exists.
        // Otherwise the saved name is used as is.
        if(city.contains("北京")){
            if(mBDLocation!= null){
                mSelectCityName = mBDLocation.getCity();
                mLocationCity.setText(mSelectCityName);

            }else {
                // If the name was emptied earlier, fall back to the default name carried by a new
                // ScreenParameBean.
                if(TextUtils.isEmpty(mSelectCityName)){
                    ScreenParameBean bean = new ScreenParameBean();
                     mSelectCityName = bean.cityName;
                }
                mLocationCity.setText(mSelectCityName);

            }
        }else{
            mSelectCityName = city;
            mLocationCity.setText(city);
        }


        mRecyclerView.setAdapter(mRentAdapter);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);

    }

    //    获取城市的id
    private void getCityId() {

        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/areas/tree", headers, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(final String result) {
                City stationBean = new Gson().fromJson(result, City.class);
                // The reply is handled on the object mScreenParame points to when it arrives. A
                // filter swapped in between gets the resolved cityId.
                if (stationBean.getCode() == 200) {
                    mCityList = new ArrayList<>();
                    List<City.DataBean> data = stationBean.getData();
                    boolean matched = false;
                    for (int i = 0; i < data.size(); i++) {
                        if(!TextUtils.isEmpty(mSelectCityName)){
                            // Until a match is found, each non-matching entry sets cityId to 2.
                            // Once an entry matches, later misses cannot overwrite it, but a later
                            // match does, so the last matching entry wins. With no match, the
                            // result is 2. With an empty list, cityId is left unchanged.
                            if( mSelectCityName.contains(data.get(i).getName())){
                                mScreenParame.cityId = data.get(i).getAreasId();
                                matched = true;
                            }else if(!matched){
                                mScreenParame.cityId = 2;
                            }
                        }else{
                            mScreenParame.cityId = 2;
                        }
                        CityBean cityBean = new CityBean();
                        cityBean.setId(data.get(i).getAreasId());
                        cityBean.setName(data.get(i).getName());
                        mCityList.add(cityBean);
                    }
                    // Loading waits until cityId is settled.
                    onRefresh(mSmartRefresh);
                } else if (stationBean.getCode() == 401) {
                    // On 401 the session is cleared, and no list request is made.
                    SessionHelper.cleanSession(App.getInstance());
                } else {
                    Toast.makeText(getActivity(), stationBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String error) {
                Logger.d("loginDataError" + error);
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page is the number of full pages so far plus one. For example, 20 items with
        // mCountPerPage at 10 request page 3. This only lines up with the requests while
        // mCountPerPage equals the pageSize of 10 sent in onDataLoaded.
        int pageNum = mRentAdapter.getItemCount() / mCountPerPage;
        // isLastPage is true when the count is not a multiple of the page size. For example, 25
        // items means the last page came back partly filled.
        onDataLoaded(pageNum + (((mRentAdapter.getItemCount()) % mCountPerPage) == 0 ? 1 : 1), RefreshState.Loading, (mRentAdapter.getItemCount()) % mCountPerPage != 0, mScreenParame);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onDataLoaded(1, RefreshState.Refreshing, false, mScreenParame);
    }

    /**
     * Builds the shop-list query from the shown city label, the search box and the non-zero or
     * non-empty fields of the filter. Zero means no limit, so it is left out. The list is then
     * updated according to pullType.
     */
    private void onDataLoaded(int pageNum, RefreshState pullType, boolean isLastPage, ScreenParameBean screenParameBean) {
        Map<String, Object> data = new HashMap<>();
        data.put("pageNum", pageNum);
        data.put("pageSize", 10);
        // The city is sent as the label text, not cityId, so the label must already show the right
        // city.
        data.put("city", mLocationCity.getText());
        System.out.println("获取区域数据"+screenParameBean.cityName);

        if (!StringUtils.isEmpty(screenParameBean.districtName)) {
            data.put("area",screenParameBean.districtName);
        }
        if (!StringUtils.isEmpty(screenParameBean.areaName)) {
           data.put("street", screenParameBean.areaName);
        }
        // Every request sends the fixed type "1,2".
        data.put("type", "1,2");
        if (!StringUtils.isEmpty(mSearchEdit.getText().toString())) {
            data.put("searchKeywords", mSearchEdit.getText().toString());
        }
        if (screenParameBean.buildingAreaMax != 0) {
            data.put("searchMaxConstructionArea", screenParameBean.buildingAreaMax);
        }
        if (screenParameBean.buildingAreaMin != 0) {
            data.put("searchMinConstructionArea", screenParameBean.buildingAreaMin);
        }
        if (screenParameBean.priceMin != 0) {
            data.put("searchMinTotalPrice", screenParameBean.priceMin);
        }
        if (screenParameBean.priceMax != 0) {
            data.put("searchMaxTotalPrice", screenParameBean.priceMax);
        }
        if (screenParameBean.transferFeeMin != 0) {
            data.put("searchMinTransferPrice", screenParameBean.transferFeeMin);
        }
        if (screenParameBean.transferFeeMax != 0) {
            data.put("searchMaxTransferPrice", screenParameBean.transferFeeMax);
        }
        if (!StringUtils.isEmpty(screenParameBean.shoptag)) {

            // The regex removes the whole run of trailing commas. The lazy +? still has to reach
            // $, so "04,07,," becomes "04,07". Leading commas are kept.
            data.put("recommendTags", screenParameBean.shoptag.replaceAll(",+?$", ""));
        }
        if (!StringUtils.isEmpty(screenParameBean.commercialType)) {
            data.put("businessEnvironment", screenParameBean.commercialType.replaceAll(",+?$", ""));
        }
        if (!StringUtils.isEmpty(screenParameBean.infrastructure)) {
            data.put("facilities", screenParameBean.infrastructure.replaceAll(",+?$", ""));
        }
        // These three read the field, not the parameter. Every call in this class passes that same
        // field.
        if (!StringUtils.isEmpty(mScreenParame.acceptableScopeAll)) {
            data.put("suitBusinessIds", mScreenParame.acceptableScopeAll);
        }
        if (mScreenParame.shipinStart.equals("1")) {
            data.put("hasVideo", true);
        }
        if (mScreenParame.mianzuqi.equals("1")) {
            data.put("hasFreePeriod", true);
        }


        Map<String, Object> headers = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        System.out.println("铺源列表筛选"+data.toString());
        headers.put("Authorization", token);
        OkHttp.get(Constant.BASE_URL + "app/broker/shop/list", headers, data, new OkCallback(getActivity()) {

            @Override
            public void onResponse(final String result) {
                System.out.println("获取数据"+result);
                ShopListBase shopListBean = new Gson().fromJson(result, ShopListBase.class);
                if (shopListBean.getCode() == 200) {
                    switch (pullType) {
                        case Refreshing:
                            // A refresh replaces the rows and a load-more appends them. Any other
                            // state leaves the adapter unchanged.
                            mRentAdapter.setData(shopListBean.getRows());
                            break;
                        case Loading:
                            mRentAdapter.append(shopListBean.getRows());
                            break;
                        default:
                            break;
                    }

                    // Only an empty first page shows the empty view. An empty later page keeps the
                    // rows already shown.
                    if (shopListBean.getRows().size() == 0 && pageNum == 1) {
                        mEmptyView.showEmpty();
                    } else {
                        mEmptyView.hideEmpty();
                    }
                    // The footer is switched to no more data when the page was marked last or when
                    // the adapter count reaches the server's total. For example, 3 pages of 10
                    // against a total of 30 stops further loads.
                    if (isLastPage || mRentAdapter.getItemCount() == shopListBean.getTotal()) {
                        mSmartRefresh.finishRefreshWithNoMoreData();
                    }
                    mSmartRefresh.closeHeaderOrFooter();
                } else if (shopListBean.getCode() == 401) {
                    // On a 401 or any other error code, the empty view shows even over rows that
                    // are already loaded, and the header or footer is closed so the gesture does
                    // not hang.
                    mEmptyView.showEmpty();
                    mSmartRefresh.closeHeaderOrFooter();
                   SessionHelper.cleanSession(App.getInstance());
                } else {
                    mEmptyView.showEmpty();
                    mSmartRefresh.closeHeaderOrFooter();
                    Toast.makeText(getActivity(), shopListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String error) {
                // A network failure after page one keeps the loaded rows visible.
                if (pageNum == 1) {
                    mEmptyView.showEmpty();
                }
                mSmartRefresh.closeHeaderOrFooter();
                Logger.d("loginDataError" + error);
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });


    }

    @OnClick({R.id.check_cost, R.id.check_region, R.id.check_screen,R.id.check_area,R.id.location_city,R.id.map_layout})
    public void onClick(View view) {
        // Each dropdown unchecks the other three checkboxes first, so only the tapped one stays
        // lit. ScreenPopu types 1, 2 and 3 are region, area and cost.
        switch (view.getId()) {
            case R.id.check_cost:
                //点亮一个，其它的视图取消选中
                setCheck(mCheckRegion, mCheckArea, mCheckScreen);
                showScreenPopu(3);
                break;
            case R.id.check_region:
                setCheck(mCheckArea,mCheckCost, mCheckScreen);
                showScreenPopu(1);
                break;
            case R.id.check_area:
                setCheck(mCheckRegion,mCheckCost, mCheckScreen);
                showScreenPopu(2);
                break;
            case R.id.check_screen:
                setCheck(mCheckRegion,mCheckArea, mCheckCost);
                // The filter popups receive the current mScreenParame and close through
                // onDismissListener, which unchecks every checkbox.
                ScreenMorePopu screenMorePopu = new ScreenMorePopu(getContext(), mScreenParame);
                screenMorePopu.setOnDismissListener(onDismissListener);
                screenMorePopu.showPopupWindow(mLayoutLine);
                break;
            case R.id.location_city:
                // mCityList is still null here if the area-tree request has not answered yet.
                CityListPopu cityListPopu = new CityListPopu(getContext(), mSelectCityName, mScreenParame, mCityList, false);
                cityListPopu.showPopupWindow(mCityLine);
                break;
            case R.id.map_layout:
                //地图展示
                //搜索城市
                String cityCode = SharedPrefrenceUtils.getString(getActivity(), "city");

                Intent intent = new Intent(getActivity(), MapWabActivity.class);
                intent.putExtra("enterType", "search");
                intent.putExtra("isSelectedRent",true);
                intent.putExtra("cityCode",cityCode);
                startActivity(intent);

                break;
            default:
                break;
        }
    }
    //创建popupWindow对象
    private void showScreenPopu(int type) {
        // A new popup is built on every tap, anchored under the dividing line.
        ScreenPopu mScreenPopu = new ScreenPopu(getContext(), type, false, mScreenParame);
        mScreenPopu.setOnDismissListener(onDismissListener);
        mScreenPopu.showPopupWindow(mLayoutLine);
    }

    private void setCheck(CheckBox... checkBoxes) {
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i].setChecked(false);
        }
    }

    /**
     * This listener is shared by every filter popup. Closing one by any means unchecks all four
     * filter checkboxes.
     */
    private final BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {

            return super.onBeforeDismiss();

        }

        @Override
        public void onDismiss() {
            setCheck(mCheckRegion,mCheckArea, mCheckCost, mCheckScreen);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        //清除所有粘性事件
        EventBus.getDefault().removeAllStickyEvents();
        //取消注册
        EventBus.getDefault().unregister(this);

    }

    //筛选数据刷新
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void screenData(ScreenEvent screenEvent) {

        // The event is sticky, so the last ScreenEvent posted before registration in
        // onViewCreated is delivered as soon as register runs.
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(mSearchEdit.getApplicationWindowToken(), 0);
        }
        // The whole filter is replaced with the event's object. The city is saved so that initData
        // in a later view picks it up.
        mScreenParame = screenEvent.screenParameBean;
        mSelectCityName = mScreenParame.cityName;
        SharedPrefrenceUtils.saveString(getActivity(), "city", mSelectCityName);
        // An empty city name still shows "北京" on the label. mSelectCityName itself stays empty,
        // and getCityId then falls back to id 2.
        mLocationCity.setText(TextUtils.isEmpty(mSelectCityName) ? "北京" : mSelectCityName);
        onVisible();
        // The labels are updated first. The list reload happens only after the area tree returns
        // and cityId is resolved.
        getCityId();
    }
    //首页特色数据刷新
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void featuredEvent(FeaturedEvent event) {

        // The subscriber runs on the main thread, so this Handler is bound to the main looper. The
        // work below runs 500 ms after the event, on whatever mScreenParame and views exist at
        // that time.
        Handler handle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
                //主界面跳转过来的界面
                if (what == 1) {
                    // Each featured type starts from a fresh filter, so any earlier filters and
                    // city id are dropped, and adds one tag label and its code. autoRefresh then
                    // reloads page one through onRefresh.
                    mScreenParame = new ScreenParameBean();
                    switch (event.featured) {
                        case Featured_Type_Has_Video: {
                            mScreenParame.shoptagString = mScreenParame.shoptagString + ","+"有视频";
                            mScreenParame.shoptag = mScreenParame.shoptag+","+"04";
                            onVisible();
                            mSmartRefresh.autoRefresh();
                            break;
                        }
                        case Featured_Type_Rent_Free_Period: {
                            mScreenParame.shoptagString = mScreenParame.shoptagString + ","+"有免租期";
                            mScreenParame.shoptag = mScreenParame.shoptag+","+"07";
                            onVisible();
                            mSmartRefresh.autoRefresh();
                            break;
                        }
                        case Featured_Type_Documents_Complete: {
                            mScreenParame.shoptagString = mScreenParame.shoptagString + ","+"证照齐全";
                            mScreenParame.shoptag = mScreenParame.shoptag+","+"06";
                            // This case also appends to zhizhaoType. Only this type sets a second
                            // field.
                            mScreenParame.zhizhaoType = mScreenParame.zhizhaoType+","+"3";
                            onVisible();
                            mSmartRefresh.autoRefresh();
                            break;
                        }
                        default:
                            break;
                    }

                }
            }
        };
        handle.sendEmptyMessageDelayed(1, 500);


    }

}
