/*
 * Binds the activity_tuiguang layout to typed fields: two included layouts wrapped in their own
 * bindings (include3 as LayoutTitleTabBinding, include4 as ViewSmartRefreshBinding), three
 * LinearLayouts and two TextViews. inflate creates the tree and delegates to bind, which resolves
 * all seven ids in field order inside one labeled block and builds the binding only when every
 * lookup succeeds. The fields are final and set once in the constructor.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ActivityTuiguangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleTabBinding include3;

  @NonNull
  public final ViewSmartRefreshBinding include4;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView textGuize;

  @NonNull
  public final TextView textZhuanqian;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityTuiguangBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleTabBinding include3, @NonNull ViewSmartRefreshBinding include4,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull TextView textGuize,
      @NonNull TextView textZhuanqian) {
    this.rootView = rootView;
    this.include3 = include3;
    this.include4 = include4;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.textGuize = textGuize;
    this.textZhuanqian = textZhuanqian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuiguangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuiguangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // activity_tuiguang must have a ConstraintLayout root, since bind casts to it; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_tuiguang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuiguangBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup succeeds, so if a later view is absent this
      // nested binding has already been built and is discarded when the exception is thrown.
      LayoutTitleTabBinding binding_include3 = LayoutTitleTabBinding.bind(include3);

      id = R.id.include4;
      View include4 = rootView.findViewById(id);
      if (include4 == null) {
        break missingId;
      }
      ViewSmartRefreshBinding binding_include4 = ViewSmartRefreshBinding.bind(include4);

      // Plain views need no wrapping: the generic result of findViewById is assigned straight to a
      // LinearLayout, so a view with this id of another type fails with ClassCastException.
      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.textGuize;
      TextView textGuize = rootView.findViewById(id);
      if (textGuize == null) {
        break missingId;
      }

      id = R.id.textZhuanqian;
      TextView textZhuanqian = rootView.findViewById(id);
      if (textZhuanqian == null) {
        break missingId;
      }

      return new ActivityTuiguangBinding((ConstraintLayout) rootView, binding_include3,
          binding_include4, linearLayout6, linearLayout7, linearLayout8, textGuize, textZhuanqian);
    }
    // Example: include3 and include4 present but linearLayout7 absent; the break leaves id at
    // R.id.linearLayout7, and the exception text ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
