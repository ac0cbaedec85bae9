/*
 * Connects the views of a HomeFragment layout to the fragment's fields and sends clicks from
 * sixteen of those views to the fragment's single onClick method. The constructor finds each
 * required view under the source root by id and assigns it to the matching fragment field, casting
 * it to that field's type. Each clickable view also gets a DebouncingOnClickListener and is kept
 * in a field of its own, so unbind can detach it later. unbind is meant to run once, after the
 * fragment's views are no longer used. It nulls the fragment's view fields, removes every listener
 * and drops the kept views, and a second call throws.
 */
package com.velvodex.shop.activity.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.pjhshop.view.AutoPollRecyclerView;
import com.velvodex.shop.R;
import com.velvodex.shop.widget.ViewPagerIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and a second unbind call uses that null
   * to detect that the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * Each of these view fields holds one view that received a click listener, so unbind can remove
   * the listener. Views that only fill a fragment field and have no click handler are not kept
   * here.
   */
  private View view7f0a0270;

  private View view7f0a0297;

  private View view7f0a0281;

  private View view7f0a0212;

  private View view7f0a0214;

  private View view7f0a0213;

  private View view7f0a0272;

  private View view7f0a04a0;

  private View view7f0a0271;

  private View view7f0a02c5;

  private View view7f0a0289;

  private View view7f0a0285;

  private View view7f0a026d;

  private View view7f0a027b;

  private View view7f0a0275;

  private View view7f0a0292;

  /**
   * source is the root view that every id is looked up under. A missing id or a wrong view type
   * throws at once, so the layout must contain all of these ids with matching types.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable view, because that view is needed twice: once for
    // the fragment field and once for the listener.
    View view;
    // The description string only goes into the error message when the id is absent, naming the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'mCityLayout' and method 'onClick'");
    // castView checks the found view against the field's declared type, so this view must be a
    // LinearLayout in the layout.
    target.mCityLayout = Utils.castView(view, R.id.layout_city, "field 'mCityLayout'", LinearLayout.class);
    view7f0a0270 = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap reaches onClick once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same target.onClick with the tapped view,
        // so the fragment must tell the views apart by their id.
        target.onClick(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one step and keeps no reference here.
    target.mLocaltionCityTv = Utils.findRequiredViewAsType(source, R.id.location_city, "field 'mLocaltionCityTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager_banner, "field 'mViewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'viewPagerIndicator'", ViewPagerIndicator.class);
    target.mWellSelectedShopsLayout = Utils.findRequiredViewAsType(source, R.id.layout_well_selected_shops, "field 'mWellSelectedShopsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_well_selected_shops_more, "field 'mWellSelectedShopsMoreLayout' and method 'onClick'");
    target.mWellSelectedShopsMoreLayout = Utils.castView(view, R.id.layout_well_selected_shops_more, "field 'mWellSelectedShopsMoreLayout'", LinearLayout.class);
    view7f0a0297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWellSelectedShopsMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_well_selected_shops, "field 'mWellSelectedShopsMoreRecyclerView'", RecyclerView.class);
    target.mPartnersLayout = Utils.findRequiredViewAsType(source, R.id.layout_partners, "field 'mPartnersLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_partners_more, "field 'mPartnersMoreLayout' and method 'onClick'");
    target.mPartnersMoreLayout = Utils.castView(view, R.id.layout_partners_more, "field 'mPartnersMoreLayout'", LinearLayout.class);
    view7f0a0281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The partners list must be an AutoPollRecyclerView in the layout, not a plain RecyclerView,
    // or this cast fails.
    target.mPartnersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_partners, "field 'mPartnersRecyclerView'", AutoPollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_features_shop_left, "field 'mFeaturesShopLeftImg' and method 'onClick'");
    target.mFeaturesShopLeftImg = Utils.castView(view, R.id.img_features_shop_left, "field 'mFeaturesShopLeftImg'", ImageView.class);
    view7f0a0212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_features_shop_right_top, "field 'mFeaturesShopRightTopImg' and method 'onClick'");
    target.mFeaturesShopRightTopImg = Utils.castView(view, R.id.img_features_shop_right_top, "field 'mFeaturesShopRightTopImg'", ImageView.class);
    view7f0a0214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_features_shop_right_bottom, "field 'mFeaturesShopRightBottomImg' and method 'onClick'");
    target.mFeaturesShopRightBottomImg = Utils.castView(view, R.id.img_features_shop_right_bottom, "field 'mFeaturesShopRightBottomImg'", ImageView.class);
    view7f0a0213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The consultant section binds a list, three text fields for the chosen consultant, and two
    // clickable actions beneath it.
    target.mConsultantLayout = Utils.findRequiredViewAsType(source, R.id.layout_consultants, "field 'mConsultantLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_consultant_more, "field 'mConsultantMoreLayout' and method 'onClick'");
    target.mConsultantMoreLayout = Utils.castView(view, R.id.layout_consultant_more, "field 'mConsultantMoreLayout'", LinearLayout.class);
    view7f0a0272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mConsultantRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_consultant, "field 'mConsultantRecyclerView'", RecyclerView.class);
    target.mConsultantNameTv = Utils.findRequiredViewAsType(source, R.id.tv_consultant_name, "field 'mConsultantNameTv'", TextView.class);
    target.mConsultantIndustryTv = Utils.findRequiredViewAsType(source, R.id.tv_consultant_industry, "field 'mConsultantIndustryTv'", TextView.class);
    target.mConsultantServiceNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_consultant_number_of_service, "field 'mConsultantServiceNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_consultant_look_detail, "field 'mConsultantLookDetailTv' and method 'onClick'");
    target.mConsultantLookDetailTv = Utils.castView(view, R.id.tv_consultant_look_detail, "field 'mConsultantLookDetailTv'", TextView.class);
    view7f0a04a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_consultant_consulting, "field 'mConsultantConsultingLayout' and method 'onClick'");
    target.mConsultantConsultingLayout = Utils.castView(view, R.id.layout_consultant_consulting, "field 'mConsultantConsultingLayout'", LinearLayout.class);
    view7f0a0271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGuessLikeLayout = Utils.findRequiredViewAsType(source, R.id.layout_guess_like, "field 'mGuessLikeLayout'", LinearLayout.class);
    target.mGuessLikeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_guess_like, "field 'mGuessLikeRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.map_layout, "field 'mMapLayout' and method 'onClick'");
    target.mMapLayout = Utils.castView(view, R.id.map_layout, "field 'mMapLayout'", LinearLayout.class);
    view7f0a02c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views have a click handler but no fragment field. The view fields in this
    // class are the only references to them, and unbind needs those references to remove the
    // listeners.
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    view7f0a0289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rent_shop, "method 'onClick'");
    view7f0a0285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_buy_store, "method 'onClick'");
    view7f0a026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_map_finding_shops, "method 'onClick'");
    view7f0a027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_do_as_service, "method 'onClick'");
    view7f0a0275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_take_phone_make_money, "method 'onClick'");
    view7f0a0292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set up: the fragment fields first, then the listeners and
   * the kept views.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second call, which would otherwise dereference views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its fragment reference before the fields are cleared, so this object no
    // longer keeps the fragment alive.
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without holding the old
    // views.
    target.mCityLayout = null;
    target.mLocaltionCityTv = null;
    target.mViewPager = null;
    target.viewPagerIndicator = null;
    target.mWellSelectedShopsLayout = null;
    target.mWellSelectedShopsMoreLayout = null;
    target.mWellSelectedShopsMoreRecyclerView = null;
    target.mPartnersLayout = null;
    target.mPartnersMoreLayout = null;
    target.mPartnersRecyclerView = null;
    target.mFeaturesShopLeftImg = null;
    target.mFeaturesShopRightTopImg = null;
    target.mFeaturesShopRightBottomImg = null;
    target.mConsultantLayout = null;
    target.mConsultantMoreLayout = null;
    target.mConsultantRecyclerView = null;
    target.mConsultantNameTv = null;
    target.mConsultantIndustryTv = null;
    target.mConsultantServiceNumberTv = null;
    target.mConsultantLookDetailTv = null;
    target.mConsultantConsultingLayout = null;
    target.mGuessLikeLayout = null;
    target.mGuessLikeRecyclerView = null;
    target.mNestedScrollView = null;
    target.mMapLayout = null;

    // Removing each listener also drops the anonymous listener objects that reference the
    // fragment, and each view field is then nulled.
    view7f0a0270.setOnClickListener(null);
    view7f0a0270 = null;
    view7f0a0297.setOnClickListener(null);
    view7f0a0297 = null;
    view7f0a0281.setOnClickListener(null);
    view7f0a0281 = null;
    view7f0a0212.setOnClickListener(null);
    view7f0a0212 = null;
    view7f0a0214.setOnClickListener(null);
    view7f0a0214 = null;
    view7f0a0213.setOnClickListener(null);
    view7f0a0213 = null;
    view7f0a0272.setOnClickListener(null);
    view7f0a0272 = null;
    view7f0a04a0.setOnClickListener(null);
    view7f0a04a0 = null;
    view7f0a0271.setOnClickListener(null);
    view7f0a0271 = null;
    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
    view7f0a0289.setOnClickListener(null);
    view7f0a0289 = null;
    view7f0a0285.setOnClickListener(null);
    view7f0a0285 = null;
    view7f0a026d.setOnClickListener(null);
    view7f0a026d = null;
    view7f0a027b.setOnClickListener(null);
    view7f0a027b = null;
    view7f0a0275.setOnClickListener(null);
    view7f0a0275 = null;
    view7f0a0292.setOnClickListener(null);
    view7f0a0292 = null;
  }
}
