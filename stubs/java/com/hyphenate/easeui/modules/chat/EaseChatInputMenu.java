// Stand-in for EaseIMKit (see com.hyphenate.easeui.EaseIM): the chat input. The primary menu is a
// text field, a "+" button that opens the extend menu, and a "发送" (send) button that sends the
// trimmed text as a text message of the chat and empties the field.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

public class EaseChatInputMenu extends LinearLayout {

    private final LinearLayout primaryMenu;
    private final EaseChatExtendMenu extendMenu;
    private final EaseChatLayout chatLayout;

    EaseChatInputMenu(Context context, EaseChatLayout chatLayout) {
        super(context);
        this.chatLayout = chatLayout;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        primaryMenu = new LinearLayout(context);
        primaryMenu.setGravity(android.view.Gravity.CENTER_VERTICAL);
        EditText text = new EditText(context);
        Button more = new Button(context);
        more.setText("+");
        Button send = new Button(context);
        send.setText("发送");
        primaryMenu.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        primaryMenu.addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        primaryMenu.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extendMenu = new EaseChatExtendMenu(context, this);
        extendMenu.setVisibility(GONE);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        more.setOnClickListener(v -> extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String message = text.getText().toString().trim();
            if (message.isEmpty()) return;
            text.setText("");
            chatLayout.sendTextMessage(message);
        });
    }

    /** The text field with its "+" and send buttons. */
    public ViewGroup getPrimaryMenu() {
        return primaryMenu;
    }

    public IChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }

    void onExtendItemClick(View view, int itemId) {
        extendMenu.setVisibility(GONE);
        chatLayout.onExtendItemClick(view, itemId);
    }
}
