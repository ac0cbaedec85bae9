/*
 * Shows a bottom-anchored dialog for picking a shop type from a radio group. The confirm button
 * refuses to continue until a type is checked. It then passes the listener the checked button's
 * 1-based position and its label.
 */
package com.velvodex.shop.activity.ui.post;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.velvodex.shop.R;

public class ShopTypeDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "ShopTypeDialog";

    Listener mListener;
    private Context mContext;
    private RadioGroup mRadioGroup;

    public ShopTypeDialog(Context context, Listener listener) {
        // The dialog uses the SlideUpDialog style.
        super(context, R.style.SlideUpDialog);
        mContext = context;
        mListener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.popup_shop_type, null);
        setContentView(view);

        setCanceledOnTouchOutside(true);//外部点击取消
        setCancelable(true);  //取消

        //设置window属性
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);   //此处可以设置dialog显示的位置

        //获得window窗口的属性
        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置窗口宽度为充满全屏

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int deviceHeight = dm.heightPixels; // 屏幕高度（像素）
        float density = dm.density;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is 180dp converted to pixels with rounding; for example, density 2.75 gives
        // 495+0.5, which becomes 495px.
        attributes.height = (int)(density * 180 + 0.5);

        //将属性设置给窗口
        window.setAttributes(attributes);

        //绑定点击事件
        view.findViewById(R.id.confirm_button).setOnClickListener(this);
        // Dialog.findViewById searches the content set above, so this lookup must come after
        // setContentView.
        mRadioGroup = findViewById(R.id.shop_type);
    }

    @Override
    public void onClick(View v) {
        // With a null listener a click does nothing. The dialog is never dismissed here, so
        // closing it is up to the listener or the user.
        if (mListener != null) {
            // RadioGroup reports -1 when no button is checked.
            if (mRadioGroup.getCheckedRadioButtonId() == -1) {
                Toast toast = Toast.makeText(getContext(), "请选择商铺类型", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            confirm();
        }
    }

    /**
     * Hands the checked button's position in the group (1 for the first) and its label to the
     * listener.
     */
    private void confirm() {
        RadioButton checked = mRadioGroup.findViewById(mRadioGroup.getCheckedRadioButtonId());
        // indexOfChild counts every child of the group, so any non-button child placed before the
        // checked button shifts the reported number.
        mListener.onFinish(mRadioGroup.indexOfChild(checked) + 1, checked.getText().toString());
    }

    public interface Listener {
        void onFinish(int shopType, String typeName);
    }
}
