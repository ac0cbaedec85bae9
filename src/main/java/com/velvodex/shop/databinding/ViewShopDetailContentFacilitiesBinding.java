/*
 * Gives typed access to the two child views of the view_shop_detail_content_facilities layout, a
 * LinearLayout and a RecyclerView, under a RelativeLayout root. inflate delegates to bind, which
 * resolves both by id and throws, naming the first one missing, so a returned binding always holds
 * both.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ViewShopDetailContentFacilitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutSheshiInfo;

  @NonNull
  public final RecyclerView rvFacilities;

  private ViewShopDetailContentFacilitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutSheshiInfo, @NonNull RecyclerView rvFacilities) {
    this.rootView = rootView;
    this.layoutSheshiInfo = layoutSheshiInfo;
    this.rvFacilities = rvFacilities;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailContentFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams until the
    // root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailContentFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not the parent, is what bind receives and casts.
    View root = inflater.inflate(R.layout.view_shop_detail_content_facilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailContentFacilitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layoutSheshiInfo;
      LinearLayout layoutSheshiInfo = rootView.findViewById(id);
      if (layoutSheshiInfo == null) {
        break missingId;
      }

      id = R.id.rv_facilities;
      RecyclerView rvFacilities = rootView.findViewById(id);
      if (rvFacilities == null) {
        break missingId;
      }

      return new ViewShopDetailContentFacilitiesBinding((RelativeLayout) rootView,
          layoutSheshiInfo, rvFacilities);
    }
    // id names whichever lookup failed first; if layoutSheshiInfo is missing, the RecyclerView is
    // never looked up and only layoutSheshiInfo appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
