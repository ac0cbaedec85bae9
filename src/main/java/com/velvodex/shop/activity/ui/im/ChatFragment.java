/*
 * Customizes the library chat screen: after the base view setup it replaces the extend menu with
 * picture and take-picture entries. It also listens on the LiveDataBus key CONTACT_ADD_meg and
 * reloads the message list when a non-null ImUserData arrives.
 */
package com.velvodex.shop.activity.ui.im;

import androidx.lifecycle.Observer;

import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatInputMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.livedatas.LiveDataBus;
import com.velvodex.shop.client.Constant;
import com.velvodex.shop.model.ImUserData;

public class ChatFragment extends EaseChatFragment {

    private static final int ITEM_PICTURE = 1;
    private static final int ITEM_TAKE_PICTURE = 2;

    @Override
    public void initView() {
        super.initView();
        EaseChatInputMenu menu = chatLayout.getChatInputMenu();
        menu.getPrimaryMenu();
        IChatExtendMenu chatExtendMenu = menu.getChatExtendMenu();
        // Clearing first drops the base entries, so the attachment menu holds exactly the two
        // items registered below.
        chatExtendMenu.clear();
        chatExtendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, R.id.extend_item_picture);
        chatExtendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture);
        chatLayout.getChatMessageListLayout().setAvatarShapeType(1);
        // Observing with the view lifecycle owner stops delivery when the view is destroyed; after
        // the first non-null event, observers for this key owned by that lifecycle are removed so
        // the refresh happens once.
        LiveDataBus.get().with(Constant.CONTACT_ADD_meg, ImUserData.class).observe(getViewLifecycleOwner(), new Observer<ImUserData>() {
            @Override
            public void onChanged(ImUserData bean) {
                if (bean != null) {
                    chatLayout.getChatMessageListLayout().refreshMessages();
                    LiveDataBus.get().with(Constant.CONTACT_ADD_meg, Boolean.class).removeObservers(getViewLifecycleOwner());
                }
            }
        });
    }

    public void onRefresh() {
        // Guarded so a call while chatLayout is still null does nothing.
        if (chatLayout != null) chatLayout.getChatMessageListLayout().refreshMessages();
    }

    @Override
    public void initData() {
        super.initData();
    }

}
