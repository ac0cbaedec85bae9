/*
 * Report screen reached from the chat header, where the user either submits a written description
 * or dials a customer-service number. onCreate binds the layout, sizes the title strip to the
 * status-bar height, and registers this activity as the click listener for the back, submit and
 * call views. onClick then dispatches on the view id. Submitting shows a progress indicator and
 * posts the text, and each response path dismisses it.
 */
package com.example.pjhshop.ui.im;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.example.pjhshop.model.ChengGongBase;
import com.velvodex.shop.preferences.AppPreferences;
import com.velvodex.shop.util.PermissionsUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityJubaoBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class JubaoActicity extends BaseActivity implements EasyPermissions.PermissionCallbacks, View.OnClickListener {
    private static final String TAG = "JubaoActicity";
    private ActivityJubaoBinding inflate;
    private Unbinder unbinder;
    private String mServicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityJubaoBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        // The title-bar binding is attached to the same root, so the ids it needs are looked up
        // inside this activity's layout.
        LayoutTitleTabBinding bind = LayoutTitleTabBinding.bind(inflate.getRoot());
        int height = StatusBarUtils.getStatusBarHeight(this);
        // The strip spans the full width and is exactly as tall as the status bar.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height);
        bind.layoutGradual.setLayoutParams(layoutParams);
        bind.textTitleBiaoTi.setText("举报");
        // The number is read once, here. If the preference is absent, the default "" gives a bare
        // tel: URI.
        mServicePhone = (String) AppPreferences.get(this, "servicePhone", "");
        bind.layoutTuichu.setOnClickListener(this);
        inflate.submitButton.setOnClickListener(this);
        inflate.callPhone.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_tuichu:
                finish();
                break;
            case R.id.submit_button:
                //提交举报信息
                if (TextUtils.isEmpty(inflate.editEvaluate.getText().toString())) {
                    Toast.makeText(this, "说明内容不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    showWaitingProgress();
                    getUserData();
                }
                break;
            case R.id.call_phone:
                String[] perms = {Manifest.permission.CALL_PHONE};
                // Same pattern as ChatActivity.callMobile: dial when CALL_PHONE is held, otherwise
                // request it with code 1. The empty grant callback means the user taps again
                // afterwards.
                if (EasyPermissions.hasPermissions(this, perms)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mServicePhone);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    Log.e(TAG, "未授权相关权限");
                    PermissionsUtils.requestPermissions(this, "应用需要权限，请允许", 1, perms);
                }
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionsUtils.onPermissionsDenied(JubaoActicity.this, perms);
    }


    /**
     * Posts {"message": text} to BASE_URL + "app/feedback", with the stored token as the
     * Authorization header. On code 200 it shows a success toast and closes the screen; other
     * codes show the server's message. If building the JSON throws, strJson stays "" and that
     * empty body is posted.
     */
    private void getUserData() {
        Map<String, String> headermap = new HashMap<>();
        headermap.put("Authorization", SharedPrefrenceUtils.getString(JubaoActicity.this, "token"));
        //传入json数据
        String url = AppConstant.BASE_URL + "app/feedback";
        JSONObject jsonObject = new JSONObject();
        String strJson = "";
        try {
            jsonObject.put("message", inflate.editEvaluate.getText().toString());
            strJson = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttp.postJson(url, strJson, headermap, new OkCallback(JubaoActicity.this) {

            @Override
            public void onResponse(String str) {
                System.out.println("获取数据" + str.toString());
                ChengGongBase base = new Gson().fromJson(str, ChengGongBase.class);
                // dismissProgress runs on every branch, failure included, so the indicator from
                // onClick never stays up.
                if (base.getCode() == 200) {
                    dismissProgress();
                    Toast.makeText(JubaoActicity.this, "举报成功，我们会尽快处理！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    dismissProgress();
                    Log.d("loginDataError", base.getMsg());
                    Toast.makeText(JubaoActicity.this, base.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgress();
                Log.d("loginDataError", error);
                Toast.makeText(JubaoActicity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
