/*
 * Gives typed references to the four check boxes of R.layout.activity_map_list and to a nested
 * binding for its included title layout. The inflate methods build the tree and pass the root to
 * bind. bind looks up each id under that root, stopping at the first one that is missing, and
 * wraps the included view with LayoutTitleTabBinding.bind only after all four check boxes have
 * been found. The finished binding holds the root cast to ConstraintLayout and the views found at
 * bind time.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ActivityMapListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkArea;

  @NonNull
  public final CheckBox checkCost;

  @NonNull
  public final CheckBox checkRegion;

  @NonNull
  public final CheckBox checkScreen;

  /**
   * A binding over the included view rather than a view, built in bind from the view with id
   * include.
   */
  @NonNull
  public final LayoutTitleTabBinding include;

  private ActivityMapListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkArea,
      @NonNull CheckBox checkCost,
      @NonNull CheckBox checkRegion,
      @NonNull CheckBox checkScreen,
      @NonNull LayoutTitleTabBinding include) {
    this.rootView = rootView;
    this.checkArea = checkArea;
    this.checkCost = checkCost;
    this.checkRegion = checkRegion;
    this.checkScreen = checkScreen;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapListBinding bind(@NonNull View rootView) {
    // Lookups run in field order; id names the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkArea;
      // findViewById searches the root and all its descendants and returns the first match, so
      // every id in this layout must be unique for the right check box to be bound.
      CheckBox checkArea = rootView.findViewById(id);
      if (checkArea == null) {
        break missingId;
      }

      id = R.id.checkCost;
      CheckBox checkCost = rootView.findViewById(id);
      if (checkCost == null) {
        break missingId;
      }

      id = R.id.checkRegion;
      CheckBox checkRegion = rootView.findViewById(id);
      if (checkRegion == null) {
        break missingId;
      }

      id = R.id.checkScreen;
      CheckBox checkScreen = rootView.findViewById(id);
      if (checkScreen == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both a check box and the include reports the check box.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built from the included view itself, not from this layout's root.
      LayoutTitleTabBinding binding_include = LayoutTitleTabBinding.bind(include);

      // The arguments are passed positionally, so swapping two of the same-typed check boxes would
      // still compile but would bind the wrong views.
      return new ActivityMapListBinding((ConstraintLayout) rootView, checkArea, checkCost, checkRegion, checkScreen, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of id, the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
