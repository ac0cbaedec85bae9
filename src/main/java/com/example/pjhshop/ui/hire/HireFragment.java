/*
 * Shows a paged, pull-to-refresh list of shop listings below a header holding a city label, a
 * keyword box and four filter checkboxes that open popups sharing one PopEventBus filter object. A
 * sticky PopEventBus event delivered to screenData replaces that object, rewrites the four
 * checkbox labels and reloads page 1; setUserVisibleHint repeats the same label pass when the page
 * becomes visible. getShopListData turns the filter, the typed keyword and the stored city into
 * query parameters. It then replaces or appends adapter rows according to the RefreshState chosen
 * by onRefresh or onLoadMore. onPause drops EventBus registration, and onResume or
 * setUserVisibleHint restores it.
 */
package com.example.pjhshop.ui.hire;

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
 * Implements OnRefreshLoadMoreListener so the refresh layout's pull-down calls onRefresh (page 1)
 * and its pull-up calls onLoadMore (next page); both paths end in getShopListData.
 */
public class HireFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Root binding; getInit resizes its layoutGradual view to the status bar height.
     */
    private FragmentHireBinding inflate;
    /**
     * Bound onto the same root view as bind1 in getInit; supplies the refresh layout, the list's
     * RecyclerView and the empty view.
     */
    private ViewSmartRefreshBinding bind;
    /**
     * Header views (city label, keyword box, map entry, four filter checkboxes), also bound onto
     * the root view. It stays null until getInit runs, so code that reads it must run after
     * onCreateView.
     */
    private LayoutHeadBinding bind1;
    /**
     * Receives list at construction; later rows are swapped in with setList on refresh and added
     * with append on load-more.
     */
    private ShopListAdapter adapter;
    /**
     * Copied from the header city label in getInit and from preferences in onResume; list requests
     * read the city from preferences instead.
     */
    private String cityName;
    private List<ShopListBase.RowsBean> list = new ArrayList<>();
    /**
     * Last parsed area-tree response; handed whole to CityListPopu when the region filter is
     * opened.
     */
    private City cityBaseData;
    /**
     * Id and name pairs rebuilt from each successful area-tree response.
     */
    private List<CityBean> mCityList;
    /**
     * Current filter state, shared with every popup and read both by the label code and by
     * getShopListData. Starts as an empty PopEventBus and is replaced by each sticky event that
     * screenData receives.
     */
    private PopEventBus cityEventBus = new PopEventBus();
    /**
     * Trimmed keyword saved when Enter is pressed in the search box.
     */
    private String mKeyWord;
    /**
     * Hides the soft keyboard when a search is submitted.
     */
    private InputMethodManager manager;
    /**
     * Area filter labels; the same list object goes to MianjiPopu, and getIsMianjiSelected is used
     * as an index into it, so it must hold nine entries before any lookup.
     */
    private List<String> mianjiList = new ArrayList<>();
    /**
     * Eight labels passed to FeiyongPopu and indexed by getIsJiageTageSelected when the cost label
     * is built.
     */
    private List<String> jiageList = new ArrayList<>();
    /**
     * Second eight-label list passed to FeiyongPopu and indexed by getIsJiageSelected; in the cost
     * label its entry comes before any jiageList entry.
     */
    private List<String> jiageList2 = new ArrayList<>();


    /**
     * Registers for the sticky PopEventBus subscription as soon as the fragment is created;
     * onResume and setUserVisibleHint register again only when onPause has unregistered it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Inflates the root layout and wires every header and list view through getInit before
     * returning it, so bind and bind1 exist from this point on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = FragmentHireBinding.inflate(inflater, container, false);
        LinearLayout linearLayout = inflate.getRoot();

        getInit(linearLayout);
        return linearLayout;
    }


    /**
     * Called by a pager when this page's visibility changes. On becoming visible it re-registers
     * with EventBus, redraws the four filter checkboxes from the held cityEventBus and reloads
     * page 1. The try block catches any exception, including the case where bind1 is still null
     * because no view has been created yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                System.out.println("接收状态注册");
                EventBus.getDefault().register(this);
            }

            // Without a filter object there is nothing to draw or query, so both the label pass
            // and the reload are skipped.
            if (cityEventBus == null) {
                return;
            }
            try {
                // Built from up to two parts below: first the jiageList2 entry or the custom Jiage
                // range, then a suffix from the jiageList entry or the custom ZhuanJiage range.
                String price = "";
                // Fills the label lists if neither popup click handler has done so yet, so the
                // index lookups below have entries to read.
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

                // 区域筛选
                if (cityEventBus.getAreaName() != null) {
                    // Area chosen: swap in the screen_select2 end icon and show the area name in
                    // red. setBounds is required because setCompoundDrawables, unlike the
                    // WithIntrinsicBounds variant, draws nothing without bounds.
                    Drawable nav_up = getResources().getDrawable(R.drawable.screen_select2);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    //使用这个方法设置图片的位置
                    bind1.checkRegion.setCompoundDrawables(null, null, nav_up, null);

                    bind1.checkRegion.setText(cityEventBus.getAreaName());
                    bind1.checkRegion.setTextColor(Color.parseColor("#FE3A39"));
                }
                // Runs after the area branch, so street names override the area name as the label.
                // Names are joined with commas, so the names A and B give A,B.
                if (cityEventBus.getSteetName().size() != 0) {
                    String street = "";
                    for (int i = 0; i < cityEventBus.getSteetName().size(); i++) {
                        if (street.equals("")) {
                            street = cityEventBus.getSteetName().get(i);
                        } else {
                            street = street + "," + cityEventBus.getSteetName().get(i);
                        }
                    }
                    bind1.checkRegion.setText(street);
                    bind1.checkRegion.setTextColor(Color.parseColor("#FE3A39"));
                }

                // No area: restore the default icon, the default label and its colour, which
                // undoes any earlier highlight.
                if (cityEventBus.getAreaName() == null) {
                    Drawable nav_up = getResources().getDrawable(R.drawable.screen_select);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    //使用这个方法设置图片的位置
                    bind1.checkRegion.setCompoundDrawables(null, null, nav_up, null);

                    bind1.checkRegion.setText("区域");
                    bind1.checkRegion.setTextColor(getResources().getColor(R.drawable.screen_color));
                }

                // Clears the checked state so the box is drawn unchecked, whatever state the popup
                // left it in.
                bind1.checkRegion.setChecked(false);

                // 面积筛选
                if (cityEventBus.getIsMianjiSelected() > 0) {
                    // Only an index above 0 highlights the icon. Index 0 (the first label) still
                    // shows its text in red below but leaves the icon as it was, and the reset
                    // block further down skips it because the index isn't -1.
                    Drawable nav_up = getResources().getDrawable(R.drawable.screen_select2);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    //使用这个方法设置图片的位置
                    bind1.checkArea.setCompoundDrawables(null, null, nav_up, null);
                }

                // -1 means no preset range, so the custom bounds are used: max only shows the max,
                // min only shows the min, and both show min-max, so 50 and 80 give 50-80. A preset
                // index must be within 0..8 of mianjiList.
                if (cityEventBus.getIsMianjiSelected() != -1) {
                    bind1.checkArea.setText(mianjiList.get(cityEventBus.getIsMianjiSelected()));
                    bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
                } else if (!StringUtils.isEmpty(cityEventBus.getMaxMianji()) && StringUtils.isEmpty(cityEventBus.getMinMianji())) {
                    bind1.checkArea.setText(cityEventBus.getMaxMianji());
                    bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
                } else if (!StringUtils.isEmpty(cityEventBus.getMinMianji()) && StringUtils.isEmpty(cityEventBus.getMaxMianji())) {
                    bind1.checkArea.setText(cityEventBus.getMinMianji());
                    bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
                } else if (!StringUtils.isEmpty(cityEventBus.getMinMianji()) && !StringUtils.isEmpty(cityEventBus.getMaxMianji())) {
                    bind1.checkArea.setText(cityEventBus.getMinMianji() + "-" + cityEventBus.getMaxMianji());
                    bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
                }
                // Falls back to the default label only when there is no preset index and neither
                // custom bound is set.
                if (cityEventBus.getIsMianjiSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxMianji()) && StringUtils.isEmpty(cityEventBus.getMinMianji())) {
                    Drawable nav_up = getResources().getDrawable(R.drawable.screen_select);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    //使用这个方法设置图片的位置
                    bind1.checkArea.setCompoundDrawables(null, null, nav_up, null);
                    bind1.checkArea.setText("面积");
                    System.out.println("获取pop数据2false");
                    bind1.checkArea.setTextColor(getResources().getColor(R.drawable.screen_color));
                }
                bind1.checkArea.setChecked(false);


                // 费用筛选

                if (cityEventBus.getIsJiageSelected() != -1 || cityEventBus.getIsJiageTageSelected() > 0) {
                    // Any preset cost index, or a jiageList index above 0, highlights the icon.
                    // The text set here is replaced below whenever price ends up non-empty.
                    Drawable nav_up = getResources().getDrawable(R.drawable.screen_select2);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    //使用这个方法设置图片的位置
                    bind1.checkCost.setCompoundDrawables(null, null, nav_up, null);
                    bind1.checkCost.setText(cityEventBus.getAreaName());
                    bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
                }

                // First part of the label: the jiageList2 entry for a preset index (0..7),
                // otherwise the custom Jiage bounds, formatted the same way as the area label.
                if (cityEventBus.getIsJiageSelected() != -1) {
                    price = jiageList2.get(cityEventBus.getIsJiageSelected());
                } else if (!StringUtils.isEmpty(cityEventBus.getMaxJiage()) && StringUtils.isEmpty(cityEventBus.getMinJiage())) {
                    price = cityEventBus.getMaxJiage();
                } else if (!StringUtils.isEmpty(cityEventBus.getMinJiage()) && StringUtils.isEmpty(cityEventBus.getMaxJiage())) {
                    price = cityEventBus.getMinJiage();
                } else if (!StringUtils.isEmpty(cityEventBus.getMinJiage()) && !StringUtils.isEmpty(cityEventBus.getMaxJiage())) {
                    price = cityEventBus.getMinJiage() + "-" + cityEventBus.getMaxJiage();
                }
                // The second part is appended with no separator: the jiageList entry when a Tage
                // index is set and the jiageList2 index isn't 0, otherwise the custom ZhuanJiage
                // bounds. For example, indices 1 and 2 give jiageList2[1] followed directly by
                // jiageList[2].
                if (cityEventBus.getIsJiageTageSelected() != -1 && cityEventBus.getIsJiageSelected() != 0) {
                    price = price + jiageList.get(cityEventBus.getIsJiageTageSelected());
                } else if (!StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMinZhuanJiage())) {
                    price = price + cityEventBus.getMaxZhuanJiage();
                } else if (!StringUtils.isEmpty(cityEventBus.getMinZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage())) {
                    price = price + cityEventBus.getMinZhuanJiage();
                } else if (!StringUtils.isEmpty(cityEventBus.getMinZhuanJiage()) && !StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage())) {
                    price = price + cityEventBus.getMinZhuanJiage() + "-" + cityEventBus.getMaxZhuanJiage();
                }
                // An empty price leaves whatever text the earlier steps set.
                if (!StringUtils.isEmpty(price)) {
                    bind1.checkCost.setText(price);
                    bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
                }

                // The default cost label returns only when all six cost inputs are unset.
                if (cityEventBus.getIsJiageSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxJiage()) && StringUtils.isEmpty(cityEventBus.getMinJiage())
                        && cityEventBus.getIsJiageTageSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMinZhuanJiage())) {
                    Drawable nav_up = getResources().getDrawable(R.drawable.screen_select);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    //使用这个方法设置图片的位置
                    bind1.checkCost.setCompoundDrawables(null, null, nav_up, null);
                    bind1.checkCost.setText("费用");
                    bind1.checkCost.setTextColor(getResources().getColor(R.drawable.screen_color));
                }
                bind1.checkCost.setChecked(false);

                //===建议筛选
                if (StringUtils.isEmpty(cityEventBus.getIsShiheIds()) && StringUtils.isEmpty(cityEventBus.getWuyeString()) && StringUtils.isEmpty(cityEventBus.getSheshiString()) && StringUtils.isEmpty(cityEventBus.getTypeString())) {
                    bind1.checkScreen.setTextColor(Color.parseColor("#000000"));
                } else {
                    bind1.checkScreen.setTextColor(Color.parseColor("#FE3A39"));
                }
                // Reloads page 1 so the list matches the filter just drawn.
                getShopListData(1, RefreshState.Refreshing, false);
            } catch (Exception e) {
                // Any exception above, such as an out-of-range label index, is only printed, and
                // the page-1 reload is then skipped.
                System.out.println("数据错误" + e.getMessage());
            }
        }


    }

    /**
     * Drops every sticky event, of every type, and unregisters, so re-registering in onResume or
     * setUserVisibleHint doesn't replay an old filter; the last filter stays in cityEventBus.
     */
    @Override
    public void onPause() {
        super.onPause();
        System.out.println("接收状态销毁");
        EventBus.getDefault().removeAllStickyEvents();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-registers if onPause unregistered. Then syncs the header with the city saved in
     * preferences: an empty preference is seeded with a default city name without touching the
     * label, and a stored city that differs from the label is shown and triggers a page-1 reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            System.out.println("接收状态注册");
            EventBus.getDefault().register(this);
        }
        String cityStr = SharedPrefrenceUtils.getString(getActivity(), "city");
        if (StringUtils.isEmpty(cityStr)) {
            SharedPrefrenceUtils.saveString(getActivity(), "city", "北京");
            cityName = "北京";
        } else if (!bind1.textCity.getText().toString().equals(cityStr)) {
            cityName = cityStr;
            bind1.textCity.setText(cityStr);
            onRefresh(bind.refreshLayout);
        }

    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void getInit(View view) {
        // Binds both view sets to the root and wires the search box, list, item clicks, refresh
        // callbacks, city picker, map entry and the four filter checkboxes. It then starts the
        // area-tree fetch and the first page-1 load. It must run after inflate is set, because it
        // reads inflate.layoutGradual.
        bind = ViewSmartRefreshBinding.bind(view);
        bind1 = LayoutHeadBinding.bind(view);
        int statusHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        // Gives layoutGradual exactly the status bar's height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        inflate.layoutGradual.setLayoutParams(layoutParams);

        manager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));

        // Handles Enter only on ACTION_DOWN, returning true to consume it; the UP event and all
        // other keys return false and reach the EditText normally.
        bind1.editkey.setOnKeyListener((v, keyCode, event) -> {
            boolean isSearch = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(bind1.editkey.getApplicationWindowToken(), 0);
                }
                // The keyword is kept in mKeyWord. The refresh that follows goes through
                // autoRefresh and onRefresh, and getShopListData reads searchKeywords from the box
                // text itself.
                mKeyWord = bind1.editkey.getText().toString().trim();
                //获取数据;

                bind.refreshLayout.autoRefresh();
                isSearch = true;

            }
            return isSearch;

        });


        // The adapter starts from the empty list field.
        adapter = new ShopListAdapter(getActivity(), list);
        bind.smartRefreshRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        HashMap<String, Integer> spaceValues = new HashMap<>();
        // Item spacing is 5 dp above and below and 10 dp left and right, converted to pixels for
        // SpacesItemDecoration.
        spaceValues.put("top_space", SizeUtils.dp2px(getActivity(), 5));
        spaceValues.put("bottom_space", SizeUtils.dp2px(getActivity(), 5));
        spaceValues.put("left_space", SizeUtils.dp2px(getActivity(), 10));
        spaceValues.put("right_space", SizeUtils.dp2px(getActivity(), 10));
        SpacesItemDecoration decoration = new SpacesItemDecoration(getActivity(), bind.smartRefreshRecycler, spaceValues);
        bind.smartRefreshRecycler.addItemDecoration(decoration);
        bind.smartRefreshRecycler.setAdapter(adapter);

        // Opens the detail screen for the tapped row, using the list the adapter passes in rather
        // than the field, after taking focus off the search box. The row's shopId is sent as a
        // String extra.
        adapter.setGetItemClick(new ShopListAdapter.GetItemClick() {
            @Override
            public void getItemClick(int position, List<ShopListBase.RowsBean> list) {
                bind1.editkey.clearFocus();
                // 铺源详情
                Intent shopIntent = new Intent(getActivity(), ShopActivity.class);
                shopIntent.putExtra("shopId", "" + list.get(position).getShopId());
                startActivity(shopIntent);

            }
        });

        // Routes pull-down, pull-up and autoRefresh calls to this fragment's onRefresh and
        // onLoadMore.
        bind.refreshLayout.setOnRefreshLoadMoreListener(this);

        // Request code 500 is matched in onActivityResult.
        bind1.citySeclecd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getActivity(), AreaActivity.class);
                startActivityForResult(intent1, 500);
            }
        });

        // 点击进入地图找铺
        bind1.layoutMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the cityName field and reads the stored preference, so the
                // map receives the saved city rather than the header label.
                String cityName = SharedPrefrenceUtils.getString(getActivity(), "city");
                // 铺源找房
                Intent mapIntent = new Intent(getActivity(), MapActivity.class);
                mapIntent.putExtra("enterType", "search");
                mapIntent.putExtra("isSelectedRent", true);
                mapIntent.putExtra("cityCode", cityName);
                startActivity(mapIntent);
            }
        });

        //区域
        bind1.checkRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //获取城市数据
                Map<String, String> headers = new HashMap<>();
                // The stored token goes in the Authorization header, as in every request in this
                // class.
                headers.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));

                // Same area-tree request as getCityId, but on success it also opens CityListPopu
                // under the region box, passing the current city label, the shared filter object
                // and the parsed response. It then reloads page 1 at once, without waiting for a
                // choice.
                OkHttp.get(AppConstant.BASE_URL + "system/areas/tree", headers, null, new OkCallback(getActivity()) {
                    @Override
                    public void onResponse(String jsonData) {
                        Gson gson = new Gson();
                        cityBaseData = gson.fromJson(jsonData, City.class);
                        int cityCode = cityBaseData.getCode();
                        if (cityCode == 200) {
                            mCityList = new ArrayList<>();
                            List<City.DataBean> dataTmp = cityBaseData.getData();
                            for (int i = 0; i < dataTmp.size(); i++) {
                                CityBean bean = new CityBean();
                                bean.setId(dataTmp.get(i).getAreasId());
                                bean.setName(dataTmp.get(i).getName());
                                mCityList.add(bean);
                            }
                            CityListPopu popu = new CityListPopu(getContext(), bind1.textCity.getText().toString(), cityEventBus, cityBaseData);
                            popu.setOnDismissListener(onDismissListener);
                            popu.showPopupWindow(bind1.checkRegion);

                            onRefresh(bind.refreshLayout);

                        } else if (cityBaseData.getCode() == 401) {
                            SessionHelper.cleanSession(App.getInstance());
                        } else {
                            Toast.makeText(getActivity(), cityBaseData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        Logger.d("loginDataError" + errMsg);
                        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        // Rebuilds the nine area labels on every click, so MianjiPopu and the label lookups read
        // the same list in the same order.
        bind1.checkArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
                MianjiPopu popu = new MianjiPopu(getContext(), cityEventBus, mianjiList);
                popu.setOnDismissListener(onDismissListener);
                popu.showPopupWindow(bind1.checkArea);
            }
        });
        // Rebuilds both eight-entry cost lists before handing them to FeiyongPopu; the label code
        // indexes into these same lists.
        bind1.checkCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                FeiyongPopu popu = new FeiyongPopu(getContext(), cityEventBus, jiageList, jiageList2);
                popu.setOnDismissListener(onDismissListener);
                popu.showPopupWindow(bind1.checkCost);
            }
        });
        bind1.checkScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TypePopu receives only the shared filter object, with no label list.
                TypePopu popu = new TypePopu(getContext(), cityEventBus);
                popu.setOnDismissListener(onDismissListener);
                popu.showPopupWindow(bind1.checkScreen);
            }
        });


        // Initial load: takes the city from the header label, requests the area tree (which
        // reloads page 1 again through onRefresh on success) and loads page 1 straight away.
        cityName = bind1.textCity.getText().toString();
        this.getCityId();
        getShopListData(1, RefreshState.Refreshing, false);
    }

    /**
     * 获取城市数据
     */
    private void getCityId() {
        // Fetches the area tree to refresh cityBaseData and mCityList, and on code 200 reloads
        // page 1 through onRefresh. Code 401 clears the session; any other code, or a network
        // failure, shows a toast.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));

        OkHttp.get(AppConstant.BASE_URL + "system/areas/tree", headers, null, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String jsonData) {
                Gson gson = new Gson();
                cityBaseData = gson.fromJson(jsonData, City.class);
                int cityCode = cityBaseData.getCode();
                if (cityCode == 200) {
                    mCityList = new ArrayList<>();
                    List<City.DataBean> dataTmp = cityBaseData.getData();
                    for (int i = 0; i < dataTmp.size(); i++) {
                        CityBean bean = new CityBean();
                        bean.setId(dataTmp.get(i).getAreasId());
                        bean.setName(dataTmp.get(i).getName());
                        mCityList.add(bean);
                    }
                    onRefresh(bind.refreshLayout);
                } else if (cityBaseData.getCode() == 401) {
                    SessionHelper.cleanSession(App.getInstance());
                } else {
                    Toast.makeText(getActivity(), cityBaseData.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Logger.d("loginDataError" + errMsg);
                Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 取消全部复选框的选中状态
     *
     * @param checkBoxes
     */
    private void setCheck(CheckBox... checkBoxes) {
        // Unchecks each box passed in; an empty argument list does nothing.
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i].setChecked(false);
        }
    }

    /**
     * Shared by all four popups: whichever popup closes, all four filter boxes are unchecked, not
     * only its own.
     */
    private final BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            // Keeps the default decision on whether the dismiss may go ahead.
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            setCheck(bind1.checkRegion, bind1.checkArea, bind1.checkScreen, bind1.checkCost);
        }
    };


    /**
     * Receives the sticky PopEventBus on the main thread, including an event already posted before
     * register was called. The parameter shadows the field; after the assignment both name the
     * same object, so the mix of cityEventBus and this.cityEventBus below reads the same values.
     * Precondition: bind1 is bound and every index is within its list, since nothing here catches
     * exceptions.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void screenData(PopEventBus cityEventBus) {

        this.cityEventBus = cityEventBus;


        String price = "";
        // Label lists are filled on first use, so the lookups work even if no popup has been
        // opened yet.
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

        // 区域筛选
        if (cityEventBus.getAreaName() != null) {
            Drawable nav_up = getResources().getDrawable(R.drawable.screen_select2);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            //使用这个方法设置图片的位置
            bind1.checkRegion.setCompoundDrawables(null, null, nav_up, null);

            bind1.checkRegion.setText(cityEventBus.getAreaName());
            bind1.checkRegion.setTextColor(Color.parseColor("#FE3A39"));
        }

        // Guarded by size only, so getSteetName must not return null here; getShopListData does
        // check for null.
        if (cityEventBus.getSteetName().size() != 0) {
            String street = "";
            for (int i = 0; i < cityEventBus.getSteetName().size(); i++) {
                if (street.equals("")) {
                    street = cityEventBus.getSteetName().get(i);
                } else {
                    street = street + "," + cityEventBus.getSteetName().get(i);
                }
            }
            bind1.checkRegion.setText(street);
            bind1.checkRegion.setTextColor(Color.parseColor("#FE3A39"));
        }

        if (cityEventBus.getAreaName() == null) {
            Drawable nav_up = getResources().getDrawable(R.drawable.screen_select);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            //使用这个方法设置图片的位置
            bind1.checkRegion.setCompoundDrawables(null, null, nav_up, null);

            bind1.checkRegion.setText("区域");
            bind1.checkRegion.setTextColor(getResources().getColor(R.drawable.screen_color));
        }

        bind1.checkRegion.setChecked(false);

        // 面积筛选
        if (cityEventBus.getIsMianjiSelected() > 0) {
            Drawable nav_up = getResources().getDrawable(R.drawable.screen_select2);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            //使用这个方法设置图片的位置
            bind1.checkArea.setCompoundDrawables(null, null, nav_up, null);
        }

        // With index -1 and only a min bound of 100 the label shows 100; with min 100 and max 300
        // it shows 100-300.
        if (cityEventBus.getIsMianjiSelected() != -1) {
            bind1.checkArea.setText(mianjiList.get(cityEventBus.getIsMianjiSelected()));
            bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
        } else if (!StringUtils.isEmpty(cityEventBus.getMaxMianji()) && StringUtils.isEmpty(cityEventBus.getMinMianji())) {
            bind1.checkArea.setText(cityEventBus.getMaxMianji());
            bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
        } else if (!StringUtils.isEmpty(cityEventBus.getMinMianji()) && StringUtils.isEmpty(cityEventBus.getMaxMianji())) {
            bind1.checkArea.setText(cityEventBus.getMinMianji());
            bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));
        } else if (!StringUtils.isEmpty(cityEventBus.getMinMianji()) && !StringUtils.isEmpty(cityEventBus.getMaxMianji())) {
            bind1.checkArea.setText(cityEventBus.getMinMianji() + "-" + cityEventBus.getMaxMianji());
            bind1.checkArea.setTextColor(Color.parseColor("#FE3A39"));

        }

        if (cityEventBus.getIsMianjiSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxMianji()) && StringUtils.isEmpty(cityEventBus.getMinMianji())) {
            Drawable nav_up = getResources().getDrawable(R.drawable.screen_select);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            //使用这个方法设置图片的位置
            bind1.checkArea.setCompoundDrawables(null, null, nav_up, null);
            bind1.checkArea.setText("面积");
            bind1.checkArea.setTextColor(getResources().getColor(R.drawable.screen_color));
        }
        bind1.checkArea.setChecked(false);


        // 费用筛选

        if (cityEventBus.getIsJiageSelected() != -1 || cityEventBus.getIsJiageTageSelected() > 0) {
            Drawable nav_up = getResources().getDrawable(R.drawable.screen_select2);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            //使用这个方法设置图片的位置
            bind1.checkCost.setCompoundDrawables(null, null, nav_up, null);
            bind1.checkCost.setText(cityEventBus.getAreaName());
            bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
        }

        // Uses the field explicitly; it holds the same object as the parameter.
        if (this.cityEventBus.getIsJiageSelected() != -1) {
            price = jiageList2.get(this.cityEventBus.getIsJiageSelected());
        } else if (!StringUtils.isEmpty(this.cityEventBus.getMaxJiage()) && StringUtils.isEmpty(this.cityEventBus.getMinJiage())) {
            price = this.cityEventBus.getMaxJiage();
        } else if (!StringUtils.isEmpty(this.cityEventBus.getMinJiage()) && StringUtils.isEmpty(this.cityEventBus.getMaxJiage())) {
            price = this.cityEventBus.getMinJiage();
        } else if (!StringUtils.isEmpty(this.cityEventBus.getMinJiage()) && !StringUtils.isEmpty(this.cityEventBus.getMaxJiage())) {
            price = this.cityEventBus.getMinJiage() + "-" + this.cityEventBus.getMaxJiage();
        }
        // When the jiageList2 index is 0, the Tage entry is never appended and the custom
        // ZhuanJiage bounds are tried instead.
        if (this.cityEventBus.getIsJiageTageSelected() != -1 && this.cityEventBus.getIsJiageSelected() != 0) {
            price = price + jiageList.get(this.cityEventBus.getIsJiageTageSelected());
        } else if (!StringUtils.isEmpty(this.cityEventBus.getMaxZhuanJiage()) && StringUtils.isEmpty(this.cityEventBus.getMinZhuanJiage())) {
            price = price + this.cityEventBus.getMaxZhuanJiage();
        } else if (!StringUtils.isEmpty(this.cityEventBus.getMinZhuanJiage()) && StringUtils.isEmpty(this.cityEventBus.getMaxZhuanJiage())) {
            price = price + this.cityEventBus.getMinZhuanJiage();
        } else if (!StringUtils.isEmpty(this.cityEventBus.getMinZhuanJiage()) && !StringUtils.isEmpty(this.cityEventBus.getMaxZhuanJiage())) {
            price = price + this.cityEventBus.getMinZhuanJiage() + "-" + this.cityEventBus.getMaxZhuanJiage();
        }
        if (!StringUtils.isEmpty(price)) {
            bind1.checkCost.setText(price);
            bind1.checkCost.setTextColor(Color.parseColor("#FE3A39"));
        }

        // When all six cost inputs are unset, the default label and icon are restored.
        if (cityEventBus.getIsJiageSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxJiage()) && StringUtils.isEmpty(cityEventBus.getMinJiage())
                && cityEventBus.getIsJiageTageSelected() == -1 && StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage()) && StringUtils.isEmpty(cityEventBus.getMinZhuanJiage())) {
            Drawable nav_up = getResources().getDrawable(R.drawable.screen_select);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            //使用这个方法设置图片的位置
            bind1.checkCost.setCompoundDrawables(null, null, nav_up, null);
            bind1.checkCost.setText("费用");
            bind1.checkCost.setTextColor(getResources().getColor(R.drawable.screen_color));
        }
        bind1.checkCost.setChecked(false);

        //===建议筛选
        if (StringUtils.isEmpty(this.cityEventBus.getIsShiheIds()) && StringUtils.isEmpty(this.cityEventBus.getWuyeString()) && StringUtils.isEmpty(this.cityEventBus.getSheshiString()) && StringUtils.isEmpty(this.cityEventBus.getTypeString())) {
            bind1.checkScreen.setTextColor(Color.parseColor("#000000"));
        } else {
            bind1.checkScreen.setTextColor(Color.parseColor("#FE3A39"));
        }
        // Every received filter triggers a fresh page-1 load in Refreshing mode, which replaces
        // the current rows.
        getShopListData(1, RefreshState.Refreshing, false);

    }


    /**
     * 获取铺源列表
     *
     * @param page
     * @param pullType
     * @param isLastPage
     */
    private void getShopListData(int page, final RefreshState pullType, boolean isLastPage) {

        // Builds the query and calls the shop list endpoint. page is 1-based. pullType decides
        // whether rows replace (Refreshing) or extend (Loading) the adapter; any other state
        // leaves the rows as they are. isLastPage forces the no-more-data footer. Unset filter
        // values are left out of the query, except street, which is always sent.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // Fixed page size of 10 rows per request.
        params.put("pageSize", 10);
        // The city comes from preferences, not from the header label or cityName.
        params.put("location", SharedPrefrenceUtils.getString(getActivity(), "city"));
        if (!StringUtils.isEmpty(cityEventBus.getAreaName())) {
            params.put("area", cityEventBus.getAreaName());
        }

        // Streets are comma-joined, so two names A and B give A,B; a null or empty list sends an
        // empty string.
        String street = "";
        if (cityEventBus.getSteetName() != null) {
            for (int i = 0; i < cityEventBus.getSteetName().size(); i++) {
                if (street.equals("")) {
                    street = cityEventBus.getSteetName().get(i);
                } else {
                    street = street + "," + cityEventBus.getSteetName().get(i);
                }
            }
        }
        params.put("street", street);

        // The type value 1,2 is sent on every request.
        params.put("type", "1,2");

        // Reads the live box text without trimming.
        if (!StringUtils.isEmpty(bind1.editkey.getText().toString())) {
            params.put("searchKeywords", bind1.editkey.getText().toString());
        }

        // Area bounds go out as the construction-area keys; only the min and max strings are sent,
        // never the preset indices.
        if (!StringUtils.isEmpty(cityEventBus.getMaxMianji())) {
            params.put("searchMaxConstructionArea", cityEventBus.getMaxMianji());
        }

        if (!StringUtils.isEmpty(cityEventBus.getMinMianji())) {
            params.put("searchMinConstructionArea", cityEventBus.getMinMianji());
        }

        // Jiage bounds map to the total price keys, and the ZhuanJiage bounds below map to the
        // transfer price keys.
        if (!StringUtils.isEmpty(cityEventBus.getMinJiage())) {
            params.put("searchMinTotalPrice", cityEventBus.getMinJiage());
        }

        if (!StringUtils.isEmpty(cityEventBus.getMaxJiage())) {
            params.put("searchMaxTotalPrice", cityEventBus.getMaxJiage());
        }

        if (!StringUtils.isEmpty(cityEventBus.getMinZhuanJiage())) {
            params.put("searchMinTransferPrice", cityEventBus.getMinZhuanJiage());
        }

        if (!StringUtils.isEmpty(cityEventBus.getMaxZhuanJiage())) {
            params.put("searchMaxTransferPrice", cityEventBus.getMaxZhuanJiage());
        }

        // The fourth filter's four strings are each sent under their own key.
        if (!StringUtils.isEmpty(cityEventBus.getTypeString())) {
            params.put("recommendTags", cityEventBus.getTypeString());
        }
        if (!StringUtils.isEmpty(cityEventBus.getWuyeString())) {
            params.put("businessEnvironment", cityEventBus.getWuyeString());
        }
        if (!StringUtils.isEmpty(cityEventBus.getSheshiString())) {
            params.put("facilities", cityEventBus.getSheshiString());
        }
        if (!StringUtils.isEmpty(cityEventBus.getIsShiheIds())) {
            params.put("suitBusinessIds", cityEventBus.getIsShiheIds());
        }

        Map<String, String> headers = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(getActivity(), "token");
        System.out.println("铺源列表筛选" + params.toString());
        headers.put("Authorization", token);

        OkHttp.get(AppConstant.BASE_URL + "app/broker/shop/list", headers, params, new OkCallback(getActivity()) {
            @Override
            public void onResponse(String jsonData) {
                Gson gson = new Gson();
                ShopListBase shopListBase = gson.fromJson(jsonData, ShopListBase.class);
                // On code 200, rows replace or extend the adapter according to pullType.
                if (shopListBase.getCode() == 200) {
                    List<ShopListBase.RowsBean> rows = new ArrayList<>();
                    switch (pullType) {
                        case Refreshing:
                            rows = shopListBase.getRows();
                            adapter.setList(rows);
                            break;
                        case Loading:
                            List<ShopListBase.RowsBean> dataTem = new ArrayList<>();
                            dataTem = shopListBase.getRows();
                            adapter.append(dataTem);
                            break;
                    }
                    // The empty view shows only when page 1 comes back empty; an empty later page
                    // hides it and keeps the rows already shown.
                    if (shopListBase.getRows().size() == 0 && page == 1) {
                        bind.emptyView.showEmpty();
                    } else {
                        bind.emptyView.hideEmpty();
                    }

                    //没有更过就显示没有更多数据了
                    if (isLastPage || adapter.getItemCount() == shopListBase.getTotal()) {
                        bind.refreshLayout.finishRefreshWithNoMoreData();
                    }
                    // Ends whichever header or footer animation started this request; every
                    // response and failure path does the same.
                    bind.refreshLayout.closeHeaderOrFooter();
                }

                else if (shopListBase.getCode() == 401){
                    // On 401 and on other codes the empty view is shown, but the adapter's current
                    // rows are left untouched.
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
            public void onFailure(String errMsg) {
                // Network failure: same empty view and stopped animation, plus a log entry and a
                // toast.
                bind.emptyView.showEmpty();
                bind.refreshLayout.closeHeaderOrFooter();
                Logger.d("loginDataError" + errMsg);
                Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * A null result Intent is ignored. For the city picker, a returned city that differs from the
     * header label reloads page 1. This method doesn't change the label; onResume, which runs
     * after results are delivered, sets it from the stored city preference when the two differ.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 500:
                if (!bind1.textCity.getText().toString().equals(data.getStringExtra("city"))) {
                    onRefresh(bind.refreshLayout);
                }
                break;
        }
    }

    /**
     * Repeats the onPause cleanup: clears all sticky events and unregisters.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeAllStickyEvents();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the page after the last full page held. extra is the size of a partial last page,
     * so (count - extra + mCountPerPage - 1) / mCountPerPage equals the number of full pages. With
     * mCountPerPage of 10, 20 rows give extra 0, totalPage (20 + 9) / 10 = 2 and page 3, and 0
     * rows give page 1. A non-zero remainder passes isLastPage true, so the response ends loading
     * with no more data.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        int extra = adapter.getItemCount() % mCountPerPage;
        int totalPage = (adapter.getItemCount() - extra + mCountPerPage - 1) / mCountPerPage;
        int currPage = totalPage + 1;
        getShopListData(currPage, RefreshState.Loading, adapter.getItemCount() % mCountPerPage == 0 ? false : true);
    }

    /**
     * Always requests page 1 in Refreshing mode, so the adapter's rows are replaced and the
     * no-more-data footer is not forced.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getShopListData(1, RefreshState.Refreshing, false);
    }


}
