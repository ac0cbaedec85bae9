/*
 * Shows a bottom action sheet with two share entries and a cancel button, and reports which entry
 * was tapped through the OnWXShare listener. The constructor inflates the layout, wires every
 * click, pins the window to the bottom at full width and calls show() itself, so callers attach
 * the listener after the dialog is already visible. Passing "2" as the area argument hides the
 * second share entry.
 */
package com.example.pjhshop.ui.shopXq;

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
    /**
     * 定义接口
     */
    public OnWXShare onWXShare;


    /**
     * quyu must not be null, because equals is called on it directly.
     */
    public ShareDialog(final Context context, String quyu) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_shop, null);
        LinearLayout friend = (LinearLayout) view.findViewById(R.id.layout_wx_friend);
        LinearLayout friend_cirele = (LinearLayout) view.findViewById(R.id.layout_wx_friend_circle);
        Button btnCancel = (Button) view.findViewById(R.id.bt_cancel);

        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onWXShare != null) {
                    // The first share entry reports type 1.
                    onWXShare.onShare(1);
                }

            }
        });
        // When quyu is "2", only the first share entry and cancel remain visible.
        if (quyu.equals("2")) {
            friend_cirele.setVisibility(View.GONE);
        }
        friend_cirele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onWXShare != null) {
                    // The second share entry reports type 2.
                    onWXShare.onShare(2);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialog.this.cancel();
            }
        });
        // 将布局设置给Dialog
        setContentView(view);
        // A tap outside the sheet also dismisses it.
        setCanceledOnTouchOutside(true);
        // 获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        // 设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // 宽度铺满屏幕，高度自适应
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 去掉DecorView的内边距
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The attributes are applied after the decor padding is cleared, so the sheet really spans
        // the full screen width.
        dialogWindow.setAttributes(lp);
        // 显示Dialog
        show();

    }


    public void setOnWXShare(OnWXShare onWXShare) {
        this.onWXShare = onWXShare;
    }

    /**
     * Receives 1 or 2 depending on which share entry was tapped.
     */
    public interface OnWXShare {
        // 定义微信分享
        void onShare(int type);
    }
}
