// Stand-in for EaseIMKit's message row (see com.hyphenate.easeui.EaseIM): a LinearLayout that
// builds itself through three hooks: onInflateView() (inflate into this, e.g. with inflater) and
// onFindViewById() once, from the constructor; onSetUpView() each time the row shows a message
// (the message field is set first).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final boolean isSender;
    protected EMMessage message;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.isSender = isSender;
        setOrientation(VERTICAL);
        onInflateView();
        onFindViewById();
    }

    /** Shows message in this row. */
    public void setUpView(EMMessage message) {
        this.message = message;
        onSetUpView();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();
}
