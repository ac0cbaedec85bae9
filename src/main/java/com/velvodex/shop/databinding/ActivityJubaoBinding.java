/*
 * Binds the activity_jubao layout to typed references. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by id, wraps the include6 subtree with
 * LayoutTitleTabBinding.bind, and hands everything to the private constructor. Callers then use
 * getRoot as the content view and the public final fields for the controls.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.widget.CommonListItemView;
import com.velvodex.shop.R;

@SuppressWarnings("ALL")
public final class ActivityJubaoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout callPhone;

  @NonNull
  public final CommonListItemView commonListItemView;

  @NonNull
  public final EditText editEvaluate;

  /**
   * A nested binding, not a View; bind builds it from the view found under R.id.include6.
   */
  @NonNull
  public final LayoutTitleTabBinding include6;

  @NonNull
  public final TextView submitButton;

  private ActivityJubaoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout callPhone,
      @NonNull CommonListItemView commonListItemView, @NonNull EditText editEvaluate,
      @NonNull LayoutTitleTabBinding include6, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.commonListItemView = commonListItemView;
    this.editEvaluate = editEvaluate;
    this.include6 = include6;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJubaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJubaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params; the root is added
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jubao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJubaoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id naming that
    // view. For example, if edit_evaluate is absent, call_phone and commonListItemView have
    // already been found, the message names edit_evaluate, and submit_button is never checked.
    missingId: {
      id = R.id.call_phone;
      LinearLayout callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.commonListItemView;
      CommonListItemView commonListItemView = rootView.findViewById(id);
      if (commonListItemView == null) {
        break missingId;
      }

      id = R.id.edit_evaluate;
      EditText editEvaluate = rootView.findViewById(id);
      if (editEvaluate == null) {
        break missingId;
      }

      id = R.id.include6;
      View include6 = rootView.findViewById(id);
      if (include6 == null) {
        break missingId;
      }
      LayoutTitleTabBinding binding_include6 = LayoutTitleTabBinding.bind(include6);

      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      return new ActivityJubaoBinding((ConstraintLayout) rootView, callPhone, commonListItemView,
          editEvaluate, binding_include6, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
