/*
 * Builds a drop-down filter popup that edits a shared ScreenParameBean through one of three
 * panels, chosen by position: region (1), building area (2) or cost (3). The region panel fetches
 * an area tree over HTTP and fills two linked lists, districts and then sub-areas. The area and
 * cost panels load option lists from bundled JSON through GsonUtil and pair them with min/max text
 * fields. Clicks write straight into the bean passed to the constructor, and the confirm-type
 * actions post a ScreenEvent carrying that bean on the default EventBus. Typing in a bound field
 * clears the preset selection, and emptying it restores the preset whose id is stored in the bean.
 */
package com.velvodex.shop.popuwindow;

import com.velvodex.shop.client.Constant;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.client.gson.GsonUtil;
import com.velvodex.shop.model.City2;
import com.velvodex.shop.screen.AreaAdapter;
import com.velvodex.shop.screen.ChildrenAdapter;
import com.velvodex.shop.screen.CostMonthlyAdapter;
import com.velvodex.shop.screen.CostTransferAdapter;
import com.velvodex.shop.screen.RegionAdapter;
import com.velvodex.shop.screen.bean.AreaBean;
import com.velvodex.shop.screen.bean.CostBean;
import com.velvodex.shop.screen.bean.ScreenChildrenBean;
import com.velvodex.shop.screen.bean.ScreenParameBean;
import com.velvodex.shop.screen.bean.ScreenRegionBean;
import com.velvodex.shop.screen.event.ScreenEvent;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.ScreenUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * The constructor loads data only for the chosen panel: the area list for position 2, the cost
 * bean and its adapters for position 3, and the region lists once the request for position 1
 * returns.
 */
