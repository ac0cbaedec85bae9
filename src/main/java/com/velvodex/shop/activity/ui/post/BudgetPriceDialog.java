/*
 * Shows a bottom sheet with two radio groups of monthly rent budgets that together allow only one
 * choice, and reports that choice when the confirm button is pressed. The shared
 * checkedChangeListener records the latest pick in mCheckedId and mCheckedValue and clears the
 * other group. onClick reports only once a pick exists.
 */
package com.velvodex.shop.activity.ui.post;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.velvodex.shop.R;

public class BudgetPriceDialog extends Dialog implements View.OnClickListener {
  private static final String TAG = "BudgetPriceDialog";

  Listener mListener;
  private Context mContext;
  private RadioGroup mRadioGroup1;
  private RadioGroup mRadioGroup2;
  /**
   * Stays 0 until a button is checked; onClick takes 0 to mean no choice.
   */
  private int mCheckedId = 0;
  private String mCheckedValue = null;

  public BudgetPriceDialog(Context context, Listener listener) {
    super(context, R.style.SlideUpDialog);
    this.mContext = context;
    this.mListener = listener;

    //view设置
    View contentView = LayoutInflater.from(context).inflate(R.layout.popup_budget_price, null);
    this.setContentView(contentView);
    this.setCanceledOnTouchOutside(true);
    this.setCancelable(true);
    //dialog大小设置
    android.view.Window window = this.getWindow();
    window.setGravity(android.view.Gravity.BOTTOM);
    android.view.WindowManager.LayoutParams params = window.getAttributes();
    int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    float desity = Resources.getSystem().getDisplayMetrics().density;
    params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
    // 235 dp turned into pixels with rounding, so the sheet keeps the same physical height on any
    // density.
    params.height = (int) (235 * desity + 0.5);
    window.setAttributes(params);

    contentView.findViewById(R.id.confirm_button).setOnClickListener(this);
    mRadioGroup1 = (RadioGroup) findViewById(R.id.group1);
    mRadioGroup1.setOnCheckedChangeListener(checkedChangeListener);
    mRadioGroup2 = (RadioGroup) findViewById(R.id.group2);
    mRadioGroup2.setOnCheckedChangeListener(checkedChangeListener);
  }

  // 两组单选按钮互斥，选中一组时清空另一组
  private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
      // A cleared group reports -1; ignoring it keeps the last real pick.
      if (checkedId == -1) {
        return;
      }
      if (group == mRadioGroup1) {
        // The other group's listener is removed during clearCheck so the clearing does not
        // re-enter this method, then put back.
        mRadioGroup2.setOnCheckedChangeListener(null);
        mRadioGroup2.clearCheck();
        mRadioGroup2.setOnCheckedChangeListener(checkedChangeListener);
      } else {
        mRadioGroup1.setOnCheckedChangeListener(null);
        mRadioGroup1.clearCheck();
        mRadioGroup1.setOnCheckedChangeListener(checkedChangeListener);
      }

      mCheckedId = checkedId;
      // The checked button's label becomes the text handed to the listener along with its id.
      RadioButton radioButton = (RadioButton) findViewById(checkedId);
      mCheckedValue = radioButton.getText().toString();
    }
  };


  @Override
  public void onClick(View v) {
    // With no choice, a centered toast asks for a budget and nothing is reported.
    if (mCheckedId == 0) {
      Toast toast = Toast.makeText(getContext(), "请选择月租金预算", Toast.LENGTH_LONG);
      toast.setGravity(Gravity.CENTER,0,0);
      toast.show();
      return;
    }
    if (mListener != null) {
      // The dialog is not dismissed here; closing it is left to the caller.
      mListener.onFinish(mCheckedId, mCheckedValue);
    }
  }

  public interface Listener {
    void onFinish(int id, String text);
  }
}
