/*
 * Shows the conversation list with an extra header view and keeps it current. An IM message
 * listener, onResume and an ImUserData event on CONTACT_ADD each reload the list through
 * loadDefaultData. Tapping a conversation asks the backend who the partner is, then opens
 * ChatActivity with that person's nickname and phone number. The listener is registered in
 * initData and removed in onDestroyView, so the two must stay paired.
 */
package com.example.pjhshop.ui.im;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.activity.ui.livedatas.LiveDataBus;
import com.velvodex.shop.model.ImUserData;
import com.velvodex.shop.util.SharedPrefrenceUtils;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationListFragment extends EaseConversationListFragment {
    private TextView textTitle;
    private EMMessageListener messageListener;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The header is inflated with no parent and inserted at index 0, so it sits above the
        // library's list inside llRoot.
        View titleView =  LayoutInflater.from(mContext).inflate(R.layout.fragment_conversation_list, null);
        llRoot.addView(titleView,0);
    }


    @Override
    public void initData() {
        super.initData();
        // Every callback, including read receipts, delivery receipts and recalls, simply reloads
        // the whole list.
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                onRefresh();
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                onRefresh();
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                onRefresh();
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
                onRefresh();
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                onRefresh();
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);

        initViewModel();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops callbacks from reaching a fragment whose view is gone. Setting
        // the field to null makes a second call do nothing.
        if (messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
            messageListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // The item's info is cast to EMConversation, and the user name of its first stored message
        // is passed along with it.
        Object info=conversationListLayout.getItem(position).getInfo();
        getUserNickName(info,((EMConversation)info).getAllMessages().get(0).getUserName());
    }

    public void onRefreshInfo(){

        if (conversationListLayout != null) {
            conversationListLayout.loadDefaultData();
        }
    }

    private void initViewModel() {
        // Reloads the list when an ImUserData arrives on CONTACT_ADD. Null payloads are ignored,
        // and the subscription ends with the view lifecycle.
        LiveDataBus.get().with(AppConstant.CONTACT_ADD, ImUserData.class).observe(getViewLifecycleOwner(), new Observer<ImUserData>() {
            @Override
            public void onChanged(ImUserData reportEntry) {
                if (reportEntry!=null){
                    conversationListLayout.loadDefaultData();
                    LiveDataBus.get().with(AppConstant.CONTACT_ADD, Boolean.class).removeObservers(getViewLifecycleOwner());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        if (conversationListLayout != null) {
            conversationListLayout.loadDefaultData();
        }
    }

    /**
     * Sends a GET to BASE_URL + "easemob/user/" + the conversation id, with the stored token as
     * the Authorization header. On code 200, the first non-null of appUser, user and system
     * supplies the nickname and phone. If all three are null, nothing opens. Other codes and
     * transport failures are logged and shown in a toast.
     */
    public void getUserNickName(Object  item,String userName) {
        Map<String, String> headermap = new HashMap<>();
        headermap.put("Authorization", SharedPrefrenceUtils.getString(getActivity(), "token"));
        String url =AppConstant.BASE_URL + "easemob/user/"+((EMConversation)item).conversationId();
        OkHttp.get(url, headermap, null, new OkCallback(getActivity()) {

            @Override
            public void onResponse(String response) {
                ImUserData base = new Gson().fromJson(response, ImUserData.class);
                if (base.getCode() == 200) {
                    System.out.println("获取消息ID"+((EMConversation)item).conversationId());
                    if (base.getData().getAppUser()!= null) {
                       // appUser exposes getPhone, while user and system expose getPhonenumber. In
                       // every branch the phone goes into actionStart's nickName slot, which is
                       // the value ChatActivity dials.
                       ChatActivity.actionStart(mContext, ((EMConversation)item).conversationId(), EaseCommonUtils.getChatType((EMConversation)item),base.getData().getAppUser().getNickName(),base.getData().getAppUser().getPhone());
                    }else if (base.getData().getUser()!= null) {
                        ChatActivity.actionStart(mContext, ((EMConversation)item).conversationId(), EaseCommonUtils.getChatType((EMConversation)item),base.getData().getUser().getNickName(),base.getData().getUser().getPhonenumber());
                    }else if (base.getData().getSystem()!= null) {
                        ChatActivity.actionStart(mContext, ((EMConversation)item).conversationId(), EaseCommonUtils.getChatType((EMConversation)item),base.getData().getSystem().getNickName(),base.getData().getSystem().getPhonenumber());
                    }
                } else {
                    Log.d("loginDataError", base.getMsg());
                    Toast.makeText(getActivity(), base.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Log.d("loginDataError", error);
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
