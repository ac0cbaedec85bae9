// Stand-in for EaseIMKit's message row holder (see com.hyphenate.easeui.EaseIM): holds an
// EaseChatRow; a click on the row is a bubble click.
package com.hyphenate.easeui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {

    private final MessageListItemClickListener itemClickListener;
    private EMMessage message;

    public EaseChatRowViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView);
        this.itemClickListener = itemClickListener;
        // Unlike EaseIMKit, where only the bubble takes the click and asks the listener first,
        // here the whole row does.
        itemView.setOnClickListener(v -> {
            if (message != null) onBubbleClick(message);
        });
    }

    public void setData(EMMessage message) {
        this.message = message;
        if (itemView instanceof EaseChatRow) ((EaseChatRow) itemView).setUpView(message);
    }

    public void onBubbleClick(EMMessage message) {
        if (itemClickListener != null) itemClickListener.onBubbleClick(message);
    }
}
