// Part of the Hyphenate IM stand-in (see EMClient): one chat message. On the IM server a message
// is {msgId, from, to, type: "txt"|"custom", text, ext: {...}, time (ms)}. ext values come back as
// String, Boolean, Integer/Long/Double; an object or array value comes back as its JSON text (the
// app casts ext "data" to String and parses it).
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMMessage {

    public enum Type { TXT, CUSTOM }

    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private static int localIds;

    final Type type;
    final String from;
    final String to;
    final Direct direct;
    private final EMTextMessageBody body;
    private final Map<String, Object> ext = new LinkedHashMap<>();
    String msgId;
    long msgTime;
    Status status = Status.CREATE;

    private EMMessage(Type type, String from, String to, Direct direct, String text) {
        this.type = type;
        this.from = from;
        this.to = to;
        this.direct = direct;
        this.body = new EMTextMessageBody(text);
    }

    /** A text message from the logged-in user to username, not sent yet (EMChatManager.sendMessage). */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage m = new EMMessage(Type.TXT, EMClient.getInstance().getCurrentUser(), username, Direct.SEND, content);
        m.msgId = "local-" + (++localIds);
        m.msgTime = System.currentTimeMillis();
        return m;
    }

    public Type getType() { return type; }

    public String getMsgId() { return msgId; }

    public long getMsgTime() { return msgTime; }

    public String getFrom() { return from; }

    public String getTo() { return to; }

    public Direct direct() { return direct; }

    public Status status() { return status; }

    /** The other party of the chat: to for a sent message, from for a received one. */
    public String getUserName() { return conversationId(); }

    public String conversationId() { return direct == Direct.SEND ? to : from; }

    public EMMessageBody getBody() { return body; }

    /** The message's attributes, live (setAttribute writes here). */
    public Map<String, Object> ext() { return ext; }

    public void setAttribute(String key, String value) { ext.put(key, value); }

    public void setAttribute(String key, int value) { ext.put(key, value); }

    public void setAttribute(String key, boolean value) { ext.put(key, value); }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = ext.get(key);
        return v == null ? defaultValue : v.toString();
    }

    /** The body of im/send. */
    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("from", from);
        o.addProperty("to", to);
        o.addProperty("type", type.name().toLowerCase());
        o.addProperty("text", body.getMessage());
        JsonObject e = new JsonObject();
        for (Map.Entry<String, Object> a : ext.entrySet()) {
            Object v = a.getValue();
            if (v instanceof Number) e.addProperty(a.getKey(), (Number) v);
            else if (v instanceof Boolean) e.addProperty(a.getKey(), (Boolean) v);
            else if (v != null) e.addProperty(a.getKey(), v.toString());
        }
        o.add("ext", e);
        return o;
    }

    /** A message of the IM server; its direction is seen from currentUser. */
    static EMMessage fromJson(JsonObject o, String currentUser) {
        String from = string(o, "from"), to = string(o, "to");
        Type type = "custom".equalsIgnoreCase(string(o, "type")) ? Type.CUSTOM : Type.TXT;
        EMMessage m = new EMMessage(type, from, to, from.equals(currentUser) ? Direct.SEND : Direct.RECEIVE, string(o, "text"));
        m.msgId = string(o, "msgId");
        m.msgTime = o.has("time") ? o.get("time").getAsLong() : 0L;
        m.status = Status.SUCCESS;
        JsonElement ext = o.get("ext");
        if (ext != null && ext.isJsonObject()) {
            for (Map.Entry<String, JsonElement> a : ext.getAsJsonObject().entrySet()) {
                Object v = value(a.getValue());
                if (v != null) m.ext.put(a.getKey(), v);
            }
        }
        return m;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (!p.isNumber()) return p.getAsString();
        double d = p.getAsDouble();
        if (d != Math.rint(d) || Math.abs(d) > Long.MAX_VALUE) return d;
        long l = p.getAsLong();
        return l == (int) l ? (Object) (int) l : (Object) l;
    }
}
