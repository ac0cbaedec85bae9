/*
 * Shows a bottom sheet with two radio groups of building area ranges that act as a single choice,
 * and passes the chosen button's id and label to the Listener on confirm. One shared change
 * listener stores the newest pick and unchecks the other group; onClick checks that a pick was
 * made first.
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

public class BuildingAreaDialog extends Dialog implements View.OnClickListener {
  private static final String TAG = "BuildingAreaDialog";

  Listener mListener;
  private Context mContext;
  private RadioGroup mRadioGroup1;
  private RadioGroup mRadioGroup2;
  /**
   * Zero until some button is checked; used by onClick as the "nothing picked" marker.
   */
  private int mCheckedId = 0;
  private String mCheckedValue = null;

  public BuildingAreaDialog(Context context, Listener listener) {
    super(context, R.style.SlideUpDialog);
    this.mContext = context;
    this.mListener = listener;

    //view设置
    View contentView = LayoutInflater.from(context).inflate(R.layout.popup_building_area, null);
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
    // Height is 235 dp converted to pixels; at density 3.0 that is 705.5, truncated to 705.
    params.height = (int) (235 * desity + 0.5);
    window.setAttributes(params);

    contentView.findViewById(R.id.confirm_button).setOnClickListener(this);
    mRadioGroup1 = (RadioGroup) findViewById(R.id.buildArea);
    mRadioGroup1.setOnCheckedChangeListener(checkedChangeListener);
    mRadioGroup2 = (RadioGroup) findViewById(R.id.buildArea2);
    mRadioGroup2.setOnCheckedChangeListener(checkedChangeListener);
  }

  // 两组单选按钮互斥，选中一组时清空另一组
  private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
      // -1 comes from a group being cleared and carries no pick, so it is skipped.
      if (checkedId == -1) {
        return;
      }
      if (group == mRadioGroup1) {
        // Detaching the listener while clearing stops clearCheck from calling back into this
        // method; it is reattached straight after.
        mRadioGroup2.setOnCheckedChangeListener(null);
        mRadioGroup2.clearCheck();
        mRadioGroup2.setOnCheckedChangeListener(checkedChangeListener);
      } else {
        mRadioGroup1.setOnCheckedChangeListener(null);
        mRadioGroup1.clearCheck();
        mRadioGroup1.setOnCheckedChangeListener(checkedChangeListener);
      }

      mCheckedId = checkedId;
      // The button is looked up by the checked id so its visible label can be stored as the chosen
      // value.
      RadioButton radioButton = (RadioButton) findViewById(checkedId);
      mCheckedValue = radioButton.getText().toString();
    }
  };

  @Override
  public void onClick(View v) {
    // A centered toast asks for an area when nothing is picked, and the method returns without
    // calling the listener.
    if (mCheckedId == 0) {
      Toast toast = Toast.makeText(getContext(), "请选择面积", Toast.LENGTH_LONG);
      toast.setGravity(Gravity.CENTER,0,0);
      toast.show();
      return;
    }
    if (mListener != null) {
      // The listener receives the id and label; the dialog stays open unless the caller closes it.
      mListener.onFinish(mCheckedId, mCheckedValue);
    }
  }

  public interface Listener {
    void onFinish(int id, String text);
  }
}
