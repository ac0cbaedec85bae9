/*
 * Customizes the EaseUI chat screen. After the base view is built, the extend menu is cut down to
 * picture and camera entries and avatars get shape type 1. An ImUserData event on CONTACT_ADD_meg
 * reloads the message list. onRefresh offers the same reload to outside callers and is guarded for
 * when the layout is not built yet.
 */
package com.example.pjhshop.ui.im;

import androidx.lifecycle.Observer;

import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.activity.ui.livedatas.LiveDataBus;
import com.velvodex.shop.model.ImUserData;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatInputMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.velvodex.shop.R;

public class ChatFragment extends EaseChatFragment {
    private static final int ITEM_PICTURE = 1;
    private static final int ITEM_TAKE_PICTURE = 2;

    @Override
    public void initView() {
        super.initView();

        EaseChatInputMenu easeChatInputMenu = chatLayout.getChatInputMenu();
        easeChatInputMenu.getPrimaryMenu();
        IChatExtendMenu extendMenu=easeChatInputMenu.getChatExtendMenu();
        // Clearing first drops the library's default extend items, so only the two registered
        // below appear.
        extendMenu.clear();
        extendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, R.id.extend_item_picture);
        extendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture);

        chatLayout.getChatMessageListLayout().setAvatarShapeType(1);

        // Observing with the view lifecycle owner ties this subscription to the fragment's view,
        // so it stops when the view is destroyed. Null payloads are ignored.
        LiveDataBus.get().with(AppConstant.CONTACT_ADD_meg, ImUserData.class).observe(getViewLifecycleOwner(), new Observer<ImUserData>() {
            @Override
            public void onChanged(ImUserData reportEntry) {
                if (reportEntry != null) {
                    chatLayout.getChatMessageListLayout().refreshMessages();
                    LiveDataBus.get().with(AppConstant.CONTACT_ADD_meg, Boolean.class).removeObservers(getViewLifecycleOwner());
                }
            }
        });

    }

    public void onRefresh() {
        // chatLayout is null until initView has run.
        if (chatLayout != null) {
            chatLayout.getChatMessageListLayout().refreshMessages();
        }
    }



    @Override
    public void initData() {
        super.initData();
    }


}
