// Stand-in for EaseIMKit (com.hyphenate.easeui, io.hyphenate:ease-im-kit; its AAR is not in this
// build because its SDK can't run here, see com.hyphenate.chat.EMClient): written from the app's
// subclasses (shared/inventory/thirdparty.md section 9). EaseIM is the kit's entry point:
// init() starts the IM client, addMessageDelegate() registers a message row type for every chat
// message list (the app registers its shop-card row, ChatTxtNewAdapterDelegate). A message is
// shown by the first registered delegate whose isForViewType accepts it, else as a plain text row.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EaseIM {

    private static final EaseIM INSTANCE = new EaseIM();

    private final List<EaseMessageAdapterDelegate<EMMessage, ?>> delegates = new ArrayList<>();

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return true;
    }

    /** Registers a message row type; a second delegate of an already registered class is ignored. */
    public EaseIM addMessageDelegate(EaseMessageAdapterDelegate<EMMessage, ?> delegate) {
        for (EaseMessageAdapterDelegate<EMMessage, ?> d : delegates) {
            if (d.getClass() == delegate.getClass()) return this;
        }
        delegates.add(delegate);
        return this;
    }

    /** The registered delegates, in registration order. */
    public List<EaseMessageAdapterDelegate<EMMessage, ?>> getMessageDelegates() {
        return Collections.unmodifiableList(delegates);
    }
}
