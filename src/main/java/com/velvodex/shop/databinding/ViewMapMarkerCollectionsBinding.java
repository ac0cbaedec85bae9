/*
 * Binds the view_map_marker_collections layout, a LinearLayout root holding two TextViews. inflate
 * builds the tree and passes it to bind. bind finds address_name and then address_surrounding and
 * creates the binding only when both exist; otherwise it throws with the missing id's resource
 * name.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ViewMapMarkerCollectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressSurrounding;

  private ViewMapMarkerCollectionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressName, @NonNull TextView addressSurrounding) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.addressSurrounding = addressSurrounding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMarkerCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMarkerCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_marker_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMarkerCollectionsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      TextView addressName = rootView.findViewById(R.id.address_name);
      if (addressName == null) {
        id = R.id.address_name;
        break missingId;
      }

      // The address_surrounding id is resolved only inside this root, so the same id name can be
      // an ImageView in another layout without clashing. Here it must be a TextView, or the
      // assignment cast fails.
      TextView addressSurrounding = rootView.findViewById(R.id.address_surrounding);
      if (addressSurrounding == null) {
        id = R.id.address_surrounding;
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot()'s return type; a different root
      // element throws ClassCastException.
      return new ViewMapMarkerCollectionsBinding((LinearLayout) rootView, addressName,
          addressSurrounding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
