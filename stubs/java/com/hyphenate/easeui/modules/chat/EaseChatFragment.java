// Stand-in for EaseIMKit's chat fragment (see com.hyphenate.easeui.EaseIM): the chat with the
// conversation named by the argument "conversationId" (a single chat: "chatType" is not read, the
// IM server here has no groups or rooms).
// Its view is chatLayout; onViewCreated calls initView() then initData(), which opens the
// conversation (its messages shown, reloaded from the IM server, and marked read).
package com.hyphenate.easeui.modules.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.easeui.constants.EaseConstant;

public class EaseChatFragment extends Fragment {

    protected EaseChatLayout chatLayout;
    private String conversationId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) conversationId = args.getString(EaseConstant.EXTRA_CONVERSATION_ID);
        chatLayout = new EaseChatLayout(inflater.getContext(), this);
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
        chatLayout.init(conversationId);
    }

    /** An item of the "+" menu was clicked (itemId as registered); nothing by default. */
    public void onChatExtendMenuItemClick(View view, int itemId) {
    }
}
