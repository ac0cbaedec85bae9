/*
 * Binds the activity_text layout, exposing its ConstraintLayout root, the view with id include3
 * wrapped as a LayoutTitleTabBinding, and the TextView textContent. bind looks the two up in that
 * order and stops at the first one absent, so the exception names only that first gap.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ActivityTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleTabBinding include3;

  @NonNull
  public final TextView textContent;

  private ActivityTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleTabBinding include3, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.include3 = include3;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      LayoutTitleTabBinding binding_include3 = LayoutTitleTabBinding.bind(include3);

      // id is reassigned before each lookup; it is the only value the code after the labeled block
      // reads, so it must hold the id being searched whenever break fires.
      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      return new ActivityTextBinding((ConstraintLayout) rootView, binding_include3, textContent);
    }
    // Example: if include3 is found but textContent is not, id holds R.id.textContent and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
