/*
 * Lets the user send a written report and call the service line. onCreate binds the views with
 * ButterKnife, offsets the title bar by the status bar height and loads the service phone from
 * AppPreferences, and a single click handler covers back, submit and call. Submit posts the text
 * as JSON with the stored token and closes the screen on success. The call button opens the dialer
 * only when CALL_PHONE is granted.
 */
package com.velvodex.shop.activity.ui.im;

import com.velvodex.shop.client.Constant;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.Fankui;
import com.velvodex.shop.preferences.AppPreferences;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.PermissionsUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class JubaoActicity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "JubaoActicity";
    @BindView(R.id.edit_evaluate)
    EditText mEditEvaluate;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String mServicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao);
        // Binding must come before the uses of mTitleLayout and mTvTitle below, which are null
        // until then.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setMarginTopStatusBarHeight(this,mTitleLayout);
        mTvTitle.setText("举报");
        // Defaults to an empty string when no service phone has been stored, in which case the
        // dial intent carries no number.
        mServicePhone = (String) AppPreferences.get(JubaoActicity.this, "servicePhone", "");
    }

    @OnClick({R.id.back, R.id.submit_button, R.id.call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_button:
                // Empty text is rejected locally before any progress dialog or request is started.
                if (TextUtils.isEmpty(mEditEvaluate.getText().toString())) {
                    Toast.makeText(JubaoActicity.this, "说明内容不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The progress shown here is dismissed on every branch of the request callback.
                showWaitingProgress();
                getUserData();
                break;
            case R.id.call_phone:
                String[] perms = {Manifest.permission.CALL_PHONE};
                // Same flow as ChatActivity.callMobile: dial when CALL_PHONE is held, otherwise
                // request it with code 1 and let onPermissionsDenied handle a refusal.
                if (EasyPermissions.hasPermissions(JubaoActicity.this, perms)) {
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

    private void getUserData() {
        Map<String, Object> header = new HashMap<String, Object>();
        header.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        JSONObject jsonObject = new JSONObject();
        // If the JSON cannot be built, data stays the empty string and is still posted.
        String data = "";
        try {
            jsonObject.put("message", mEditEvaluate.getText().toString());
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body has a single message field holding the report text; the Authorization header
        // carries the saved token.
        OkHttp.postJson(Constant.BASE_URL + "app/feedback", data, header, new OkCallback(this) {
            @Override
            public void onResponse(String result) {
                System.out.println("获取数据" + result.toString());
                Fankui fankui = new Gson().fromJson(result, Fankui.class);
                // Code 200 means the report was accepted, and the screen closes after the
                // confirmation toast; other codes keep it open so the text can be resubmitted.
                if (fankui.getCode() == 200) {
                    dismissProgress();
                    Toast.makeText(JubaoActicity.this, "举报成功，我们会尽快处理！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    dismissProgress();
                    Log.d("loginDataError", fankui.getMsg());
                    Toast.makeText(JubaoActicity.this, fankui.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String string) {
                // Transport failures show the error text and also leave the screen open.
                dismissProgress();
                Log.d("loginDataError", string);
                Toast.makeText(JubaoActicity.this, string, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
