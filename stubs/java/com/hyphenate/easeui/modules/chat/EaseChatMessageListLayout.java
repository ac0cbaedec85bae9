// Stand-in for EaseIMKit (see com.hyphenate.easeui.EaseIM): the messages of one conversation,
// oldest at the top, in a RecyclerView. Each message gets the row of the first delegate
// registered with EaseIM that accepts it, else a plain text row. While on screen it listens for
// new messages of its conversation, shows them and marks them read.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.constants.EaseConstant;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.delegate.EaseTextAdapterDelegate;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageListLayout extends FrameLayout {

    private final RecyclerView recyclerView;
    private final Adapter adapter = new Adapter();
    private String conversationId;
    private EMConversation.EMConversationType type = EMConversation.EMConversationType.Chat;
    private int avatarShapeType;

    private final EMMessageListener listener = messages -> {
        for (EMMessage m : messages) {
            if (m.conversationId().equals(conversationId)) {
                EMConversation c = show();
                if (c != null) c.markAllMessagesAsRead();
                return;
            }
        }
    };

    EaseChatMessageListLayout(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        type = chatType == EaseConstant.CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : chatType == EaseConstant.CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
        refreshMessages();
        EMConversation c = EMClient.getInstance().chatManager().getAllConversations().get(conversationId);
        if (c != null) c.markAllMessagesAsRead();
    }

    /** Kept; the rows here draw no avatar of their own. */
    public void setAvatarShapeType(int shapeType) {
        avatarShapeType = shapeType;
    }

    /** Shows the kept messages now and reloads them from the IM server (new ones follow). */
    public void refreshMessages() {
        if (conversationId == null) return;
        EMClient.getInstance().chatManager().getConversation(conversationId, type, true);
        show();
    }

    /** Shows the kept messages (without a reload); the conversation or null. */
    private EMConversation show() {
        EMConversation c = EMClient.getInstance().chatManager().getAllConversations().get(conversationId);
        adapter.messages = c == null ? new ArrayList<>() : c.getAllMessages();
        adapter.notifyDataSetChanged();
        if (!adapter.messages.isEmpty()) recyclerView.scrollToPosition(adapter.messages.size() - 1);
        return c;
    }

    /** Shows a message just sent. */
    void showSent() {
        show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(listener);
        super.onDetachedFromWindow();
    }

    /** View type = 2 x (delegate index) + (1 if sent). The last delegate is the text fallback. */
    private static final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final EaseTextAdapterDelegate textDelegate = new EaseTextAdapterDelegate();
        List<EMMessage> messages = new ArrayList<>();

        private List<EaseMessageAdapterDelegate<EMMessage, ?>> delegates() {
            List<EaseMessageAdapterDelegate<EMMessage, ?>> all = new ArrayList<>(EaseIM.getInstance().getMessageDelegates());
            all.add(textDelegate);
            return all;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage m = messages.get(position);
            List<EaseMessageAdapterDelegate<EMMessage, ?>> all = delegates();
            int i = 0;
            while (!all.get(i).isForViewType(m, position)) i++;
            return 2 * i + (m.direct() == EMMessage.Direct.SEND ? 1 : 0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return delegates().get(viewType / 2).onCreateViewHolder(parent, viewType % 2 == 1, null);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof EaseChatRowViewHolder) ((EaseChatRowViewHolder) holder).setData(messages.get(position));
        }
    }
}
