/*
 * Binds the activity_text2 layout: its ConstraintLayout root plus the view with id include,
 * wrapped in a nested LayoutTitleTabBinding through which the included layout is reached. bind
 * finds the included view first and only then builds the nested binding, so an absent include is
 * reported here before the nested bind runs.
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

public final class ActivityText2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleTabBinding include;

  private ActivityText2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleTabBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityText2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The included root is handed to LayoutTitleTabBinding.bind; any exception it throws passes
      // straight out of this method.
      LayoutTitleTabBinding binding_include = LayoutTitleTabBinding.bind(include);

      return new ActivityText2Binding((ConstraintLayout) rootView, binding_include);
    }
    // Reached only through break missingId, when id still holds R.id.include; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
