/*
 * Shows a bottom sheet with two share rows and a cancel button, and reports the chosen row to an
 * OnWXShare listener as type 1 or 2. The constructor builds the view, wires the clicks, sizes the
 * window to full width at the bottom and shows the dialog itself, so a caller sets the listener
 * right after construction.
 */
package com.velvodex.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velvodex.shop.R;

public class ShareDialog extends Dialog {

    Context mContext;

    public OnWXShare onWXShare;

    public ShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_shop, null);

        LinearLayout layout_wx_friend = view.findViewById(R.id.layout_wx_friend);
        LinearLayout layout_wx_friend_circle = view.findViewById(R.id.layout_wx_friend_circle);
        Button bt_cancel = view.findViewById(R.id.bt_cancel);

        // Clicks made before a listener is set do nothing, and the share rows leave the dialog
        // open; closing it is left to the listener, the cancel button or a touch outside.
        layout_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWXShare != null) {
                    onWXShare.onShare(1);
                }
            }
        });

        layout_wx_friend_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWXShare != null) {
                    onWXShare.onShare(2);
                }
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        setContentView(view);
        // 设置点击外部可以取消Dialog
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        //改变底部位移效果
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 消除自带的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The edited attributes take effect only once they are written back to the window.
        window.setAttributes(layoutParams);

        // Creating the dialog displays it at once; no separate show call is needed.
        this.show();
    }

    public void setOnWXShare(OnWXShare onWXShare) {
        this.onWXShare = onWXShare;
    }

    public interface OnWXShare {
        /**
         * @param type 1:微信好友  2：朋友圈
         */
        void onShare(int type);
    }
}
