/*
 * Gives typed access to the two child views of the view_shop_detail_conrrect layout, icon and
 * layoutJiucuo, under a RelativeLayout root. The inflate methods create the tree and delegate to
 * bind. bind finds both views by id and throws, naming the first missing one, so no binding is
 * built with a view absent.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ViewShopDetailConrrectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutJiucuo;

  private ViewShopDetailConrrectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout layoutJiucuo) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutJiucuo = layoutJiucuo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailConrrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailConrrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.view_shop_detail_conrrect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailConrrectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_jiucuo;
      LinearLayout layoutJiucuo = rootView.findViewById(id);
      if (layoutJiucuo == null) {
        break missingId;
      }

      return new ViewShopDetailConrrectBinding((RelativeLayout) rootView, icon, layoutJiucuo);
    }
    // id still holds whichever lookup failed, checking icon first and then layoutJiucuo; if both
    // are missing, only icon is named, since the block is left at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
