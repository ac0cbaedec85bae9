/*
 * Shows a paged, filterable list of shops, with four checkbox tabs (region, area, cost, more) that
 * each open a popup editing one shared PopEventBus filter object. The filter comes from a sticky
 * EventBus event or the "data" intent extra. screenData stores each filter that arrives, redraws
 * every tab's text, colour and arrow icon, and reloads page 1. getShopListData turns that filter,
 * plus the keyword, type and saved city, into query parameters for the shop list endpoint, then
 * replaces or appends adapter rows depending on whether it is refreshing or loading more. EventBus
 * registration in onCreate is undone in onDestroy, which also clears sticky events.
 */
package com.example.pjhshop.ui.map;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvodex.shop.App;
import com.example.pjhshop.adapter.ShopListAdapter;
import com.example.pjhshop.apiclass.eventBus.PopEventBus;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.City;
import com.velvodex.shop.model.CityBean;
import com.velvodex.shop.model.ShopListBase;
import com.example.pjhshop.popuwindow.CityListPopu;
import com.example.pjhshop.popuwindow.FeiyongPopu;
import com.example.pjhshop.popuwindow.MianjiPopu;
import com.example.pjhshop.popuwindow.TypePopu;
import com.velvodex.shop.activity.ui.login.SessionHelper;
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
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityMapListBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;
import com.velvodex.shop.databinding.ViewSmartRefresh2Binding;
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
 * Implements OnRefreshLoadMoreListener so the refresh layout's pull-down calls onRefresh and its
 * pull-up calls onLoadMore.
 */
