/*
 * Shows a drop-down filter panel that edits one ScreenParameBean in place: the four checkboxes,
 * three inline wheel pickers (business scope, face width, ring road) and several three-column chip
 * grids each write their choice straight into that object. The grids are filled from objects
 * cached by SharedPrefrenceUtils. They are built in a fixed chain: the constructor calls
 * getScopeData, which calls getFacilitiesData, which builds the facilities grid, then calls
 * showShopTypeView, getCommercialTypeData and getshopWuYeData. If an earlier cache is missing, the
 * later grids are not built. Pickers are created only when their header is expanded. Confirm posts
 * the parameter object over EventBus and closes the popup. Reset zeroes the object and reruns the
 * whole chain.
 */
package com.velvodex.shop.popuwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.velvodex.shop.R;
import com.velvodex.shop.client.gson.GsonUtil;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.screen.CommercialTypeAdapter;
import com.velvodex.shop.screen.FacilitiesAdapter;
import com.velvodex.shop.screen.FloorAdapter;
import com.velvodex.shop.screen.bean.FaceWidthBean;
import com.velvodex.shop.screen.bean.FaceWidthType;
import com.velvodex.shop.screen.bean.FacilitiesBean;
import com.velvodex.shop.screen.bean.MetaBean;
import com.velvodex.shop.screen.bean.ScopeBean;
import com.velvodex.shop.screen.bean.ScreenParameBean;
import com.velvodex.shop.screen.event.ScreenEvent;
import com.velvodex.shop.util.ScreenUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.widget.CommonListItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 更多筛选
 */
