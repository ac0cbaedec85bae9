/*
 * Shows a multi-category shop filter popup whose four labels on the left pick which right-hand
 * panel is visible. Three grids list dictionary options read from SharedPreferences, and an
 * expandable list shows business scopes built as a two-level tree from cached rows. Each option
 * has a Boolean flag at the same index in a parallel list; the flags are restored from the
 * PopEventBus passed in when that bus already has some, and otherwise start as all false. Toggling
 * only changes these flags. Confirm or reset calls selectCity, which stores the flags on the bus,
 * joins the selected ids and dictionary values into comma-separated strings, posts the bus sticky
 * and dismisses.
 */
package com.example.pjhshop.popuwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pjhshop.apiclass.eventBus.PopEventBus;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.JingyingFanweiList;
import com.example.pjhshop.popuwindow.adapter.CityAdapter;
import com.example.pjhshop.popuwindow.adapter.CitySAdapter;
import com.example.pjhshop.popuwindow.adapter.ShiheAdapter;
import com.velvodex.shop.screen.bean.ScopeBean;
import com.velvodex.shop.util.ScreenUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.example.pjhshop.view.MyExpandableList;
import com.velvodex.shop.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class TypePopu extends BasePopupWindow {
    /**
     * The four category labels; their order must match the position branches in the left-list
     * click handler.
     */
    private List<String> list = new ArrayList<>();
    private CityAdapter mCityAdapter;
    private CitySAdapter mTypeAdapter;
    private CitySAdapter mSheshiAdapter;
    private CitySAdapter mWuyeAdapter;
    /**
     * Index of the visible category; it starts at 0 and goes to CityAdapter so the first label
     * begins highlighted.
     */
    private int isClickType = 0;
    PopEventBus cityEventBus = new PopEventBus();
    /**
     * Group nodes of the scope tree; options2Items holds each group's children at the same group
     * index.
     */
    private List<ScopeBean> options1Items = new ArrayList<>();
    private List<List<ScopeBean.ChildrenBean>> options2Items = new ArrayList<>();
    private ShiheAdapter shiheAdapter;
    /**
     * Holds one flag per child of each scope group, indexed exactly like options2Items, so a flag
     * at [i][j] selects the child at options2Items[i][j].
     */
    private List<List<Boolean>> isClickoptions = new ArrayList<>();
    /**
     * One flag per entry of shopTypeData.getData(), same order; selectCity reads getDictValue at
     * each true index, so the sizes must match.
     */
    private List<Boolean> isTypeClick = new ArrayList<>();
    private List<Boolean> isSheshiClick = new ArrayList<>();
    private List<Boolean> isWuyeClick = new ArrayList<>();
    private final GridView listViewType;
    private final MyExpandableList listViewShihe;
    private final GridView listViewSheshi;
    private final GridView listViewWuye;
    private List<String> typelist = new ArrayList<>();
    private List<String> sheshiList = new ArrayList<>();
    private List<String> wuyeList = new ArrayList<>();
    /**
     * These cached dictionaries must already be stored under their keys, because getData() is
     * called on them without a null check.
     */
    private final CaijiStart shopWuYe;
    private final CaijiStart shopPeitao;
    private final CaijiStart shopTypeData;

    public TypePopu(Context context, PopEventBus cityEventBus) {
        super(context);
        setContentView(onCreateContentView());
        shopWuYe = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_business_environment");
        shopPeitao = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_facility");
        shopTypeData = (CaijiStart) SharedPrefrenceUtils.getObject(context, "shop_recommend_tag");

        this.cityEventBus = cityEventBus;
        // An empty list on the bus means no earlier state, so fresh flags are built; a non-empty
        // one is reused as is.
        if (cityEventBus.getIsShiheBoolen().size() != 0) {
            isClickoptions = cityEventBus.getIsShiheBoolen();
        }
        if (cityEventBus.getIsTypeClick().size() != 0) {
            isTypeClick = cityEventBus.getIsTypeClick();
        } else {
            // One false flag per type option, so every option starts unselected.
            for (int i = 0; i < shopTypeData.getData().size(); i++) {
                isTypeClick.add(false);
            }
        }
        if (cityEventBus.getIsSheShiClick().size() != 0) {
            isSheshiClick = cityEventBus.getIsSheShiClick();
        } else {
            for (int i = 0; i < shopPeitao.getData().size(); i++) {
                isSheshiClick.add(false);
            }
        }
        if (cityEventBus.getIsWuyeClick().size() != 0) {
            isWuyeClick = cityEventBus.getIsWuyeClick();
        } else {
            for (int i = 0; i < shopWuYe.getData().size(); i++) {
                isWuyeClick.add(false);
            }
        }

        // Index 0 shows the type grid, 1 the business scope list, 2 the facility grid and 3 the
        // property grid.
        list.clear();
        list.add("铺源类型");
        list.add("适合经营");
        list.add("配套设施");
        list.add("物业类型");
        setAlignBackground(true);
        setMaxHeight(ScreenUtils.getScreenHeight(getContext()));
        setAlignBackgroundGravity(Gravity.TOP);
        setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);//弹窗的位置
        // 设置弹窗弹出和关闭的动画
        setShowAnimation(AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_TOP)
                .toShow());
        setDismissAnimation(AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_TOP)
                .toShow());
        // 初始化
        mCityAdapter = new CityAdapter(context, list, isClickType);
        ListView listViewCategory = findViewById(R.id.listViewArea);
        listViewCategory.setAdapter(mCityAdapter);
        // The panels this handler switches are looked up further down; the handler runs only on
        // clicks after the constructor has finished.
        listViewCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isClickType = position;
                mCityAdapter.setIsSelected(isClickType);
                // Exactly one of the four panels is visible after each click.
                if (position == 0) {
                    listViewType.setVisibility(View.VISIBLE);
                    listViewShihe.setVisibility(View.GONE);
                    listViewSheshi.setVisibility(View.GONE);
                    listViewWuye.setVisibility(View.GONE);
                } else if (position == 1) {
                    listViewType.setVisibility(View.GONE);
                    listViewShihe.setVisibility(View.VISIBLE);
                    listViewSheshi.setVisibility(View.GONE);
                    listViewWuye.setVisibility(View.GONE);
                } else if (position == 2) {
                    listViewType.setVisibility(View.GONE);
                    listViewShihe.setVisibility(View.GONE);
                    listViewSheshi.setVisibility(View.VISIBLE);
                    listViewWuye.setVisibility(View.GONE);
                } else if (position == 3) {
                    listViewType.setVisibility(View.GONE);
                    listViewShihe.setVisibility(View.GONE);
                    listViewSheshi.setVisibility(View.GONE);
                    listViewWuye.setVisibility(View.VISIBLE);

                }
            }
        });
        listViewType = findViewById(R.id.listViewType);
        listViewShihe = findViewById(R.id.listViewShihe);
        listViewSheshi = findViewById(R.id.listViewSheshi);
        listViewWuye = findViewById(R.id.listViewWuye);
        // Grid cells show getDictLabel, while selectCity sends getDictValue from the same index.
        for (int i = 0; i < shopTypeData.getData().size(); i++) {
            typelist.add(shopTypeData.getData().get(i).getDictLabel());
        }
        for (int i = 0; i < shopPeitao.getData().size(); i++) {
            sheshiList.add(shopPeitao.getData().get(i).getDictLabel());
        }
        for (int i = 0; i < shopWuYe.getData().size(); i++) {
            wuyeList.add(shopWuYe.getData().get(i).getDictLabel());
        }

        mTypeAdapter = new CitySAdapter(context, typelist, isTypeClick);
        mSheshiAdapter = new CitySAdapter(context, sheshiList, isSheshiClick);
        mWuyeAdapter = new CitySAdapter(context, wuyeList, isWuyeClick);
        // Only the property grid has its column count set here.
        listViewWuye.setNumColumns(2);
        listViewType.setAdapter(mTypeAdapter);
        listViewSheshi.setAdapter(mSheshiAdapter);
        listViewWuye.setAdapter(mWuyeAdapter);

        listViewType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Each click flips the flag, so a second tap on a cell deselects it; the adapter
                // then redraws from the updated list.
                if (isTypeClick.get(position)) {
                    isTypeClick.set(position, false);
                } else {
                    isTypeClick.set(position, true);
                }
                mTypeAdapter.setIsSelected(isTypeClick);
            }
        });
        listViewSheshi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (isSheshiClick.get(position)) {
                    isSheshiClick.set(position, false);
                } else {
                    isSheshiClick.set(position, true);
                }
                mSheshiAdapter.setIsSelected(isSheshiClick);
            }
        });
        listViewWuye.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (isWuyeClick.get(position)) {
                    isWuyeClick.set(position, false);
                } else {
                    isWuyeClick.set(position, true);
                }
                mWuyeAdapter.setIsSelected(isWuyeClick);
            }
        });

        LinearLayout chognzhi = (LinearLayout) findViewById(R.id.chongzhi_layout);
        TextView queren = (TextView) findViewById(R.id.queren_layou);

        // Builds the scope tree before the buttons are wired; if no cached data exists,
        // shiheAdapter stays null and selectCity uses an empty flag list instead.
        getJingyingData(context);
        chognzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag list and then confirming posts empty lists and empty
                // strings; on the next open the empty lists trigger a rebuild of all-false flags.
                isClickoptions.clear();
                isTypeClick.clear();
                isSheshiClick.clear();
                isWuyeClick.clear();
                selectCity();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCity();
            }
        });
    }


    public View onCreateContentView() {
        return createPopupById(R.layout.type_pop);
    }


    private void getJingyingData(Context context) {
        // Scope rows are flat; a parentId of 0 marks a top-level row, and any other value points
        // to its parent's businessId.
        JingyingFanweiList businessBean = (JingyingFanweiList) SharedPrefrenceUtils.getObject(context, "business");
        if (businessBean != null) {
            List<ScopeBean> jsonBean = new ArrayList<>();
            for (int i = 0; i < businessBean.getRows().size(); i++) {
                JingyingFanweiList.RowsBean businessRow = businessBean.getRows().get(i);
                // Top-level rows become level-1 groups.
                if (businessRow.getParentId() == 0) {
                    ScopeBean scopeBean = new ScopeBean();
                    scopeBean.setId(businessRow.getBusinessId());
                    scopeBean.setName(businessRow.getName());
                    scopeBean.setParentId(businessRow.getParentId());
                    scopeBean.setLevel(1);
                    jsonBean.add(scopeBean);
                }
            }
            for (int i = 0; i < jsonBean.size(); i++) {
                ScopeBean data = jsonBean.get(i);
                List<ScopeBean.ChildrenBean> children = new ArrayList<>();
                // Each group gets a leading "不限" child that carries the group's own id, so
                // selecting it sends the parent id. Example: a group with id 5 and child rows 12
                // and 13 yields children [5, 12, 13].
                ScopeBean.ChildrenBean childrenBean1 = new ScopeBean.ChildrenBean();
                childrenBean1.setId(data.getId());
                childrenBean1.setParentId(data.getParentId());
                childrenBean1.setName("不限");
                childrenBean1.setLevel(2);
                children.add(childrenBean1);
                for (int j = 0; j < businessBean.getRows().size(); j++) {
                    JingyingFanweiList.RowsBean businessRow = businessBean.getRows().get(j);
                    // Only rows whose parent is a top-level row are attached, so the tree has
                    // exactly two levels.
                    if (businessRow.getParentId() == jsonBean.get(i).getId()) {
                        ScopeBean.ChildrenBean childrenBean = new ScopeBean.ChildrenBean();
                        childrenBean.setId(businessRow.getBusinessId());
                        childrenBean.setParentId(businessRow.getParentId());
                        childrenBean.setName(businessRow.getName());
                        childrenBean.setLevel(2);
                        children.add(childrenBean);
                    }
                }
                data.setChildrenList(children);
                jsonBean.set(i, data);
            }
            options1Items.addAll(jsonBean);
            for (ScopeBean data : options1Items) {
                options2Items.add(data.getChildrenList());
                // Fresh flags are sized to the children count, including the leading entry; when
                // the bus already has flags, those are used instead.
                if (cityEventBus.getIsShiheBoolen().size() == 0) {
                    List<Boolean> boolFalse = new ArrayList<>();
                    for (int i = 0; i < data.getChildrenList().size(); i++) {
                        boolFalse.add(false);
                    }
                    isClickoptions.add(boolFalse);
                } else {
                    isClickoptions = cityEventBus.getIsShiheBoolen();
                }
            }
            shiheAdapter = new ShiheAdapter(context, options1Items, options2Items, isClickoptions);
            listViewShihe.setAdapter(shiheAdapter);
            // Expanding a group collapses all the others, so at most one group is open at a time.
            listViewShihe.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                @Override
                public void onGroupExpand(int groupPosition) {
                    for (int i = 0; i < shiheAdapter.getGroupCount(); i++) {
                        if (groupPosition != i) {
                            listViewShihe.collapseGroup(i);
                        }
                    }
                }
            });

        } else {
            // Without cached scope data, only a toast is shown and the scope panel gets no
            // adapter.
            Toast.makeText(context, "获取经营范围失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void selectCity() {
        // The current list goes on the bus first; the ids are then built from the adapter's flags,
        // or from nothing if the adapter was never built.
        cityEventBus.setIsShiheBoolen(isClickoptions);
        isClickoptions = shiheAdapter != null ? shiheAdapter.getIsClickoptions() : new ArrayList<List<Boolean>>();
        String isShiheIds = "";
        // Example: flags [[false, true], [true]] with child ids [[5, 12], [7]] give "12,7"; the
        // first match starts the string and later ones are appended after a comma.
        for (int i = 0; i < isClickoptions.size(); i++) {
            for (int j = 0; j < isClickoptions.get(i).size(); j++) {
                if (isClickoptions.get(i).get(j)) {
                    if (isShiheIds.equals("")) {
                        isShiheIds = "" + options2Items.get(i).get(j).getId();
                    } else {
                        isShiheIds = isShiheIds + "," + options2Items.get(i).get(j).getId();
                    }
                }
            }
        }
        System.out.println("获取筛选数据pop" + isShiheIds);
        cityEventBus.setIsShiheIds(isShiheIds);
        cityEventBus.setIsTypeClick(isTypeClick);
        cityEventBus.setIsSheShiClick(isSheshiClick);
        cityEventBus.setIsWuyeClick(isWuyeClick);
        String typeStrings = "";
        // Same join as the scope ids, but over dictionary values; a type flag of true at index 2
        // adds getData().get(2).getDictValue().
        for (int i = 0; i < isTypeClick.size(); i++) {
            if (isTypeClick.get(i)) {
                if (typeStrings.equals("")) {
                    typeStrings = shopTypeData.getData().get(i).getDictValue();
                } else {
                    typeStrings = typeStrings + "," + shopTypeData.getData().get(i).getDictValue();
                }
            }
        }
        String sheshiString = "";
        for (int i = 0; i < isSheshiClick.size(); i++) {
            if (isSheshiClick.get(i)) {
                if (sheshiString.equals("")) {
                    sheshiString = shopPeitao.getData().get(i).getDictValue();
                } else {
                    sheshiString = sheshiString + "," + shopPeitao.getData().get(i).getDictValue();
                }
            }
        }
        String wuyeString = "";
        for (int i = 0; i < isWuyeClick.size(); i++) {
            if (isWuyeClick.get(i)) {
                if (wuyeString.equals("")) {
                    wuyeString = shopWuYe.getData().get(i).getDictValue();
                } else {
                    wuyeString = wuyeString + "," + shopWuYe.getData().get(i).getDictValue();
                }
            }
        }
        cityEventBus.setTypeString(typeStrings);
        cityEventBus.setSheshiString(sheshiString);
        cityEventBus.setWuyeString(wuyeString);

        // Posted sticky, so subscribers that register later still receive the last confirmed
        // filter.
        EventBus.getDefault().postSticky(cityEventBus);
        dismiss();
    }
}
