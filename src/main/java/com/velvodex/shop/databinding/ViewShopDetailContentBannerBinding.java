/*
 * Gives typed access to the eleven child views of the view_shop_detail_content_banner layout: six
 * TextViews, a Switch, a ViewPager, a ConstraintLayout, a LinearLayout and a RelativeLayout, all
 * under a RelativeLayout root. inflate creates the tree and passes the root to bind. bind looks
 * each view up by id in a fixed order and returns a binding only when all eleven are present;
 * otherwise it throws, naming the first missing id.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.R;

public final class ViewShopDetailContentBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView image;

  @NonNull
  public final RelativeLayout layoutShopBanner;

  @NonNull
  public final LinearLayout layoutViewpagerIndex;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final Switch switcher;

  @NonNull
  public final TextView tImage;

  @NonNull
  public final TextView tvShopBannerIndex;

  @NonNull
  public final TextView tvShopNumber;

  @NonNull
  public final TextView vImage;

  @NonNull
  public final TextView video;

  @NonNull
  public final ViewPager viewpagerShop;

  /**
   * Six of the parameters are TextView, so their positional order must match bind's call exactly;
   * a swap compiles but wires the wrong views.
   */
  private ViewShopDetailContentBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView image, @NonNull RelativeLayout layoutShopBanner,
      @NonNull LinearLayout layoutViewpagerIndex, @NonNull ConstraintLayout switchLayout,
      @NonNull Switch switcher, @NonNull TextView tImage, @NonNull TextView tvShopBannerIndex,
      @NonNull TextView tvShopNumber, @NonNull TextView vImage, @NonNull TextView video,
      @NonNull ViewPager viewpagerShop) {
    this.rootView = rootView;
    this.image = image;
    this.layoutShopBanner = layoutShopBanner;
    this.layoutViewpagerIndex = layoutViewpagerIndex;
    this.switchLayout = switchLayout;
    this.switcher = switcher;
    this.tImage = tImage;
    this.tvShopBannerIndex = tvShopBannerIndex;
    this.tvShopNumber = tvShopNumber;
    this.vImage = vImage;
    this.video = video;
    this.viewpagerShop = viewpagerShop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailContentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailContentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts, not the
    // parent; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.view_shop_detail_content_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailContentBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image;
      // findViewById infers its return type from this assignment, so if the layout declared image
      // as some other widget, the implicit cast would throw ClassCastException rather than take
      // the missing-id path.
      TextView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_shop_banner;
      RelativeLayout layoutShopBanner = rootView.findViewById(id);
      if (layoutShopBanner == null) {
        break missingId;
      }

      id = R.id.layout_viewpager_index;
      LinearLayout layoutViewpagerIndex = rootView.findViewById(id);
      if (layoutViewpagerIndex == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      ConstraintLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switcher;
      // This is the framework android.widget.Switch, so the layout must use that class or a
      // subclass of it for the cast to hold.
      Switch switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.t_image;
      TextView tImage = rootView.findViewById(id);
      if (tImage == null) {
        break missingId;
      }

      id = R.id.tv_shop_banner_index;
      TextView tvShopBannerIndex = rootView.findViewById(id);
      if (tvShopBannerIndex == null) {
        break missingId;
      }

      id = R.id.tv_shop_number;
      TextView tvShopNumber = rootView.findViewById(id);
      if (tvShopNumber == null) {
        break missingId;
      }

      id = R.id.v_image;
      TextView vImage = rootView.findViewById(id);
      if (vImage == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.viewpager_shop;
      // This is the last lookup; reaching the return below means all eleven ids resolved, so every
      // view passed to the constructor is non-null.
      ViewPager viewpagerShop = rootView.findViewById(id);
      if (viewpagerShop == null) {
        break missingId;
      }

      return new ViewShopDetailContentBannerBinding((RelativeLayout) rootView, image,
          layoutShopBanner, layoutViewpagerIndex, switchLayout, switcher, tImage, tvShopBannerIndex,
          tvShopNumber, vImage, video, viewpagerShop);
    }
    // id holds the first failing lookup in the order above; for example, with image and
    // layout_shop_banner present but layout_viewpager_index absent, the message ends in
    // id/layout_viewpager_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
