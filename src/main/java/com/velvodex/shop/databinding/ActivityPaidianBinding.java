/*
 * Binds the views of the activity_paidian layout to typed fields, so callers reach each widget
 * without their own findViewById calls. A caller either inflates the layout through one of the
 * inflate methods, which end in bind, or passes an already inflated root straight to bind. bind
 * looks up twenty-one child views by ID in a fixed order. Only when every one is found does it
 * build an instance holding them together with the root ScrollView. The first absent ID aborts the
 * whole bind with a NullPointerException that names it.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.widget.UploadImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.velvodex.shop.R;

/**
 * Instances never change: every field is final and set once in the private constructor, so each
 * inflated root needs its own binding.
 */
public final class ActivityPaidianBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final UploadImageView imageFront;

  @NonNull
  public final UploadImageView imageLeft;

  @NonNull
  public final UploadImageView imagePhone;

  @NonNull
  public final UploadImageView imageRight;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final FrameLayout layoutTuichu;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView moreImage;

  @NonNull
  public final FlexboxLayout moreImageWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout refreshButton;

  @NonNull
  public final EditText sourceDetail;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final EditText textViewPhone;

  /**
   * The three fields typed only as View give callers no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityPaidianBinding(@NonNull ScrollView rootView, @NonNull UploadImageView imageFront,
      @NonNull UploadImageView imageLeft, @NonNull UploadImageView imagePhone,
      @NonNull UploadImageView imageRight, @NonNull ImageView imageView10,
      @NonNull FrameLayout layoutTuichu, @NonNull LinearLayout linearLayout11,
      @NonNull TextView location, @NonNull TextView moreImage,
      @NonNull FlexboxLayout moreImageWrapper, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout refreshButton, @NonNull EditText sourceDetail,
      @NonNull TextView submitButton, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull EditText textViewPhone, @NonNull View view,
      @NonNull View view18, @NonNull View view19) {
    this.rootView = rootView;
    this.imageFront = imageFront;
    this.imageLeft = imageLeft;
    this.imagePhone = imagePhone;
    this.imageRight = imageRight;
    this.imageView10 = imageView10;
    this.layoutTuichu = layoutTuichu;
    this.linearLayout11 = linearLayout11;
    this.location = location;
    this.moreImage = moreImage;
    this.moreImageWrapper = moreImageWrapper;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.sourceDetail = sourceDetail;
    this.submitButton = submitButton;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textViewPhone = textViewPhone;
    this.view = view;
    this.view18 = view18;
    this.view19 = view19;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaidianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaidianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachToParent is true, so the parent
    // only supplies layout parameters for the root. With true, inflate would return the parent
    // instead of the layout's root, and bind would then search the wrong view. Attaching is done
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_paidian, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaidianBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById, so after a break it still holds the ID of the view that
    // was missing.
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the
    // exception; only the return inside it exits normally.
    missingId: {
      id = R.id.image_front;
      // findViewById searches rootView and its descendants. The lookups run in this fixed order,
      // so only the first absent ID is reported even when several are missing.
      UploadImageView imageFront = rootView.findViewById(id);
      if (imageFront == null) {
        break missingId;
      }

      id = R.id.image_left;
      UploadImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_phone;
      UploadImageView imagePhone = rootView.findViewById(id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.image_right;
      UploadImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.layout_tuichu;
      FrameLayout layoutTuichu = rootView.findViewById(id);
      if (layoutTuichu == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = rootView.findViewById(id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.more_image;
      TextView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.more_image_wrapper;
      FlexboxLayout moreImageWrapper = rootView.findViewById(id);
      if (moreImageWrapper == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      LinearLayout refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.source_detail;
      EditText sourceDetail = rootView.findViewById(id);
      if (sourceDetail == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      EditText textViewPhone = rootView.findViewById(id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = rootView.findViewById(id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = rootView.findViewById(id);
      if (view19 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityPaidianBinding((ScrollView) rootView, imageFront, imageLeft, imagePhone,
          imageRight, imageView10, layoutTuichu, linearLayout11, location, moreImage,
          moreImageWrapper, progressBar, refreshButton, sourceDetail, submitButton, textView2,
          textView3, textView5, textViewPhone, view, view18, view19);
    }
    // Example: if image_front is found but image_left is not, id still equals R.id.image_left.
    // getResourceName turns it into a name of the form package:id/image_left, and the message is
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither inflate nor bind ever hands back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
