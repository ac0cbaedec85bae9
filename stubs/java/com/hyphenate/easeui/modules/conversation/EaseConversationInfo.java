// Stand-in for EaseIMKit (see com.hyphenate.easeui.EaseIM): one item of the conversation list;
// getInfo() is the EMConversation.
package com.hyphenate.easeui.modules.conversation;

public class EaseConversationInfo {

    private final Object info;

    EaseConversationInfo(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }
}
