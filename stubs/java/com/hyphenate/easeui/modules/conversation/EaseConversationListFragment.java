// Stand-in for EaseIMKit's conversation list fragment (see com.hyphenate.easeui.EaseIM): llRoot
// (a vertical LinearLayout, the view) holds conversationListLayout; onViewCreated calls
// initView(savedInstanceState) then initData(), which loads the list. A tap on an item calls
// onItemClick(view, position); onRefresh() reloads the list.
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class EaseConversationListFragment extends Fragment {

    protected Context mContext;
    protected LinearLayout llRoot;
    protected EaseConversationListLayout conversationListLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        llRoot = new LinearLayout(inflater.getContext());
        llRoot.setOrientation(LinearLayout.VERTICAL);
        conversationListLayout = new EaseConversationListLayout(inflater.getContext());
        llRoot.addView(conversationListLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return llRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData();
    }

    public void initView(Bundle savedInstanceState) {
        conversationListLayout.onItemClickListener = this::onItemClick;
    }

    public void initData() {
        conversationListLayout.loadDefaultData();
    }

    public void onItemClick(View view, int position) {
    }

    public void onRefresh() {
        conversationListLayout.loadDefaultData();
    }
}
