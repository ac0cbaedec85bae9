/*
 * Binds the views of the activity_set_user_data layout to typed fields under a ConstraintLayout
 * root, including a nested LayoutTitleTabBinding for the element with ID include. inflate inflates
 * the layout and passes its root to bind. bind looks up eleven views by ID in a fixed order and
 * wraps the include view in its own binding before it constructs the instance. The first absent ID
 * ends the bind with a NullPointerException that names it.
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

public final class ActivitySetUserDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageView12;

  /**
   * Holds a binding object rather than a View, so callers reach the included layout's widgets
   * through that object's own fields.
   */
  @NonNull
  public final LayoutTitleTabBinding include;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final View view26;

  @NonNull
  public final View view27;

  @NonNull
  public final View view28;

  /**
   * Private so that only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivitySetUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHead, @NonNull ImageView imageView12,
      @NonNull LayoutTitleTabBinding include, @NonNull TextView textName,
      @NonNull TextView textPhone, @NonNull TextView textView15, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull View view26, @NonNull View view27,
      @NonNull View view28) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.imageView12 = imageView12;
    this.include = include;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textView15 = textView15;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.view26 = view26;
    this.view27 = view27;
    this.view28 = view28;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching, so bind receives this layout's root and not the parent;
    // attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.activity_set_user_data, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserDataBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.imageHead;
      ImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.include;
      // The include element is fetched as a plain View, because its concrete type comes from the
      // included layout.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found, before the later lookups
      // run. If a later ID is missing, this binding is simply dropped.
      LayoutTitleTabBinding binding_include = LayoutTitleTabBinding.bind(include);

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.view26;
      View view26 = rootView.findViewById(id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.view27;
      View view27 = rootView.findViewById(id);
      if (view27 == null) {
        break missingId;
      }

      id = R.id.view28;
      View view28 = rootView.findViewById(id);
      if (view28 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with another top element type throws
      // ClassCastException here.
      return new ActivitySetUserDataBinding((ConstraintLayout) rootView, imageHead, imageView12,
          binding_include, textName, textPhone, textView15, textView18, textView19, view26, view27,
          view28);
    }
    // Example: if imageHead and imageView12 exist but include does not, id equals R.id.include and
    // the message ends with its resource name, of the form package:id/include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
