/*
 * Shows one block of text fetched from the server under a title taken from the launching intent.
 * onCreate inflates the view binding and sizes the header strip to the status bar height. It then
 * sets the title, wires the back button to finish, and calls gettxt. gettxt sends a GET with the
 * saved token as Authorization and writes the reply's data into textContent on code 200. Any other
 * code, or a failed request, shows the same toast.
 */
package com.example.pjhshop.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.pjhshop.base.AppConstant;
import com.example.pjhshop.model.TuiGuangTextBase;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.databinding.ActivityTextBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * A text page titled with the "title" extra; TuiguangActivity opens it for the promoter rules, whose
 * text comes from the same endpoint as ShengQingActivity's notice.
 */
public class TextActivity extends BaseActivity {
    private ActivityTextBinding inflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityTextBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        int stateHeight = StatusBarUtils.getStatusBarHeight(this);//获取当前手机status_bar_height   状态栏高度
        // The new params give the strip match-parent width and a height equal to the status bar's,
        // e.g. 72 px on a device whose status bar is 72 px.
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stateHeight);
        inflate.include3.layoutGradual.setLayoutParams(param);
        // getStringExtra returns null when no title was sent, which leaves the title blank.
        inflate.include3.textTitleBiaoTi.setText(getIntent().getStringExtra("title"));
        inflate.include3.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextActivity.this.finish();
            }
        });
        gettxt();
    }

    //接口获取推广规则文本
    private void gettxt() {
        Map headerMap = new HashMap<String, String>();
        // The token is sent exactly as stored, with no scheme prefix added.
        headerMap.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "/promoterApplicationRecord/getTxt", headerMap, null, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                TuiGuangTextBase textBase = new Gson().fromJson(response, TuiGuangTextBase.class);
                // Only code 200 counts as success, and that code is read from the parsed body.
                if (textBase.getCode() == 200) {
                    inflate.textContent.setText(textBase.getData());
                } else {
                    showToast("获取规则失败");
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure gives the same toast as a non-200 code, so the user cannot
                // tell the two apart.
                showToast("获取规则失败");
            }
        });
    }
}
