// Stand-in for EaseIMKit (see com.hyphenate.easeui.EaseIM): the list of conversations, newest
// first (redrawn when new messages come while it is on screen): peer and unread count, last
// message (its text, or "[自定义消息]" for a custom message without text) and time. Built in code (the kit's
// layouts are not in this build).
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListLayout extends FrameLayout {

    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<EaseConversationInfo> items = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    OnItemClickListener onItemClickListener;

    /** While on screen, new messages redraw the list (without asking the server again). */
    private final EMMessageListener listener = messages -> show();

    EaseConversationListLayout(Context context) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(row(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bind((TextView) holder.itemView, (EMConversation) items.get(position).getInfo());
                holder.itemView.setOnClickListener(v -> {
                    int p = holder.getBindingAdapterPosition();
                    if (p != RecyclerView.NO_POSITION && onItemClickListener != null) onItemClickListener.onItemClick(v, p);
                });
            }
        };
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public EaseConversationInfo getItem(int position) {
        return items.get(position);
    }

    /** Shows the conversations kept by the chat manager and asks it to refresh them from the server. */
    public void loadDefaultData() {
        show();
        EMClient.getInstance().chatManager().loadAllConversations();
    }

    private void show() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (c.getLastMessage() != null) list.add(c);
        }
        list.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        items.clear();
        for (EMConversation c : list) items.add(new EaseConversationInfo(c));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(listener);
        show(); // what came while off screen was told to no one
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(listener);
        super.onDetachedFromWindow();
    }

    /** One TextView: the peer (and unread count) on the first line, last message and time on the second. */
    private static TextView row(Context context) {
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        TextView row = new TextView(context);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static void bind(TextView row, EMConversation c) {
        EMMessage last = c.getLastMessage();
        String text = ((EMTextMessageBody) last.getBody()).getMessage();
        if (text.isEmpty() && last.getType() == EMMessage.Type.CUSTOM) text = "[自定义消息]";
        row.setText(c.conversationId() + (c.getUnreadMsgCount() > 0 ? "  (" + c.getUnreadMsgCount() + ")" : "")
                + "\n" + text + "  " + DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
    }
}
