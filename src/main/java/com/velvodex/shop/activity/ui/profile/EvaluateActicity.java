/*
 * Lets the user type feedback and send it to the server, or open the phone dialer for the service
 * number. onCreate binds the views, fills in the title and reads servicePhone from AppPreferences,
 * which is empty when unset. onClick dispatches the back, call and submit buttons, and submit
 * posts through getUserData, whose callbacks close the progress indicator shown before the request
 * on every outcome.
 */
package com.velvodex.shop.activity.ui.profile;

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

public class EvaluateActicity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "EvaluateActicity";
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
        setContentView(R.layout.activity_evaluate);
        unbinder = ButterKnife.bind(this);

        StatusBarUtils.setMarginTopStatusBarHeight(this, mTitleLayout);
        mTvTitle.setText("问题反馈");

        // Read once here, so a number changed in preferences later is not seen until the screen is
        // recreated.
        mServicePhone = (String) AppPreferences.get(this,"servicePhone","");
    }

    /**
     * Bound through ButterKnife to three buttons; each case handles one id.
     */
    @OnClick({R.id.back, R.id.submit_button, R.id.call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_phone:
                String[] perms = {Manifest.permission.CALL_PHONE};
                // The dialer opens only when CALL_PHONE is already granted; otherwise the
                // permission is requested with request code 1, and the user must tap again because
                // onPermissionsGranted does nothing.
                if (EasyPermissions.hasPermissions(this, perms)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.DIAL");//设置动作 action为：android.intent.action.DIAL
                    Uri data = Uri.parse("tel:" + mServicePhone);//设置数据 数据设置给intent
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    Log.e(TAG, "未授权相关权限");
                    // Ask for one permission
                    PermissionsUtils.requestPermissions(this, "应用需要权限，请允许",
                            1, perms);
                }
                break;

            case R.id.submit_button:
                // Blank input stops here, before any progress indicator or network call.
                if (TextUtils.isEmpty(mEditEvaluate.getText().toString())) {
                    Toast.makeText(this, "反馈内容不可为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                showWaitingProgress();
                getUserData();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionsUtils.onPermissionsDenied(this, perms);
    }

    /**
     * Posts {"message": <text>} as JSON to BASE_URL + "app/feedback", with the stored token as the
     * Authorization header. A reply parsed as Fankui with code 200 shows a success toast and
     * closes the screen. Any other code shows the server's msg and leaves the text in place for
     * another try, and a transport failure shows its message.
     */
    private void getUserData() {
        Map<String, Object> headers = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(this, "token");
        headers.put("Authorization", token);

        String mJson = "";
        JSONObject userJson = new JSONObject();
        try {
            String value = mEditEvaluate.getText().toString();
            userJson.put("message", value);
            mJson = userJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttp.postJson(Constant.BASE_URL + "app/feedback", mJson, headers, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                System.out.println("获取数据" + response.toString());
                // A body that is not valid JSON makes fromJson throw here rather than reaching
                // onFailure.
                Fankui mLoginFlag = new Gson().fromJson(response, Fankui.class);
                if (mLoginFlag.getCode() == 200) {
                    EvaluateActicity.this.dismissProgress();
                    Toast.makeText(EvaluateActicity.this, "反馈成功，我们会尽快处理！", Toast.LENGTH_SHORT).show();
                    EvaluateActicity.this.finish();
                } else {
                    EvaluateActicity.this.dismissProgress();
                    Log.d("loginDataError", mLoginFlag.getMsg());
                    Toast.makeText(EvaluateActicity.this, mLoginFlag.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                // Network or transport errors arrive here instead of onResponse; the message is
                // both logged and shown.
                EvaluateActicity.this.dismissProgress();
                Log.d("loginDataError", message);
                Toast.makeText(EvaluateActicity.this, message, Toast.LENGTH_SHORT).show();

            }
        });
    }
}
