/*
 * Decodes the adviser row passed as JSON in the intent and fills the avatar, name, served count,
 * business scope and phone of the detail screen. Gson returns null for a missing extra, and then
 * only the title is set.
 */
package com.velvodex.shop.activity.ui.agent;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.GuwenListBase;
import com.velvodex.shop.util.StringUtils;

/**
 * 顾问详情: shows the adviser's row that HomeFragment and AgentListActivity pass as JSON under
 * "agentDetail".
 */
public class AgentDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_detail);
        setMarginTopStatusBarHeight();
        ((TextView) findViewById(R.id.tv_title)).setText("顾问详情");
        GuwenListBase.RowsDTO agent = new Gson().fromJson(getIntent().getStringExtra("agentDetail"), GuwenListBase.RowsDTO.class);
        if (agent == null) {
            return;
        }
        ImageView avatarView = findViewById(R.id.agentAvatar);
        // Glide crops the avatar to a circle and shows icon_head when loading fails.
        Glide.with(this).load(agent.getAvatar()).error(R.mipmap.icon_head).apply(RequestOptions.circleCropTransform()).into(avatarView);
        ((TextView) findViewById(R.id.agentName)).setText(agent.getNickName());
        ((TextView) findViewById(R.id.serviceCount)).setText("服务人数：" + (StringUtils.isEmpty(agent.getServedCount()) ? 0 : agent.getServedCount()) + "人");
        ((TextView) findViewById(R.id.businessScope)).setText("擅长行业：" + (StringUtils.isEmpty(agent.getServedMessage()) ? "暂无" : agent.getServedMessage()));
        ((TextView) findViewById(R.id.contactNumber)).setText("联系电话：" + (agent.getContactNumber() == null ? "" : agent.getContactNumber()));
    }
}
