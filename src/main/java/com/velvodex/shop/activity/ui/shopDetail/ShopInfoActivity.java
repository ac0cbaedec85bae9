/*
 * Shows more details about one shop, taken from the JSON string in the "shopDetail" intent extra.
 * initView parses that JSON into a ShopBean. It flattens the shop's sections into one row list for
 * ShopFieldListAdapter and fills the agent's avatar and name. callPhone reads the agent that
 * initView stored, so it relies on initView having run first; after a login check it asks for
 * confirmation and then opens the dialer.
 */
package com.velvodex.shop.activity.ui.shopDetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.Field;
import com.velvodex.shop.model.Section;
import com.velvodex.shop.model.ShopBean;
import com.velvodex.shop.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoActivity extends BaseActivity {

    private static final String TAG = "ShopInfo";
    @BindView(R.id.tv_title)
    TextView mTitleView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.agentAvatar)
    ImageView agentAvatarView;
    @BindView(R.id.agentName)
    TextView agentNameView;

    ShopFieldListAdapter recyclerViewAdapter;
    /**
     * Flat row list for the adapter: each section's synthetic header Field is followed by that
     * section's own fields, and the list order is the display order.
     */
    List<Field> rowsArrayList = new ArrayList<>();
    ShopBean shop = null;
    /**
     * Set once in initView and read later by callPhone when the user asks to phone the agent.
     */
    ShopBean.AgentBean agent = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        setMarginTopStatusBarHeight();
        // Runs after setContentView because the view binding inside initView looks the views up in
        // that content.
        initView();
    }

    private void initView() {
        // Assigns the four @BindView fields, and keeps the returned Unbinder in unbinder so the
        // bindings can be cleared later.
        unbinder = ButterKnife.bind(this);
        mTitleView.setText("更多商铺信息");
        String shopDetail = getIntent().getStringExtra("shopDetail");
        Gson gson = new Gson();
        shop = gson.fromJson(shopDetail, ShopBean.class);
        agent = shop.getAgent();
        // Example: section A with 2 fields and section B with 1 field give the rows [header A, a1,
        // a2, header B, b1], 5 rows in total.
        for (Section section: shop.getSectionList()) {
            Field field = new Field();
            field.setLabel(section.getName());
            // The "header" type tells this row apart from the real fields that follow it; the
            // row's label holds the section name.
            field.setType("header");
            rowsArrayList.add(field);
            rowsArrayList.addAll(section.getList());
        }

        recyclerViewAdapter = new ShopFieldListAdapter(this, rowsArrayList);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Loads the agent's avatar cropped to a circle, and shows icon_head when the load fails.
        Glide.with(agentAvatarView.getContext())
                .load(agent.getAvatar()).error(R.mipmap.icon_head)
                .apply(RequestOptions.circleCropTransform())
                .into(agentAvatarView);
        agentNameView.setText(agent.getRealName());
    }

    /**
     * Takes a View so it can act as a click handler. A user who is not logged in gets the login
     * dialog instead of the call prompt.
     */
    public void callPhone(View view) {
        if (!SessionHelper.isLoggedIn(getContext())) {
            Utils.showLoginDialog(getContext());
            return;
        }

        callMobile(agent.getRealName(), agent.getMobile());
    }

    public void callMobile(String realname, String mobile) {
        String title = "确认";
        // The confirmation text names the agent and shows the number that will be dialled.
        String message = "拨打经纪人" + realname +"的电话" + mobile + "？";

        (new AlertDialog.Builder(this))
                .setTitle(title)
                .setMessage(message)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call there.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + mobile));
                        startActivity(callIntent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

}
