/*
 * Binds the activity_sheng_qing layout, whose root is a ConstraintLayout, to typed fields: a
 * CheckBox, two TextViews, a plain View and a nested LayoutTitleTabBinding. inflate inflates the
 * layout and hands its root to bind. bind finds the five views by ID in order and builds the
 * nested binding from the include3 element. It constructs the instance only when all five are
 * present, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ActivityShengQingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final LayoutTitleTabBinding include3;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textShengqing;

  @NonNull
  public final View view35;

  /**
   * Private; every argument comes from a lookup in bind that has already been checked against
   * null.
   */
  private ActivityShengQingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreement, @NonNull LayoutTitleTabBinding include3,
      @NonNull TextView textContent, @NonNull TextView textShengqing, @NonNull View view35) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.include3 = include3;
    this.textContent = textContent;
    this.textShengqing = textShengqing;
    this.view35 = view35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShengQingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShengQingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by inflate itself, so the view passed to bind is always this
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_sheng_qing, parent, false);
    // When attachToParent is true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShengQingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that on a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.agreement;
      CheckBox agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // Builds the nested binding from the include3 element, which was found as a plain View
      // because its type depends on the included layout.
      LayoutTitleTabBinding binding_include3 = LayoutTitleTabBinding.bind(include3);

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textShengqing;
      TextView textShengqing = rootView.findViewById(id);
      if (textShengqing == null) {
        break missingId;
      }

      id = R.id.view35;
      View view35 = rootView.findViewById(id);
      if (view35 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other top element type throws ClassCastException.
      return new ActivityShengQingBinding((ConstraintLayout) rootView, agreement, binding_include3,
          textContent, textShengqing, view35);
    }
    // Example: with agreement present but include3 absent, id is R.id.include3, and the exception
    // message ends in a name of the form package:id/include3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
