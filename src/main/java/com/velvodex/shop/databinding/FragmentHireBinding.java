/*
 * Exposes the fragment_hire layout through its LinearLayout root and one FrameLayout child found
 * by the layout_gradual ID. inflate builds the view tree and passes it to bind, which looks up
 * that child. bind throws with the ID's resource name if the child is absent, and otherwise stores
 * both views in the final fields.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class FragmentHireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutGradual;

  private FragmentHireBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutGradual) {
    this.rootView = rootView;
    this.layoutGradual = layoutGradual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout root, then adds it to parent
   * only when attachToParent is true.
   */
  @NonNull
  public static FragmentHireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHireBinding bind(@NonNull View rootView) {
    int id;
    // With one required child there is one break: if layout_gradual is not found, id is
    // R.id.layout_gradual and the throw below names it.
    missingId: {
      id = R.id.layout_gradual;
      FrameLayout layoutGradual = rootView.findViewById(id);
      if (layoutGradual == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new FragmentHireBinding((LinearLayout) rootView, layoutGradual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
