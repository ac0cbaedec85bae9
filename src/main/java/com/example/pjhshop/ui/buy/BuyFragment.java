/*
 * Shows a pull-to-refresh, paged list of shop listings and a header of four filter check boxes
 * (region, area, cost, extra screen) over it. The current filter state lives in one PopEventBus
 * object, cityEventBus. That object is handed to each filter popup and replaced whenever a sticky
 * PopEventBus event arrives through EventBus. onResume, setUserVisibleHint and screenData each
 * redraw the four header labels from that state and then reload page 1. getShopListData turns the
 * state, the stored city and the search box text into query parameters for the list request, then
 * either replaces or appends the adapter rows depending on whether it is refreshing or loading
 * more.
 */
package com.example.pjhshop.ui.buy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvodex.shop.App;
import com.example.pjhshop.adapter.ShopListAdapter;
import com.example.pjhshop.apiclass.eventBus.PopEventBus;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseFragment;
import com.velvodex.shop.model.City;
import com.velvodex.shop.model.CityBean;
import com.velvodex.shop.model.ShopListBase;
import com.example.pjhshop.popuwindow.CityListPopu;
import com.example.pjhshop.popuwindow.FeiyongPopu;
import com.example.pjhshop.popuwindow.MianjiPopu;
import com.example.pjhshop.popuwindow.TypePopu;
import com.example.pjhshop.ui.area.AreaActivity;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.example.pjhshop.ui.map.MapActivity;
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
import com.velvodex.shop.databinding.FragmentHireBinding;
import com.velvodex.shop.databinding.LayoutHeadBinding;
import com.velvodex.shop.databinding.ViewSmartRefreshBinding;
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
 * Acts as its own refresh and load-more listener, so pull-down calls onRefresh (page 1) and
 * pull-up calls onLoadMore (next page computed from the row count).
 */
