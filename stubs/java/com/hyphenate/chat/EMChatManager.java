// Part of the Hyphenate IM stand-in (see EMClient): the conversations and messages of the
// logged-in user, kept in memory on the main thread and filled from the IM server:
// - loadAllConversations(): im/conversations (each peer's last message and unread count);
// - getConversation(...): the kept conversation, and a background reload of its messages from
//   im/messages (the SDK reads its local database instead);
// - the poller of EMClient: im/poll, messages to the user newer than the last poll.
// Messages not seen before (by msgId) that any of these bring are added to their conversation
// and told to the EMMessageListeners through onMessageReceived. sendMessage shows the message in
// its conversation at once and posts it to im/send; its status() ends SUCCESS or FAIL.
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMMessageListener;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private static final String TAG = "EMChatManager";

    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** Bumped when a session ends, so that answers for an older session are dropped. */
    private int session;
    /** The newest message time im/poll has returned. */
    private long since;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    /** The conversation with id (made if createIfNotExists); its messages are reloaded in the background. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = conversations.get(id);
        if (c == null && createIfNotExists && id != null) {
            c = new EMConversation(id, type);
            conversations.put(id, c);
        }
        if (c != null) loadMessages(id);
        return c;
    }

    /** A copy of the kept conversations by peer. */
    public Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** Refreshes the conversation list from the server in the background. */
    public void loadAllConversations() {
        fetch("im/conversations", (user, data) -> {
            List<EMMessage> fresh = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                EMConversation conversation = getOrCreate(c.get("peer").getAsString());
                if (conversation.readsPending == 0) conversation.unread = c.has("unread") ? c.get("unread").getAsInt() : 0;
                if (c.has("last") && c.get("last").isJsonObject()) {
                    EMMessage m = EMMessage.fromJson(c.getAsJsonObject("last"), user);
                    if (conversation.add(m)) fresh.add(m);
                }
            }
            tell(fresh);
        });
    }

    public void sendMessage(EMMessage message) {
        EMConversation conversation = getOrCreate(message.conversationId());
        conversation.add(message);
        String user = client.getCurrentUser();
        if (user == null || !user.equals(message.from)) {
            message.status = EMMessage.Status.FAIL;
            return;
        }
        message.status = EMMessage.Status.INPROGRESS;
        JsonObject body = message.toJson();
        client.io.execute(() -> {
            try {
                JsonElement data = ImServer.post("im/send", body);
                EMClient.main(() -> {
                    if (data != null && data.isJsonObject()) {
                        EMMessage sent = EMMessage.fromJson(data.getAsJsonObject(), user);
                        message.msgId = sent.msgId;
                        message.msgTime = sent.msgTime;
                        conversation.resort(message);
                    }
                    message.status = EMMessage.Status.SUCCESS;
                });
            } catch (ImServer.Failure f) {
                EMLog.e(TAG, "im/send: " + f.getMessage());
                EMClient.main(() -> message.status = EMMessage.Status.FAIL);
            }
        });
    }

    public void markAllConversationsAsRead() {
        for (EMConversation c : conversations.values()) c.markAllMessagesAsRead();
    }

    public int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : conversations.values()) n += c.unread;
        return n;
    }

    /** POST im/read for the conversation; while it is under way, im/conversations can't bring back its old unread count. */
    void markReadOnServer(EMConversation conversation) {
        String user = client.getCurrentUser();
        if (user == null) return;
        conversation.readsPending++;
        client.io.execute(() -> {
            try {
                ImServer.post("im/read", null, "user", user, "peer", conversation.conversationId());
            } catch (ImServer.Failure f) {
                EMLog.e(TAG, "im/read: " + f.getMessage());
            }
            EMClient.main(() -> conversation.readsPending--);
        });
    }

    private void loadMessages(String peer) {
        fetch("im/messages", (user, data) -> merge(user, data, false), "peer", peer);
    }

    private interface Answer {
        void handle(String user, JsonElement data);
    }

    /** GET path?user=U&query in the background; a JSON array "data" goes to answer on the main thread. */
    private void fetch(String path, Answer answer, String... query) {
        String user = client.getCurrentUser();
        if (user == null) return;
        int s = session;
        String[] q = new String[query.length + 2];
        q[0] = "user";
        q[1] = user;
        System.arraycopy(query, 0, q, 2, query.length);
        client.io.execute(() -> {
            try {
                JsonElement data = ImServer.get(path, q);
                EMClient.main(() -> {
                    if (s == session && data != null && data.isJsonArray()) answer.handle(user, data);
                });
            } catch (ImServer.Failure f) {
                EMLog.e(TAG, path + ": " + f.getMessage());
            }
        });
    }

    /** One poll for messages to the user newer than any polled before (EMClient's poller). */
    void poll() {
        fetch("im/poll", (user, data) -> {
            for (JsonElement e : data.getAsJsonArray()) {
                JsonElement time = e.getAsJsonObject().get("time");
                if (time != null) since = Math.max(since, time.getAsLong());
            }
            merge(user, data, true);
        }, "since", String.valueOf(since));
    }

    /** Adds the server's messages not seen before; received ones from a poll count as unread. */
    private void merge(String user, JsonElement data, boolean fromPoll) {
        List<EMMessage> fresh = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray()) {
            EMMessage m = EMMessage.fromJson(e.getAsJsonObject(), user);
            EMConversation conversation = getOrCreate(m.conversationId());
            if (conversation.add(m)) {
                fresh.add(m);
                if (fromPoll && m.direct == EMMessage.Direct.RECEIVE) conversation.unread++;
            }
        }
        tell(fresh);
    }

    private void tell(List<EMMessage> fresh) {
        if (fresh.isEmpty()) return;
        for (EMMessageListener l : listeners) l.onMessageReceived(new ArrayList<>(fresh));
    }

    private EMConversation getOrCreate(String peer) {
        EMConversation c = conversations.get(peer);
        if (c == null) {
            c = new EMConversation(peer, EMConversation.EMConversationType.Chat);
            conversations.put(peer, c);
        }
        return c;
    }

    /** A session starts: polls ask for messages from now on (older ones come with the loads). */
    void sessionStarted() {
        since = System.currentTimeMillis();
    }

    /** The session ended: conversations forgotten, pending answers dropped. */
    void reset() {
        session++;
        conversations.clear();
    }
}
