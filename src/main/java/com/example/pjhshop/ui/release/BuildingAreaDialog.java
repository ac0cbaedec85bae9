/*
 * Shows a bottom-anchored sheet for choosing a building area from three radio groups that behave
 * as one group. A check in any group clears the other two and records the checked button's id and
 * label in mCheckedId and mCheckedValue. The confirm button passes that pair to the Listener, or
 * shows a centred toast while no option has been chosen yet.
 */
package com.example.pjhshop.ui.release;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.velvodex.shop.R;

public class BuildingAreaDialog extends Dialog implements View.OnClickListener{
    private static final String TAG = "BuildingAreaDialog";
    private RadioGroup mRadioGroup1;
    private RadioGroup mRadioGroup2;
    private RadioGroup mRadioGroup3;
    /**
     * 0 means nothing chosen; it is replaced by the checked button's view id on the first
     * selection.
     */
    private int mCheckedId = 0;
    private String mCheckedValue = null;
    private Context mContext;
    Listener mListener;
    public interface Listener {
        void onFinish(int id, String value);
    }
    public BuildingAreaDialog(Context context, Listener listener) {
        super(context, R.style.SlideUpDialog);
        mContext = context;
        mListener = listener;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_building_area, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // 设置初始位置、屏幕的宽度
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        float density = Resources.getSystem().getDisplayMetrics().density;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 260 dp converted to pixels with rounding: at density 2.75, 260 * 2.75 + 0.5 = 715.5,
        // cast down to 715 px. The width spans the screen.
        lp.height = (int) ((260 * density) + 0.5);
        dialogWindow.setAttributes(lp);

        // 确定按钮
        View confirmButton = contentView.findViewById(com.qmuiteam.qmui.R.id.confirm_button);
        confirmButton.setOnClickListener(this);

        mRadioGroup1 = (RadioGroup) findViewById(R.id.buildArea);
        mRadioGroup1.setOnCheckedChangeListener(checkedChangeListener);

        mRadioGroup2 = (RadioGroup) findViewById(R.id.buildArea2);
        mRadioGroup2.setOnCheckedChangeListener(checkedChangeListener);

        mRadioGroup3 = (RadioGroup) findViewById(R.id.buildArea3);
        mRadioGroup3.setOnCheckedChangeListener(checkedChangeListener);

    }

    @Override
    public void onClick(View v) {
        // Confirm does not dismiss the dialog; on success it only calls the Listener, if one was
        // given.
        if (mCheckedId == 0) {
            Toast toast=Toast.makeText(getContext(), "请选择面积", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (mListener != null) {
            mListener.onFinish(mCheckedId, mCheckedValue);
        }
    }

    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Clearing a group reports -1; returning here keeps the selection made in the group
            // that was just checked.
            if (checkedId ==  -1) {
                return;
            }
            // Each branch clears the two groups other than the one just changed, so at most one
            // button across all three groups stays checked. Each clear runs with that group's
            // listener detached so it does not call back into this method. Example: checking in
            // buildArea3 after buildArea1 unchecks the buildArea1 button.
            if(group == mRadioGroup1){
                mRadioGroup2.setOnCheckedChangeListener(null);
                mRadioGroup2.clearCheck();
                mRadioGroup2.setOnCheckedChangeListener(checkedChangeListener);
                mRadioGroup3.setOnCheckedChangeListener(null);
                mRadioGroup3.clearCheck();
                mRadioGroup3.setOnCheckedChangeListener(checkedChangeListener);
            }else if(group == mRadioGroup2) {
                mRadioGroup1.setOnCheckedChangeListener(null);
                mRadioGroup1.clearCheck();
                mRadioGroup1.setOnCheckedChangeListener(checkedChangeListener);
                mRadioGroup3.setOnCheckedChangeListener(null);
                mRadioGroup3.clearCheck();
                mRadioGroup3.setOnCheckedChangeListener(checkedChangeListener);
            }else if(group == mRadioGroup3){
                mRadioGroup1.setOnCheckedChangeListener(null);
                mRadioGroup1.clearCheck();
                mRadioGroup1.setOnCheckedChangeListener(checkedChangeListener);
                mRadioGroup2.setOnCheckedChangeListener(null);
                mRadioGroup2.clearCheck();
                mRadioGroup2.setOnCheckedChangeListener(checkedChangeListener);
            }

            // The checked button's label text is kept as the value handed to onFinish alongside
            // its id.
            mCheckedId = checkedId;
            RadioButton rb = (RadioButton) findViewById(checkedId);
            mCheckedValue = rb.getText().toString();
        }
    };
}
