/*
 * Maps the fragment_a layout onto fields: a ConstraintLayout root holding three TextViews, one
 * LinearLayout and four ImageViews. Creation runs from inflate to bind to the private constructor.
 * bind checks eight IDs in declaration order and throws at the first one not found, so a live
 * instance always has every field set. Nothing changes after construction, and getRoot returns the
 * root to display.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class FragmentABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bage;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView startHome;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * These three ImageViews are looked up last, in numeric order. A missing one among them is
   * reported only if every earlier view was found.
   */
  @NonNull
  public final ImageView xiabiao1;

  @NonNull
  public final ImageView xiabiao2;

  @NonNull
  public final ImageView xiabiao3;

  /**
   * Stores the views exactly as bind passes them; the argument order there must match this list.
   */
  private FragmentABinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bage,
      @NonNull LinearLayout linearLayout5, @NonNull TextView startHome,
      @NonNull TextView textContent, @NonNull TextView textTitle, @NonNull ImageView xiabiao1,
      @NonNull ImageView xiabiao2, @NonNull ImageView xiabiao3) {
    this.rootView = rootView;
    this.bage = bage;
    this.linearLayout5 = linearLayout5;
    this.startHome = startHome;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.xiabiao1 = xiabiao1;
    this.xiabiao2 = xiabiao2;
    this.xiabiao3 = xiabiao3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand when asked. A null parent
   * with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static FragmentABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentABinding bind(@NonNull View rootView) {
    // After a break, this holds the ID that failed, because each lookup assigns it just before
    // calling findViewById.
    int id;
    // With bage and linearLayout5 found but startHome absent, the third break fires and id keeps
    // R.id.startHome, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.bage;
      ImageView bage = rootView.findViewById(id);
      if (bage == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.startHome;
      TextView startHome = rootView.findViewById(id);
      if (startHome == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.xiabiao1;
      ImageView xiabiao1 = rootView.findViewById(id);
      if (xiabiao1 == null) {
        break missingId;
      }

      id = R.id.xiabiao2;
      ImageView xiabiao2 = rootView.findViewById(id);
      if (xiabiao2 == null) {
        break missingId;
      }

      id = R.id.xiabiao3;
      ImageView xiabiao3 = rootView.findViewById(id);
      if (xiabiao3 == null) {
        break missingId;
      }

      // The cast of rootView happens only here, once all eight lookups have succeeded.
      return new FragmentABinding((ConstraintLayout) rootView, bage, linearLayout5, startHome,
          textContent, textTitle, xiabiao1, xiabiao2, xiabiao3);
    }
    // The message reads "Missing required view with ID: " followed by the full name, for example
    // "com.velvodex.shop:id/xiabiao2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
