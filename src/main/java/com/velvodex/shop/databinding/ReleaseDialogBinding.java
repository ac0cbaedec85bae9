/*
 * Binds the release_dialog layout to eight typed views under a LinearLayout root: four
 * ConstraintLayout fields named layoutDingzhi, layoutMaipu, layoutPaidian and layoutZhuanpu, and
 * four TextView fields textView6 to textView9. inflate loads the layout and hands its root to
 * bind. bind looks each view up in turn and builds the binding only when all eight are found;
 * otherwise it throws with the resource name of the first missing one.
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

public final class ReleaseDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutDingzhi;

  @NonNull
  public final ConstraintLayout layoutMaipu;

  @NonNull
  public final ConstraintLayout layoutPaidian;

  @NonNull
  public final ConstraintLayout layoutZhuanpu;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so bind is the single entry point and every argument here is already known to be
   * non-null.
   */
  private ReleaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutDingzhi, @NonNull ConstraintLayout layoutMaipu,
      @NonNull ConstraintLayout layoutPaidian, @NonNull ConstraintLayout layoutZhuanpu,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.layoutDingzhi = layoutDingzhi;
    this.layoutMaipu = layoutMaipu;
    this.layoutPaidian = layoutPaidian;
    this.layoutZhuanpu = layoutZhuanpu;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root carries no parent layout parameters and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so the root is added at most once; the separate
    // addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.release_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with id still set
    // to the view that failed.
    missingId: {
      id = R.id.layout_dingzhi;
      ConstraintLayout layoutDingzhi = rootView.findViewById(id);
      if (layoutDingzhi == null) {
        break missingId;
      }

      id = R.id.layout_maipu;
      ConstraintLayout layoutMaipu = rootView.findViewById(id);
      if (layoutMaipu == null) {
        break missingId;
      }

      id = R.id.layout_paidian;
      ConstraintLayout layoutPaidian = rootView.findViewById(id);
      if (layoutPaidian == null) {
        break missingId;
      }

      id = R.id.layout_zhuanpu;
      ConstraintLayout layoutZhuanpu = rootView.findViewById(id);
      if (layoutZhuanpu == null) {
        break missingId;
      }

      // The TextView lookups run only after all four ConstraintLayout lookups succeed, so a
      // missing layout is reported before any missing text view.
      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the root passed to bind to be one; a different root type
      // throws here.
      return new ReleaseDialogBinding((LinearLayout) rootView, layoutDingzhi, layoutMaipu,
          layoutPaidian, layoutZhuanpu, textView6, textView7, textView8, textView9);
    }
    // For example, if only textView8 is absent, id holds R.id.textView8 and the message ends with
    // id/textView8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