public class ScreenMorePopu extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private NestedScrollView mScrollView;
    private CommonListItemView mItemManagement;//经营范围
    private FrameLayout mManagementFrame;
    private CommonListItemView mItemFaceWidth;//面宽
    private FrameLayout mFaceWidthFrame;
    private RecyclerView shopType_recycler;
    private CheckBox mRadioHot;//热门店铺
    private CheckBox mRradioNew;//新收录
    private CheckBox mRadioStatus;//证照
    private CheckBox mRadioVideo;//视频逛店
    /**
     * Shadow copies of the four checkbox states. onClick flips these instead of reading
     * CheckBox.isChecked, so getScopeData must seed them from the parameter object before the
     * first click, or the two would drift apart.
     */
    private boolean isHot, isNew, isStatus, isVideo;
    private RecyclerView mFacilitiesRecycler;//配套设施
    private RecyclerView mCommercialTypeRecycler;//商业环境
    private RecyclerView zhizhao_recycler;//物业类型
    /**
     * Expanded/collapsed flags for the header rows, flipped on each header click. A picker is
     * dismissed on collapse only through these flags, so they must match the frame visibility.
     */
    private boolean isShowManagement = false;//经营范围是否展开
    private boolean isShowFloor = false;//楼层
    private boolean isShowFaceWidth = false;//面宽是否展开
    private boolean isShowRingroad = false;//环路

    //经营范围***************
    private final List<ScopeBean> options1Items;
    /**
     * Kept index-aligned with options1Items: entry i holds the second-level choices of first-level
     * entry i, and its first element is always the "不限" child with id -1.
     */
    private final List<List<ScopeBean.ChildrenBean>> options2Items;
    private OptionsPickerView mManagementOptions;//经营范围
    //面宽***************
    private final String mFaceWidthJson;
    /**
     * Second wheel column of the face-width picker, parsed once in the constructor from what
     * GsonUtil.getJson returns for "FaceWidth.json"; reset does not reload it.
     */
    private final List<FaceWidthBean> mListFaceWidth;
    /**
     * Outer list with exactly one element (mListFaceWidth), paired with the single "大于" entry in
     * mFaceWidthType, so the first column's index is always 0.
     */
    private final List<List<FaceWidthBean>> mFaceWidthList;
    private final List<FaceWidthType> mFaceWidthType;
    private OptionsPickerView mFaceWidthOptions;//面宽
    /**
     * Set inside the face-width picker's layout callback and then shown or hidden as the selection
     * changes; it is null until that picker has been built once.
     */
    private WheelView mOptions1;//左边的选项 用来隐藏显示
    //配套设施***************
    private ArrayList<String> mInfrastructureList;
    /**
     * Selected ids split out of mScreenParame.shoptag, used the same way for the shop-feature
     * grid.
     */
    private ArrayList<String> mInfrastructureList2;
    /**
     * Selected values split out of mScreenParame.zhizhaoType; each entry is later passed to
     * Integer.parseInt, so it must be a whole-number string.
     */
    private ArrayList<String> mZhizhaoList;

    private ArrayList<String> mCommercialList;//商业环境

    private LinearLayout mRingroadLayout;//环路布局
    private CommonListItemView mItemRingroad;//环路
    private FrameLayout mRingroadFrame;//环路
    private OptionsPickerView mRingroadOptions;//环路
    /**
     * Source list for the single-column ring-road picker; mScreenParame.ringRoadItem is a position
     * in this list.
     */
    private List<MetaBean.RingRoadBean> mRingRoadList = new ArrayList<>();//环路

    /**
     * The constructor stores the reference it is given, and every handler below writes into this
     * same object, so the caller's instance already holds the edits before confirm is pressed.
     */
    private ScreenParameBean mScreenParame;//筛选参数集合
    private FacilitiesAdapter mFacilitiesAdapter;
    private FacilitiesAdapter mShopTypeAdapter;//铺源特点
    private CommercialTypeAdapter mCommercialTypeAdapter;
    private CommercialTypeAdapter mCommercialTypeAdapter2;//物业类型

    private CommonListItemView mItemFloor;//楼层
    private RecyclerView mFloorRecycler;//楼层
    private FloorAdapter mFloorAdapter;
    private ArrayList<String> mFloorValueList;

    /**
     * The parameter object must be non-null: getScopeData reads it at the end of this constructor.
     */
    public ScreenMorePopu(Context context, ScreenParameBean screenParame) {
        // setContentView has to come before every findViewById below, or the lookups would find no
        // views.
        super(context);
        setContentView(onCreateContentView());
        this.mContext = context;
        mScreenParame = screenParame;
        this.options1Items = new ArrayList<>();
        this.options2Items = new ArrayList<>();

        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.TOP);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow());
        setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow());
        //设置最大高度
        setMaxHeight((ScreenUtils.getScreenHeight(getContext()) / 3) * 2);

        mScrollView = (NestedScrollView) findViewById(R.id.screen_more_scroll);

        //经营范围
        mItemManagement = (CommonListItemView) findViewById(R.id.item_management);
        mManagementFrame = (FrameLayout) findViewById(R.id.management_frame);

        //面宽
        mItemFaceWidth = (CommonListItemView) findViewById(R.id.item_facewidth);
        mFaceWidthFrame = (FrameLayout) findViewById(R.id.face_width_frame);

        shopType_recycler = (RecyclerView) findViewById(R.id.shopType_recycler);
        // Nested scrolling is switched off on each inner RecyclerView so the grids lay out fully
        // and scroll with the outer NestedScrollView instead of on their own.
        shopType_recycler.setNestedScrollingEnabled(false);

        //热门店铺
        mRadioHot = (CheckBox) findViewById(R.id.radio_hot);
        //新收录
        mRradioNew = (CheckBox) findViewById(R.id.radio_new);
        //证照
        mRadioStatus = (CheckBox) findViewById(R.id.radio_licence_status);
        //视频逛店
        mRadioVideo = (CheckBox) findViewById(R.id.radio_video);

        mRadioHot.setOnClickListener(this);
        mRradioNew.setOnClickListener(this);
        mRadioStatus.setOnClickListener(this);
        mRadioVideo.setOnClickListener(this);
        mItemManagement.setOnClickListener(this);
        mItemFaceWidth.setOnClickListener(this);
        findViewById(R.id.btn_reset).setOnClickListener(this);
        findViewById(R.id.btn_determine).setOnClickListener(this);

        //配套设施
        mFacilitiesRecycler = (RecyclerView) findViewById(R.id.facilities_recycler);
        mFacilitiesRecycler.setNestedScrollingEnabled(false);
        //商业环境
        mCommercialTypeRecycler = (RecyclerView) findViewById(R.id.commercialtype_recycler);
        mCommercialTypeRecycler.setNestedScrollingEnabled(false);

        zhizhao_recycler = (RecyclerView) findViewById(R.id.zhizhao_recycler);
        zhizhao_recycler.setNestedScrollingEnabled(false);

        mItemFloor = (CommonListItemView) findViewById(R.id.item_floor);
        mFloorRecycler = (RecyclerView) findViewById(R.id.floor_recycler);
        mFloorRecycler.setNestedScrollingEnabled(false);
        mItemFloor.setOnClickListener(this);

        //面宽
        mFaceWidthJson = GsonUtil.getJson("FaceWidth.json", getContext());
        mListFaceWidth = GsonUtil.stringToList(mFaceWidthJson, FaceWidthBean.class);
        mFaceWidthList = new ArrayList<>();
        mFaceWidthList.add(mListFaceWidth);
        mFaceWidthType = new ArrayList<>();
        // The only first-column entry; with one entry, options1 in the face-width listener can
        // only be 0.
        mFaceWidthType.add(new FaceWidthType("大于"));

        //环路
        mRingroadLayout = (LinearLayout) findViewById(R.id.ringroad_layout);
        mItemRingroad = (CommonListItemView) findViewById(R.id.item_ringroad);
        mRingroadFrame = (FrameLayout) findViewById(R.id.ringroad_frame);
        mItemRingroad.setOnClickListener(this);
        //初始化赋值
        getScopeData();
    }

    /**
     * Inflates the popup layout; the constructor calls it before any view lookup.
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_screen_more);
    }

    //从逗号结尾的列表中移除一整项
    private static String removeListItem(String list, String item) {
        return ("," + list).replace("," + item + ",", ",").substring(1);
    }

    //经营范围
    private void getScopeData() {
        isHot = mScreenParame.hot == 1 ? true : false;
        mRadioHot.setChecked(isHot);
        isNew = mScreenParame.newest == 1 ? true : false;
        mRradioNew.setChecked(isNew);
        isStatus = mScreenParame.licenceStatus == 1 ? true : false;
        mRadioStatus.setChecked(isStatus);
        isVideo = mScreenParame.video == 1 ? true : false;
        // Uses the same test as isVideo, so the box and the flag start equal.
        mRadioVideo.setChecked(mScreenParame.video == 1 ? true : false);

        JingyingFanweiList datalist = null;
        datalist = (JingyingFanweiList) SharedPrefrenceUtils.getObject(mContext, "business");
        if (datalist != null) {
            //一级经营范围
            List<ScopeBean> areaList = new ArrayList<>();
            // First pass keeps only top-level rows. The second pass rescans all rows once per
            // root, so cost grows as roots × rows.
            for (int i = 0; i < datalist.getRows().size(); i++) {
                if (datalist.getRows().get(i).getParentId() == 0) {
                    ScopeBean scopeBean = new ScopeBean();
                    scopeBean.setId(datalist.getRows().get(i).getBusinessId());
                    scopeBean.setName(datalist.getRows().get(i).getName());
                    scopeBean.setParentId(datalist.getRows().get(i).getParentId());
                    scopeBean.setLevel(1);
                    areaList.add(scopeBean);
                }
            }

            //构建业态分类
            for (int i = 0; i < areaList.size(); i++) {
                ScopeBean shopBean = areaList.get(i);
                List<ScopeBean.ChildrenBean> shopBeanList = new ArrayList<>();
                ScopeBean.ChildrenBean rechageBean = new ScopeBean.ChildrenBean();
                // The "不限" child gets id -1, which is what later flows into acceptableScope when
                // it is picked.
                rechageBean.setId(-1);
                rechageBean.setParentId(-1);
                rechageBean.setName("不限");
                rechageBean.setLevel(2);
                shopBeanList.add(rechageBean);
                for (int a = 0; a < datalist.getRows().size(); a++) {
                    if (datalist.getRows().get(a).getParentId() == areaList.get(i).getId()) {
                        ScopeBean.ChildrenBean childrenBean = new ScopeBean.ChildrenBean();
                        childrenBean.setId(datalist.getRows().get(a).getBusinessId());
                        childrenBean.setParentId(datalist.getRows().get(a).getParentId());
                        childrenBean.setName(datalist.getRows().get(a).getName());
                        childrenBean.setLevel(2);
                        shopBeanList.add(childrenBean);
                    }
                }
                shopBean.setChildrenList(shopBeanList);
                areaList.set(i, shopBean);
            }
            //构建经营范围
            options1Items.clear();
            options2Items.clear();
            options1Items.addAll(areaList);
            for (ScopeBean item : options1Items) {
                options2Items.add(item.getChildrenList());
            }
            // Saved picker positions are indexes into the lists just built, so they only point at
            // the same entry while the cached rows keep their order. Position 0 at the first level
            // always shows "不限", whatever the second index is.
            if (mScreenParame.accePtablePitem != 0) {
                String text = options1Items.get(mScreenParame.accePtablePitem).getPickerViewText() + "-" + options2Items.get(mScreenParame.accePtablePitem).get(mScreenParame.accePtableSitem).getPickerViewText();
                mItemManagement.setRightText(text);
            } else {
                mItemManagement.setRightText("不限");
            }
            //获取配套设施
            getFacilitiesData();
        } else {
            Toast.makeText(mContext, "获取经营范围失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 证件
     */
    private void getshopWuYeData() {
        CaijiStart datalist = null;
        datalist = (CaijiStart) SharedPrefrenceUtils.getObject(mContext, "shop_business_license_handle_status");
        if (datalist != null) {
            mZhizhaoList = new ArrayList<>();
            if (!TextUtils.isEmpty(mScreenParame.zhizhaoType)) {
                // String.split drops trailing empty strings, so a stored "3,5," yields just ["3",
                // "5"].
                String[] commercialList = mScreenParame.zhizhaoType.split(",");
                for (String Item : commercialList) {
                    mZhizhaoList.add(Item);
                }
            }
            List<MetaBean.CommercialTypeBean> commercialTypeList = new ArrayList<>();
            for (int i = 0; i < datalist.getData().size(); i++) {
                CaijiStart.DataBean FacilitiesItem = datalist.getData().get(i);
                commercialTypeList.add(new MetaBean.CommercialTypeBean(Integer.valueOf(FacilitiesItem.getDictValue()), FacilitiesItem.getDictLabel(), false));
            }
            // Value 1000 is reserved as the reset chip; the click handler in showZhizhao tests for
            // it.
            commercialTypeList.add(new MetaBean.CommercialTypeBean(1000, "重置", false));
            for (MetaBean.CommercialTypeBean Item : commercialTypeList) {
                for (String c : mZhizhaoList) {
                    // Compares each chip against every stored value; a value that matches no chip
                    // is ignored.
                    if (Item.getValue() == Integer.parseInt(c)) {
                        Item.setSelect(true);
                    }
                }
            }
            //展示物业类型数据
            showZhizhao(commercialTypeList);
        } else {
            Toast.makeText(mContext, "获取物业类型失败", Toast.LENGTH_SHORT).show();
        }
    }

    //展示物业
    private void showZhizhao(List<MetaBean.CommercialTypeBean> commercialTypeList) {
        mCommercialTypeAdapter2 = new CommercialTypeAdapter(getContext(), commercialTypeList);
        zhizhao_recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        zhizhao_recycler.setAdapter(mCommercialTypeAdapter2);
        mCommercialTypeAdapter2.setOnItemClickListener((view, position) -> {
            MetaBean.CommercialTypeBean bean = mCommercialTypeAdapter2.getItem(position);
            // The reset chip clears every selection and empties both the value string and the
            // label string together.
            if (bean.getValue() == 1000) {
                for (MetaBean.CommercialTypeBean item : commercialTypeList) {
                    item.setSelect(false);
                }
                mScreenParame.zhizhaoType = "";
                mScreenParame.zhizhaoTypeString = "";
            } else {
                bean.setSelect(!bean.isSelect());
                if (bean.isSelect()) {
                    // Appends with a trailing comma: selecting value 3 and then 7 from empty gives
                    // "3,7,".
                    mScreenParame.zhizhaoType += bean.getValue() + ",";
                    mScreenParame.zhizhaoTypeString += bean.getLabel() + ",";
                } else {
                    // Values are removed with removeListItem so that "1" does not eat part of
                    // "11"; labels are removed with a plain replace of "label,".
                    mScreenParame.zhizhaoType = removeListItem(mScreenParame.zhizhaoType, bean.getValue() + "");
                    mScreenParame.zhizhaoTypeString = mScreenParame.zhizhaoTypeString.replace(bean.getLabel() + ",", "");
                }
            }
            mCommercialTypeAdapter2.notifyDataSetChanged();
        });
    }


    //配套设施
    private void getFacilitiesData() {
        CaijiStart datalist = null;
        datalist = (CaijiStart) SharedPrefrenceUtils.getObject(mContext, "shop_facility");
        List<FacilitiesBean> facilitiesList = new ArrayList<>();
        if (datalist != null) {
            for (int i = 0; i < datalist.getData().size(); i++) {
                facilitiesList.add(new FacilitiesBean(datalist.getData().get(i).getDictValue(), datalist.getData().get(i).getDictLabel(), false));
            }
            facilitiesList.add(new FacilitiesBean(1000 + "", "重置", false));
            mInfrastructureList = new ArrayList<>();
            if (!TextUtils.isEmpty(mScreenParame.infrastructure)) {
                String[] infrastructureList = mScreenParame.infrastructure.split(",");
                for (String Item : infrastructureList) {
                    mInfrastructureList.add(Item);
                }
            }
            // Pre-marking is skipped when nothing is stored; the nested loop marks each chip whose
            // id equals a stored id.
            if (mInfrastructureList.size() > 0) {
                for (FacilitiesBean Item : facilitiesList) {
                    for (String c : mInfrastructureList) {
                        if (Item.getId().equals(c)) {
                            Item.setSelect(true);
                        }
                    }
                }
            }
            //展示所有设备
            showFacilitiesView(facilitiesList);
            /**
             * 展示铺源特点
             */
            showShopTypeView();
            //商业环境
            getCommercialTypeData();
            getshopWuYeData();
        } else {
            Toast.makeText(mContext, "获取配套设备失败", Toast.LENGTH_SHORT).show();
        }
    }

    //商业环境
    private void getCommercialTypeData() {
        CaijiStart businesTypelist = null;
        businesTypelist = (CaijiStart) SharedPrefrenceUtils.getObject(mContext, "shop_business_environment");
        if (businesTypelist != null) {
            mCommercialList = new ArrayList<>();
            if (!TextUtils.isEmpty(mScreenParame.commercialType)) {
                String[] commercialList = mScreenParame.commercialType.split(",");
                for (String Item : commercialList) {
                    mCommercialList.add(Item);
                }
            }
            List<MetaBean.CommercialTypeBean> commercialTypeList = new ArrayList<>();
            for (int i = 0; i < businesTypelist.getData().size(); i++) {
                CaijiStart.DataBean FacilitiesItem = businesTypelist.getData().get(i);
                commercialTypeList.add(new MetaBean.CommercialTypeBean(Integer.valueOf(FacilitiesItem.getDictValue()), FacilitiesItem.getDictLabel(), false));
            }
            // Reset chip with the reserved value 1000.
            commercialTypeList.add(new MetaBean.CommercialTypeBean(1000, "重置", false));
            for (MetaBean.CommercialTypeBean Item : commercialTypeList) {
                for (String c : mCommercialList) {
                    if (Item.getValue() == Integer.parseInt(c)) {
                        Item.setSelect(true);
                    }
                }
            }
            //展示商业环境数据
            showCommercialTypeView(commercialTypeList);
        } else {
            Toast.makeText(mContext, "获取物业类型失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 经营范围
     */
    private void showManagementView() {
        mManagementOptions = new OptionsPickerBuilder(getContext(), null)
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    v.findViewById(R.id.tv_finish);
                    v.findViewById(R.id.iv_cancel);
                    final View mWheelView1 = v.findViewById(R.id.options1);
                    final View mWheelView2 = v.findViewById(R.id.options2);
                    //滚动时 阻止外层滚动拦截
                    mWheelView1.setOnTouchListener((view, event) -> {
                        int action = event.getAction();
                        mScrollView.requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN
                                || action == MotionEvent.ACTION_MOVE
                                || action == MotionEvent.ACTION_CANCEL);
                        return false;
                    });
                    mWheelView2.setOnTouchListener((view, event) -> {
                        int action = event.getAction();
                        mScrollView.requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN
                                || action == MotionEvent.ACTION_MOVE
                                || action == MotionEvent.ACTION_CANCEL);
                        return false;
                    });
                })
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    // Debug output of the first-level count and the chosen index.
                    System.out.println("获取经营数量" + options1Items.size() + "---" + options1);
                    String text = options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(options2).getPickerViewText();
                    // When the chosen first-level and second-level names are both "不限", the label
                    // is shortened to a single "不限".
                    if (text.equals("不限-不限")) {
                        text = "不限";
                    }
                    mItemManagement.setRightText(text);
                    // Positions are saved so the next picker built here reopens on the same entry
                    // through setSelectOptions.
                    mScreenParame.accePtablePitem = options1;
                    mScreenParame.accePtableSitem = options2;
                    //经营范围
                    mScreenParame.acceptableScope = options2Items.get(options1).get(options2).getId() == 0 ? "" : options2Items.get(options1).get(options2).getId() + "";
                    // Stores "rootId,childId"; for example root 7 with the "不限" child gives
                    // "7,-1".
                    mScreenParame.acceptableScopeAll = options1Items.get(options1).getId() + "," + options2Items.get(options1).get(options2).getId();
                })
                .setDividerColor(getContext().getResources().getColor(R.color.color_eee))
                .setTextColorCenter(getContext().getResources().getColor(R.color.color_FF8834))
                .setContentTextSize(14)
                .setItemVisibleCount(3).
                        setLineSpacingMultiplier(3)
                .setSelectOptions(mScreenParame.accePtablePitem, mScreenParame.accePtableSitem)
                .isRestoreItem(true)
                .isDialog(false)
                .setOutSideCancelable(true)
                .setDecorView(mManagementFrame)
                .build();
        mManagementOptions.setPicker(options1Items, options2Items);
        mManagementOptions.show(false);

    }

    /**
     * 面宽
     */
    private void showFaceWidthView() {
        mFaceWidthOptions = new OptionsPickerBuilder(getContext(), null)
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    v.findViewById(R.id.tv_finish);
                    v.findViewById(R.id.iv_cancel);
                    mOptions1 = (WheelView) v.findViewById(R.id.options1);
                    final View mWheelView2 = v.findViewById(R.id.options2);
                    //滚动时 阻止外层滚动拦截
                    mWheelView2.setOnTouchListener((view, event) -> {
                        int action = event.getAction();
                        mScrollView.requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN
                                || action == MotionEvent.ACTION_MOVE
                                || action == MotionEvent.ACTION_CANCEL);
                        return false;
                    });
                })
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    String text = mFaceWidthList.get(options1).get(options2).getPickerViewText();
                    mItemFaceWidth.setRightText(text);
                    mScreenParame.faceWidthItem = options2;
                    // The cast to int drops any fractional part of the width value.
                    mScreenParame.width = (int) mFaceWidthList.get(options1).get(options2).getfaceWidth();
                    mOptions1.setVisibility(mFaceWidthList.get(options1).get(options2).getPickerViewText().equals("不限") ? View.GONE : View.VISIBLE);
                })
                .setDividerColor(getContext().getResources().getColor(R.color.color_eee))
                .setTextColorCenter(getContext().getResources().getColor(R.color.color_FF8834))
                .setContentTextSize(14)
                .setSelectOptions(0, mScreenParame.faceWidthItem)
                .isRestoreItem(true)//切换时候是否还原，设置默认选中第一项
                .setLineSpacingMultiplier(3)
                .isDialog(false)
                .setDecorView(mFaceWidthFrame)
                .build();
        // mOptions1 is read after build(), which is where the layout callback above stores it.
        // Position 0 is treated as the no-limit entry here, while the change listener decides by
        // the text "不限".
        mOptions1.setVisibility(mScreenParame.faceWidthItem == 0 ? View.GONE : View.VISIBLE);
        mFaceWidthOptions.setPicker(mFaceWidthType, mFaceWidthList);
        mFaceWidthOptions.show(false);

    }

    /**
     * 铺源特点
     */
    private void showShopTypeView() {
        List<FacilitiesBean> shopTypeList = new ArrayList<>();
        CaijiStart datalist = null;
        datalist = (CaijiStart) SharedPrefrenceUtils.getObject(mContext, "shop_recommend_tag");
        if (datalist != null) {
            shopTypeList.clear();
            for (int i = 0; i < datalist.getData().size(); i++) {
                if (!datalist.getData().get(i).getDictLabel().equals("有免租期")) {
                    CaijiStart.DataBean dataBean = datalist.getData().get(i);
                    shopTypeList.add(new FacilitiesBean(dataBean.getDictValue(), dataBean.getDictLabel(), false));
                }
            }
            mInfrastructureList2 = new ArrayList<>();
            if (!TextUtils.isEmpty(mScreenParame.shoptag)) {
                String[] infrastructureList = mScreenParame.shoptag.split(",");
                for (String Item : infrastructureList) {
                    mInfrastructureList2.add(Item);
                }
            }
            if (mInfrastructureList2.size() > 0) {
                for (FacilitiesBean Item : shopTypeList) {
                    for (String c : mInfrastructureList2) {
                        if (Item.getId().equals(c)) {
                            Item.setSelect(true);
                        }
                    }
                }
            }
            mShopTypeAdapter = new FacilitiesAdapter(getContext(), shopTypeList);
            shopType_recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            shopType_recycler.setAdapter(mShopTypeAdapter);
            mShopTypeAdapter.setOnItemClickListener((view, position) -> {
                FacilitiesBean bean = mShopTypeAdapter.getItem(position);
                if (bean.getId().equals("1000")) {
                    for (FacilitiesBean item : shopTypeList) {
                        item.setSelect(false);
                    }
                    mScreenParame.shoptag = "";
                    mScreenParame.shoptagString = "";
                } else {
                    bean.setSelect(!bean.isSelect());
                    if (bean.isSelect()) {
                        mScreenParame.shoptag += bean.getId() + ",";
                        mScreenParame.shoptagString += bean.getName() + ",";
                    } else {
                        // Both the id string and the name string go through removeListItem, so
                        // whole entries are removed from each.
                        mScreenParame.shoptag = removeListItem(mScreenParame.shoptag, bean.getId());
                        mScreenParame.shoptagString = removeListItem(mScreenParame.shoptagString, bean.getName());
                    }
                }
                mShopTypeAdapter.notifyDataSetChanged();
            });
        } else {
            Toast.makeText(mContext, "获取铺源类型失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 配套设施
     */
    private void showFacilitiesView(List<FacilitiesBean> facilitiesList) {
        mFacilitiesAdapter = new FacilitiesAdapter(getContext(), facilitiesList);
        mFacilitiesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mFacilitiesRecycler.setAdapter(mFacilitiesAdapter);
        mFacilitiesAdapter.setOnItemClickListener((view, position) -> {
            FacilitiesBean bean = mFacilitiesAdapter.getItem(position);
            if (bean.getId().equals("1000")) {
                for (FacilitiesBean item : facilitiesList) {
                    item.setSelect(false);
                }
                mScreenParame.infrastructure = "";
                mScreenParame.infrastructureString = "";
            } else {
                bean.setSelect(!bean.isSelect());
                if (bean.isSelect()) {
                    mScreenParame.infrastructure += bean.getId() + ",";
                    mScreenParame.infrastructureString += bean.getName() + ",";
                } else {
                    mScreenParame.infrastructure = removeListItem(mScreenParame.infrastructure, bean.getId());
                    mScreenParame.infrastructureString = mScreenParame.infrastructureString.replace(bean.getName() + ",", "");
                }
            }
            mFacilitiesAdapter.setData(facilitiesList);
            mFacilitiesAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 商业环境
     */
    private void showCommercialTypeView(List<MetaBean.CommercialTypeBean> commercialTypeList) {
        mCommercialTypeAdapter = new CommercialTypeAdapter(getContext(), commercialTypeList);
        mCommercialTypeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mCommercialTypeRecycler.setAdapter(mCommercialTypeAdapter);
        mCommercialTypeAdapter.setOnItemClickListener((view, position) -> {
            MetaBean.CommercialTypeBean bean = mCommercialTypeAdapter.getItem(position);
            if (bean.getValue() == 1000) {
                for (MetaBean.CommercialTypeBean item : commercialTypeList) {
                    item.setSelect(false);
                }
                mScreenParame.commercialType = "";
                mScreenParame.commercialTypeString = "";
            } else {
                bean.setSelect(!bean.isSelect());
                if (bean.isSelect()) {
                    mScreenParame.commercialType += bean.getValue() + ",";
                    mScreenParame.commercialTypeString += bean.getLabel() + ",";
                } else {
                    mScreenParame.commercialType = removeListItem(mScreenParame.commercialType, bean.getValue() + "");
                    mScreenParame.commercialTypeString = mScreenParame.commercialTypeString.replace(bean.getLabel() + ",", "");
                }
            }
            mCommercialTypeAdapter.notifyDataSetChanged();
        });
    }


    /**
     * 楼层
     */
    private void showFloorView(List<MetaBean.FloorBean> floorList) {

        mFloorAdapter = new FloorAdapter(getContext(), floorList);
        mFloorRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mFloorRecycler.setAdapter(mFloorAdapter);
        mFloorAdapter.setOnItemClickListener((view, position) -> {
            MetaBean.FloorBean bean = mFloorAdapter.getItem(position);
            if (bean.getValue() == -10000) {
                for (MetaBean.FloorBean item : floorList) {
                    item.setSelect(false);
                }
                mScreenParame.floor = "";
                mScreenParame.floorName = "";
            } else {
                bean.setSelect(!bean.isSelect());
                if (bean.isSelect()) {
                    mScreenParame.floor += bean.getValue() + ",";
                    mScreenParame.floorName += bean.getLabel() + ",";
                } else {
                    mScreenParame.floor = removeListItem(mScreenParame.floor, bean.getValue() + "");
                    mScreenParame.floorName = mScreenParame.floorName.replace(bean.getLabel() + ",", "");
                }
            }
            mItemFloor.setRightText(TextUtils.isEmpty(mScreenParame.floorName) ? "不限" : mScreenParame.floorName);
            mFloorAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 环路
     */
    private void showRingroadView() {
        mRingroadOptions = new OptionsPickerBuilder(getContext(), null)
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    v.findViewById(R.id.tv_finish);
                    v.findViewById(R.id.iv_cancel);
                    final View mWheelView1 = v.findViewById(R.id.options1);
                    //滚动时 阻止外层滚动拦截
                    mWheelView1.setOnTouchListener((view, event) -> {
                        int action = event.getAction();
                        mScrollView.requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN
                                || action == MotionEvent.ACTION_MOVE
                                || action == MotionEvent.ACTION_CANCEL);
                        return false;
                    });
                })
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    String text = mRingRoadList.get(options1).getPickerViewText();
                    mItemRingroad.setRightText(text);
                    mScreenParame.ringRoadItem = options1;
                    mScreenParame.ringRoad = mRingRoadList.get(options1).getValue();
                })
                .setDividerColor(getContext().getResources().getColor(R.color.color_eee))
                .setTextColorCenter(getContext().getResources().getColor(R.color.color_FF8834))
                .setContentTextSize(14)
                .setSelectOptions(mScreenParame.ringRoadItem)
                .setLineSpacingMultiplier(3)
                .isRestoreItem(true)
                .isDialog(false)
                .setDecorView(mRingroadFrame)
                .build();
        mRingroadOptions.setPicker(mRingRoadList);
        mRingroadOptions.show(false);
    }


    /**
     * Each header click flips its expanded flag, switches the frame's visibility and starts the
     * matching arrow rotation. Expanding builds a fresh picker; collapsing dismisses the one built
     * last. Collapse only ever follows an expand, so the picker field is set by then.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radio_hot:
                // Flips the flag rather than reading the CheckBox, relying on getScopeData having
                // seeded it.
                isHot = !isHot;
                mScreenParame.hot = isHot ? 1 : 0;
                break;
            case R.id.radio_new:
                isNew = !isNew;
                mScreenParame.newest = isNew ? 1 : 0;
                break;
            case R.id.radio_licence_status:
                isStatus = !isStatus;
                mScreenParame.licenceStatus = isStatus ? 1 : 0;
                break;
            case R.id.radio_video:
                isVideo = !isVideo;
                mScreenParame.video = isVideo ? 1 : 0;
                // Video also mirrors into shipinStart as the text "1" or "0".
                mScreenParame.shipinStart = isVideo ? "1" : "0";
                break;
            case R.id.item_management:
                isShowManagement = !isShowManagement;
                mManagementFrame.setVisibility(isShowManagement ? View.VISIBLE : View.GONE);
                if (isShowManagement) {
                    showManagementView();
                    startShowArrowAnima(mItemManagement.getRightImageView());
                } else {
                    mManagementOptions.dismiss();
                    startDismissArrowAnima(mItemManagement.getRightImageView());
                }
                break;
            // Floor is a plain grid, so only its visibility and arrow change; no picker is built.
            case R.id.item_floor:
                isShowFloor = !isShowFloor;
                if (isShowFloor) {
                    startShowArrowAnima(mItemFloor.getRightImageView());
                } else {
                    startDismissArrowAnima(mItemFloor.getRightImageView());
                }
                mFloorRecycler.setVisibility(isShowFloor ? View.VISIBLE : View.GONE);
                break;
            case R.id.item_facewidth:
                isShowFaceWidth = !isShowFaceWidth;
                mFaceWidthFrame.setVisibility(isShowFaceWidth ? View.VISIBLE : View.GONE);
                if (isShowFaceWidth) {
                    startShowArrowAnima(mItemFaceWidth.getRightImageView());
                    showFaceWidthView();
                } else {
                    startDismissArrowAnima(mItemFaceWidth.getRightImageView());
                    mFaceWidthOptions.dismiss();
                }
                break;
            case R.id.item_ringroad:
                isShowRingroad = !isShowRingroad;
                mRingroadFrame.setVisibility(isShowRingroad ? View.VISIBLE : View.GONE);
                if (isShowRingroad) {
                    startShowArrowAnima(mItemRingroad.getRightImageView());
                    showRingroadView();
                } else {
                    startDismissArrowAnima(mItemRingroad.getRightImageView());
                    mRingroadOptions.dismiss();
                }
                break;
            // Puts every filter field back to its empty or zero value, including mianzuqi and
            // shipinStart. It then closes any picker still open, and getScopeData reseeds the
            // checkboxes and rebuilds every grid from the cleared values.
            case R.id.btn_reset:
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
                mScreenParame.zhizhaoType = "";
                mScreenParame.zhizhaoTypeString = "";

                mScreenParame.mianzuqi = "0";
                mScreenParame.shipinStart = "0";


                // Each open picker has its flag flipped back and its frame hidden along with the
                // dismiss, so the next header click expands again instead of trying to collapse.
                if (mManagementOptions != null && mManagementOptions.isShowing()) {
                    isShowManagement = !isShowManagement;
                    mManagementFrame.setVisibility(isShowManagement ? View.VISIBLE : View.GONE);
                    mManagementOptions.dismiss();
                }
                if (mFaceWidthOptions != null && mFaceWidthOptions.isShowing()) {
                    isShowFaceWidth = !isShowFaceWidth;
                    mFaceWidthFrame.setVisibility(isShowFaceWidth ? View.VISIBLE : View.GONE);
                    mFaceWidthOptions.dismiss();
                }
                if (mRingroadOptions != null && mRingroadOptions.isShowing()) {
                    isShowRingroad = !isShowRingroad;
                    mRingroadFrame.setVisibility(isShowRingroad ? View.VISIBLE : View.GONE);
                    mRingroadOptions.dismiss();
                }
                // Rebuilding here is what clears the chip selections on screen, since the grids
                // only read selection state when they are built.
                getScopeData();
                break;
            case R.id.btn_determine:
                //确定
                EventBus.getDefault().post(new ScreenEvent(mScreenParame, false));
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Turns the arrow from 0° to 90° about its center over 450 ms. fillAfter keeps it at 90° once
     * done. clearAnimation drops any rotation still running so repeated clicks restart cleanly. A
     * null view is ignored.
     */
    private void startShowArrowAnima(ImageView arrowView) {
        if (arrowView == null) return;
        RotateAnimation animation = new RotateAnimation(
                0f, 90f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(450);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        arrowView.clearAnimation();
        arrowView.invalidate();
        arrowView.startAnimation(animation);
    }

    /**
     * Mirror of the show rotation, from 90° back to 0° with the same timing and fill.
     */
    private void startDismissArrowAnima(ImageView arrowView) {
        if (arrowView == null) return;
        RotateAnimation animation = new RotateAnimation(
                90f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(450);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        arrowView.clearAnimation();
        arrowView.invalidate();
        arrowView.startAnimation(animation);
    }

}