public class MapListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private ActivityMapListBinding inflate;
    private ViewSmartRefresh2Binding bind2;
    /**
     * Starting row list handed to the adapter; later pages reach the adapter through setList and
     * append, not through this field.
     */
    private List<ShopListBase.RowsBean> list = new ArrayList<>();
    private ShopListAdapter adapter;
    /**
     * Last parsed area-tree response; it is passed whole to CityListPopu.
     */
    private City cityBaseData;
    private  List<CityBean> mCityList;
    /**
     * Shared filter state read by getShopListData and handed to every popup; onCreate and each
     * screenData call replace the reference, so popups built later get the current object.
     */
    private PopEventBus cityEventBus = new PopEventBus();
    private LayoutTitleTabBinding bind;
    private String cityname;
    /**
     * Area labels indexed by getIsMianjiSelected; filled by the area click handler or by
     * screenData, whichever runs first.
     */
    private List<String> mianjiList = new ArrayList<>();
    /**
     * Labels indexed by getIsJiageTageSelected when building the cost tab text; jiageList2 below
     * is indexed by getIsJiageSelected.
     */
    private List<String> jiageList = new ArrayList<>();
    private List<String> jiageList2 = new ArrayList<>();
    /**
     * Sent as searchKeywords only when non-empty, whereas type is always put into the request.
     */
    private String searchKeywords;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityMapListBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        bind = LayoutTitleTabBinding.bind(inflate.getRoot());
        // Registering a subscriber whose method is sticky makes EventBus deliver any stored
        // PopEventBus to screenData at once, before the rest of onCreate has run.
        EventBus.getDefault().register(this);


        // Sizes the gradient spacer to the status bar height so the title row sits below it at
        // full width.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(MapListActivity.this);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        bind.layoutGradual.setLayoutParams(params);

        bind.textTitleBiaoTi.setText("地图找铺");
        // The "cityCode" extra is kept as cityname and used only as the CityListPopu argument.
        cityname = getIntent().getStringExtra("cityCode");
        searchKeywords = getIntent().getStringExtra("searchKeywords");
        bind.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Binds the included refresh and recycler view that holds the list, the empty view and the
        // refresh layout.
        bind2 = ViewSmartRefresh2Binding.bind(bind.getRoot());
        adapter = new ShopListAdapter(this,list);
        bind2.smartRefreshRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // SpacesItemDecoration reads these keys; the dp values (5 vertical, 10 horizontal) become
        // pixels for the current screen density.
        HashMap<String, Integer> spaces = new HashMap<>();
        spaces.put("top_space", SizeUtils.dp2px(MapListActivity.this, 5));
        spaces.put("bottom_space", SizeUtils.dp2px(MapListActivity.this, 5));
        spaces.put("left_space", SizeUtils.dp2px(MapListActivity.this, 10));
        spaces.put("right_space", SizeUtils.dp2px(MapListActivity.this, 10));
        bind2.smartRefreshRecycler.addItemDecoration(new SpacesItemDecoration(this, bind2.smartRefreshRecycler, spaces));
        bind2.smartRefreshRecycler.setAdapter(adapter);

        type = getIntent().getStringExtra("type");
        // A sticky filter wins over the intent extra. screenData and getShopListData dereference
        // cityEventBus, so one of the two sources must supply a non-null object.
        PopEventBus stickyFilter = EventBus.getDefault().getStickyEvent(PopEventBus.class);
        cityEventBus = stickyFilter != null ? stickyFilter : (PopEventBus) getIntent().getSerializableExtra("data");

        adapter.setGetItemClick(new ShopListAdapter.GetItemClick() {
            @Override
            public void getItemClick(int i, List<ShopListBase.RowsBean> list) {
                Intent intent = new Intent(MapListActivity.this, ShopActivity.class);
                // Concatenating with "" sends the id as a String extra whatever type getShopId
                // returns.
                intent.putExtra("shopId", list.get(i).getShopId() + "");
                startActivity(intent);
            }
        });




        bind2.refreshLayout.setOnRefreshLoadMoreListener(this);

        inflate.checkRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Map<String, String> header = new HashMap<>();
                String token = SharedPrefrenceUtils.getString(MapListActivity.this, "token");
                header.put("Authorization", token);
                // Requests the area tree with the saved token in the Authorization header; the
                // popup is built only after a successful response.
                OkHttp.get(AppConstant.BASE_URL + "system/areas/tree" , header, null, new OkCallback(MapListActivity.this) {
                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        cityBaseData = gson.fromJson(response, City.class);
                        // Code 200 builds the popup, 401 clears the session, and any other code
                        // shows the server message.
                        if (cityBaseData.getCode() == 200) {
                            // Copies each area's id and name into a fresh CityBean list, so every
                            // click rebuilds it from the latest response.
                            mCityList = new ArrayList<>();
                            List<City.DataBean> data = cityBaseData.getData();
                            for (int i = 0; i < data.size(); i++) {
                                CityBean cityBean = new CityBean();
                                cityBean.setId(data.get(i).getAreasId());
                                cityBean.setName(data.get(i).getName());
                                mCityList.add(cityBean);
                            }
                            // The popup gets the current filter object and the full response, not
                            // the reduced mCityList.
                            CityListPopu cityListPopu = new CityListPopu(getContext(),
                                    cityname,cityEventBus,cityBaseData);



                            // All four popups share one dismiss listener that unchecks every tab.
                            cityListPopu.setOnDismissListener(onDismissListener);
                            cityListPopu.showPopupWindow(inflate.checkRegion);
                            // Reloads page 1 as soon as the region popup opens, using the filter
                            // as it stands at that moment.
                            onRefresh(bind2.refreshLayout);

                        }else if (cityBaseData.getCode() == 401) {
                            // A 401 means the token was rejected, so the stored session is cleared
                            // app-wide.
                            SessionHelper.cleanSession(App.getInstance());
                        }  else {
                            Toast.makeText(MapListActivity.this, cityBaseData.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        Logger.d("loginDataError" + errorMsg);
                        Toast.makeText(MapListActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        inflate.checkArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing first keeps repeated clicks from piling up duplicate labels; the popup
                // reads entries by position.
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
                mianjiPopu.showPopupWindow(inflate.checkArea);
            }
        });

        inflate.checkCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilt on each click, like mianjiList; jiageList2 below covers a different
                // price range with no leading unlimited entry.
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

                // The cost popup gets both label lists, matching screenData's use of jiageList2
                // for getIsJiageSelected and jiageList for getIsJiageTageSelected.
                FeiyongPopu feiyongPopu = new FeiyongPopu(getContext(), cityEventBus, jiageList, jiageList2);
                feiyongPopu.setOnDismissListener(onDismissListener);
                feiyongPopu.showPopupWindow(inflate.checkCost);

            }
        });

        inflate.checkScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter popup has no label list; its choices come back through the type,
                // wuye, sheshi and shihe fields of the filter.
                TypePopu typePopu = new TypePopu(getContext(), cityEventBus);
                typePopu.setOnDismissListener(onDismissListener);
                typePopu.showPopupWindow(inflate.checkScreen);
            }
        });

        // Draws the tabs for the starting filter; screenData also requests page 1 itself.
        screenData(cityEventBus);

        getShopListData(1, RefreshState.Refreshing, false);

    }

    /**
     * Whichever popup closes, every tab checkbox is cleared so none stays in its pressed state.
     */
    private final BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {

            setCheck(inflate.checkRegion,inflate.checkArea,inflate.checkScreen,inflate.checkCost);

        }
    };

    /**
     * Varargs lets one call reset any number of tabs; an empty call does nothing.
     */
    private void setCheck(CheckBox... check){
        for (int i = 0;i<check.length;i++){
            check[i].setChecked(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // c is the size of the trailing partial page. With a page size of 10: 20 items gives c=0
        // and page (20+9)/10+1=3; 25 items gives c=5 and page (20+9)/10+1=3.
        int c = adapter.getItemCount() % mCountPerPage;
        int page = (adapter.getItemCount() - c + (mCountPerPage - 1)) / mCountPerPage + 1;
        // A partial last page (25 items gives true) means the server had no more rows, so the
        // request is flagged as the last page and the footer ends with no more data.
        boolean a = adapter.getItemCount() % mCountPerPage != 0;
        getShopListData(page, RefreshState.Loading, a);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getShopListData(1, RefreshState.Refreshing, false);
    }

    /**
     * page is 1-based; pullType picks replace (Refreshing) or append (Loading); isLastPage forces
     * the no-more-data footer after the response.
     */
    private void getShopListData(final int page, final RefreshState pullType, final boolean isLastPage) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", page);
        // The request size is fixed at 10 here, while onLoadMore computes pages from
        // mCountPerPage.
        param.put("pageSize", 10);
        // Location comes from the "city" preference, not from the cityCode extra.
        param.put("location", SharedPrefrenceUtils.getString(MapListActivity.this, "city"));


        // Joins street names with commas, e.g. ["A","B"] gives "A,B". Because the check is on the
        // text built so far, leading empty names add no separator.
        String streetName = "";
        if (cityEventBus.getSteetName() != null) {
            for (int i = 0; i < cityEventBus.getSteetName().size(); i++) {
                if (streetName.equals("")) {
                    streetName += cityEventBus.getSteetName().get(i);
                }else {
                    streetName += "," + cityEventBus.getSteetName().get(i);
                }
            }
        }

        // Area is sent only when set, but street is always sent, as an empty string when no street
        // is chosen.
        if (!StringUtils.isEmpty(cityEventBus.getAreaName())) {
            param.put("area", cityEventBus.getAreaName());
        }
        param.put("street", streetName);
        param.put("type", type);
        if (!StringUtils.isEmpty(searchKeywords)){
            param.put("searchKeywords", searchKeywords);
        }

        // Every range bound and tag string below is added only when non-empty, so an unset filter
        // leaves the key out of the request.
        if (!StringUtils.isEmpty(cityEventBus.getMaxMianji())) {
            param.put("searchMaxConstructionArea", cityEventBus.getMaxMianji());
        }
        if (!StringUtils.isEmpty(cityEventBus.getMinMianji())) {
            param.put("searchMinConstructionArea", cityEventBus.getMinMianji());
        }
        if (!StringUtils.isEmpty(cityEventBus.getMinJiage())) {
            param.put("searchMinTotalPrice", cityEventBus.getMinJiage());
        }
        if (!StringUtils.isEmpty(cityEventBus.getMaxJiage())) {
            param.put("searchMaxTotalPrice", cityEventBus.getMaxJiage());
        }
        if (!StringUtils.isEmpty(cityEventBus.getMinZhuanJiage())) {
            param.put("searchMinTransferPrice", cityEventBus.getMinZhuanJiage());
        }
        if (!StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage())) {
            param.put("searchMaxTransferPrice", cityEventBus.getMaxZhuanJiage());
        }

        if (!StringUtils.isEmpty(cityEventBus.getTypeString())) {
            param.put("recommendTags", cityEventBus.getTypeString());
        }
        if (!StringUtils.isEmpty(cityEventBus.getWuyeString())) {
            param.put("businessEnvironment", cityEventBus.getWuyeString());
        }
        if (!StringUtils.isEmpty(cityEventBus.getSheshiString())) {
            param.put("facilities", cityEventBus.getSheshiString());
        }
        if (!StringUtils.isEmpty(cityEventBus.getIsShiheIds())) {
            param.put("suitBusinessIds", cityEventBus.getIsShiheIds());
        }

        Map<String, String> header = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(MapListActivity.this, "token");
        System.out.println("铺源列表筛选" + param.toString());
        header.put("Authorization", token);
        // The token goes in the Authorization header as stored, with no prefix added.
        OkHttp.get(AppConstant.BASE_URL + "app/broker/shop/list", header, param, new OkCallback(MapListActivity.this) {
            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                ShopListBase shopListBase = gson.fromJson(response, ShopListBase.class);
                System.out.println("获取数据"+shopListBase.getTotal());
                if (shopListBase.getCode() == 200) {
                    // Refreshing replaces the rows, but only when the response has a rows list;
                    // Loading appends whatever getRows returns.
                    switch (pullType) {
                        case Refreshing:
                            List<ShopListBase.RowsBean> data1 = shopListBase.getRows();
                            if (data1 != null) {
                                adapter.setList(data1);
                            }
                            break;
                        case Loading:
                            adapter.append(shopListBase.getRows());
                            break;
                    }
                    // The empty view appears only for a first page with an explicit empty list; a
                    // null rows list on page 1 hides it.
                    if (shopListBase.getRows() != null && shopListBase.getRows().size() == 0 && page == 1){
                        bind2.emptyView.showEmpty();
                    }else {
                        bind2.emptyView.hideEmpty();
                    }
                    // The list counts as complete when the caller flagged the last page or the
                    // adapter holds exactly getTotal() rows, e.g. 30 of 30.
                    if (isLastPage||adapter.getItemCount()==shopListBase.getTotal()) {
                        bind2.refreshLayout.finishRefreshWithNoMoreData();
                    }
                    // Every response branch closes the header or footer so the refresh animation
                    // always stops.
                    bind2.refreshLayout.closeHeaderOrFooter();
                } else if (shopListBase.getCode() == 401) {
                    // An auth failure shows the empty view even when rows from earlier pages are
                    // still listed.
                    bind2.emptyView.showEmpty();
                    bind2.refreshLayout.closeHeaderOrFooter();
                    SessionHelper.cleanSession(App.getInstance());
                } else {
                    bind2.emptyView.showEmpty();
                    bind2.refreshLayout.closeHeaderOrFooter();
                    Toast.makeText(MapListActivity.this, shopListBase.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On network failure the rows already shown stay visible; the empty view appears
                // only if there are none.
                if (adapter.getItemCount() == 0) {
                    bind2.emptyView.showEmpty();
                }
                bind2.refreshLayout.closeHeaderOrFooter();
                Logger.d("loginDataError" + errorMsg);
                Toast.makeText(MapListActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Sticky, so a filter posted before this activity registers is still delivered; POSTING runs
     * it on the posting thread, which must be the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void screenData(PopEventBus eventBus) {
        cityEventBus = eventBus;

        // Ensures the label lists exist before they are indexed below, since this can run before
        // any tab has been clicked.
        if (jiageList.size()==0){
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

        if (mianjiList.size()==0){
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

        //设置区域按钮的显示
        if (eventBus.getAreaName() != null) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            inflate.checkRegion.setCompoundDrawables(null, null, drawable, null);

            inflate.checkRegion.setText(cityEventBus.getAreaName());
            inflate.checkRegion.setTextColor(Color.parseColor("#FE3A39"));

        } else if (cityEventBus.getSteetName().size() != 0) {
            String steetName= "";
            for (int i = 0; i < cityEventBus.getSteetName().size(); i++) {
                if (steetName.equals("")) {
                    steetName += cityEventBus.getSteetName().get(i);
                }else {
                    steetName += "," + cityEventBus.getSteetName().get(i);
                }
            }
            inflate.checkRegion.setText(steetName);
            inflate.checkRegion.setTextColor(Color.parseColor("#FE3A39"));

        } else if (cityEventBus.getAreaName() == null) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            inflate.checkRegion.setCompoundDrawables(null, null, drawable, null);
            inflate.checkRegion.setText("区域");
            inflate.checkRegion.setTextColor(getResources().getColor(R.drawable.screen_color));
        }
        inflate.checkRegion.setChecked(false);



        //设置面积按钮的显示
        if (cityEventBus.getIsMianjiSelected() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            inflate.checkArea.setCompoundDrawables(null, null, drawable, null);

        }
        // A chosen preset wins over typed bounds, e.g. index 2 shows the third label, "30-60m²".
        // Otherwise a single bound shows alone and two show as "min-max".
        if (cityEventBus.getIsMianjiSelected() != -1) {
            inflate.checkArea.setText(mianjiList.get(cityEventBus.getIsMianjiSelected()));
            inflate.checkArea.setTextColor(Color.parseColor("#FE3A39"));

        } else if (!StringUtils.isEmpty(cityEventBus.getMaxMianji()) && StringUtils.isEmpty(cityEventBus.getMinMianji())) {
            inflate.checkArea.setText(cityEventBus.getMaxMianji());
            inflate.checkArea.setTextColor(Color.parseColor("#FE3A39"));

        } else if (!StringUtils.isEmpty(cityEventBus.getMinMianji()) && StringUtils.isEmpty(cityEventBus.getMaxMianji())) {
            inflate.checkArea.setText(cityEventBus.getMinMianji());
            inflate.checkArea.setTextColor(Color.parseColor("#FE3A39"));

        } else if (!StringUtils.isEmpty(cityEventBus.getMinMianji()) && !StringUtils.isEmpty(cityEventBus.getMaxMianji())) {
            inflate.checkArea.setText(cityEventBus.getMinMianji() + "-" + cityEventBus.getMaxMianji());
            inflate.checkArea.setTextColor(Color.parseColor("#FE3A39"));
        }
        // Back to the default label and icon only when no preset is chosen and both bounds are
        // empty.
        if (cityEventBus.getIsMianjiSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxMianji()) && StringUtils.isEmpty(cityEventBus.getMinMianji())) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            inflate.checkArea.setCompoundDrawables(null, null, drawable, null);
            inflate.checkArea.setText("面积");
            System.out.println("获取pop数据2false");
            inflate.checkArea.setTextColor(getResources().getColor(R.drawable.screen_color));
        }
        inflate.checkArea.setChecked(false);






        //设置价格按钮的显示
        if (cityEventBus.getIsJiageSelected() != -1 || cityEventBus.getIsJiageTageSelected() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            inflate.checkCost.setCompoundDrawables(null, null, drawable, null);
            inflate.checkCost.setTextColor(Color.parseColor("#FE3A39"));
        }
        // a is built from two parts: total price (preset from jiageList2, or typed bounds) and
        // then transfer price (preset from jiageList, or typed bounds) appended directly after it.
        String a = "";
        // Index 0 is skipped for the total price, so the first jiageList2 label is never shown; -1
        // means no preset.
        if (cityEventBus.getIsJiageSelected() != -1 && cityEventBus.getIsJiageSelected() != 0) {
            a = jiageList2.get(cityEventBus.getIsJiageSelected());
        } else if (!StringUtils.isEmpty(cityEventBus.getMaxJiage()) && StringUtils.isEmpty(cityEventBus.getMinJiage())) {
            a = cityEventBus.getMaxJiage();

        } else if (!StringUtils.isEmpty(cityEventBus.getMinJiage()) && StringUtils.isEmpty(cityEventBus.getMaxJiage())) {
            a = cityEventBus.getMinJiage();

        } else if (!StringUtils.isEmpty(cityEventBus.getMinJiage()) && !StringUtils.isEmpty(cityEventBus.getMaxJiage())) {
            a = cityEventBus.getMinJiage() + "-" + cityEventBus.getMaxJiage();

        }

        // Any tag index other than -1, including 0, appends a jiageList label; e.g. total index 3
        // and tag 0 gives jiageList2[3] followed by jiageList[0].
        if (cityEventBus.getIsJiageTageSelected() != -1) {
            a += jiageList.get(cityEventBus.getIsJiageTageSelected());

        } else if (!StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMinZhuanJiage())) {
            a +=cityEventBus.getMaxZhuanJiage();

        } else if (!StringUtils.isEmpty(cityEventBus.getMinZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage())) {
            a += cityEventBus.getMinZhuanJiage();
        } else if (!StringUtils.isEmpty(cityEventBus.getMinZhuanJiage()) && !StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage())) {
            a += cityEventBus.getMinZhuanJiage() + "-" + cityEventBus.getMaxZhuanJiage();
        }
        System.out.println("获取筛选数据" + a +
                "--" + cityEventBus.getIsJiageTageSelected() + "--" + cityEventBus.getIsJiageSelected());

        // Any price part present becomes the cost tab's text.
        if (!StringUtils.isEmpty(a)) {
            inflate.checkCost.setText(a);
            inflate.checkCost.setTextColor(Color.parseColor("#FE3A39"));
        }


        // Resets to the default cost label only when all six price inputs are unset.
        if (cityEventBus.getIsJiageSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxJiage()) &&
                StringUtils.isEmpty(cityEventBus.getMinJiage()) && cityEventBus.getIsJiageTageSelected() == -1 &&
                StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMinZhuanJiage())) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            inflate.checkCost.setCompoundDrawables(null, null, drawable, null);
            inflate.checkCost.setText("费用");
            inflate.checkCost.setTextColor(getResources().getColor(R.drawable.screen_color));
        }
        inflate.checkCost.setChecked(false);

        // The more-filters tab shows only colour, with no text change: highlighted when any of the
        // four tag strings is set, black otherwise.
        if (!StringUtils.isEmpty(cityEventBus.getIsShiheIds()) ||
        !StringUtils.isEmpty(cityEventBus.getWuyeString()) ||
        !StringUtils.isEmpty(cityEventBus.getSheshiString()) ||
        !StringUtils.isEmpty(cityEventBus.getTypeString())) {
            inflate.checkScreen.setTextColor(Color.parseColor("#FE3A39"));
        }else {
            inflate.checkScreen.setTextColor(Color.parseColor("#000000"));
        }

        // Every filter that arrives reloads from page 1, replacing the current rows.
        getShopListData(1, RefreshState.Refreshing, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every sticky event, not only PopEventBus, so a later instance starts from its
        // intent extra; unregistering stops delivery to this destroyed activity.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
