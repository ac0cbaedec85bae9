/*
 * Gives typed access to the popup_business_scope_list layout: a confirm TextView plus left and
 * right ListView fields under a LinearLayout root. inflate loads the layout and delegates to bind.
 * bind checks each required view in turn and either returns a binding with every field set or
 * throws.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class PopupBusinessScopeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ListView leftListView;

  @NonNull
  public final ListView rightListView;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private PopupBusinessScopeListBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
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
  public static PopupBusinessScopeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBusinessScopeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent keeps the parent's layout parameters on the
    // root without adding it twice. The explicit addView below does the attaching and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.popup_business_scope_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBusinessScopeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm, left_list_view, right_list_view; the first null ends the block with id
    // still on that entry.
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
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

      return new PopupBusinessScopeListBinding((LinearLayout) rootView, confirm, leftListView,
          rightListView);
    }
    // Reached only when a lookup broke out; the message ends with the entry name, such as
    // id/right_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
