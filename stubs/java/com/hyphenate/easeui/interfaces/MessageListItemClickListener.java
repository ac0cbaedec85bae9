// Stand-in for EaseIMKit (see com.hyphenate.easeui.EaseIM): clicks on a message row.
package com.hyphenate.easeui.interfaces;

import com.hyphenate.chat.EMMessage;

public interface MessageListItemClickListener {

    /** true if the click was handled. */
    boolean onBubbleClick(EMMessage message);
}
