/*
 * Binds the popup_updata layout, exposing a cancel and a submit Button and four TextView fields
 * (textCode, textContent, textSize, textTime) under a LinearLayout root. inflate builds the layout
 * and passes the root to bind. bind finds every view or throws naming the first absent one, so
 * callers get either a complete binding or an exception.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class PopupUpdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTime;

  /**
   * Private; instances come only from bind, after all six views have passed their null checks.
   */
  private PopupUpdataBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button submitButton, @NonNull TextView textCode, @NonNull TextView textContent,
      @NonNull TextView textSize, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.textCode = textCode;
    this.textContent = textContent;
    this.textSize = textSize;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; parent only shapes its layout parameters, and
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.popup_updata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdataBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in a fixed order, buttons first and then the four text fields. If
    // textSize and textTime are both missing, the error names textSize, because the block exits at
    // the first null.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textCode;
      TextView textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSize = rootView.findViewById(id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view exception.
      return new PopupUpdataBinding((LinearLayout) rootView, cancelButton, submitButton, textCode,
          textContent, textSize, textTime);
    }
    // Only reached via a break, with id left on the view that failed; getResourceName turns it
    // into a readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
