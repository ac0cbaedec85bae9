/*
 * Looks up every view the shop detail screen needs under one root view, stores each in the
 * activity's fields, and attaches click listeners that all forward to the activity's single
 * onClick handler. The constructor does all of this in one pass. The lookup helpers throw when an
 * id is absent from the layout or the view has an unexpected class, so the layout, the ids and the
 * activity's field types must stay in step with this code. Each clickable view is also kept in a
 * private field of its own so that unbind can later detach its listener. unbind is the only
 * teardown step and may run once: it nulls the activity's view fields, then detaches and forgets
 * every listener.
 */
package com.velvodex.shop.activity.ui.shopDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvodex.shop.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills in; set by the constructor and set to null by
     * unbind, which uses that null as its marker that the binding is already released.
     */
    private ShopDetailActivity target;

    /**
     * Each private View field below holds one view that was given a click listener. It is kept
     * only so unbind can remove that listener. Views bound without a listener get no field here.
     */
    private View view7f0a020f;

    private View view7f0a021d;

    private View view7f0a021a;

    private View view7f0a021f;

    private View view7f0a0264;

    private View view7f0a027f;

    private View view7f0a028c;

    /**
     * Holds the map view, which reaches the activity as a plain View with no type check, unlike
     * the other clickable views.
     */
    private View view7f0a053e;

    private View view7f0a026b;

    private View view7f0a0283;

    private View view7f0a0282;

    private View view7f0a027a;

    private View view7f0a0294;

    private View view7f0a04e7;

    private View view7f0a0211;

    private View view7f0a04b4;

    private View view7f0a01f8;

    private View view7f0a01ec;

    /**
     * Holds a clickable view that has no matching activity field; this private field is the only
     * reference the binding keeps to it.
     */
    private View view7f0a0265;

    /**
     * Likewise a listener-only view with no activity field; unbind depends on this field to detach
     * its listener.
     */
    private View view7f0a01f7;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups below find nothing and throw.
     */
    public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view, which must contain every id used below. target is final because
     * every anonymous listener captures it.
     */
    public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
        this.target = target;

        // Display-only views use findRequiredViewAsType, which finds and casts in one call. The
        // quoted text only feeds the exception message when the view is missing or has the wrong
        // class.
        target.mShopDetailHeadLayout = Utils.findRequiredViewAsType(source, R.id.view_shop_detail_head, "field 'mShopDetailHeadLayout'", RelativeLayout.class);
        target.mGradualLayout = Utils.findRequiredViewAsType(source, R.id.layout_gradual, "field 'mGradualLayout'", FrameLayout.class);
        target.mNavLayout = Utils.findRequiredViewAsType(source, R.id.layout_nav, "field 'mNavLayout'", LinearLayout.class);
        target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.layout_status_bar, "field 'mStatusBarView'", FrameLayout.class);
        // Reused temporary for each clickable view, because the raw View is needed for three
        // things: the typed field, the saved private field and the listener.
        View view;
        // Clickable views are found untyped first so that the same object can be cast for the
        // field, saved for unbind and given a listener. The description names both the field and
        // onClick so that a failure shows which binding broke.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.img_back, "field 'mBackImg'", ImageView.class);
        // Saved so unbind can detach this listener; without it the listener, which references the
        // activity through target, would stay attached to the view.
        view7f0a020f = view;
        // Every listener here forwards to the same onClick, so the activity tells clicks apart by
        // the view it is passed, for example by its id. The debouncing base class drops a click
        // that arrives before the previous debounced click has been re-enabled on the main thread,
        // even when the two clicks hit different views, so a quick double tap does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself, passed on unchanged, so onClick sees the same
                // object stored in the activity field.
                target.onClick(p0);
            }
        });
        // Same sequence of find, cast, save and listen as the back image. Each lookup is
        // independent of the others, so the order of these bindings does not affect the result.
        view = Utils.findRequiredView(source, R.id.img_shop_collection, "field 'mCollectionImg' and method 'onClick'");
        target.mCollectionImg = Utils.castView(view, R.id.img_shop_collection, "field 'mCollectionImg'", ImageView.class);
        view7f0a021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Another clickable image; its id must resolve to an ImageView, or castView throws and the
        // constructor stops here.
        view = Utils.findRequiredView(source, R.id.img_map_navigation, "field 'mMapNavigationImg' and method 'onClick'");
        target.mMapNavigationImg = Utils.castView(view, R.id.img_map_navigation, "field 'mMapNavigationImg'", ImageView.class);
        view7f0a021a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Saved in its own private field, like each clickable view, so unbind can clear exactly
        // this listener.
        view = Utils.findRequiredView(source, R.id.img_shop_share, "field 'mShareImg' and method 'onClick'");
        target.mShareImg = Utils.castView(view, R.id.img_shop_share, "field 'mShareImg'", ImageView.class);
        view7f0a021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views: bound to fields but given no listener, so they get no saved private
        // field and unbind only nulls them.
        target.mAgentHeadImg = Utils.findRequiredViewAsType(source, R.id.img_agent_head, "field 'mAgentHeadImg'", ImageView.class);
        target.mAgentNameTv = Utils.findRequiredViewAsType(source, R.id.img_agent_name, "field 'mAgentNameTv'", TextView.class);
        // Here a layout rather than an image is clickable, so a tap anywhere inside that
        // LinearLayout reaches onClick.
        view = Utils.findRequiredView(source, R.id.layout_agent_call_phone, "field 'mCallPhoneAgentLayout' and method 'onClick'");
        target.mCallPhoneAgentLayout = Utils.castView(view, R.id.layout_agent_call_phone, "field 'mCallPhoneAgentLayout'", LinearLayout.class);
        view7f0a0264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Banner views are bound for display only; any paging behaviour is set up by the activity,
        // not here.
        target.mShopBannerLayout = Utils.findRequiredViewAsType(source, R.id.layout_shop_banner, "field 'mShopBannerLayout'", RelativeLayout.class);
        target.mShopPicViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_shop, "field 'mShopPicViewPager'", ViewPager.class);
        target.mViewPagerIndexLayout = Utils.findRequiredViewAsType(source, R.id.layout_viewpager_index, "field 'mViewPagerIndexLayout'", LinearLayout.class);
        // Clickable FrameLayout; the id must resolve to a FrameLayout, not just any view group, or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.layout_pano, "field 'mPanoLayout' and method 'onClick'");
        target.mPanoLayout = Utils.castView(view, R.id.layout_pano, "field 'mPanoLayout'", FrameLayout.class);
        view7f0a027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The image inside the clickable layout above gets no listener of its own, so its taps
        // reach the layout's listener only if the image does not consume them.
        target.mPanoImg = Utils.findRequiredViewAsType(source, R.id.img_pano, "field 'mPanoImg'", ImageView.class);
        target.mShopNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'mShopNumberTv'", TextView.class);
        target.mShopBannerIndexTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_banner_index, "field 'mShopBannerIndexTv'", TextView.class);
        // The activity field keeps this exact name; the assignment is by field name, so renaming
        // either side breaks the binding.
        target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
        target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mShopNameTv'", TextView.class);
        target.mShopNameTv2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_name2, "field 'mShopNameTv2'", TextView.class);
        target.mShopTagRv = Utils.findRequiredViewAsType(source, R.id.rv_shop_tag, "field 'mShopTagRv'", RecyclerView.class);
        // Clickable map row; onClick receives this LinearLayout, distinct from the map view bound
        // further down.
        view = Utils.findRequiredView(source, R.id.layout_shop_map, "field 'mShopMapLayout' and method 'onClick'");
        target.mShopMapLayout = Utils.castView(view, R.id.layout_shop_map, "field 'mShopMapLayout'", LinearLayout.class);
        view7f0a028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Long run of text fields. A missing id anywhere aborts the whole constructor with an
        // exception, leaving the fields bound before it set and those after it unassigned.
        target.mShopRentPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_rent_price, "field 'mShopRentPriceTv'", TextView.class);
        target.mPaymentRuleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_payment_rule_name, "field 'mPaymentRuleNameTv'", TextView.class);
        target.mPriceUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'mPriceUnitTv'", TextView.class);
        target.mShopPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'mShopPriceTv'", TextView.class);
        target.mShopAreaTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_area, "field 'mShopAreaTv'", TextView.class);
        target.mSquareRuleTv = Utils.findRequiredViewAsType(source, R.id.tv_square_rule_name, "field 'mSquareRuleTv'", TextView.class);
        target.mTransferRuleTv = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee_rule, "field 'mTransferRuleTv'", TextView.class);
        target.mShopDistrictTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_district, "field 'mShopDistrictTv'", TextView.class);
        target.mShopAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mShopAddressTv'", TextView.class);
        target.mShopYongJinTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_yongjin, "field 'mShopYongJinTv'", TextView.class);
        target.mShopZhiFuFangShiTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_zhifufangshi, "field 'mShopZhiFuFangShiTv'", TextView.class);
        target.mShopYaoShiTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_yanshi, "field 'mShopYaoShiTv'", TextView.class);
        target.mShopLaiyuanTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_laiyuan, "field 'mShopLaiyuanTv'", TextView.class);
        target.mShopLouCengTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_louceng, "field 'mShopLouCengTv'", TextView.class);
        target.mShopCengGaoTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_cenggao, "field 'mShopCengGaoTv'", TextView.class);
        target.mShopMianKuanTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_miankuan, "field 'mShopMianKuanTv'", TextView.class);
        target.mShopJinShenTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_jinshen, "field 'mShopJinShenTv'", TextView.class);
        target.mShopDangqianyetaiTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_dangqianyetai, "field 'mShopDangqianyetaiTv'", TextView.class);
        target.mShopjingyingzhuagntaiTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_jingyingzhuangtai, "field 'mShopjingyingzhuagntaiTv'", TextView.class);
        target.mShopShangyeLeixingTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_shangyeleixing, "field 'mShopShangyeLeixingTv'", TextView.class);
        target.mShopShiheyetaiTv1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_shiheyetai1, "field 'mShopShiheyetaiTv1'", TextView.class);
        target.mShopShiheyetaiTv2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_shiheyetai2, "field 'mShopShiheyetaiTv2'", TextView.class);
        target.mShopShiheyetaiTv3 = Utils.findRequiredViewAsType(source, R.id.tv_shop_shiheyetai3, "field 'mShopShiheyetaiTv3'", TextView.class);
        target.mShopShiheyetaiTv4 = Utils.findRequiredViewAsType(source, R.id.tv_shop_shiheyetai4, "field 'mShopShiheyetaiTv4'", TextView.class);
        target.mShopDangqianzhiazhaoTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_dangqianzhizhao, "field 'mShopDangqianzhiazhaoTv'", TextView.class);
        target.mShopYingyeZhizhaoTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_yingyezhizhao, "field 'mShopYingyeZhizhaoTv'", TextView.class);
        target.mShopZuiChangZuqiTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_zuichangzuqi, "field 'mShopZuiChangZuqiTv'", TextView.class);
        target.mShopMianZuqiTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_mianzuqi, "field 'mShopMianZuqiTv'", TextView.class);
        // Stored without castView, so the activity field is a plain View and accepts any view
        // class found at this id.
        view = Utils.findRequiredView(source, R.id.view_map, "field 'mMapLayout' and method 'onClick'");
        target.mMapLayout = view;
        view7f0a053e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The facilities list is only bound here; its adapter and layout manager are the
        // activity's concern.
        target.mFacilitiesRv = Utils.findRequiredViewAsType(source, R.id.rv_facilities, "field 'mFacilitiesRv'", RecyclerView.class);
        target.mBusinessStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_business_status, "field 'mBusinessStatusTv'", TextView.class);
        target.mPropertyInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_property_info, "field 'mPropertyInfoTv'", TextView.class);
        target.mPositionInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_position_info, "field 'mPositionInfoTv'", TextView.class);
        target.mLeaseRelatedTv = Utils.findRequiredViewAsType(source, R.id.tv_lease_related, "field 'mLeaseRelatedTv'", TextView.class);
        target.mTransferRelatedTv = Utils.findRequiredViewAsType(source, R.id.tv_transfer_related, "field 'mTransferRelatedTv'", TextView.class);
        // Each info section layout is clickable, while the matching text views bound just above
        // get no listener; only these layouts forward clicks.
        view = Utils.findRequiredView(source, R.id.layout_business_status, "field 'mBusinessStatusLayout' and method 'onClick'");
        target.mBusinessStatusLayout = Utils.castView(view, R.id.layout_business_status, "field 'mBusinessStatusLayout'", LinearLayout.class);
        view7f0a026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_property_info, "field 'mPropertyInfoLayout' and method 'onClick'");
        target.mPropertyInfoLayout = Utils.castView(view, R.id.layout_property_info, "field 'mPropertyInfoLayout'", LinearLayout.class);
        view7f0a0283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_position_info, "field 'mPositionInfoLayout' and method 'onClick'");
        target.mPositionInfoLayout = Utils.castView(view, R.id.layout_position_info, "field 'mPositionInfoLayout'", LinearLayout.class);
        view7f0a0282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_lease_related, "field 'mLeaseRelatedLayout' and method 'onClick'");
        target.mLeaseRelatedLayout = Utils.castView(view, R.id.layout_lease_related, "field 'mLeaseRelatedLayout'", LinearLayout.class);
        view7f0a027a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_transfer_related, "field 'mTransferRelatedLayout' and method 'onClick'");
        target.mTransferRelatedLayout = Utils.castView(view, R.id.layout_transfer_related, "field 'mTransferRelatedLayout'", LinearLayout.class);
        view7f0a0294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Owner section views are display-only apart from the unfold toggle below.
        target.mShopOwnerLayout = Utils.findRequiredViewAsType(source, R.id.layout_shop_owner, "field 'mShopOwnerLayout'", LinearLayout.class);
        target.mShopOwnerHeadImg = Utils.findRequiredViewAsType(source, R.id.img_shop_owner_head, "field 'mShopOwnerHeadImg'", ImageView.class);
        target.mShopOwnerNameTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_owner_name, "field 'mShopOwnerNameTv'", TextView.class);
        target.mShopOwnerSloganTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_owner_slogan, "field 'mShopOwnerSloganTv'", TextView.class);
        target.mShopOwnerSloganLayout = Utils.findRequiredViewAsType(source, R.id.layout_shop_owner_slogan, "field 'mShopOwnerSloganLayout'", LinearLayout.class);
        // A TextView used as a clickable toggle; it is cast to TextView and still forwards to the
        // shared onClick.
        view = Utils.findRequiredView(source, R.id.tv_shop_owner_unfold, "field 'mUnfoldOwnerNameTv' and method 'onClick'");
        target.mUnfoldOwnerNameTv = Utils.castView(view, R.id.tv_shop_owner_unfold, "field 'mUnfoldOwnerNameTv'", TextView.class);
        view7f0a04e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The triangle image gets no listener, so it changes only when the activity updates it.
        target.mShopOwnerTriangleImg = Utils.findRequiredViewAsType(source, R.id.img_triangle, "field 'mShopOwnerTriangleImg'", ImageView.class);
        target.mHousekeeperHeadImg = Utils.findRequiredViewAsType(source, R.id.img_housekeeper_head, "field 'mHousekeeperHeadImg'", ImageView.class);
        target.mHousekeeperNameTv = Utils.findRequiredViewAsType(source, R.id.tv_housekeeper_name, "field 'mHousekeeperNameTv'", TextView.class);
        target.mServiceShopCountTv = Utils.findRequiredViewAsType(source, R.id.tv_service_shop_count, "field 'mServiceShopCountTv'", TextView.class);
        target.mHousekeeperTriangleImg = Utils.findRequiredViewAsType(source, R.id.img_housekeeper_triangle, "field 'mHousekeeperTriangleImg'", ImageView.class);
        // Clickable image in the housekeeper section, forwarded like all others to onClick.
        view = Utils.findRequiredView(source, R.id.img_consulting_housekeeper, "field 'mConsultingHousekeeperImg' and method 'onClick'");
        target.mConsultingHousekeeperImg = Utils.castView(view, R.id.img_consulting_housekeeper, "field 'mConsultingHousekeeperImg'", ImageView.class);
        view7f0a0211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Three slogan text views and their container are bound for display; only the unfold text
        // below is clickable.
        target.mHousekeeperSloganLayout = Utils.findRequiredViewAsType(source, R.id.layout_housekeeper_slogan, "field 'mHousekeeperSloganLayout'", LinearLayout.class);
        target.mHousekeeperSloganTv = Utils.findRequiredViewAsType(source, R.id.tv_housekeeper_slogan, "field 'mHousekeeperSloganTv'", TextView.class);
        target.mHousekeeperSloganTv2 = Utils.findRequiredViewAsType(source, R.id.tv_housekeeper_slogan2, "field 'mHousekeeperSloganTv2'", TextView.class);
        target.mHousekeeperSloganTv3 = Utils.findRequiredViewAsType(source, R.id.tv_housekeeper_slogan3, "field 'mHousekeeperSloganTv3'", TextView.class);
        // Second unfold toggle; onClick must tell it apart from the owner toggle by the view
        // passed in.
        view = Utils.findRequiredView(source, R.id.tv_housekeeper_slogan_unfold, "field 'mHousekeeperSloganUnfoldTv' and method 'onClick'");
        target.mHousekeeperSloganUnfoldTv = Utils.castView(view, R.id.tv_housekeeper_slogan_unfold, "field 'mHousekeeperSloganUnfoldTv'", TextView.class);
        view7f0a04b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields with underscore and mixed-style names are bound the same way; only the exact
        // field name and view class matter.
        target.tv_shop_shiheyetai_content = Utils.findRequiredViewAsType(source, R.id.tv_shop_shiheyetai_content, "field 'tv_shop_shiheyetai_content'", TextView.class);
        target.layouYetai2 = Utils.findRequiredViewAsType(source, R.id.layout_yetai2, "field 'layouYetai2'", LinearLayout.class);
        target.mRentShopStepTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_step, "field 'mRentShopStepTv'", TextView.class);
        target.textJingjiname = Utils.findRequiredViewAsType(source, R.id.textJingjiname, "field 'textJingjiname'", TextView.class);
        target.textShangquan = Utils.findRequiredViewAsType(source, R.id.textShangquan, "field 'textShangquan'", TextView.class);
        target.imageHead_jingjiren = Utils.findRequiredViewAsType(source, R.id.imageHead_jingjiren, "field 'imageHead_jingjiren'", ImageView.class);
        // Clickable image whose field and id share a name; onClick receives this view.
        view = Utils.findRequiredView(source, R.id.imageXiaoxi, "field 'imageXiaoxi' and method 'onClick'");
        target.imageXiaoxi = Utils.castView(view, R.id.imageXiaoxi, "field 'imageXiaoxi'", ImageView.class);
        view7f0a01f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Another clickable image with a matching field; saved for unbind like the others.
        view = Utils.findRequiredView(source, R.id.imagePhone, "field 'imagePhone' and method 'onClick'");
        target.imagePhone = Utils.castView(view, R.id.imagePhone, "field 'imagePhone'", ImageView.class);
        view7f0a01ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Further display-only text views; none of them is kept in a private field.
        target.textFuwurenci = Utils.findRequiredViewAsType(source, R.id.textFuwurenci, "field 'textFuwurenci'", TextView.class);
        target.tv_shop_keliu_content = Utils.findRequiredViewAsType(source, R.id.tv_shop_keliu_content, "field 'tv_shop_keliu_content'", TextView.class);
        target.tv_shop_weizhi_content = Utils.findRequiredViewAsType(source, R.id.tv_shop_weizhi_content, "field 'tv_shop_weizhi_content'", TextView.class);
        target.tv_shop_zhuanrangfei = Utils.findRequiredViewAsType(source, R.id.tv_shop_zhuanrangfei, "field 'tv_shop_zhuanrangfei'", TextView.class);
        target.mTransferFeeTv = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee_price, "field 'mTransferFeeTv'", TextView.class);
        target.mTransferFeeUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_transfer_fee_unit, "field 'mTransferFeeUnitTv'", TextView.class);
        target.yaoqingma = Utils.findRequiredViewAsType(source, R.id.yaoqingma, "field 'yaoqingma'", TextView.class);
        // A second list view, bound for display only, with no listener.
        target.mGuessLikeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_guess_like, "field 'mGuessLikeRecyclerView'", RecyclerView.class);
        // image and video are bound as TextView and switcher as Switch; the type check throws if
        // the layout declares a different class at these ids.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", TextView.class);
        target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", Switch.class);
        // The ConstraintLayout must come from the androidx library class imported above, since the
        // cast checks against that exact class.
        target.switch_layout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switch_layout'", ConstraintLayout.class);
        target.tj_title = Utils.findRequiredViewAsType(source, R.id.tj_title, "field 'tj_title'", TextView.class);
        // Only the listener is bound for this view: there is no activity field, so the description
        // mentions just onClick, and the private field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.layout_agent_chat_message, "method 'onClick'");
        view7f0a0265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Second listener-only view, handled exactly like the one above.
        view = Utils.findRequiredView(source, R.id.imageView_WeiXin, "method 'onClick'");
        view7f0a01f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the views and listeners the constructor set up; meant to be called once, when the
     * activity's views are no longer needed.
     */
    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the rest of the method can still
        // reach the activity.
        ShopDetailActivity target = this.target;
        // A second unbind finds target null and throws, so callers must call it exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so a repeated call is caught by the check above.
        this.target = null;

        // Nulls each activity field the constructor assigned; code that touches these fields after
        // unbind sees null, so the activity must not use its views afterwards.
        target.mShopDetailHeadLayout = null;
        target.mGradualLayout = null;
        target.mNavLayout = null;
        target.mStatusBarView = null;
        target.mBackImg = null;
        target.mCollectionImg = null;
        target.mMapNavigationImg = null;
        target.mShareImg = null;
        target.mAgentHeadImg = null;
        target.mAgentNameTv = null;
        target.mCallPhoneAgentLayout = null;
        target.mShopBannerLayout = null;
        target.mShopPicViewPager = null;
        target.mViewPagerIndexLayout = null;
        target.mPanoLayout = null;
        target.mPanoImg = null;
        target.mShopNumberTv = null;
        target.mShopBannerIndexTv = null;
        target.nested_scroll_view = null;
        target.mShopNameTv = null;
        target.mShopNameTv2 = null;
        target.mShopTagRv = null;
        target.mShopMapLayout = null;
        target.mShopRentPriceTv = null;
        target.mPaymentRuleNameTv = null;
        target.mPriceUnitTv = null;
        target.mShopPriceTv = null;
        target.mShopAreaTv = null;
        target.mSquareRuleTv = null;
        target.mTransferRuleTv = null;
        target.mShopDistrictTv = null;
        target.mShopAddressTv = null;
        target.mShopYongJinTv = null;
        target.mShopZhiFuFangShiTv = null;
        target.mShopYaoShiTv = null;
        target.mShopLaiyuanTv = null;
        target.mShopLouCengTv = null;
        target.mShopCengGaoTv = null;
        target.mShopMianKuanTv = null;
        target.mShopJinShenTv = null;
        target.mShopDangqianyetaiTv = null;
        target.mShopjingyingzhuagntaiTv = null;
        target.mShopShangyeLeixingTv = null;
        target.mShopShiheyetaiTv1 = null;
        target.mShopShiheyetaiTv2 = null;
        target.mShopShiheyetaiTv3 = null;
        target.mShopShiheyetaiTv4 = null;
        target.mShopDangqianzhiazhaoTv = null;
        target.mShopYingyeZhizhaoTv = null;
        target.mShopZuiChangZuqiTv = null;
        target.mShopMianZuqiTv = null;
        target.mMapLayout = null;
        target.mFacilitiesRv = null;
        target.mBusinessStatusTv = null;
        target.mPropertyInfoTv = null;
        target.mPositionInfoTv = null;
        target.mLeaseRelatedTv = null;
        target.mTransferRelatedTv = null;
        target.mBusinessStatusLayout = null;
        target.mPropertyInfoLayout = null;
        target.mPositionInfoLayout = null;
        target.mLeaseRelatedLayout = null;
        target.mTransferRelatedLayout = null;
        target.mShopOwnerLayout = null;
        target.mShopOwnerHeadImg = null;
        target.mShopOwnerNameTv = null;
        target.mShopOwnerSloganTv = null;
        target.mShopOwnerSloganLayout = null;
        target.mUnfoldOwnerNameTv = null;
        target.mShopOwnerTriangleImg = null;
        target.mHousekeeperHeadImg = null;
        target.mHousekeeperNameTv = null;
        target.mServiceShopCountTv = null;
        target.mHousekeeperTriangleImg = null;
        target.mConsultingHousekeeperImg = null;
        target.mHousekeeperSloganLayout = null;
        target.mHousekeeperSloganTv = null;
        target.mHousekeeperSloganTv2 = null;
        target.mHousekeeperSloganTv3 = null;
        target.mHousekeeperSloganUnfoldTv = null;
        target.tv_shop_shiheyetai_content = null;
        target.layouYetai2 = null;
        target.mRentShopStepTv = null;
        target.textJingjiname = null;
        target.textShangquan = null;
        target.imageHead_jingjiren = null;
        target.imageXiaoxi = null;
        target.imagePhone = null;
        target.textFuwurenci = null;
        target.tv_shop_keliu_content = null;
        target.tv_shop_weizhi_content = null;
        target.tv_shop_zhuanrangfei = null;
        target.mTransferFeeTv = null;
        target.mTransferFeeUnitTv = null;
        target.yaoqingma = null;
        target.mGuessLikeRecyclerView = null;
        target.image = null;
        target.video = null;
        target.switcher = null;
        target.switch_layout = null;
        target.tj_title = null;

        // Detaches each saved listener, which holds the activity through its captured target, then
        // drops the view reference. None of these fields is null here after a successful
        // constructor, because the constructor throws before returning if any lookup fails.
        view7f0a020f.setOnClickListener(null);
        view7f0a020f = null;
        view7f0a021d.setOnClickListener(null);
        view7f0a021d = null;
        view7f0a021a.setOnClickListener(null);
        view7f0a021a = null;
        view7f0a021f.setOnClickListener(null);
        view7f0a021f = null;
        view7f0a0264.setOnClickListener(null);
        view7f0a0264 = null;
        view7f0a027f.setOnClickListener(null);
        view7f0a027f = null;
        view7f0a028c.setOnClickListener(null);
        view7f0a028c = null;
        // The map view's listener is removed the same way, although its activity field was a plain
        // View.
        view7f0a053e.setOnClickListener(null);
        view7f0a053e = null;
        view7f0a026b.setOnClickListener(null);
        view7f0a026b = null;
        view7f0a0283.setOnClickListener(null);
        view7f0a0283 = null;
        view7f0a0282.setOnClickListener(null);
        view7f0a0282 = null;
        view7f0a027a.setOnClickListener(null);
        view7f0a027a = null;
        view7f0a0294.setOnClickListener(null);
        view7f0a0294 = null;
        view7f0a04e7.setOnClickListener(null);
        view7f0a04e7 = null;
        view7f0a0211.setOnClickListener(null);
        view7f0a0211 = null;
        view7f0a04b4.setOnClickListener(null);
        view7f0a04b4 = null;
        view7f0a01f8.setOnClickListener(null);
        view7f0a01f8 = null;
        view7f0a01ec.setOnClickListener(null);
        view7f0a01ec = null;
        // The two listener-only views are released the same way; they have no activity field to
        // null above.
        view7f0a0265.setOnClickListener(null);
        view7f0a0265 = null;
        view7f0a01f7.setOnClickListener(null);
        view7f0a01f7 = null;
    }
}
