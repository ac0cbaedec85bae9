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
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageListLayout extends FrameLayout {

    private final RecyclerView recyclerView;
    private final Adapter adapter = new Adapter();
    private String conversationId;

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

    /** Single chats only: the IM server here has no groups or rooms. */
    void init(String conversationId) {
        this.conversationId = conversationId;
        refreshMessages();
        EMConversation c = EMClient.getInstance().chatManager().getAllConversations().get(conversationId);
        if (c != null) c.markAllMessagesAsRead();
    }

    /** The rows here draw no avatar of their own: nothing to shape. */
    public void setAvatarShapeType(int shapeType) {
    }

    /** Shows the kept messages now and reloads them from the IM server (new ones follow). */
    public void refreshMessages() {
        if (conversationId == null) return;
        EMClient.getInstance().chatManager().getConversation(conversationId, EMConversation.EMConversationType.Chat, true);
        show();
    }

    /** Shows the kept messages (without a reload); the conversation or null. */
    EMConversation show() {
        EMConversation c = EMClient.getInstance().chatManager().getAllConversations().get(conversationId);
        adapter.messages = c == null ? new ArrayList<>() : c.getAllMessages();
        adapter.notifyDataSetChanged();
        if (!adapter.messages.isEmpty()) recyclerView.scrollToPosition(adapter.messages.size() - 1);
        return c;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(listener);
        if (conversationId != null) show(); // what came while off screen was told to no one
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(listener);
        super.onDetachedFromWindow();
    }

    /** View type = 2 x (index of the delegate, or the count of delegates for a text row) + (1 if sent). */
    private static final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<EMMessage> messages = new ArrayList<>();

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage m = messages.get(position);
            List<EaseMessageAdapterDelegate<EMMessage, ?>> delegates = EaseIM.getInstance().getMessageDelegates();
            int i = 0;
            while (i < delegates.size() && !delegates.get(i).isForViewType(m, position)) i++;
            return 2 * i + (m.direct() == EMMessage.Direct.SEND ? 1 : 0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            List<EaseMessageAdapterDelegate<EMMessage, ?>> delegates = EaseIM.getInstance().getMessageDelegates();
            boolean sent = viewType % 2 == 1;
            if (viewType / 2 < delegates.size()) return delegates.get(viewType / 2).onCreateViewHolder(parent, sent, null);
            EaseChatRowText row = new EaseChatRowText(parent.getContext(), sent);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new EaseChatRowViewHolder(row, null);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof EaseChatRowViewHolder) ((EaseChatRowViewHolder) holder).setData(messages.get(position));
        }
    }
}
