/*
 * Binds the activity_mai_pu layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up twenty-nine required children in a fixed order, turns the include
 * view into a LayoutTitleTabBinding, and throws on the first absent id. Only when every lookup
 * succeeds does the private constructor receive the root and all children, so each public field is
 * final and non-null for the life of the binding. getRoot returns the ConstraintLayout root for
 * use as the screen's content view.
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

@SuppressWarnings("ALL")
public final class ActivityMaiPuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of another
   * type throws ClassCastException.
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
   * Typed TextView although the name begins with edit. Any TextView subclass under R.id.editCity
   * passes, EditText included.
   */
  @NonNull
  public final TextView editCity;

  @NonNull
  public final EditText editYueZu;

  /**
   * The four image slots use UploadImageView from the project's widget package; bind checks only
   * that each id resolves to that class.
   */
  @NonNull
  public final UploadImageView imageFront;

  @NonNull
  public final UploadImageView imageLeft;

  @NonNull
  public final UploadImageView imagePhone;

  @NonNull
  public final UploadImageView imageRight;

  /**
   * A nested binding rather than a View, built by bind from the view under R.id.include.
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

  /**
   * Typed as the flexbox library's FlexboxLayout, so more_image_wrapper must be that container or
   * a subclass of it.
   */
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

  /**
   * view20, view22, view23 and view24 are plain View, so any widget type under those ids is
   * accepted.
   */
  @NonNull
  public final View view20;

  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  /**
   * Arguments map one to one onto fields in this order. Several share a type, such as the seven
   * numbered LinearLayouts or the four UploadImageViews. Swapping two of them still compiles but
   * binds the wrong views.
   */
  private ActivityMaiPuBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agreement,
      @NonNull EditText editAddress, @NonNull EditText editArea, @NonNull TextView editCity,
      @NonNull EditText editYueZu, @NonNull UploadImageView imageFront,
      @NonNull UploadImageView imageLeft, @NonNull UploadImageView imagePhone,
      @NonNull UploadImageView imageRight, @NonNull LayoutTitleTabBinding include,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout linearLayout14, @NonNull LinearLayout linearLayout15,
      @NonNull LinearLayout linearLayout16, @NonNull LinearLayout linearLayout17,
      @NonNull LinearLayout linearLayout18, @NonNull LinearLayout linearLayoutCity,
      @NonNull TextView moreImage, @NonNull FlexboxLayout moreImageWrapper,
      @NonNull TextView submitButton, @NonNull TextView textView10, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textYinsiZhengce, @NonNull View view20,
      @NonNull View view22, @NonNull View view23, @NonNull View view24) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.editAddress = editAddress;
    this.editArea = editArea;
    this.editCity = editCity;
    this.editYueZu = editYueZu;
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
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaiPuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaiPuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent rather than the
    // inflated view, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_mai_pu, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null, so attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaiPuBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first id that came
    // back null. For example, if image_right is missing, the nine earlier checks have passed, the
    // message names image_right, and include and everything after it are not examined.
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

      id = R.id.editYueZu;
      EditText editYueZu = rootView.findViewById(id);
      if (editYueZu == null) {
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

      // Fetched as a plain View because the nested binding does its own lookups inside this
      // subtree.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The wrap happens at once, before linearLayout11 is looked up. Whatever
      // LayoutTitleTabBinding.bind does with this subtree therefore happens before the remaining
      // nineteen ids are checked.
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

      // The wrapper is looked up separately from more_image; each must be present under its own
      // id.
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

      // Reached only after all twenty-nine lookups succeed. binding_include, not the raw include
      // view, fills the include field.
      return new ActivityMaiPuBinding((ConstraintLayout) rootView, agreement, editAddress, editArea,
          editCity, editYueZu, imageFront, imageLeft, imagePhone, imageRight, binding_include,
          linearLayout11, linearLayout12, linearLayout14, linearLayout15, linearLayout16,
          linearLayout17, linearLayout18, linearLayoutCity, moreImage, moreImageWrapper,
          submitButton, textView10, textView13, textView14, textYinsiZhengce, view20, view22,
          view23, view24);
    }
    // Converts the int id into its package:type/entry resource name, so the NullPointerException
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
