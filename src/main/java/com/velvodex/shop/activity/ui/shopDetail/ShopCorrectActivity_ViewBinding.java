/*
 * Binds ShopCorrectActivity's annotated view fields to the views with the matching ids and clears
 * them again, following the ButterKnife binding contract that ButterKnife.bind(this) relies on.
 * Construction fills every field, and unbind reverses it exactly once.
 */
package com.velvodex.shop.activity.ui.shopDetail;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvodex.shop.R;

public class ShopCorrectActivity_ViewBinding implements Unbinder {
  private ShopCorrectActivity target;

  /**
   * Uses the window's decor view as the search root, so it only finds the views after
   * setContentView has run.
   */
  public ShopCorrectActivity_ViewBinding(ShopCorrectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCorrectActivity_ViewBinding(ShopCorrectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or if the view is
    // not of the requested class.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mCheck0 = Utils.findRequiredViewAsType(source, R.id.check_0, "field 'mCheck0'", CheckBox.class);
    target.mCheck1 = Utils.findRequiredViewAsType(source, R.id.check_1, "field 'mCheck1'", CheckBox.class);
    target.mCheck2 = Utils.findRequiredViewAsType(source, R.id.check_2, "field 'mCheck2'", CheckBox.class);
    target.mCheck3 = Utils.findRequiredViewAsType(source, R.id.check_3, "field 'mCheck3'", CheckBox.class);
    target.mCheck4 = Utils.findRequiredViewAsType(source, R.id.check_4, "field 'mCheck4'", CheckBox.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.content, "field 'mEditText'", EditText.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mSubmitButton'", Button.class);
  }

  @Override
  public void unbind() {
    ShopCorrectActivity target = this.target;
    // Clearing target before nulling the fields makes any second unbind throw instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mCheck0 = null;
    target.mCheck1 = null;
    target.mCheck2 = null;
    target.mCheck3 = null;
    target.mCheck4 = null;
    target.mEditText = null;
    target.mSubmitButton = null;
  }
}
