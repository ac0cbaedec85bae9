/*
 * Gives typed access to the single NestedScrollView in the view_shop_detail_content layout,
 * alongside its RelativeLayout root. inflate creates the tree and passes the root to bind, which
 * looks the scroll view up by id and either returns the binding or throws, naming
 * nested_scroll_view.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ViewShopDetailContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private ViewShopDetailContentBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root rather than the parent,
    // which bind needs to cast.
    View root = inflater.inflate(R.layout.view_shop_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopDetailContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Reached only when the scroll view was found; the root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ViewShopDetailContentBinding((RelativeLayout) rootView, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
