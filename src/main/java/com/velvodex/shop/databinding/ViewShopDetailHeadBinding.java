/*
 * Holds direct references to the views of the view_shop_detail_head layout. The inflate overloads
 * build the tree and pass it to bind. bind resolves 22 child views by ID in a fixed order, reuses
 * the root itself for one more field, and only then constructs the binding. A failed lookup ends
 * the process with an exception, so no instance ever has a null field. getRoot exposes the outer
 * RelativeLayout for the caller to place on screen.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

/**
 * 商铺详情头部视图 view_shop_detail_head.xml
 */
public final class ViewShopDetailHeadBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout. The viewShopDetailHead field points to this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned once from a successful lookup, or from the root
   * itself, so it stays non-null for as long as the caller holds the binding.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMapNavigation;

  @NonNull
  public final ImageView imgShopShare;

  @NonNull
  public final FrameLayout layoutGradual;

  @NonNull
  public final LinearLayout layoutJingjirenInfo;

  @NonNull
  public final LinearLayout layoutLiuChengInfo;

  @NonNull
  public final LinearLayout layoutNav;

  @NonNull
  public final LinearLayout layoutPeitaoSheshiInfo;

  @NonNull
  public final LinearLayout layoutShopInfoSize;

  @NonNull
  public final FrameLayout layoutStatusBar;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final LinearLayout layoutTuijianInfo;

  @NonNull
  public final TextView textJingjirenInfo;

  @NonNull
  public final TextView textLiuChengInfo;

  @NonNull
  public final TextView textSheshiInfo;

  @NonNull
  public final TextView textShopInfo;

  @NonNull
  public final TextView textTuijinInfo;

  @NonNull
  public final View viewJingJiRenInfo;

  @NonNull
  public final View viewLiuChengInfo;

  @NonNull
  public final View viewSheshiInfo;

  /**
   * Not found by ID: bind fills this field with the root, so it is identical to getRoot's result,
   * not a separate child.
   */
  @NonNull
  public final RelativeLayout viewShopDetailHead;

  @NonNull
  public final View viewShopInfo;

  @NonNull
  public final View viewTuijianInfo;

  /**
   * Private so that only bind, after checking every view, can create an instance; the constructor
   * just stores its 24 arguments.
   */
  private ViewShopDetailHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgMapNavigation, @NonNull ImageView imgShopShare,
      @NonNull FrameLayout layoutGradual, @NonNull LinearLayout layoutJingjirenInfo,
      @NonNull LinearLayout layoutLiuChengInfo, @NonNull LinearLayout layoutNav,
      @NonNull LinearLayout layoutPeitaoSheshiInfo, @NonNull LinearLayout layoutShopInfoSize,
      @NonNull FrameLayout layoutStatusBar, @NonNull LinearLayout layoutTab,
      @NonNull LinearLayout layoutTuijianInfo, @NonNull TextView textJingjirenInfo,
      @NonNull TextView textLiuChengInfo, @NonNull TextView textSheshiInfo,
      @NonNull TextView textShopInfo, @NonNull TextView textTuijinInfo,
      @NonNull View viewJingJiRenInfo, @NonNull View viewLiuChengInfo,
      @NonNull View viewSheshiInfo, @NonNull RelativeLayout viewShopDetailHead,
      @NonNull View viewShopInfo, @NonNull View viewTuijianInfo) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgMapNavigation = imgMapNavigation;
    this.imgShopShare = imgShopShare;
    this.layoutGradual = layoutGradual;
    this.layoutJingjirenInfo = layoutJingjirenInfo;
    this.layoutLiuChengInfo = layoutLiuChengInfo;
    this.layoutNav = layoutNav;
    this.layoutPeitaoSheshiInfo = layoutPeitaoSheshiInfo;
    this.layoutShopInfoSize = layoutShopInfoSize;
    this.layoutStatusBar = layoutStatusBar;
    this.layoutTab = layoutTab;
    this.layoutTuijianInfo = layoutTuijianInfo;
    this.textJingjirenInfo = textJingjirenInfo;
    this.textLiuChengInfo = textLiuChengInfo;
    this.textSheshiInfo = textSheshiInfo;
    this.textShopInfo = textShopInfo;
    this.textTuijinInfo = textTuijinInfo;
    this.viewJingJiRenInfo = viewJingJiRenInfo;
    this.viewLiuChengInfo = viewLiuChengInfo;
    this.viewSheshiInfo = viewSheshiInfo;
    this.viewShopDetailHead = viewShopDetailHead;
    this.viewShopInfo = viewShopInfo;
    this.viewTuijianInfo = viewTuijianInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to interpret them
   * and the view is left detached for the caller to add.
   */
  @NonNull
  public static ViewShopDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because with attaching on it would return the
    // parent rather than the new root that bind needs. The parent only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_shop_detail_head, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and dereferences parent, so that combination needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree contains all the IDs below works, not only one produced by inflate. The
   * root must be a RelativeLayout because of the casts further down.
   */
  @NonNull
  public static ViewShopDetailHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Leaving this block by break skips the return, so the lines after it run only on failure.
    // Because id is updated before each lookup, it then names the view that was absent.
    missingId: {
      id = R.id.img_back;
      // findViewById checks rootView and its descendants and yields null when no match exists. A
      // match of a type other than ImageView raises a ClassCastException instead of the
      // missing-view error.
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_map_navigation;
      ImageView imgMapNavigation = rootView.findViewById(id);
      if (imgMapNavigation == null) {
        break missingId;
      }

      id = R.id.img_shop_share;
      ImageView imgShopShare = rootView.findViewById(id);
      if (imgShopShare == null) {
        break missingId;
      }

      id = R.id.layout_gradual;
      FrameLayout layoutGradual = rootView.findViewById(id);
      if (layoutGradual == null) {
        break missingId;
      }

      id = R.id.layoutJingjirenInfo;
      LinearLayout layoutJingjirenInfo = rootView.findViewById(id);
      if (layoutJingjirenInfo == null) {
        break missingId;
      }

      id = R.id.layoutLiuChengInfo;
      LinearLayout layoutLiuChengInfo = rootView.findViewById(id);
      if (layoutLiuChengInfo == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      LinearLayout layoutNav = rootView.findViewById(id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.layoutPeitaoSheshiInfo;
      LinearLayout layoutPeitaoSheshiInfo = rootView.findViewById(id);
      if (layoutPeitaoSheshiInfo == null) {
        break missingId;
      }

      id = R.id.layoutShopInfoSize;
      LinearLayout layoutShopInfoSize = rootView.findViewById(id);
      if (layoutShopInfoSize == null) {
        break missingId;
      }

      id = R.id.layout_status_bar;
      FrameLayout layoutStatusBar = rootView.findViewById(id);
      if (layoutStatusBar == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layoutTuijianInfo;
      LinearLayout layoutTuijianInfo = rootView.findViewById(id);
      if (layoutTuijianInfo == null) {
        break missingId;
      }

      id = R.id.textJingjirenInfo;
      TextView textJingjirenInfo = rootView.findViewById(id);
      if (textJingjirenInfo == null) {
        break missingId;
      }

      id = R.id.textLiuChengInfo;
      TextView textLiuChengInfo = rootView.findViewById(id);
      if (textLiuChengInfo == null) {
        break missingId;
      }

      id = R.id.textSheshiInfo;
      TextView textSheshiInfo = rootView.findViewById(id);
      if (textSheshiInfo == null) {
        break missingId;
      }

      id = R.id.textShopInfo;
      TextView textShopInfo = rootView.findViewById(id);
      if (textShopInfo == null) {
        break missingId;
      }

      id = R.id.textTuijinInfo;
      TextView textTuijinInfo = rootView.findViewById(id);
      if (textTuijinInfo == null) {
        break missingId;
      }

      id = R.id.viewJingJiRenInfo;
      // Declared as a plain View, so a widget of any type with this ID satisfies the lookup; only
      // its absence stops the bind.
      View viewJingJiRenInfo = rootView.findViewById(id);
      if (viewJingJiRenInfo == null) {
        break missingId;
      }

      id = R.id.viewLiuChengInfo;
      View viewLiuChengInfo = rootView.findViewById(id);
      if (viewLiuChengInfo == null) {
        break missingId;
      }

      id = R.id.viewSheshiInfo;
      View viewSheshiInfo = rootView.findViewById(id);
      if (viewSheshiInfo == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this view can never be the one reported missing.
      // The cast requires the root to be a RelativeLayout.
      RelativeLayout viewShopDetailHead = (RelativeLayout) rootView;

      id = R.id.viewShopInfo;
      View viewShopInfo = rootView.findViewById(id);
      if (viewShopInfo == null) {
        break missingId;
      }

      id = R.id.viewTuijianInfo;
      View viewTuijianInfo = rootView.findViewById(id);
      if (viewTuijianInfo == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters: many share the LinearLayout,
      // TextView or View type, so a swap would compile but bind the wrong view.
      return new ViewShopDetailHeadBinding((RelativeLayout) rootView, imgBack, imgMapNavigation,
          imgShopShare, layoutGradual, layoutJingjirenInfo, layoutLiuChengInfo, layoutNav,
          layoutPeitaoSheshiInfo, layoutShopInfoSize, layoutStatusBar, layoutTab, layoutTuijianInfo,
          textJingjirenInfo, textLiuChengInfo, textSheshiInfo, textShopInfo, textTuijinInfo,
          viewJingJiRenInfo, viewLiuChengInfo, viewSheshiInfo, viewShopDetailHead, viewShopInfo,
          viewTuijianInfo);
    }
    // Converts the failed numeric ID back to its resource name, for example package:id/img_back
    // when img_back is missing, so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
