/*
 * Binds the activity_login layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up nineteen required children by id in a fixed order and stops at the
 * first absent one. When all are present, the private constructor stores them together with the
 * root, so every public field is final and non-null once a binding exists.
 */
package com.velvodex.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvodex.shop.R;

@SuppressWarnings("ALL")
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids with underscores dropped into camel case, e.g. view_wx
   * becomes viewWx. Each field's type fixes which widget class that id must have.
   */
  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextYanzhengma;

  @NonNull
  public final EditText editTextYaoqing;

  @NonNull
  public final EditText editTuiguangma;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageWxIcon;

  @NonNull
  public final TextView textGetYanzhengma;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textTIle2;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textWx1;

  @NonNull
  public final TextView textWx2;

  @NonNull
  public final TextView textWx3;

  @NonNull
  public final TextView textYinsiZhengce;

  @NonNull
  public final TextView textYonghuxieyi;

  /**
   * Declared as plain View, so any widget type under R.id.view_wx satisfies bind.
   */
  @NonNull
  public final View viewWx;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agreement,
      @NonNull EditText editTextPhone, @NonNull EditText editTextYanzhengma,
      @NonNull EditText editTextYaoqing, @NonNull EditText editTuiguangma,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageWxIcon,
      @NonNull TextView textGetYanzhengma, @NonNull TextView textLogin, @NonNull TextView textTIle2,
      @NonNull TextView textTitle, @NonNull TextView textView, @NonNull TextView textWx1,
      @NonNull TextView textWx2, @NonNull TextView textWx3, @NonNull TextView textYinsiZhengce,
      @NonNull TextView textYonghuxieyi, @NonNull View viewWx) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.editTextPhone = editTextPhone;
    this.editTextYanzhengma = editTextYanzhengma;
    this.editTextYaoqing = editTextYaoqing;
    this.editTuiguangma = editTuiguangma;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageWxIcon = imageWxIcon;
    this.textGetYanzhengma = textGetYanzhengma;
    this.textLogin = textLogin;
    this.textTIle2 = textTIle2;
    this.textTitle = textTitle;
    this.textView = textView;
    this.textWx1 = textWx1;
    this.textWx2 = textWx2;
    this.textWx3 = textWx3;
    this.textYinsiZhengce = textYinsiZhengce;
    this.textYonghuxieyi = textYonghuxieyi;
    this.viewWx = viewWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attaching on, it would return parent instead
    // of the inflated view, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent.addView throws NullPointerException when parent is null, so attachToParent true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // If editTextYaoqing is missing, agreement, editTextPhone and editTextYanzhengma have already
    // passed, and id still holds R.id.editTextYaoqing when the break runs. The exception below
    // then names that id, and the later views are never checked.
    missingId: {
      id = R.id.agreement;
      // findViewById searches rootView and its descendants and casts to the declared type. An id
      // that is present but has another widget class throws ClassCastException instead of breaking
      // out.
      CheckBox agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editTextYanzhengma;
      EditText editTextYanzhengma = rootView.findViewById(id);
      if (editTextYanzhengma == null) {
        break missingId;
      }

      id = R.id.editTextYaoqing;
      EditText editTextYaoqing = rootView.findViewById(id);
      if (editTextYaoqing == null) {
        break missingId;
      }

      id = R.id.editTuiguangma;
      EditText editTuiguangma = rootView.findViewById(id);
      if (editTuiguangma == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageWxIcon;
      ImageView imageWxIcon = rootView.findViewById(id);
      if (imageWxIcon == null) {
        break missingId;
      }

      id = R.id.textGetYanzhengma;
      TextView textGetYanzhengma = rootView.findViewById(id);
      if (textGetYanzhengma == null) {
        break missingId;
      }

      id = R.id.textLogin;
      TextView textLogin = rootView.findViewById(id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.textTIle2;
      TextView textTIle2 = rootView.findViewById(id);
      if (textTIle2 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textWx1;
      TextView textWx1 = rootView.findViewById(id);
      if (textWx1 == null) {
        break missingId;
      }

      id = R.id.textWx2;
      TextView textWx2 = rootView.findViewById(id);
      if (textWx2 == null) {
        break missingId;
      }

      id = R.id.textWx3;
      TextView textWx3 = rootView.findViewById(id);
      if (textWx3 == null) {
        break missingId;
      }

      id = R.id.textYinsiZhengce;
      TextView textYinsiZhengce = rootView.findViewById(id);
      if (textYinsiZhengce == null) {
        break missingId;
      }

      id = R.id.textYonghuxieyi;
      TextView textYonghuxieyi = rootView.findViewById(id);
      if (textYonghuxieyi == null) {
        break missingId;
      }

      id = R.id.view_wx;
      View viewWx = rootView.findViewById(id);
      if (viewWx == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the arguments must stay in the
      // constructor's parameter order.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreement, editTextPhone,
          editTextYanzhengma, editTextYaoqing, editTuiguangma, imageView, imageView2, imageWxIcon,
          textGetYanzhengma, textLogin, textTIle2, textTitle, textView, textWx1, textWx2, textWx3,
          textYinsiZhengce, textYonghuxieyi, viewWx);
    }
    // getResourceName turns the int id into its package:type/entry form, so the error names the
    // view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
