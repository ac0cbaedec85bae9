/*
 * Holds typed references to the views of the view_common_item_list layout: a RelativeLayout root
 * with nine children found by id, plus the root itself exposed as rootContainer. The inflate
 * overloads create the tree and pass it to bind; bind may also wrap an existing tree. Lookups run
 * in a fixed order, and the binding is built only when every one succeeds. Otherwise bind throws
 * with the first missing id's resource name.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ViewCommonItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTextContainer;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * tvTipDot is a TextView and viewTipDot an ImageView. bind requires both, so the layout must
   * contain both ids.
   */
  @NonNull
  public final TextView tvTipDot;

  @NonNull
  public final TextView viewDescriptText;

  @NonNull
  public final ImageView viewLeftIcon;

  /**
   * Typed only as View, so any view class under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView viewRightIcon;

  @NonNull
  public final TextView viewRightText;

  @NonNull
  public final ImageView viewTipDot;

  @NonNull
  public final TextView viewTitleText;

  private ViewCommonItemListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTextContainer, @NonNull RelativeLayout rootContainer,
      @NonNull TextView tvTipDot, @NonNull TextView viewDescriptText,
      @NonNull ImageView viewLeftIcon, @NonNull View viewLine, @NonNull ImageView viewRightIcon,
      @NonNull TextView viewRightText, @NonNull ImageView viewTipDot,
      @NonNull TextView viewTitleText) {
    this.rootView = rootView;
    this.llTextContainer = llTextContainer;
    this.rootContainer = rootContainer;
    this.tvTipDot = tvTipDot;
    this.viewDescriptText = viewDescriptText;
    this.viewLeftIcon = viewLeftIcon;
    this.viewLine = viewLine;
    this.viewRightIcon = viewRightIcon;
    this.viewRightText = viewRightText;
    this.viewTipDot = viewTipDot;
    this.viewTitleText = viewTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView is the single attach point. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_common_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonItemListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // For example, if view_right_icon is absent, ll_text_container and the four lookups after the
    // root cast succeed, so id holds R.id.view_right_icon when the block is left.
    missingId: {
      id = R.id.ll_text_container;
      LinearLayout llTextContainer = rootView.findViewById(id);
      if (llTextContainer == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException after ll_text_container is found and before tv_tip_dot is checked.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_tip_dot;
      TextView tvTipDot = rootView.findViewById(id);
      if (tvTipDot == null) {
        break missingId;
      }

      id = R.id.view_descript_text;
      TextView viewDescriptText = rootView.findViewById(id);
      if (viewDescriptText == null) {
        break missingId;
      }

      id = R.id.view_left_icon;
      ImageView viewLeftIcon = rootView.findViewById(id);
      if (viewLeftIcon == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_right_icon;
      ImageView viewRightIcon = rootView.findViewById(id);
      if (viewRightIcon == null) {
        break missingId;
      }

      id = R.id.view_right_text;
      TextView viewRightText = rootView.findViewById(id);
      if (viewRightText == null) {
        break missingId;
      }

      id = R.id.view_tip_dot;
      ImageView viewTipDot = rootView.findViewById(id);
      if (viewTipDot == null) {
        break missingId;
      }

      id = R.id.view_title_text;
      TextView viewTitleText = rootView.findViewById(id);
      if (viewTitleText == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both rootView and rootContainer point at
      // the one root.
      return new ViewCommonItemListBinding((RelativeLayout) rootView, llTextContainer, rootContainer,
          tvTipDot, viewDescriptText, viewLeftIcon, viewLine, viewRightIcon, viewRightText,
          viewTipDot, viewTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
