/*
 * Shows a bottom-anchored sheet where the user picks one monthly rent budget option from two radio
 * groups that act as a single group. Each check in either group clears the other group and stores
 * the checked button's id and label in mCheckedId and mCheckedValue. The confirm button reads that
 * state and passes it to the Listener, or shows a centred toast while nothing has been chosen.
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

public class BudgetPriceDialog extends Dialog implements View.OnClickListener{
    private static final String TAG = "BudgetPriceDialog";
    private RadioGroup mRadioGroup1;
    private RadioGroup mRadioGroup2;
    /**
     * 0 means nothing chosen yet; the first real check replaces it with the checked button's view
     * id.
     */
    private int mCheckedId = 0;
    private String mCheckedValue = null;
    private Context mContext;
    Listener mListener;
    public interface Listener {
        void onFinish(int id, String value);
    }
    public BudgetPriceDialog(Context context, Listener listener) {
        super(context, R.style.SlideUpDialog);
        mContext = context;
        mListener = listener;

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_budget_price, null);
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
        // Fixed height of 235 dp converted to pixels with rounding: at density 2.75, 235 * 2.75 +
        // 0.5 = 646.75, cast down to 646 px.
        lp.height = (int) ((235 * density) + 0.5);
        dialogWindow.setAttributes(lp);

        // 确定按钮
        View confirmButton = contentView.findViewById(com.qmuiteam.qmui.R.id.confirm_button);
        confirmButton.setOnClickListener(this);

        mRadioGroup1 = (RadioGroup) findViewById(R.id.group1);
        mRadioGroup1.setOnCheckedChangeListener(checkedChangeListener);

        mRadioGroup2 = (RadioGroup) findViewById(R.id.group2);
        mRadioGroup2.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void onClick(View v) {
        // Confirm never dismisses the dialog itself; on success it only calls the Listener.
        if (mCheckedId == 0) {
            Toast toast=Toast.makeText(getContext(), "请选择月租金预算", Toast.LENGTH_LONG);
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
            // clearCheck reports -1 for the cleared group; skipping it keeps the last real
            // selection.
            if (checkedId ==  -1) {
                return;
            }
            if(group == mRadioGroup1){
                // The listener is detached while the other group is cleared so the clear does not
                // re-enter this callback. For example, checking in group2 after group1 leaves only
                // the group2 button checked.
                mRadioGroup2.setOnCheckedChangeListener(null);
                mRadioGroup2.clearCheck();
                mRadioGroup2.setOnCheckedChangeListener(checkedChangeListener);
            }else{
                mRadioGroup1.setOnCheckedChangeListener(null);
                mRadioGroup1.clearCheck();
                mRadioGroup1.setOnCheckedChangeListener(checkedChangeListener);
            }

            mCheckedId = checkedId;
            // The label text of the checked button becomes the value passed to onFinish.
            RadioButton rb = (RadioButton) findViewById(checkedId);
            mCheckedValue = rb.getText().toString();
        }
    };
}
