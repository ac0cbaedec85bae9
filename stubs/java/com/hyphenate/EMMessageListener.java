// Stand-in for the Hyphenate (Easemob) IM SDK (see chat/EMClient): told of messages, on the main
// thread. The stand-in reports new messages through onMessageReceived; there are no command,
// read-receipt, delivery or recall events here, so the other four are never called (and have
// empty default bodies).
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) { }

    default void onMessageRead(List<EMMessage> messages) { }

    default void onMessageDelivered(List<EMMessage> messages) { }

    default void onMessageRecalled(List<EMMessage> messages) { }
}
