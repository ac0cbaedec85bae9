/*
 * Binds the view_map_marker_surrounding layout, a RelativeLayout root with one ImageView. Both
 * inflate overloads create the tree and delegate to bind. bind either returns a binding holding
 * that image or throws naming address_surrounding when the image is absent.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ViewMapMarkerSurroundingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addressSurrounding;

  private ViewMapMarkerSurroundingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressSurrounding) {
    this.rootView = rootView;
    this.addressSurrounding = addressSurrounding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMarkerSurroundingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root's layout_ attributes are not applied; passing
    // the parent through the other overload makes the inflater apply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMarkerSurroundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_marker_surrounding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMarkerSurroundingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The same id is a TextView in the collections layout. This lookup sees only this root's
      // tree, so here it must resolve to an ImageView.
      ImageView addressSurrounding = rootView.findViewById(R.id.address_surrounding);
      if (addressSurrounding == null) {
        id = R.id.address_surrounding;
        break missingId;
      }

      return new ViewMapMarkerSurroundingBinding((RelativeLayout) rootView, addressSurrounding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
