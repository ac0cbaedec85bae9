/*
 * Holds typed references to the views of the activity_zhuanpu layout, so callers read fields
 * instead of calling findViewById again. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated tree straight to
 * bind. bind looks up each required id in a fixed order, stops at the first one it cannot find,
 * and throws a NullPointerException that names that id's resource. Only when every lookup succeeds
 * does bind call the private constructor, so each looked-up view in a returned binding is
 * non-null. The view found under the include id is wrapped in a nested LayoutTitleTabBinding.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.widget.UploadImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.velvodex.shop.R;

public final class ActivityZhuanpuBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and exposed through getRoot with its
   * ConstraintLayout type. It is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editArea;

  /**
   * Declared as a TextView, unlike the EditText fields around it. The lookup result is cast to
   * this type, so the view under editCity must be a TextView or a subclass.
   */
  @NonNull
  public final TextView editCity;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editYueZu;

  @NonNull
  public final EditText editZhuanRang;

  @NonNull
  public final UploadImageView imageFront;

  @NonNull
  public final UploadImageView imageLeft;

  @NonNull
  public final UploadImageView imagePhone;

  @NonNull
  public final UploadImageView imageRight;

  /**
   * Holds a nested binding built over the included view in bind, not the view itself. The included
   * layout's views are reached through this object.
   */
  @NonNull
  public final LayoutTitleTabBinding include;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout linearLayout18;

  @NonNull
  public final LinearLayout linearLayoutCity;

  @NonNull
  public final TextView moreImage;

  @NonNull
  public final FlexboxLayout moreImageWrapper;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textYinsiZhengce;

  @NonNull
  public final View view20;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded. Arguments
   * arrive in field order, so reordering the parameters here needs the same change at the call in
   * bind.
   */
  private ActivityZhuanpuBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agreement,
      @NonNull EditText editAddress, @NonNull EditText editArea, @NonNull TextView editCity,
      @NonNull EditText editName, @NonNull EditText editYueZu, @NonNull EditText editZhuanRang,
      @NonNull UploadImageView imageFront, @NonNull UploadImageView imageLeft,
      @NonNull UploadImageView imagePhone, @NonNull UploadImageView imageRight,
      @NonNull LayoutTitleTabBinding include, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout14,
      @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout16,
      @NonNull LinearLayout linearLayout17, @NonNull LinearLayout linearLayout18,
      @NonNull LinearLayout linearLayoutCity, @NonNull TextView moreImage,
      @NonNull FlexboxLayout moreImageWrapper, @NonNull TextView submitButton,
      @NonNull TextView textView10, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textYinsiZhengce, @NonNull View view20, @NonNull View view21,
      @NonNull View view22, @NonNull View view23, @NonNull View view24, @NonNull View view25) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.editAddress = editAddress;
    this.editArea = editArea;
    this.editCity = editCity;
    this.editName = editName;
    this.editYueZu = editYueZu;
    this.editZhuanRang = editZhuanRang;
    this.imageFront = imageFront;
    this.imageLeft = imageLeft;
    this.imagePhone = imagePhone;
    this.imageRight = imageRight;
    this.include = include;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.linearLayoutCity = linearLayoutCity;
    this.moreImage = moreImage;
    this.moreImageWrapper = moreImageWrapper;
    this.submitButton = submitButton;
    this.textView10 = textView10;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textYinsiZhengce = textYinsiZhengce;
    this.view20 = view20;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object handed to bind, already cast to ConstraintLayout there, so callers can
    // add it to a window or parent without a further cast.
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater cannot resolve the root's layout attributes against
   * a container, and the tree is left detached.
   */
  @NonNull
  public static ActivityZhuanpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuanpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand just below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_zhuanpu, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    // The view is added before bind runs, so a missing id throws after the view is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. findViewById searches the root and all its
   * descendants, and each result is cast to the type of the local it is assigned to.
   */
  @NonNull
  public static ActivityZhuanpuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block holds the success path. Any break skips the constructor call and falls
    // through to the throw below, with id still set to the failed lookup. For example, if
    // agreement and editAddress are found but editArea is not, id holds the editArea id when the
    // block is left.
    missingId: {
      id = R.id.agreement;
      CheckBox agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.editAddress;
      EditText editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editArea;
      EditText editArea = rootView.findViewById(id);
      if (editArea == null) {
        break missingId;
      }

      id = R.id.editCity;
      TextView editCity = rootView.findViewById(id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editYueZu;
      EditText editYueZu = rootView.findViewById(id);
      if (editYueZu == null) {
        break missingId;
      }

      id = R.id.editZhuanRang;
      EditText editZhuanRang = rootView.findViewById(id);
      if (editZhuanRang == null) {
        break missingId;
      }

      id = R.id.image_front;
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

      // The include id is looked up as a plain View. Only after the null check is it handed to
      // LayoutTitleTabBinding.bind, which therefore never receives null from here.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      LayoutTitleTabBinding binding_include = LayoutTitleTabBinding.bind(include);

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = rootView.findViewById(id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = rootView.findViewById(id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = rootView.findViewById(id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = rootView.findViewById(id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = rootView.findViewById(id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.linearLayout17;
      LinearLayout linearLayout17 = rootView.findViewById(id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout linearLayout18 = rootView.findViewById(id);
      if (linearLayout18 == null) {
        break missingId;
      }

      id = R.id.linearLayout_city;
      LinearLayout linearLayoutCity = rootView.findViewById(id);
      if (linearLayoutCity == null) {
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

      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textYinsiZhengce;
      TextView textYinsiZhengce = rootView.findViewById(id);
      if (textYinsiZhengce == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = rootView.findViewById(id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = rootView.findViewById(id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = rootView.findViewById(id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = rootView.findViewById(id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = rootView.findViewById(id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = rootView.findViewById(id);
      if (view25 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws a ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ActivityZhuanpuBinding((ConstraintLayout) rootView, agreement, editAddress,
          editArea, editCity, editName, editYueZu, editZhuanRang, imageFront, imageLeft, imagePhone,
          imageRight, binding_include, linearLayout11, linearLayout12, linearLayout14,
          linearLayout15, linearLayout16, linearLayout17, linearLayout18, linearLayoutCity,
          moreImage, moreImageWrapper, submitButton, textView10, textView13, textView14,
          textYinsiZhengce, view20, view21, view22, view23, view24, view25);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null lets callers rely on the @NonNull return of bind and
    // both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
