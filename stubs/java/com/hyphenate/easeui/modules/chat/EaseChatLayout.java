// Stand-in for EaseIMKit (see com.hyphenate.easeui.EaseIM): the chat screen body, the message
// list over the input menu. Sending goes through EMClient's chat manager.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class EaseChatLayout extends LinearLayout {

    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    private final EaseChatFragment fragment;
    private String conversationId;

    EaseChatLayout(Context context, EaseChatFragment fragment) {
        super(context);
        this.fragment = fragment;
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(context, this);
        addView(inputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    void init(String conversationId) {
        this.conversationId = conversationId;
        messageListLayout.init(conversationId);
    }

    void sendTextMessage(String text) {
        if (conversationId == null) return;
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, conversationId));
        messageListLayout.show();
    }

    void onExtendItemClick(View view, int itemId) {
        fragment.onChatExtendMenuItemClick(view, itemId);
    }
}
