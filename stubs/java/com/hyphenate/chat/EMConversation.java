// Part of the Hyphenate IM stand-in (see EMClient): the messages exchanged with one peer, oldest
// first, as far as this client has seen them, and the count of unread received ones. Kept and
// changed on the main thread only.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    int unread;
    int readsPending;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() { return id; }

    public EMConversationType getType() { return type; }

    public int getUnreadMsgCount() { return unread; }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** A copy of the messages, oldest first. */
    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /** Unread count to 0, here and on the IM server (im/read). */
    public void markAllMessagesAsRead() {
        unread = 0;
        EMClient.getInstance().chatManager().markReadOnServer(this);
    }

    /** Adds a message not seen before (by msgId), in time order; false if it was known. */
    boolean add(EMMessage m) {
        for (EMMessage known : messages) if (known.msgId.equals(m.msgId)) return false;
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).msgTime > m.msgTime) i--;
        messages.add(i, m);
        return true;
    }

    /** Puts a sent message where its server time (set after im/send) places it. */
    void resort(EMMessage m) {
        if (messages.remove(m)) add(m);
    }
}
