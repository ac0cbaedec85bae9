/*
 * Gives typed, null-checked references to the five views of R.layout.activity_ban_zheng. The
 * inflate methods build the view tree and pass its root to bind, which looks up each required id
 * under that root and constructs the binding only when every one is found. The instance keeps the
 * root and the views found at bind time and does no further lookups, so it stays tied to that one
 * tree. A missing id ends bind with a NullPointerException that names it, and a root that is not a
 * LinearLayout fails the cast.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ActivityBanZhengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editextXuqiu;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final EditText textName;

  @NonNull
  public final EditText textPhone;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityBanZhengBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editextXuqiu,
      @NonNull Button submitButton,
      @NonNull TextView textArea,
      @NonNull EditText textName,
      @NonNull EditText textPhone) {
    this.rootView = rootView;
    this.editextXuqiu = editextXuqiu;
    this.submitButton = submitButton;
    this.textArea = textArea;
    this.textName = textName;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBanZhengBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have nothing to resolve against and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBanZhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params. Attaching
    // is done by hand below, so that bind receives the inflated root rather than the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_ban_zheng, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBanZhengBinding bind(@NonNull View rootView) {
    // Lookups run in field order; id names the first view that is missing.
    int id;
    // A break skips the return and falls through to the throw below, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.editextXuqiu;
      EditText editextXuqiu = rootView.findViewById(id);
      if (editextXuqiu == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textArea;
      TextView textArea = rootView.findViewById(id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.textName;
      EditText textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      EditText textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      return new ActivityBanZhengBinding((LinearLayout) rootView, editextXuqiu, submitButton, textArea, textName, textPhone);
    }
    // getResourceName gives the full package:type/name form, for example ending in id/textArea
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
