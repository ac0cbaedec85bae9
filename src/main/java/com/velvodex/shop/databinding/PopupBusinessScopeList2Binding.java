/*
 * Binds the popup_business_scope_list2 layout to a confirm Button and two ListView fields, one
 * left and one right, all final. inflate builds the layout and passes its root to bind. bind
 * resolves the views in a fixed order and throws on the first one it cannot find.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class PopupBusinessScopeList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ListView leftListView;

  @NonNull
  public final ListView rightListView;

  private PopupBusinessScopeList2Binding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull ListView leftListView, @NonNull ListView rightListView) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.leftListView = leftListView;
    this.rightListView = rightListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBusinessScopeList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBusinessScopeList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only borrows parent for layout parameters; attaching
    // happens below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_business_scope_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBusinessScopeList2Binding bind(@NonNull View rootView) {
    int id;
    // id records each id as it is tried, so a break leaves it on the missing view. With confirm
    // present but left_list_view absent, the message names left_list_view, and right_list_view is
    // never looked up.
    missingId: {
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.left_list_view;
      ListView leftListView = rootView.findViewById(id);
      if (leftListView == null) {
        break missingId;
      }

      id = R.id.right_list_view;
      ListView rightListView = rootView.findViewById(id);
      if (rightListView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws before any binding is
      // returned.
      return new PopupBusinessScopeList2Binding((LinearLayout) rootView, confirm, leftListView,
          rightListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
