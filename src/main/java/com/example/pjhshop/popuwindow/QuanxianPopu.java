/*
 * Shows a popup with a caller-supplied title and message, sliding in from the top and limited to a
 * third of the screen height.
 */
package com.example.pjhshop.popuwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velvodex.shop.util.ScreenUtils;
import com.velvodex.shop.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class QuanxianPopu extends BasePopupWindow {
    public QuanxianPopu(Context context,String title,String content) {
        super(context);
        setContentView(onCreateContentView());
        setAlignBackground(true);
        // Caps the height at a third of the screen, so long content must fit that space.
        setMaxHeight(ScreenUtils.getScreenHeight(getContext()) / 3);
        setAlignBackgroundGravity(Gravity.TOP);
        setPopupGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);//弹窗的位置
        // 设置弹窗弹出和关闭的动画
        setShowAnimation(AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_TOP)
                .toShow());
        setDismissAnimation(AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_TOP)
                .toDismiss());
        // 初始化
        TextView contentView = (TextView) findViewById(R.id.textContent);
        TextView titleView = (TextView) findViewById(R.id.textTitle);
        titleView.setText(title);
        contentView.setText(content);
    }

    /**
     * Inflates the layout holding the textTitle and textContent views that the constructor fills.
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_quanxain);
    }
}