public class ScreenPopu extends BasePopupWindow implements View.OnClickListener{
    private final RecyclerView mRegionRecycler;
    private final RecyclerView mChildrenRecycler;
    private final LinearLayout mLayoutArea;
    private final LinearLayout mRegionLayout;
    private final LinearLayout mLayoutAreaCovered;
    private final LinearLayout mLayoutCost;
    private final EditText mEditAreaMin;
    private final EditText mEditAreaMax;
    private final EditText mEditCostMin;
    private final EditText mEditCostMax;
    /**
     * Both are created in initRegionData, and mChildrenAdapter is replaced by a new instance on
     * every district click.
     */
    private RegionAdapter mRegionAdapter;
    private ChildrenAdapter mChildrenAdapter;
    /**
     * Districts of the city matched in getScreenData. Nothing clears this list there, so callers
     * clear it before asking for the tree again, as the reset button does.
     */
    private final List<ScreenRegionBean> mRegionList;
    /**
     * Sub-areas of the chosen district, headed by a 不限 row. It is rebuilt in place on each
     * district click, and its entries are the same objects held by the district's children.
     */
    private final List<ScreenChildrenBean> mChildrenList;
    private final RecyclerView mAreaRecycler;
    private      AreaAdapter mAreaAdapter;
    /**
     * Raw JSON text from GsonUtil.getJson, parsed once in the constructor into mAreaList.
     */
    private String mAreaJson;
    /**
     * Area presets, shared by the two area text watchers and the grid's click listener. It is
     * assigned only on the position 2 branch.
     */
    private List<AreaBean> mAreaList;
    private  String mCostJson;
    private final   RecyclerView mCostRecycler;
    /**
     * Holds both the monthly and the transfer option lists. The cost text watchers and the radio
     * buttons reuse it, so the selection flags live on these objects across tab switches.
     */
    private CostBean mCostBean;
    /**
     * Both adapters are recreated on each initCostData call, and the watchers refresh whichever
     * instance is current.
     */
    private CostMonthlyAdapter mCostMonthly;
    private CostTransferAdapter mCostTransfer;
    private final RadioButton mMonthlyRadio;
    private final RadioButton mTransferRadio;
    /**
     * The caller's filter bean, kept by reference and changed in place. Every ScreenEvent posted
     * here carries this same object.
     */
    private final ScreenParameBean mScreenParame;
    private final boolean isSell;//用于判断是出售 or 出租  //true 为 出售
    private final int mCityId;
    private final TextView mMinUnit;
    private final TextView mMaxUnit;
    /**
     * The constructor calls this itself through setContentView right after super, so every
     * findViewById that follows searches this layout.
     */
    public View onCreateContentView() {

        return createPopupById(R.layout.popup_screen);
    }
    /**
     * position picks the panel: 1 region, 2 area, 3 cost, and any other value runs none of the
     * branches. isSell switches the cost labels, the JSON file and the 10000 scaling. parameBean
     * supplies the starting state and also receives the result.
     */
    public  ScreenPopu(Context context,int position,boolean isSell,ScreenParameBean parameBean){
        super(context);
        setContentView(onCreateContentView());
        this.isSell=isSell;
        mScreenParame = parameBean;
        mCityId = parameBean.cityId;
        mRegionList = new ArrayList<>();
        mChildrenList = new ArrayList<>();
        // The background aligns to the top of the anchor, and the popup slides down from the top
        // when shown and back up when dismissed.
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.TOP);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow());
        setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow());

        //全部区域
        mLayoutArea = (LinearLayout) findViewById(R.id.layout_area);
        mRegionRecycler = (RecyclerView) findViewById(R.id.region_recycler);
        mChildrenRecycler = (RecyclerView) findViewById(R.id.children_recycler);
        //设置区域布局高度
         mRegionLayout = (LinearLayout) findViewById(R.id.region_layout);
        // The region panel is fixed at half the screen height by integer division, so a 1001 px
        // screen gives 500 px. The cast requires the panel's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRegionLayout.getLayoutParams();
        layoutParams.height= ScreenUtils.getScreenHeight(getContext())/2;
        mRegionLayout.setLayoutParams(layoutParams);
        findViewById(R.id.btn_reset).setOnClickListener(this);//重置按钮
        findViewById(R.id.btn_determine).setOnClickListener(this);//确定按钮

        //面积布局
        mLayoutAreaCovered = (LinearLayout) findViewById(R.id.layout_area_covered);
        mAreaRecycler = (RecyclerView) findViewById(R.id.area_recycler);
        mEditAreaMin = (EditText) findViewById(R.id.edit_areamin);
        mEditAreaMax = (EditText) findViewById(R.id.edit_areamax);
        findViewById(R.id.btn_area_determine).setOnClickListener(this);
        //费用布局
        mLayoutCost = (LinearLayout) findViewById(R.id.layout_cost);
        mCostRecycler = (RecyclerView) findViewById(R.id.cost_recycler);
        mEditCostMin = (EditText) findViewById(R.id.edit_costmin);
        mEditCostMax = (EditText) findViewById(R.id.edit_costmax);
        mMonthlyRadio = (RadioButton) findViewById(R.id.monthly_radio);
        mTransferRadio = (RadioButton) findViewById(R.id.transfer_radio);
        mMinUnit = (TextView) findViewById(R.id.min_unit);
        mMaxUnit = (TextView) findViewById(R.id.max_unit);
        // Exactly one radio starts checked, taken from isCheckedMonth.
        mMonthlyRadio.setChecked(parameBean.isCheckedMonth);//点击的RadioButton按钮
        mTransferRadio.setChecked(!parameBean.isCheckedMonth);

        findViewById(R.id.btn_cost_determine).setOnClickListener(this);
        findViewById(R.id.area_zi).setOnClickListener(this);//不限按钮
        findViewById(R.id.zi).setOnClickListener(this);//不限按钮
        mMonthlyRadio.setOnClickListener(this);
        mTransferRadio.setOnClickListener(this);
        //判断筛选位置
        switch (position){
            case 1:  //区域
                mLayoutArea.setVisibility(View.VISIBLE);
                // The region lists stay empty until the asynchronous response arrives and calls
                // initRegionData.
                getScreenData(parameBean.cityName);
                break;
            case 2: //面积
                mLayoutArea.setVisibility(View.GONE);
                mLayoutAreaCovered.setVisibility(View.VISIBLE);
                // The area JSON is parsed into presets before initAreaData marks the selection
                // from buildingAreaId.
                mAreaJson = GsonUtil.getJson("AreaBean.json",getContext());
                mAreaList = GsonUtil.stringToList(mAreaJson, AreaBean.class);
                initAreaData(mAreaList);//初始化数据
                break;
            case 3:  //费用
                mLayoutArea.setVisibility(View.GONE);
                mLayoutCost.setVisibility(View.VISIBLE);
                // For sale the radios read 总价 (total price) and 单价 (unit price), the options come
                // from CostSellBean.json and the unit labels are shown. For rent the layout's
                // labels stay and CostBean.json is read.
                if (isSell){
                    mMonthlyRadio.setText("总价");
                    mTransferRadio.setText("单价");
                    mCostJson = GsonUtil.getJson("CostSellBean.json",getContext());
                    mMinUnit.setVisibility(View.VISIBLE);
                    mMaxUnit.setVisibility(View.VISIBLE);
                }else {
                    mCostJson = GsonUtil.getJson("CostBean.json",getContext());
                }
                mCostBean= GsonUtil.stringToBean(mCostJson, CostBean.class);
                // isCheckedMonth picks the opening tab: true passes 1 (monthly) and false passes 2
                // (transfer).
                initCostData(mCostBean,parameBean.isCheckedMonth ? 1:2);
            break;
        }


        //设置输入文本变化监听
        mEditAreaMin.addTextChangedListener(new TextWatcher() {
            // These watchers are added after the switch above, so the setText calls inside
            // initAreaData and initCostData run before any watcher exists and leave the preset
            // selection alone. Later setText calls, from the radio and 不限 buttons, do fire them.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-blank text unselects every area preset, so typed bounds and a preset never
                // show as chosen together. A blank field re-selects the preset whose id equals
                // buildingAreaId: if the bean holds 3, option 3 lights up again. The list is then
                // pushed back to the adapter.
                if (!TextUtils.isEmpty(editable.toString().trim())){
                    //判断EditText内有数据取消选择筛选项
                    for (AreaBean areaBean : mAreaList){
                        areaBean.isSelect = false;
                    }
                }else {
                    for (AreaBean areaBean : mAreaList) {
                        areaBean.isSelect = areaBean.id == parameBean.buildingAreaId;
                    }
                }
                mAreaAdapter.setData(mAreaList);
            }
        });
        //设置输入文本变化监听
        mEditAreaMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This follows the same rule as the minimum field. Only the field that changed is
                // checked, so blanking this one while the minimum still holds text re-selects the
                // stored preset.
                if (!TextUtils.isEmpty(editable.toString().trim())){
                    //判断EditText内有数据取消选择筛选项
                    for (AreaBean areaBean : mAreaList){
                        areaBean.isSelect = false;
                    }
                }else {
                    for (AreaBean areaBean : mAreaList) {
                        areaBean.isSelect = areaBean.id == parameBean.buildingAreaId;
                    }
                }
                mAreaAdapter.setData(mAreaList);
            }
        });

        //设置输入文本变化监听
        mEditCostMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text in the field clears presets in both the monthly and the transfer lists. A
                // blank field restores each list from monthlyId and transferId. Only the adapter
                // matching costType is refreshed: 1 refreshes monthly, any other value refreshes
                // transfer.
                if (!TextUtils.isEmpty(editable.toString().trim())){
                    //判断EditText内有数据取消选择筛选项
                    for (CostBean.MonthlyBean monthlyBean :mCostBean.getMonthlyBean()){
                        monthlyBean.setSelect(false);
                    }
                    for (CostBean.TransferBean transferBean :mCostBean.getTransferBean()){
                        transferBean.setSelect(false);
                    }
                }else {
                    for (CostBean.MonthlyBean monthlyBean :mCostBean.getMonthlyBean()){
                        monthlyBean.setSelect(monthlyBean.getId() == parameBean.monthlyId);
                    }
                    for (CostBean.TransferBean transferBean :mCostBean.getTransferBean()){
                        transferBean.setSelect(transferBean.getId() == parameBean.transferId);
                    }
                }
                if (parameBean.costType == 1){
                    mCostMonthly.setData(mCostBean.getMonthlyBean());
                }else {
                    mCostTransfer.setData(mCostBean.getTransferBean());
                }
            }
        });
        //设置输入文本变化监听
        mEditCostMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This mirrors the minimum cost watcher and looks only at its own field's text.
                if (!TextUtils.isEmpty(editable.toString().trim())){
                    //判断EditText内有数据取消选择筛选项
                    for (CostBean.MonthlyBean monthlyBean :mCostBean.getMonthlyBean()){
                        monthlyBean.setSelect(false);
                    }
                    for (CostBean.TransferBean transferBean :mCostBean.getTransferBean()){
                        transferBean.setSelect(false);
                    }
                }else {
                    for (CostBean.MonthlyBean monthlyBean :mCostBean.getMonthlyBean()){
                        monthlyBean.setSelect(monthlyBean.getId() == parameBean.monthlyId);
                    }
                    for (CostBean.TransferBean transferBean :mCostBean.getTransferBean()){
                        transferBean.setSelect(transferBean.getId() == parameBean.transferId);
                    }
                }
                if (parameBean.costType == 1){
                    mCostMonthly.setData(mCostBean.getMonthlyBean());
                }else {
                    mCostTransfer.setData(mCostBean.getTransferBean());
                }
            }
        });
    }

    //获取区域的网络请求
    private void getScreenData(String cityName) {
        //获取区域数据
        Map<String, Object> headers = new HashMap<>();
        // The saved token goes out as the Authorization header. The area tree is parsed into
        // City2, and only code 200 fills the lists.
        headers.put("Authorization", SharedPrefrenceUtils.getString(getContext(), "token"));
        OkHttp.get(Constant.BASE_URL + "system/areas/tree", headers, null, new OkCallback(getContext()) {

            @Override
            public void onResponse(String response) {
                // Every top-level entry whose name contains the saved city string has its children
                // appended as districts. A value "A" would match both "A" and "AB", and no match
                // leaves the list empty.
                City2 mCityBean = new Gson().fromJson(response, City2.class);
                if (mCityBean.getCode() ==200){
                    String city = SharedPrefrenceUtils.getString(getContext(),"city");
                    for (int i = 0; i < mCityBean.getData().size(); i++) {
                        if (mCityBean.getData().get(i).getName().contains(city)){
                            mRegionList.addAll(mCityBean.getData().get(i).getChildren());
                            //判断选择的  区域Id
                            for (ScreenRegionBean screenRegionBean : mRegionList){
                                //就为了初始化所选择的Children
                                if (screenRegionBean.getId() ==mScreenParame.districtId){
                                    // Only the district whose id equals districtId seeds the
                                    // sub-area list, and only when that id is non-zero. The seed
                                    // is a 不限 row with id -1 followed by the district's children,
                                    // so districtId 0 leaves mChildrenList empty.
                                    if (screenRegionBean.getId() !=0){
                                        //第一个放不限
                                        mChildrenList.add(new ScreenChildrenBean(-1,"不限",false));
                                        mChildrenList.addAll(screenRegionBean.getChildren());
                                    }
                                }
                                // The district flag is true only where the id equals districtId. A
                                // district with id 0, if present, is therefore selected when
                                // nothing was chosen.
                                screenRegionBean.setSelect(screenRegionBean.getId() ==mScreenParame.districtId);//设置区域默认选择
                                // Sub-area flags are set on each district's own children. The
                                // seeded mChildrenList holds these same objects, so it shows the
                                // areaId match without being copied.
                                for ( ScreenChildrenBean childrenBean : screenRegionBean.getChildren()){
                                    //设置区域默认选择
                                    childrenBean.setSelect(childrenBean.getId() ==mScreenParame.areaId);
                                }
                            }
                        }
                    }
                    // This runs after the loop on every code 200, even when no city matched and
                    // the list is empty.
                    initRegionData(mRegionList);//初始化区域数据
                }else if (mCityBean.getCode() ==401){
                    // Code 401 clears the session through the application instance and shows no
                    // message.
                    SessionHelper.cleanSession(App.getInstance());
                }else {
                    // Any other code shows the server's message as a short toast.
                    Toast.makeText(getContext(), mCityBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                // On a transport failure the error is logged and shown as a toast, and the lists
                // stay as they were.
                Logger.d("loginDataError" + error);
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //初始化区域数据
    private void initRegionData(List<ScreenRegionBean> list) {
        //给区域添加适配器
        mRegionAdapter = new RegionAdapter(getContext(), list);
        // The district click handler rebuilds the sub-area list and its adapter from scratch. The
        // sub-area adapter set up at the end of this method handles the list seeded by
        // getScreenData before any district is clicked.
        mRegionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));//布局管理
        mRegionRecycler.setAdapter(mRegionAdapter);
        //区域Recycler监听
        mRegionAdapter.setOnItemClickListener((view, position) -> {
            // Only the clicked district stays selected. Among its children, only those with id 0
            // are flagged, so usually none is, and the new 不限 row (id 0, selected) shows as the
            // choice.
            ScreenRegionBean regionBean = mRegionAdapter.getItem(position);//获取的数据
            for (ScreenRegionBean zz : list){
                zz.setSelect(zz.getId() == regionBean.getId());
            }
            for (ScreenChildrenBean zz : regionBean.getChildren()){
                zz.setSelect(zz.getId() == 0);
            }
            //数据保存
            mScreenParame.districtId = regionBean.getId();
            // The district goes into the bean right away. areaId is not touched here, so it keeps
            // its previous value until a sub-area row is clicked.
            mScreenParame.districtName =regionBean.getName();
            // The list is rebuilt in place: first a selected 不限 row with id 0, then the district's
            // children unless the district id is 0. A district with 5 children gives 6 rows, and
            // district 0 gives the single 不限 row.
            mChildrenList.clear();
            mChildrenList.add(new ScreenChildrenBean(0,"不限",true));
            if (regionBean.getId() != 0){
                mChildrenList.addAll(regionBean.getChildren());
            }
            // A new adapter and listener are created on each district click and replace the ones
            // from the end of this method.
            mChildrenAdapter = new ChildrenAdapter(getContext(), mChildrenList);
            //子区域Recycler监听
            mChildrenRecycler.setLayoutManager(new LinearLayoutManager(getContext()));//布局管理
            mChildrenRecycler.setAdapter(mChildrenAdapter);
            mChildrenAdapter.setOnItemClickListener((view1, position1) -> {
                ScreenChildrenBean childrenBean = mChildrenAdapter.getItem(position1);//获取的数据
                // Single choice: only rows whose id equals the clicked row's id stay selected.
                for (ScreenChildrenBean zz : mChildrenList){
                    zz.setSelect(zz.getId() == childrenBean.getId());
                }
                // Picking 不限 stores its id, which is 0 for a rebuilt row and -1 for a seeded row.
                // areaName is left unchanged, because it is written only for real sub-areas.
                mScreenParame.areaId = childrenBean.getId();
                if (!childrenBean.getName().equals("不限")){
                    mScreenParame.areaName = childrenBean.getName();
                }
                mChildrenAdapter.notifyDataSetChanged();
            });
            // The district flags changed above, so the list is redrawn.
            mRegionAdapter.notifyDataSetChanged();
        });


        // This serves the list seeded by getScreenData and applies the same single-choice rule as
        // the handler inside the district click.
        mChildrenAdapter = new ChildrenAdapter(getContext(), mChildrenList);
        //子区域Recycler监听
        mChildrenRecycler.setLayoutManager(new LinearLayoutManager(getContext()));//布局管理
        mChildrenRecycler.setAdapter(mChildrenAdapter);
        mChildrenAdapter.setOnItemClickListener((view1, position1) -> {
            ScreenChildrenBean childrenBean = mChildrenAdapter.getItem(position1);//获取的数据
            for (ScreenChildrenBean zz : mChildrenList){
                zz.setSelect(zz.getId() == childrenBean.getId());//保证只能点击一项
            }
            mScreenParame.areaId = childrenBean.getId();
            if (!childrenBean.getName().equals("不限")){
                mScreenParame.areaName = childrenBean.getName();
            }
            mChildrenAdapter.notifyDataSetChanged();//刷新
        });
    }
    //初始化面积数据
    private void initAreaData(List<AreaBean> list) {
        //设置EditText的数据
        if (mScreenParame.buildingAreaId == 0){
            // With no preset id stored, the custom bounds go back into the fields as whole numbers
            // through the int cast, so 85.7 shows as 85 and 0 shows as empty. With a preset id,
            // only the matching preset is flagged and the fields stay empty.
            mEditAreaMin.setText(mScreenParame.buildingAreaMin==0 ?"": (int) mScreenParame.buildingAreaMin+"");
            mEditAreaMax.setText(mScreenParame.buildingAreaMax==0 ?"":(int)mScreenParame.buildingAreaMax+"");
        }else {
            for (AreaBean areaBean : list){
                areaBean.isSelect = areaBean.id == mScreenParame.buildingAreaId;
            }
        }

        //填充面积数据
        mAreaAdapter = new AreaAdapter(getContext(), list);
        // Presets are laid out in a three-column grid.
        mAreaRecycler.setLayoutManager(new GridLayoutManager(getContext(),3));//布局管理
        mAreaRecycler.setAdapter(mAreaAdapter);
        // A preset click copies its id and both bounds into the bean, posts the event and
        // dismisses at once. Region and cost picks, by contrast, wait for a confirm button.
        mAreaAdapter.setOnItemClickListener((view, position) -> {
            AreaBean areaBean = mAreaAdapter.getItem(position);//获取的数据
            for (AreaBean zz : list){
                zz.isSelect = zz.id == areaBean.id;
            }
            mScreenParame.buildingAreaId = areaBean.id;
            mScreenParame.buildingAreaMin=areaBean.areaMin;
            mScreenParame.buildingAreaMax = areaBean.areaMax;
            System.out.println("获取数据"+areaBean.id+"--"+areaBean.areaMin+"---"+areaBean.areaMax);
            mAreaAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new ScreenEvent(mScreenParame,false));
            dismiss();
        });


    }

    /**
     * Sets up the cost list for receive 1 (monthly) or 2 (transfer) and stores receive in
     * costType, which the cost watchers read. Selection is restored from monthlyId and transferId
     * on both lists before the adapters are built.
     */
    private void initCostData(CostBean costBean,int receive) {
        //设置选择数据
        for (CostBean.MonthlyBean monthlyBean : costBean.getMonthlyBean()){
            monthlyBean.setSelect(monthlyBean.getId() == mScreenParame.monthlyId);
        }
        for (CostBean.TransferBean transferBean : costBean.getTransferBean()) {
            transferBean.setSelect(transferBean.getId() == mScreenParame.transferId);
        }
        mCostMonthly = new CostMonthlyAdapter(getContext(), costBean.getMonthlyBean());
        mCostTransfer = new CostTransferAdapter(getContext(), costBean.getTransferBean());
        mCostRecycler.setLayoutManager(new LinearLayoutManager(getContext()));//布局管理
        // costType has to be set before any watcher fires, so the refresh goes to the adapter that
        // is actually shown.
        mScreenParame.costType = receive;
        //判断是月租   费用  还是转让费  费用
        switch (receive){
            case 1: //月租费用
                //判断传的是出售还是出租
                if (isSell){
                    // For sale the stored price is shown divided by 10000. priceMin is a double,
                    // so 1500000 shows as "150.0". The field is blank when the value is 0 or when
                    // a monthly preset (monthlyId non-zero) holds the range.
                    mEditCostMin.setText(mScreenParame.priceMin==0 || mScreenParame.monthlyId !=0?"":mScreenParame.priceMin/10000+"");
                    mEditCostMax.setText(mScreenParame.priceMax==0 || mScreenParame.monthlyId !=0?"":mScreenParame.priceMax/10000+"");
                }else {
                    // For rent the price is shown unscaled, with the same blank rule.
                    mEditCostMin.setText(mScreenParame.priceMin==0 || mScreenParame.monthlyId !=0?"":mScreenParame.priceMin+"");
                    mEditCostMax.setText(mScreenParame.priceMax==0  || mScreenParame.monthlyId !=0?"":mScreenParame.priceMax+"");
                }
                mCostRecycler.setAdapter(mCostMonthly);
                // A monthly pick copies its bounds into both the price pair and the unit-price
                // pair, unscaled. Nothing is posted until the cost confirm button is pressed.
                mCostMonthly.setOnItemClickListener((view, position) -> {
                    CostBean.MonthlyBean monthlyBean = mCostMonthly.getItem(position);//获取的数据
                    for (CostBean.MonthlyBean zz : costBean.getMonthlyBean()){
                        zz.setSelect(zz.getId() == monthlyBean.getId());
                    }
                    mScreenParame.monthlyId = monthlyBean.getId();
                    mScreenParame.priceMin=monthlyBean.getCostMoneyMin();
                    mScreenParame.priceMax = monthlyBean.getCostMoneyMax();
                    mScreenParame.unitPriceMin=monthlyBean.getCostMoneyMin();
                    mScreenParame.unitPriceMax = monthlyBean.getCostMoneyMax();
                    System.out.println("获取数据"+mScreenParame.monthlyId+"--"+mScreenParame.priceMin+"--"+mScreenParame.priceMax+"--"+mScreenParame.unitPriceMin+"--"+mScreenParame.unitPriceMax);
                    mCostMonthly.notifyDataSetChanged();//刷新
                });
                break;
            case 2://转让费费用
                //判断传的是出售还是出租
                if (isSell){
                    // For sale the transfer tab shows the unit price divided by 10000. For rent it
                    // shows the integer transfer fee as stored.
                    mEditCostMin.setText(mScreenParame.unitPriceMin==0 || mScreenParame.transferId !=0?"":mScreenParame.unitPriceMin/10000+"");
                    mEditCostMax.setText(mScreenParame.unitPriceMax==0 || mScreenParame.transferId !=0?"":mScreenParame.unitPriceMax/10000+"");
                }else {
                    mEditCostMin.setText(mScreenParame.transferFeeMin==0 || mScreenParame.transferId !=0?"":mScreenParame.transferFeeMin+"");
                    mEditCostMax.setText(mScreenParame.transferFeeMax==0 || mScreenParame.transferId !=0?"":mScreenParame.transferFeeMax+"");
                }

                mCostRecycler.setAdapter(mCostTransfer);
                mCostTransfer.setOnItemClickListener((view, position) -> {
                    CostBean.TransferBean transferBean = mCostTransfer.getItem(position);//获取的数据
                    for (CostBean.TransferBean zz : costBean.getTransferBean()){
                        zz.setSelect(zz.getId() == transferBean.getId());
                    }
                    // Sale fills the unit price and zeroes the transfer fee, and rent does the
                    // reverse. After a pick, at most one of the two pairs is non-zero.
                    mScreenParame.transferId = transferBean.getId();
                    //判断传的是出售还是出租
                    if (isSell){
                        mScreenParame.unitPriceMin=transferBean.getCostMoneyMin();
                        mScreenParame.unitPriceMax = transferBean.getCostMoneyMax();
                        mScreenParame.transferFeeMin=0;
                        mScreenParame.transferFeeMax = 0;
                    }else {
                        mScreenParame.unitPriceMax=0;
                        mScreenParame.unitPriceMin = 0;
                        mScreenParame.transferFeeMin=transferBean.getCostMoneyMin();
                        mScreenParame.transferFeeMax = transferBean.getCostMoneyMax();
                    }

                    mCostTransfer.notifyDataSetChanged();//刷新
                });
                // These values are read only for the log line, as they stand when the tab is set
                // up and before any pick.
                double unitPriceMin = mScreenParame.unitPriceMin;
                double unitPriceMax = mScreenParame.unitPriceMax;
                int transferFeeMin = mScreenParame.transferFeeMin;
                int transferFeeMax = mScreenParame.transferFeeMax;
                System.out.println("获取数据"+unitPriceMin+"-"+unitPriceMax+"----"+transferFeeMin+"-"+transferFeeMax);
                break;
        }

    }

    /**
     * Handles every button and radio registered in the constructor. Confirm-type buttons post the
     * shared bean and dismiss, while the radios post but leave the popup open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_reset:
                // The lists are cleared first because getScreenData appends. The district and
                // sub-area choice is then zeroed before the tree is requested again.
                mRegionList.clear();
                mChildrenList.clear();
                mScreenParame.districtId=0;
                mScreenParame.areaId=0;
                mScreenParame.areaName = "";
                mScreenParame.districtName = "";
                getScreenData(mScreenParame.cityName);
                EventBus.getDefault().post(new ScreenEvent(mScreenParame,false));
                dismiss();
                break;
            case R.id.btn_determine:
                EventBus.getDefault().post(new ScreenEvent(mScreenParame,false));
                dismiss();
                break;
            case R.id.btn_area_determine://面积确定按钮
                // The getters turn blank fields into "0", so here 0 means "no bound".
                double eareaMin = Double.parseDouble(getEditAreaMin());//EditText 面积
                double eareaMax = Double.parseDouble(getEditAreaMax());
                // Each of the four branches zeroes the preset id and keeps only the entered
                // bounds. Min 50 with max blank gives buildingAreaMin 50 and buildingAreaMax 0, an
                // open upper end. An explicit 0 counts as blank.
                if (eareaMin != 0 && eareaMax ==0){ //最小面积EditText输入有数字   最大面积EditText没有输入
                    mScreenParame.buildingAreaId=0;
                    mScreenParame.buildingAreaMin=eareaMin;
                    mScreenParame.buildingAreaMax=0;
                }else  if (eareaMin == 0 && eareaMax !=0){ //最小面积EditText没有输入有数字   最大面积EditText输入有数字
                    mScreenParame.buildingAreaId=0;
                    mScreenParame.buildingAreaMin=0;
                    mScreenParame.buildingAreaMax=eareaMax;
                }else if (eareaMin !=0 && eareaMax != 0 ){//最小面积EditText输入有数字   最大面积EditText输入有数字
                    mScreenParame.buildingAreaId=0;
                    mScreenParame.buildingAreaMin=eareaMin;
                    mScreenParame.buildingAreaMax=eareaMax;
                }else {//最小面积EditText没有输入有数字   最大面积EditText没有输入
                    mScreenParame.buildingAreaId=0;
                    mScreenParame.buildingAreaMin=0;
                    mScreenParame.buildingAreaMax=0;
                }
                EventBus.getDefault().post(new ScreenEvent(mScreenParame,false));
                dismiss();
                break;
            case R.id.btn_cost_determine://费用确定按钮
                // The tab comes from isCheckedMonth, not from costType.
                double costMin = Double.parseDouble(getEditCostMin());
                double costMax = Double.parseDouble(getEditCostMax());
                // For sale, entered values are multiplied by 10000, so 150 stores 1500000. When
                // both fields are blank none of the branches runs, and a chosen preset and its
                // range stay in the bean.
                if (mScreenParame.isCheckedMonth){  //点击的RadioButton按钮---->月租
                    if (costMin != 0 && costMax ==0){ //最小费用EditText输入有数字   最大费用EditText没有输入
                        mScreenParame.monthlyId=0;
                        //判断传的是出售还是出租
                        if (isSell){
                            mScreenParame.priceMin=costMin*10000;
                            mScreenParame.priceMax=0;
                        }else {
                            mScreenParame.priceMin=costMin;
                            mScreenParame.priceMax=0;
                        }

                    }else  if (costMin == 0 && costMax !=0){ //最小费用EditText没有输入有数字   最大费用EditText输入有数字
                        mScreenParame.monthlyId=0;
                        mScreenParame.priceMin=0;
                        //判断传的是出售还是出租
                        if (isSell){
                            mScreenParame.priceMax=costMax*10000;
                        }else {
                            mScreenParame.priceMax=costMax;
                        }
                    }else if (costMin !=0 && costMax != 0 ){//最小费用EditText输入有数字   最大费用EditText输入有数字
                        mScreenParame.monthlyId=0;
                        //判断传的是出售还是出租
                        if (isSell){
                            mScreenParame.priceMin=costMin*10000;
                            mScreenParame.priceMax=costMax*10000;
                        }else {
                            mScreenParame.priceMin=costMin;
                            mScreenParame.priceMax=costMax;
                        }
                    }
                }else {//点击的RadioButton按钮---->转让费
                    // Sale stores the scaled unit price and zeroes the transfer fee. Rent zeroes
                    // the unit price and stores the transfer fee truncated by intValue, so 12.9
                    // becomes 12. Both blank leaves the bean unchanged.
                    if (costMin != 0 && costMax ==0){ //最小费用EditText输入有数字   最大费用EditText没有输入
                        mScreenParame.transferId=0;
                        //判断传的是出售还是出租
                        if (isSell){
                            mScreenParame.transferFeeMin=0;
                            mScreenParame.transferFeeMax=0;
                            mScreenParame.unitPriceMin=costMin*10000;
                            mScreenParame.unitPriceMax=0;
                        }else {
                            mScreenParame.unitPriceMin=0;
                            mScreenParame.unitPriceMax=0;
                            mScreenParame.transferFeeMin=new Double(costMin).intValue();
                            mScreenParame.transferFeeMax=0;
                        }
                    }else  if (costMin == 0 && costMax !=0){ //最小费用EditText没有输入有数字   最大费用EditText输入有数字
                        mScreenParame.transferId=0;
                        //判断传的是出售还是出租
                        if (isSell){
                            mScreenParame.transferFeeMin=0;
                            mScreenParame.transferFeeMax=0;
                            mScreenParame.unitPriceMin=0;
                            mScreenParame.unitPriceMax=costMax*10000;
                        }else {
                            mScreenParame.unitPriceMin=0;
                            mScreenParame.unitPriceMax=0;
                            mScreenParame.transferFeeMin=0;
                            mScreenParame.transferFeeMax=new Double(costMax).intValue();
                        }
                    }else if (costMin !=0 && costMax != 0 ){//最小费用EditText输入有数字   最大费用EditText输入有数字
                        mScreenParame.transferId=0;
                        //判断传的是出售还是出租
                        if (isSell){
                            mScreenParame.transferFeeMin=0;
                            mScreenParame.transferFeeMax=0;
                            mScreenParame.unitPriceMin=costMin*10000;
                            mScreenParame.unitPriceMax=costMax*10000;
                        }else {
                            mScreenParame.unitPriceMin=0;
                            mScreenParame.unitPriceMax=0;
                            mScreenParame.transferFeeMin=new Double(costMin).intValue();
                            mScreenParame.transferFeeMax=new Double(costMax).intValue();
                        }

                    }
                }
                EventBus.getDefault().post(new ScreenEvent(mScreenParame,false));
                dismiss();
                break;
            // The area fields are cleared and every area bound is reset before the event is
            // posted.
            case R.id.area_zi://不限面积按钮
                mEditAreaMax.setText("");
                mEditAreaMin.setText("");
                mScreenParame.buildingAreaId=0;
                mScreenParame.buildingAreaMin=0;
                mScreenParame.buildingAreaMax = 0;
                EventBus.getDefault().post(new ScreenEvent(mScreenParame,false));
                dismiss();
                break;
            // Both tabs' cost values are cleared, presets and typed bounds alike, whichever tab is
            // showing.
            case R.id.zi://不限费用按钮
                mEditCostMin.setText("");
                mEditCostMax.setText("");
                mScreenParame.monthlyId=0;
                mScreenParame.priceMin=0;
                mScreenParame.priceMax = 0;
                mScreenParame.transferId=0;
                mScreenParame.transferFeeMin=0;
                mScreenParame.transferFeeMax=0;
                mScreenParame.unitPriceMin=0;
                mScreenParame.unitPriceMax=0;
                EventBus.getDefault().post(new ScreenEvent(mScreenParame,false));
                dismiss();
                break;
            // Switching tabs rebuilds the cost list for the new tab. The setText calls inside
            // initCostData fire the cost watchers, and the post lets the caller see the tab change
            // while the popup stays open.
            case R.id.monthly_radio: //月租
                mScreenParame.isCheckedMonth = true;
                initCostData(mCostBean,1);
                EventBus.getDefault().post(new ScreenEvent(mScreenParame,false));
                break;
            case R.id.transfer_radio://转让费
                mScreenParame.isCheckedMonth = false;
                initCostData(mCostBean,2);
                EventBus.getDefault().post(new ScreenEvent(mScreenParame,false));
                break;
        }
    }
    //获取EditText输入的值
    public String getEditAreaMin() {
        // Whitespace is trimmed, and a blank result returns "0". So "  " gives "0" and " 12 "
        // gives "12", which onClick passes to parseDouble.
        String areaMin = mEditAreaMin.getText().toString().trim();
        return (areaMin!=null && !TextUtils.isEmpty(areaMin))?areaMin:"0";
    }

    public String getEditAreaMax() {
        // Follows the same blank-to-"0" rule as the area minimum.
        String areaMax = mEditAreaMax.getText().toString().trim();
        return (areaMax!=null && !TextUtils.isEmpty(areaMax))?areaMax:"0";
    }
    public String getEditCostMin() {
        // Follows the same rule. onClick scales this value for sale, but the getter itself never
        // scales it.
        String costMin = mEditCostMin.getText().toString().trim();
        return (costMin!=null && !TextUtils.isEmpty(costMin))?costMin:"0";
    }
    public String getEditCostMax() {
        // Follows the same blank-to-"0" rule as the other bound getters.
        String costMax =mEditCostMax.getText().toString().trim();
        return (costMax!=null && !TextUtils.isEmpty(costMax))?costMax:"0";
    }
}
