/*
 * Holds typed references to the views of the view_home_content_banner layout: a RelativeLayout
 * root containing a ViewPager, a ViewPagerIndicator from this app's widget package, and further
 * containers and text views. Both inflate overloads end in bind, which checks nine ids in a fixed
 * order and returns an instance only when all are present. When one is missing, bind throws a
 * NullPointerException whose message carries that id's resource name, which points directly at the
 * layout entry to check.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.widget.ViewPagerIndicator;
import com.velvodex.shop.R;

public final class ViewHomeContentBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView editWoke;

  @NonNull
  public final ViewPager homeViewpagerBanner;

  /**
   * Typed as the app's own ViewPagerIndicator. The layout must use that class under
   * indicator_line, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPagerIndicator indicatorLine;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textCityTitle;

  /**
   * view4 and view6 are typed only as View, so any view class under those ids satisfies bind.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  private ViewHomeContentBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView editWoke,
      @NonNull ViewPager homeViewpagerBanner, @NonNull ViewPagerIndicator indicatorLine,
      @NonNull LinearLayout layoutMap, @NonNull LinearLayout linearLayout,
      @NonNull TextView textCityTitle, @NonNull View view4, @NonNull View view6) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.editWoke = editWoke;
    this.homeViewpagerBanner = homeViewpagerBanner;
    this.indicatorLine = indicatorLine;
    this.layoutMap = layoutMap;
    this.linearLayout = linearLayout;
    this.textCityTitle = textCityTitle;
    this.view4 = view4;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeContentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeContentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_content_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeContentBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // For example, if textCityTitle is absent, the six preceding lookups succeed and the break
    // leaves id = R.id.textCityTitle.
    missingId: {
      id = R.id.constraintLayout;
      // The ids are used exactly as declared in R.id, camelCase ones such as constraintLayout and
      // editWoke alongside snake_case ones.
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.editWoke;
      TextView editWoke = rootView.findViewById(id);
      if (editWoke == null) {
        break missingId;
      }

      id = R.id.home_viewpager_banner;
      ViewPager homeViewpagerBanner = rootView.findViewById(id);
      if (homeViewpagerBanner == null) {
        break missingId;
      }

      id = R.id.indicator_line;
      ViewPagerIndicator indicatorLine = rootView.findViewById(id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.layout_map;
      LinearLayout layoutMap = rootView.findViewById(id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textCityTitle;
      TextView textCityTitle = rootView.findViewById(id);
      if (textCityTitle == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups, so a non-RelativeLayout root throws
      // ClassCastException at this point.
      return new ViewHomeContentBannerBinding((RelativeLayout) rootView, constraintLayout,
          editWoke, homeViewpagerBanner, indicatorLine, layoutMap, linearLayout, textCityTitle,
          view4, view6);
    }
    // Reached only through a break, so id names the lookup that failed when it is turned into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
