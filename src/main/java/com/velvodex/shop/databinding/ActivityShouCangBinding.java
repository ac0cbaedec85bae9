/*
 * Binds the activity_shou_cang layout, rooted at a ConstraintLayout, and exposes only a nested
 * LayoutTitleTabBinding for its include3 element. inflate inflates the layout and passes the root
 * to bind. bind finds include3, builds the nested binding from it and returns the instance. If
 * include3 is absent, it throws a NullPointerException naming that ID.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ActivityShouCangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only bound child, held as a binding object; all other views in this layout are reachable
   * only through getRoot.
   */
  @NonNull
  public final LayoutTitleTabBinding include3;

  private ActivityShouCangBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleTabBinding include3) {
    this.rootView = rootView;
    this.include3 = include3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShouCangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShouCangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root; a requested attach is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shou_cang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShouCangBinding bind(@NonNull View rootView) {
    int id = R.id.include3;
    View include3 = rootView.findViewById(id);
    // The single lookup needs no labeled block: success returns inside this if, and a null result
    // falls through to the exception.
    if (include3 != null) {
      // include3 is found as a plain View and wrapped here, since its widgets belong to the
      // included layout.
      LayoutTitleTabBinding binding_include3 = LayoutTitleTabBinding.bind(include3);

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityShouCangBinding((ConstraintLayout) rootView, binding_include3);
    }
    // Example: if include3 is missing, the message ends in a name of the form package:id/include3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
