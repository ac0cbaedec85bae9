/*
 * Promotion earnings screen. It sets up the title bar and a rules link that opens TextActivity
 * with a title extra. It also prepares a vertical RecyclerView with item spacing. It then requests
 * the rewards list for the logged-in user with the saved token. A successful response body is
 * printed to standard output, and a failure shows a toast with the error text.
 */
package com.example.pjhshop.ui.me.tuiguangzhuanqian;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.UserBase;
import com.example.pjhshop.ui.TextActivity;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.SizeUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.recyclerViewUtil.SpacesItemDecoration;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.velvodex.shop.databinding.ActivityTuiguangBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;
import com.velvodex.shop.databinding.ViewSmartRefreshBinding;

import java.util.HashMap;
import java.util.Map;

public class TuiguangActivity extends BaseActivity {
    private ActivityTuiguangBinding inflate;
    private ViewSmartRefreshBinding smartRefreshBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityTuiguangBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        LayoutTitleTabBinding bind1 = LayoutTitleTabBinding.bind(inflate.getRoot());
        int stateHeight = StatusBarUtils.getStatusBarHeight(this);//获取当前手机status_bar_height   状态栏高度
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stateHeight);
        bind1.layoutGradual.setLayoutParams(param);
        bind1.textTitleBiaoTi.setText("推广赚钱");
        bind1.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TuiguangActivity.this.finish();
            }
        });
        inflate.textGuize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入推广规则
                Intent intent = new Intent(TuiguangActivity.this, TextActivity.class);
                // TextActivity receives the title through the "title" extra.
                intent.putExtra("title","推广规则");
                startActivity(intent);
            }
        });
        //初始化recyclerView
        smartRefreshBinding = inflate.include4;
        smartRefreshBinding.smartRefreshRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Spacing values in pixels: 5dp above and below each item and 10dp on each side, all
        // converted for the current screen.
        HashMap<String, Integer> parmas = new HashMap<>();
        parmas.put("top_space", SizeUtils.dp2px(TuiguangActivity.this, 5));
        parmas.put("bottom_space", SizeUtils.dp2px(TuiguangActivity.this, 5));
        parmas.put("left_space", SizeUtils.dp2px(TuiguangActivity.this, 10));
        parmas.put("right_space", SizeUtils.dp2px(TuiguangActivity.this, 10));
        smartRefreshBinding.smartRefreshRecycler.addItemDecoration(new SpacesItemDecoration(this, smartRefreshBinding.smartRefreshRecycler, parmas));
        getTuiguangData();
    }

    /**
     * 获取推广员列表
     */
    private void getTuiguangData() {
        // Map passed to OkHttp.get, starting with the saved token under Authorization.
        Map map = new HashMap<String, String>();
        map.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        // Reads the stored login to get the app user id for the request.
        UserBase loginUser = SessionHelper.getLoginUser(getContext());
        HashMap parmas = new HashMap<>();
        map.put("userid",loginUser.getData().getAppUserId());
        OkHttp.get(AppConstant.BASE_URL+"/promoterRewards/listByUserId",map,parmas,new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                System.out.println("获取推广员数据" + response);
            }

            @Override
            public void onFailure(String error) {
                showToast("获取推广员信息失败"+error);
            }
        });
    }
}
