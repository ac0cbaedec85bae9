/*
 * Extends the library conversation list with a title bar, live refresh and a lookup before opening
 * a chat. initData registers a chat-manager message listener and a one-time LiveDataBus observer,
 * both of which reload the list, and onDestroyView unregisters the listener. Tapping a
 * conversation fetches the partner's profile from the server with the stored token. On success it
 * starts ChatActivity with the partner's nickname and phone.
 */
package com.velvodex.shop.activity.ui.im;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.livedatas.LiveDataBus;
import com.velvodex.shop.client.Constant;
import com.velvodex.shop.model.ImUserData;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationListFragment extends EaseConversationListFragment {


    private TextView textTitle;
    private EMMessageListener messageListener;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title bar is inflated without a parent and inserted at index 0 so it sits above the
        // list inside llRoot.
        View titleBar = LayoutInflater.from(mContext).inflate(R.layout.fragment_conversation_list, null);
        llRoot.addView(titleBar, 0);
    }

    @Override
    public void initData() {
        super.initData();
        // Each of the five callbacks reloads the whole list through onRefresh; the listener is
        // registered on the global chat manager, so it has to be removed in onDestroyView.
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> list) {
                onRefresh();
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
                onRefresh();
            }

            @Override
            public void onMessageRead(List<EMMessage> list) {
                onRefresh();
            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {
                onRefresh();
            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {
                onRefresh();
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        initViewModel();
    }

    @Override
    public void onResume() {
        // Reloading on resume picks up changes made while another screen, such as ChatActivity,
        // was in front.
        super.onResume();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        // Removing before super keeps the chat manager from calling into this fragment after its
        // view is gone; nulling the field makes a second pass skip removal.
        if (messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
            messageListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // The list item's info is cast to EMConversation, and the conversation must have at least
        // one loaded message for get(0).
        EMConversation conversation = (EMConversation) conversationListLayout.getItem(position).getInfo();
        EMMessage emMessage = conversation.getAllMessages().get(0);
        getUserNickName(conversation, emMessage.getUserName());
    }

    /**
     * 刷新列表信息
     */
    public void onRefreshInfo() {
        if (conversationListLayout != null) conversationListLayout.loadDefaultData();
    }

    private void initViewModel() {
        // Like ChatFragment, this reacts to the first non-null ImUserData on CONTACT_ADD and then
        // removes this lifecycle's observers on that key, so later posts do not reload.
        LiveDataBus.get().with(Constant.CONTACT_ADD, ImUserData.class).observe(getViewLifecycleOwner(), new Observer<ImUserData>() {
            @Override
            public void onChanged(ImUserData bean) {
                if (bean != null) {
                    conversationListLayout.loadDefaultData();
                    LiveDataBus.get().with(Constant.CONTACT_ADD, Boolean.class).removeObservers(getViewLifecycleOwner());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The null check covers calls made while conversationListLayout is still null.
        if (conversationListLayout != null) conversationListLayout.loadDefaultData();
    }

    /**
     * Looks up the chat partner's name and phone, then opens the chat.
     */
    public void getUserNickName(Object item, String userName) {
        // The token saved in preferences is sent as the Authorization header, and the request path
        // is keyed by the conversation id.
        Map headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        OkHttp.get(Constant.BASE_URL + "easemob/user/" + ((EMConversation) item).conversationId(), headers, null,
                new OkCallback(getActivity()) {
                    @Override
                    public void onResponse(String result) {

                        ImUserData imUserData = new Gson().fromJson(result, ImUserData.class);
                        // Only code 200 opens a chat; any other code shows the server's msg as a
                        // toast.
                        if (imUserData.getCode() == 200) {
                            System.out.println("获取消息ID" + ((EMConversation) item).conversationId());
                            // Profiles are tried in the order app user, user, system; the first
                            // one present supplies the title name and the phone number
                            // ChatActivity will dial, and if none is present nothing opens.
                            if (imUserData.getData().getAppUser() != null) {
                                ChatActivity.actionStart(ConversationListFragment.this.mContext, ((EMConversation) item).conversationId(),
                                        EaseCommonUtils.getChatType(((EMConversation) item)), imUserData.getData().getAppUser().getNickName(),
                                        imUserData.getData().getAppUser().getPhone());
                            } else if (imUserData.getData().getUser() != null) {
                                ChatActivity.actionStart(ConversationListFragment.this.mContext, ((EMConversation) item).conversationId(),
                                        EaseCommonUtils.getChatType(((EMConversation) item)), imUserData.getData().getUser().getNickName(),
                                        imUserData.getData().getUser().getPhonenumber());
                            } else if (imUserData.getData().getSystem() != null) {
                                ChatActivity.actionStart(ConversationListFragment.this.mContext, ((EMConversation) item).conversationId(),
                                        EaseCommonUtils.getChatType(((EMConversation) item)), imUserData.getData().getSystem().getNickName(),
                                        imUserData.getData().getSystem().getPhonenumber());
                            }
                        } else {
                            Log.d("loginDataError", imUserData.getMsg());
                            Toast.makeText(getActivity(), imUserData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String string) {
                        Log.d("loginDataError", string);
                        Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
