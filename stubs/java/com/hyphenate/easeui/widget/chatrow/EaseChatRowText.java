// Stand-in for EaseIMKit's plain text row (see com.hyphenate.easeui.EaseIM), for messages no
// registered delegate accepts: the text in a bubble, right for a sent message, left for a
// received one. Built in code (the kit's layouts are not in this build).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;

public class EaseChatRowText extends EaseChatRow {

    private TextView bubble;

    public EaseChatRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        float dp = getResources().getDisplayMetrics().density;
        bubble = new TextView(context);
        bubble.setTextSize(15);
        bubble.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(6 * dp);
        background.setColor(isSender ? 0xFF9EEA6A : 0xFFFFFFFF);
        bubble.setBackground(background);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = isSender ? Gravity.END : Gravity.START;
        lp.setMargins((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        addView(bubble, lp);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        bubble.setText(((EMTextMessageBody) message.getBody()).getMessage());
    }
}
