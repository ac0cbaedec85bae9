/*
 * Binds the activity_shengqing_zhong layout, rooted at a ConstraintLayout, to an ImageView, three
 * TextViews and a nested LayoutTitleTabBinding. Either inflate method inflates the layout and
 * passes the root to bind. bind looks up five IDs in a fixed order and wraps the include3 element
 * in its own binding. It returns a binding only when all five exist, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

public final class ActivityShengqingZhongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView18;

  /**
   * A nested binding, not a View; the title bar's widgets are reached through its own fields.
   */
  @NonNull
  public final LayoutTitleTabBinding include3;

  @NonNull
  public final TextView textLiuLanShangPu;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  /**
   * Private, so that instances exist only after bind has found every view.
   */
  private ActivityShengqingZhongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView18, @NonNull LayoutTitleTabBinding include3,
      @NonNull TextView textLiuLanShangPu, @NonNull TextView textView44,
      @NonNull TextView textView45) {
    this.rootView = rootView;
    this.imageView18 = imageView18;
    this.include3 = include3;
    this.textLiuLanShangPu = textLiuLanShangPu;
    this.textView44 = textView44;
    this.textView45 = textView45;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShengqingZhongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShengqingZhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns this layout's root, which bind needs; a requested attach is
    // done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_shengqing_zhong, parent, false);
    // parent must be non-null here, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShengqingZhongBinding bind(@NonNull View rootView) {
    // Reassigned before each findViewById so the exception path can report the exact ID that
    // failed.
    int id;
    missingId: {
      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // Runs only after include3 is found; if a later lookup fails, this nested binding is
      // discarded along with the rest.
      LayoutTitleTabBinding binding_include3 = LayoutTitleTabBinding.bind(include3);

      id = R.id.textLiuLanShangPu;
      TextView textLiuLanShangPu = rootView.findViewById(id);
      if (textLiuLanShangPu == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = rootView.findViewById(id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = rootView.findViewById(id);
      if (textView45 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityShengqingZhongBinding((ConstraintLayout) rootView, imageView18,
          binding_include3, textLiuLanShangPu, textView44, textView45);
    }
    // Example: if textLiuLanShangPu is missing, id holds R.id.textLiuLanShangPu, and the message
    // ends in its resource name of the form package:id/textLiuLanShangPu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
