/*
 * Bottom sheet dialog for choosing a navigation method. It inflates popup_nav_selection, docks at
 * the bottom of the screen at full width and a fixed 220 dp height, and closes on outside touch or
 * Back. One caller-supplied listener handles the cancel, gaode and baidu views, so the caller
 * tells them apart by id and dismisses the dialog itself.
 */
package com.velvodex.shop.activity.ui.mapSearch;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velvodex.shop.R;

/**
 * 导航方式选择dialog
 */
public class NavSelectionDialog extends Dialog {

    private static final String TAG = "NavSelectionDialog";
    private Context mContext;

    public NavSelectionDialog(Context context, View.OnClickListener clickListener) {
        super(context, R.style.SlideUpDialog);
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_nav_selection, null);
        setContentView(contentView);
        // 点击空白位置 Dialog 消失
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        float density = Resources.getSystem().getDisplayMetrics().density;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Converts dp to pixels and rounds: with density 3.0, 220 × 3.0 + 0.5 = 660.5, which
        // truncates to 660; the system's density is used, not the context's.
        layoutParams.height = (int) (220 * density + 0.5);
        dialogWindow.setAttributes(layoutParams);
        // The same listener goes to all three options; nothing here dismisses the dialog on click.
        contentView.findViewById(R.id.cancel).setOnClickListener(clickListener);
        contentView.findViewById(R.id.gaode).setOnClickListener(clickListener);
        contentView.findViewById(R.id.baidu).setOnClickListener(clickListener);
    }
}
