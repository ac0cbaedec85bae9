// Stand-in for EaseIMKit (see com.hyphenate.easeui.EaseIM): the chat types and the argument key
// of EaseChatFragment (the app's ChatActivity passes "conversationId").
package com.hyphenate.easeui.constants;

public class EaseConstant {

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static final String EXTRA_CONVERSATION_ID = "conversationId";
}