public class BuyFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Root binding of the fragment layout. The two bindings below are bound to the same root view
     * in getInit.
     */
    private FragmentHireBinding inflate;


    /**
     * Binding for the refresh layout, the recycler and the empty view.
     */
    private ViewSmartRefreshBinding bind;
    /**
     * Binding for the header: city label, search box, map button and the four filter check boxes.
     */
    private LayoutHeadBinding bind1;

    /**
     * Parsed area tree from getCityId. It is passed to the region popup and stays null until that
     * response has been parsed.
     */
    private City cityBaseData;
    /**
     * Rebuilt on each successful area tree response, with one CityBean (id and name) per top-level
     * entry.
     */
    private List<CityBean> mCityList;



    /**
     * Created in getInit. Refreshing replaces its rows and loading more appends, and its item
     * count drives paging in onLoadMore.
     */
    private ShopListAdapter adapter;
    /**
     * Initial list handed to the adapter constructor.
     */
    private List<ShopListBase.RowsBean> list = new ArrayList<>();
    /**
     * cityName is taken from the header label or the stored city. mKeyWord is set when Enter is
     * pressed in the search box, but the query reads the search box text directly.
     */
    private String cityName, mKeyWord;
    private InputMethodManager manager;


    /**
     * Current filter state. It starts with PopEventBus defaults and is replaced by every sticky
     * event in screenData. It is shared with every popup and read by every label redraw and by
     * getShopListData.
     */
    private PopEventBus cityEventBus = new PopEventBus();
    /**
     * Area labels, nine entries. Index 0 is the unrestricted choice, and getIsMianjiSelected() is
     * used as an index into this list.
     */
    private List<String> mianjiList = new ArrayList<>();
    /**
     * First set of eight price labels. It is indexed by getIsJiageTageSelected() when the cost
     * label is built.
     */
    private List<String> jiageList = new ArrayList<>();

    /**
     * Second set of eight price labels. It is indexed by getIsJiageSelected() when the cost label
     * is built.
     */
    private List<String> jiageList2 = new ArrayList<>();


    /**
     * Shared by all four popups. Whenever any of them closes, all four header check boxes are
     * unchecked.
     */
    private final BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            // Keeps the library's default decision on whether dismissal may proceed.
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            //弹窗消失的时候的监听器
            setCheck(bind1.checkRegion, bind1.checkArea, bind1.checkScreen, bind1.checkCost);
        }
    };

    /**
     * Registers with EventBus as early as onCreate. Because screenData is a sticky subscriber, a
     * PopEventBus already posted is delivered at registration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view itself.
        inflate = FragmentHireBinding.inflate(inflater, container, false);
        View rootView = inflate.getRoot();

        // Wires the header and the list and starts the first requests; bind and bind1 are not
        // usable before this.
        getInit(rootView);
        return rootView;
    }




    /**
     * Runs on every return to the fragment. It syncs the city label with the stored city, redraws
     * the four filter labels from cityEventBus and reloads page 1.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The "city" preference is also what getShopListData sends as location, so the label and
        // the query stay aligned here.
        String city = SharedPrefrenceUtils.getString(getActivity(), "city");

        // With no stored city, a default is saved and cityName is set, but the header label is
        // left unchanged and no refresh is triggered here. The unconditional reload at the end
        // still runs.
        if (StringUtils.isEmpty(city)) {
            SharedPrefrenceUtils.saveString(getActivity(), "city", "北京");
            cityName = "北京";
        } else {

            //如果切换城市了，刷新数据
            if (!bind1.textCity.getText().toString().equals(city)) {
                cityName = city;
                bind1.textCity.setText(city);

                // Reloads page 1 with the new city; the reload at the end of this method runs
                // again as well.
                onRefresh(bind.refreshLayout);
            }
        }


        if (cityEventBus == null) {
            return;
        }

        // Fills the price labels only once; the cost click handler later clears and refills them
        // on every open.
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

        // Same lazy fill as above. It must happen before the area label is looked up by index
        // further down.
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

        // Region label, first step: an area name turns the arrow to the selected drawable and
        // shows the name in the highlight color.
        if(cityEventBus.getAreaName() != null){
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind1.checkRegion.setCompoundDrawables(null, null, drawable, null);
            bind1.checkRegion.setText(cityEventBus.getAreaName());
            bind1.checkRegion.setTextColor(Color.parseColor("#FE3A39"));
        }

        // Joins the street names with commas, e.g. ["A","B","C"] gives "A,B,C". When a street list
        // is present, it replaces the area name on the label.
        if(cityEventBus.getSteetName() != null){
            String name = "";
            for (int i = 0; i < cityEventBus.getSteetName().size(); i++) {
                if(name.equals("")){
                    name = cityEventBus.getSteetName().get(i);
                }else{
                    name = name+","+cityEventBus.getSteetName().get(i);
                }
            }
            bind1.checkRegion.setText(name);
            bind1.checkRegion.setTextColor(Color.parseColor("#FE3A39"));
        }

        // With no area name, the label goes back to its default text, icon and color. This runs
        // after the street step, so any street text written above is replaced.
        if(cityEventBus.getAreaName() == null){
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind1.checkRegion.setCompoundDrawables(null, null, drawable, null);
            bind1.checkRegion.setText("区域");
            bind1.checkRegion.setTextColor(getResources().getColor(R.drawable.screen_color));
        }

        // Clears the checked state on each redraw, as the dismiss listener does.
        bind1.checkRegion.setChecked(false);


        // Index 0 is the unrestricted entry, so only indices above 0 switch the area arrow to the
        // selected drawable.
        if(cityEventBus.getIsMianjiSelected() > 0){
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind1.checkArea.setCompoundDrawables(null, null, drawable, null);
        }



        // A preset index wins. Otherwise the label shows the typed max alone, the min alone, or
        // "min-max", e.g. min "30", max "80" gives "30-80".
        if (cityEventBus.getIsMianjiSelected() != -1) {
            bind1.checkArea.setText(mianjiList.get(cityEventBus.getIsMianjiSelected()));
            bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
        } else {
            if(!StringUtils.isEmpty(cityEventBus.getMaxMianji()) && StringUtils.isEmpty(cityEventBus.getMinMianji()) ){
                bind1.checkArea.setText(cityEventBus.getMaxMianji());
                bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
            } else if(!StringUtils.isEmpty(cityEventBus.getMinMianji()) && StringUtils.isEmpty(cityEventBus.getMaxMianji()) ){
                bind1.checkArea.setText(cityEventBus.getMinMianji());
                bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
            } else if(!StringUtils.isEmpty(cityEventBus.getMinMianji()) && !StringUtils.isEmpty(cityEventBus.getMaxMianji())){
                bind1.checkArea.setText(cityEventBus.getMinMianji()+"-"+cityEventBus.getMaxMianji());
                bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
            }
        }


        // No preset and no typed bounds: the area label reverts to its default text, icon and
        // color.
        if (cityEventBus.getIsMianjiSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxMianji()) && StringUtils.isEmpty(cityEventBus.getMinMianji())) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind1.checkArea.setCompoundDrawables(null, null, drawable, null);
            bind1.checkArea.setText("面积");
            bind1.checkArea.setTextColor(getResources().getColor(R.drawable.screen_color));
        }
        bind1.checkArea.setChecked(false);




        // The arrow turns to the selected drawable when a second-list index is set or a first-list
        // index above 0 is set. The text written here is replaced below whenever priceStr ends up
        // non-empty.
        if (cityEventBus.getIsJiageSelected() != -1 || cityEventBus.getIsJiageTageSelected() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind1.checkCost.setCompoundDrawables(null, null, drawable, null);
            bind1.checkCost.setText(cityEventBus.getAreaName());
            bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
        }

        // Builds the cost label in two parts: a total-price part, followed directly by a second
        // part with no separator between them.
        String priceStr = "";


        // The first part comes from the jiageList2 label at getIsJiageSelected(), or from typed
        // min/max total prices using the same single-value or "min-max" rule as the area label.
        if (cityEventBus.getIsJiageSelected() != -1) {
            priceStr = jiageList2.get(cityEventBus.getIsJiageSelected());
        } else {
            if(!StringUtils.isEmpty(cityEventBus.getMaxJiage()) && StringUtils.isEmpty(cityEventBus.getMinJiage()) ){
                priceStr = cityEventBus.getMaxJiage();
            } else if(!StringUtils.isEmpty(cityEventBus.getMinJiage()) && StringUtils.isEmpty(cityEventBus.getMaxJiage()) ){
                priceStr = cityEventBus.getMinJiage();
            } else if(!StringUtils.isEmpty(cityEventBus.getMinJiage()) && !StringUtils.isEmpty(cityEventBus.getMaxJiage())){
                priceStr = cityEventBus.getMinJiage()+"-"+cityEventBus.getMaxJiage();
            }
        }



        // The second part comes from jiageList at getIsJiageTageSelected(), but only when that
        // index is set and the jiageList2 index is not 0. Otherwise it comes from the typed
        // min/max Zhuan values. Example: jiageList2 index 1 and only min Zhuan "3" give "5千-1万3".
        if (cityEventBus.getIsJiageTageSelected() != -1 && cityEventBus.getIsJiageSelected() != 0) {
            priceStr = priceStr + jiageList.get(cityEventBus.getIsJiageTageSelected());
        } else {
            if(!StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMinZhuanJiage()) ){
                priceStr = priceStr+ cityEventBus.getMaxZhuanJiage();
            } else if(!StringUtils.isEmpty(cityEventBus.getMinZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage()) ){
                priceStr = priceStr+ cityEventBus.getMinZhuanJiage();
            } else if(!StringUtils.isEmpty(cityEventBus.getMinZhuanJiage()) && !StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage())){
                priceStr = priceStr+ cityEventBus.getMinZhuanJiage()+"-"+cityEventBus.getMaxZhuanJiage();
            }
        }


        // An empty result leaves whatever text the checks above set.
        if (!StringUtils.isEmpty(priceStr) ) {
            bind1.checkCost.setText(priceStr);
            bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
        }

        // Reverts to the default cost label only when all six price inputs (both indices and four
        // typed bounds) are unset.
        if (cityEventBus.getIsJiageSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxJiage()) && StringUtils.isEmpty(cityEventBus.getMinJiage())  && cityEventBus.getIsJiageTageSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMinZhuanJiage())) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind1.checkCost.setCompoundDrawables(null, null, drawable, null);
            bind1.checkCost.setText("费用");

            bind1.checkCost.setTextColor(getResources().getColor(R.drawable.screen_color));
        }

        bind1.checkCost.setChecked(false);

        // The screen filter is shown as active (highlight color) when any of the four extra filter
        // strings is non-empty, and black otherwise.
        if (StringUtils.isEmpty(cityEventBus.getIsShiheIds()) && StringUtils.isEmpty(cityEventBus.getWuyeString()) && StringUtils.isEmpty(cityEventBus.getSheshiString()) && StringUtils.isEmpty(cityEventBus.getTypeString())) {
            bind1.checkScreen.setTextColor(Color.parseColor("#000000"));
        } else {
            bind1.checkScreen.setTextColor(Color.parseColor("#FE3A39"));
        }

        // Every resume issues a fresh page-1 request with the current filters.
        getShopListData(1, RefreshState.Refreshing, false);
    }

    /**
     * In a paged container this runs on each visibility change. Becoming visible re-registers with
     * EventBus, which redelivers any sticky event, and redraws the labels. Becoming hidden clears
     * all sticky events on the default bus and unregisters.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }



            // Checked before the labels are touched.
            if (cityEventBus == null) {
                return;
            }


            // Any exception while redrawing is caught and only printed. The page-1 reload at the
            // end is then skipped for that call.
            try {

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


                // Debug print of the whole filter state to standard output.
                System.out.println("获取pop数据" + cityEventBus.toString());


                if (cityEventBus.getAreaName() != null) {
                    Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    bind1.checkRegion.setCompoundDrawables(null, null, drawable, null);
                    bind1.checkRegion.setText(cityEventBus.getAreaName());
                    bind1.checkRegion.setTextColor(Color.parseColor("#FE3A39"));

                }

                // Unlike onResume, this checks the street list's size, so an empty list leaves the
                // area-name text in place.
                if(cityEventBus.getSteetName().size() != 0){
                    String name = "";
                    for (int i = 0; i < cityEventBus.getSteetName().size(); i++) {
                        if(name.equals("")){
                            name = cityEventBus.getSteetName().get(i);
                        }else{
                            name = name+","+cityEventBus.getSteetName().get(i);
                        }
                    }
                    bind1.checkRegion.setText(name);
                    bind1.checkRegion.setTextColor(Color.parseColor("#FE3A39"));
                }

                if (cityEventBus.getAreaName() == null) {
                    Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    bind1.checkRegion.setCompoundDrawables(null, null, drawable, null);
                    bind1.checkRegion.setText("区域");
                    bind1.checkRegion.setTextColor(getResources().getColor(R.drawable.screen_color));

                }

                bind1.checkRegion.setChecked(false);


                if (cityEventBus.getIsMianjiSelected() > 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    bind1.checkArea.setCompoundDrawables(null, null, drawable, null);
                }


                // Same preset-or-typed rule as in onResume. A preset index must be below the nine
                // entries of mianjiList.
                if (cityEventBus.getIsMianjiSelected() != -1) {
                    bind1.checkArea.setText(mianjiList.get(cityEventBus.getIsMianjiSelected()));
                    bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
                } else {
                    if(!StringUtils.isEmpty(cityEventBus.getMaxMianji()) && StringUtils.isEmpty(cityEventBus.getMinMianji()) ){
                        bind1.checkArea.setText(cityEventBus.getMaxMianji());
                        bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
                    } else if(!StringUtils.isEmpty(cityEventBus.getMinMianji()) && StringUtils.isEmpty(cityEventBus.getMaxMianji()) ){
                        bind1.checkArea.setText(cityEventBus.getMinMianji());
                        bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
                    } else if(!StringUtils.isEmpty(cityEventBus.getMinMianji()) && !StringUtils.isEmpty(cityEventBus.getMaxMianji())){
                        bind1.checkArea.setText(cityEventBus.getMinMianji()+"-"+cityEventBus.getMaxMianji());
                        bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
                    }
                }

                if (cityEventBus.getIsMianjiSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxMianji()) && StringUtils.isEmpty(cityEventBus.getMinMianji())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    bind1.checkArea.setCompoundDrawables(null, null, drawable, null);
                    bind1.checkArea.setText("面积");
                    System.out.println("获取pop数据2false");
                    bind1.checkArea.setTextColor(getResources().getColor(R.drawable.screen_color));

                }
                bind1.checkArea.setChecked(false);

                // Same arrow rule as in onResume. The text set here is replaced below when
                // priceStr is non-empty.
                if (cityEventBus.getIsJiageSelected() != -1 || cityEventBus.getIsJiageTageSelected() > 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    bind1.checkCost.setCompoundDrawables(null, null, drawable, null);
                    bind1.checkCost.setText(cityEventBus.getAreaName());
                    bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
                }

                String priceStr = "";


                // Here index 0 of jiageList2 is also skipped, so it falls through to the typed
                // total prices.
                if (cityEventBus.getIsJiageSelected() != -1 && cityEventBus.getIsJiageSelected() != 0) {
                    priceStr = jiageList2.get(cityEventBus.getIsJiageSelected());
                } else {
                    if(!StringUtils.isEmpty(cityEventBus.getMaxJiage()) && StringUtils.isEmpty(cityEventBus.getMinJiage()) ){
                        priceStr = cityEventBus.getMaxJiage();
                    } else if(!StringUtils.isEmpty(cityEventBus.getMinJiage()) && StringUtils.isEmpty(cityEventBus.getMaxJiage()) ){
                        priceStr = cityEventBus.getMinJiage();
                    } else if(!StringUtils.isEmpty(cityEventBus.getMinJiage()) && !StringUtils.isEmpty(cityEventBus.getMaxJiage())){
                        priceStr = cityEventBus.getMinJiage()+"-"+cityEventBus.getMaxJiage();
                    }
                }


                // Unlike onResume, the jiageList label is appended for any set index, whatever the
                // jiageList2 index is.
                if (cityEventBus.getIsJiageTageSelected() != -1 ) {
                    priceStr = priceStr + jiageList.get(cityEventBus.getIsJiageTageSelected());
                } else {
                    if(!StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMinZhuanJiage()) ){
                        priceStr = priceStr+ cityEventBus.getMaxZhuanJiage();
                    } else if(!StringUtils.isEmpty(cityEventBus.getMinZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage()) ){
                        priceStr = priceStr+ cityEventBus.getMinZhuanJiage();
                    } else if(!StringUtils.isEmpty(cityEventBus.getMinZhuanJiage()) && !StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage())){
                        priceStr = priceStr+ cityEventBus.getMinZhuanJiage()+"-"+cityEventBus.getMaxZhuanJiage();
                    }
                }

                if (!StringUtils.isEmpty(priceStr)) {
                    bind1.checkCost.setText(priceStr);
                    bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
                }

                // Default cost label only when both indices and all four typed price bounds are
                // unset.
                if (cityEventBus.getIsJiageSelected() == -1  && StringUtils.isEmpty(cityEventBus.getMaxJiage()) && StringUtils.isEmpty(cityEventBus.getMinJiage())  && cityEventBus.getIsJiageTageSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMinZhuanJiage())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    bind1.checkCost.setCompoundDrawables(null, null, drawable, null);
                    bind1.checkCost.setText("费用");

                    bind1.checkCost.setTextColor(getResources().getColor(R.drawable.screen_color));
                }

                bind1.checkCost.setChecked(false);


                if (StringUtils.isEmpty(cityEventBus.getIsShiheIds()) &&
                        StringUtils.isEmpty(cityEventBus.getWuyeString()) &&
                        StringUtils.isEmpty(cityEventBus.getSheshiString()) &&
                        StringUtils.isEmpty(cityEventBus.getTypeString())) {
                    bind1.checkScreen.setTextColor(Color.parseColor("#000000"));
                } else {
                    bind1.checkScreen.setTextColor(Color.parseColor("#FE3A39"));
                }

                // Reload page 1 with the redrawn filters.
                getShopListData(1, RefreshState.Refreshing, false);

            } catch (Exception e) {
                System.out.println("数据错误" + e.getMessage());
            }

        } else {
            // removeAllStickyEvents clears sticky events of every type on the default bus, not
            // only PopEventBus, so nothing is redelivered on the next register.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
    }



    /**
     * Binds both sub-layouts to the fragment root and sizes the status-bar spacer. It then wires
     * search, list clicks, the city/map buttons and the four filter popups, and finally starts the
     * area-tree request and the first page load.
     */
    private void getInit(View view) {

        bind = ViewSmartRefreshBinding.bind(view);
        bind1 = LayoutHeadBinding.bind(view);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        // The spacer takes the full width and exactly the status bar height, so the header starts
        // below the system bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        inflate.layoutGradual.setLayoutParams(layoutParams);

        manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        bind1.editkey.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacts only to Enter key-down. The key-up of the same press falls through and
                // returns false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(bind1.editkey.getApplicationWindowToken(), 0);
                    }

                    mKeyWord = bind1.editkey.getText().toString().trim();
                    // autoRefresh plays the header animation and calls onRefresh through the
                    // listener set below, which reloads page 1 using the search box text.
                    bind.refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });

        adapter = new ShopListAdapter(getActivity(), list);
        bind.smartRefreshRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Item spacing in pixels, converted from 5 dp above and below and 10 dp left and right of
        // each row.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_space", SizeUtils.dp2px(getActivity(), 5));
        map.put("bottom_space", SizeUtils.dp2px(getActivity(), 5));
        map.put("left_space", SizeUtils.dp2px(getActivity(), 10));
        map.put("right_space", SizeUtils.dp2px(getActivity(), 10));
        bind.smartRefreshRecycler.addItemDecoration(new SpacesItemDecoration(getActivity(), bind.smartRefreshRecycler, map));
        bind.smartRefreshRecycler.setAdapter(adapter);


        // Opens the shop detail screen for the tapped row. The id is turned into a string by
        // concatenation with an empty string.
        adapter.setGetItemClick(new ShopListAdapter.GetItemClick() {
            @Override
            public void getItemClick(int position, List<ShopListBase.RowsBean> list) {

                // Removes focus from the search box before leaving the screen.
                bind1.editkey.clearFocus();
                Intent intent = new Intent(getActivity(), ShopActivity.class);
                intent.putExtra("shopId", "" + list.get(position).getShopId());
                startActivity(intent);
            }
        });

        // Must be set before any autoRefresh call, or the refresh would not reach onRefresh.
        bind.refreshLayout.setOnRefreshLoadMoreListener(this);

        bind1.citySeclecd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), AreaActivity.class);
                // Request code 500 is what onActivityResult checks to recognise the city picker's
                // result.
                startActivityForResult(intent, 500);
            }
        });

        bind1.layoutMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored city, not the header label, to the map screen.
                String cityCode = SharedPrefrenceUtils.getString(getActivity(), "city");
                Intent intent = new Intent(getActivity(), MapActivity.class);
                intent.putExtra("enterType", "search");
                intent.putExtra("isSelectedRent", true);
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
            }
        });


        // cityName here is a local copy of the current label; it does not update the field.
        bind1.checkRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cityName = bind1.textCity.getText().toString();

                // cityBaseData may still be null if the area tree response has not arrived.
                CityListPopu cityPop = new CityListPopu(getContext(), cityName, cityEventBus, cityBaseData);
                cityPop.setOnDismissListener(onDismissListener);
                cityPop.showPopupWindow(bind1.checkRegion);
            }
        });

        bind1.checkArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilt on every open so the popup always gets exactly the nine area labels in
                // this order.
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
                mianjiPopu.showPopupWindow(bind1.checkArea);
            }
        });


        bind1.checkCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both price lists are rebuilt on every open, eight labels each, in the order the
                // index lookups in the redraw code expect.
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
                feiyongPopu.showPopupWindow(bind1.checkCost);
            }
        });


        bind1.checkScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This popup receives only the shared filter state.
                TypePopu typePopu = new TypePopu(getContext(), cityEventBus);
                typePopu.setOnDismissListener(onDismissListener);
                typePopu.showPopupWindow(bind1.checkScreen);
            }
        });

        // Seeds cityName from whatever the label shows at creation time.
        cityName = bind1.textCity.getText().toString();


        getCityId();



        // First page load. It does not wait for the area tree request, whose success also triggers
        // a refresh.
        getShopListData(1, RefreshState.Refreshing, false);
    }


    /**
     * 获取城市列表数据
     */
    private void getCityId() {

        // The stored token goes into the Authorization header as-is.
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));

        // The request is asynchronous. The callback runs later and its results affect only
        // cityBaseData, mCityList and a list refresh.
        OkHttp.get(AppConstant.BASE_URL + "system/areas/tree", map, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String t) {


                Gson gson = new Gson();
                // The whole response is parsed into City before its code is checked.
                cityBaseData = gson.fromJson(t, City.class);

                // 200 rebuilds the city list and reloads page 1. 401 clears the session. Any other
                // code shows the server message.
                if (cityBaseData.getCode() == 200) {
                    mCityList = new ArrayList<>();
                    List<City.DataBean> data = cityBaseData.getData();
                    for (int i = 0; i < data.size(); i++) {
                        CityBean cityBean = new CityBean();
                        cityBean.setId(data.get(i).getAreasId());
                        cityBean.setName(data.get(i).getName());
                        mCityList.add(cityBean);
                    }

                    onRefresh(bind.refreshLayout);
                } else if (cityBaseData.getCode() == 401) {
                    // Ends the stored session through SessionHelper on the application instance.
                    SessionHelper.cleanSession(App.getInstance());
                } else {
                    Toast.makeText(getActivity(), cityBaseData.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String e) {
                // Transport failures are logged and shown as a toast; cityBaseData keeps its
                // earlier value.
                Logger.d("loginDataError" + e);
                Toast.makeText(getActivity(), e, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Unchecks every box passed in; with no arguments it does nothing.
     */
    private void setCheck(CheckBox... args) {
        for (int i = 0; i < args.length; i++) {
            args[i].setChecked(false);
        }
    }

    /**
     * Sticky subscriber on the main thread. It adopts the posted filter state as cityEventBus,
     * redraws the header labels and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void screenData(PopEventBus cityPop) {
        // From here on, the popups and the query use this posted object.
        cityEventBus = cityPop;

        if (cityPop.getAreaName() != null) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind1.checkRegion.setCompoundDrawables(null, null, drawable, null);
            bind1.checkRegion.setText(cityPop.getAreaName());
            bind1.checkRegion.setTextColor(Color.parseColor("#FE3A39"));

        }

        // Reads the street list from the object just adopted, so it is the same as reading
        // cityPop.
        if(cityEventBus.getSteetName().size() != 0){
            String name = "";
            for (int i = 0; i < cityEventBus.getSteetName().size(); i++) {
                if(name.equals("")){
                    name = cityEventBus.getSteetName().get(i);
                }else{
                    name = name+","+cityEventBus.getSteetName().get(i);
                }
            }
            bind1.checkRegion.setText(name);
            bind1.checkRegion.setTextColor(Color.parseColor("#FE3A39"));
        }

        if (cityPop.getAreaName() == null) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind1.checkRegion.setCompoundDrawables(null, null, drawable, null);
            bind1.checkRegion.setText("区域");
            bind1.checkRegion.setTextColor(getResources().getColor(R.drawable.screen_color));

        }

        bind1.checkRegion.setChecked(false);


        if (cityPop.getIsMianjiSelected() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind1.checkArea.setCompoundDrawables(null, null, drawable, null);
        }


        // The price lists are filled here only when empty, though the cost label below reads
        // jiageList2 directly.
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

        // Must be filled before the area lookup by index below.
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


        if (cityPop.getIsMianjiSelected() != -1) {
            bind1.checkArea.setText(mianjiList.get(cityPop.getIsMianjiSelected()));
            bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
        } else {
            if(!StringUtils.isEmpty(cityPop.getMaxMianji()) && StringUtils.isEmpty(cityPop.getMinMianji()) ){
                bind1.checkArea.setText(cityPop.getMaxMianji());
                bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
            } else if(!StringUtils.isEmpty(cityPop.getMinMianji()) && StringUtils.isEmpty(cityPop.getMaxMianji()) ){
                bind1.checkArea.setText(cityPop.getMinMianji());
                bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
            } else if(!StringUtils.isEmpty(cityPop.getMinMianji()) && !StringUtils.isEmpty(cityPop.getMaxMianji())){
                bind1.checkArea.setText(cityPop.getMinMianji()+"-"+cityPop.getMaxMianji());
                bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
            }
        }


        if (cityPop.getIsMianjiSelected() == -1 && StringUtils.isEmpty(cityPop.getMaxMianji()) && StringUtils.isEmpty(cityPop.getMinMianji())) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind1.checkArea.setCompoundDrawables(null, null, drawable, null);
            bind1.checkArea.setText("面积");
            bind1.checkArea.setTextColor(getResources().getColor(R.drawable.screen_color));
        }

        bind1.checkArea.setChecked(false);

        // Same arrow rule as in onResume, using the posted state.
        if (cityPop.getIsJiageSelected() != -1 || cityPop.getIsJiageTageSelected() > 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select2);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind1.checkCost.setCompoundDrawables(null, null, drawable, null);
            bind1.checkCost.setText(cityPop.getAreaName());
            bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
        }


        // Unlike onResume, the cost label here uses only the jiageList2 index or the typed total
        // prices; the jiageList and Zhuan values are not added.
        if (cityPop.getIsJiageSelected() != -1) {
            // As in onResume, the index reads from jiageList2. Both lists hold 8
            // entries.
            bind1.checkCost.setText(jiageList2.get(cityPop.getIsJiageSelected()));
            bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
        } else {
            if(!StringUtils.isEmpty(cityPop.getMaxJiage()) && StringUtils.isEmpty(cityPop.getMinJiage()) ){
                bind1.checkCost.setText(cityPop.getMaxJiage());
                bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
            } else if(!StringUtils.isEmpty(cityPop.getMinJiage()) && StringUtils.isEmpty(cityPop.getMaxJiage()) ){
                bind1.checkCost.setText(cityPop.getMinJiage());
                bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
            } else if(!StringUtils.isEmpty(cityPop.getMinJiage()) && !StringUtils.isEmpty(cityPop.getMaxJiage())){
                bind1.checkCost.setText(cityPop.getMinJiage()+"-"+cityPop.getMaxJiage());
                bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
            }
        }

        // The default cost label here depends only on the jiageList2 index and the two typed total
        // prices.
        if (cityPop.getIsJiageSelected() == -1 && StringUtils.isEmpty(cityPop.getMaxJiage()) && StringUtils.isEmpty(cityPop.getMinJiage())) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_select);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            bind1.checkCost.setCompoundDrawables(null, null, drawable, null);
            bind1.checkCost.setText("费用");

            bind1.checkCost.setTextColor(getResources().getColor(R.drawable.screen_color));
        }

        bind1.checkCost.setChecked(false);


        // Same active/inactive color rule for the screen filter as in the other redraws.
        if (StringUtils.isEmpty(cityEventBus.getIsShiheIds()) && StringUtils.isEmpty(cityEventBus.getWuyeString()) && StringUtils.isEmpty(cityEventBus.getSheshiString()) && StringUtils.isEmpty(cityEventBus.getTypeString())) {
            bind1.checkScreen.setTextColor(Color.parseColor("#000000"));
        } else {
            bind1.checkScreen.setTextColor(Color.parseColor("#FE3A39"));
        }

        // Every posted filter change reloads page 1.
        getShopListData(1, RefreshState.Refreshing, false);

    }


    /**
     * @param page
     * @param pullType
     * @param isLastPage 是否是最后一页
     */
    private void getShopListData(int page, RefreshState pullType, boolean isLastPage) {

        // Query parameters. Page numbers start at 1 and each page asks for 10 rows.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        // Location is always the stored city preference.
        map.put("location", SharedPrefrenceUtils.getString(getActivity(), "city"));

        // Optional filters are added only when non-empty, so an empty string never reaches the
        // query.
        if (!StringUtils.isEmpty(cityEventBus.getAreaName())) {
            map.put("area", cityEventBus.getAreaName());
        }


        // Street names are comma-joined; "street" is always sent, as an empty string when no
        // streets are chosen.
        String name = "";
        for (int i = 0; i < cityEventBus.getSteetName().size(); i++) {
            if(name.equals("")){
                name = cityEventBus.getSteetName().get(i);
            }else{
                name = name+","+cityEventBus.getSteetName().get(i);
            }
        }
        map.put("street",name);
        map.put("type", "0");
        // Reads the search box at request time, so text typed without pressing Enter is still used
        // on the next load.
        if (!StringUtils.isEmpty(bind1.editkey.getText().toString())) {
            map.put("searchKeywords", bind1.editkey.getText().toString());
        }

        // Only typed area and total-price bounds are sent; the selected list indices and the Zhuan
        // price values are not part of the query.
        if (!StringUtils.isEmpty(cityEventBus.getMaxMianji())) {
            map.put("searchMaxConstructionArea", cityEventBus.getMaxMianji());
        }
        if (!StringUtils.isEmpty(cityEventBus.getMinMianji())) {
            map.put("searchMinConstructionArea", cityEventBus.getMinMianji());
        }

        if (!StringUtils.isEmpty(cityEventBus.getMinJiage())) {
            map.put("searchMinTotalPrice", cityEventBus.getMinJiage());
        }
        if (!StringUtils.isEmpty(cityEventBus.getMaxJiage())) {
            map.put("searchMaxTotalPrice", cityEventBus.getMaxJiage());
        }

        if (!StringUtils.isEmpty(cityEventBus.getTypeString())) {
            map.put("recommendTags", cityEventBus.getTypeString());
        }
        if (!StringUtils.isEmpty(cityEventBus.getWuyeString())) {
            map.put("businessEnvironment", cityEventBus.getWuyeString());
        }
        if (!StringUtils.isEmpty(cityEventBus.getSheshiString())) {
            map.put("facilities", cityEventBus.getSheshiString());
        }
        if (!StringUtils.isEmpty(cityEventBus.getIsShiheIds())) {
            map.put("suitBusinessIds", cityEventBus.getIsShiheIds());
        }


        // The Authorization header holds the stored token as-is.
        Map<String, String> headers = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");

        System.out.println("铺源列表筛选" + map.toString());


        headers.put("Authorization", token);
        // Asynchronous; page, pullType and isLastPage are captured for use when the response
        // arrives.
        OkHttp.get(AppConstant.BASE_URL + "app/broker/shop/list", headers, map, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String t) {

                Gson gson = new Gson();
                ShopListBase shopListBase = gson.fromJson(t, ShopListBase.class);

                System.out.println("获取数据" + shopListBase.getTotal());

                if (shopListBase.getCode() == 200) {
                    // Refreshing replaces all rows and Loading appends; these are the only two
                    // states this file passes in.
                    switch (pullType) {
                        case Refreshing:
                            List<ShopListBase.RowsBean> rowsBeans = shopListBase.getRows();
                            adapter.setList(rowsBeans);
                            break;
                        case Loading:
                            adapter.append(shopListBase.getRows());
                            break;
                    }

                    // The empty view is shown only when the first page comes back with no rows; an
                    // empty later page keeps the existing rows visible.
                    if (shopListBase.getRows().size() == 0 && page == 1) {
                        bind.emptyView.showEmpty();
                    } else {
                        bind.emptyView.hideEmpty();
                    }

                    // Stops load-more when the caller marked the last page or the row count equals
                    // the server total. E.g. total 23: after pages of 10, 10 and 3 the adapter
                    // holds 23 and no more loads are offered.
                    if (isLastPage || adapter.getItemCount() == shopListBase.getTotal()) {
                        bind.refreshLayout.finishRefreshWithNoMoreData();
                    }
                    // Ends whichever header or footer animation is running.
                    bind.refreshLayout.closeHeaderOrFooter();

                } else if (shopListBase.getCode() == 401) {
                    // On 401 the list shows empty and the session is cleared.
                    bind.emptyView.showEmpty();
                    bind.refreshLayout.closeHeaderOrFooter();
                    SessionHelper.cleanSession(App.getInstance());
                } else {
                    bind.emptyView.showEmpty();
                    bind.refreshLayout.closeHeaderOrFooter();
                    Toast.makeText(getActivity(), shopListBase.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String e) {
                // On transport failure the list shows empty even if rows were already loaded, and
                // the error text is shown.
                bind.emptyView.showEmpty();
                bind.refreshLayout.closeHeaderOrFooter();
                Logger.d("loginDataError" + e);
                Toast.makeText(getActivity(), e, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's request code is handled. A result with no data Intent is ignored.
        if (null != data && requestCode == 500) {
            // Reloads only when the returned city differs from the label. The label itself is
            // updated later in onResume, from the stored preference.
            if (!bind1.textCity.getText().toString().equals(data.getStringExtra("city"))) {
                onRefresh(bind.refreshLayout);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears sticky events of every type on the default bus before unregistering.
        EventBus.getDefault().removeAllStickyEvents();// 移除所有的粘性事件
        // 要记得最后，取消对eventBus的订阅
        EventBus.getDefault().unregister(this);
    }

    /**
     * Derives the next page from the number of rows already loaded. With mCountPerPage 10: 20 rows
     * gives page 3, not the last page. 25 rows gives (25-5+9)/10+1 = 3 and marks it the last page,
     * because a partial page means the server had no more.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int itemCount = adapter.getItemCount();
        int page = itemCount % mCountPerPage == 0 ? itemCount / mCountPerPage + 1 : (itemCount - (itemCount % mCountPerPage) + (mCountPerPage - 1)) / mCountPerPage + 1;
        getShopListData(page, RefreshState.Loading, adapter.getItemCount() % mCountPerPage == 0 ? false : true);
    }

    /**
     * Always restarts from page 1 and replaces the rows.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getShopListData(1, RefreshState.Refreshing, false);

    }


}
