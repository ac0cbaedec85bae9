/*
 * Lets the user report errors on a shop listing by ticking one or more of five reason checkboxes
 * and typing optional text, then posts the report as JSON to the server. onCreate builds the view
 * binding, sizes the title bar, wires the back and submit buttons and reads the shop id from the
 * launching intent. submit() turns the ticked boxes into a comma-separated index list, serializes
 * a JiuCuoBase with Gson and sends it with the saved token. A 200 reply closes the screen after
 * two seconds, while any other reply or a network failure hides the progress and re-enables the
 * button for another try.
 */
package com.example.pjhshop.ui.shopXq;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.example.pjhshop.model.ChengGongBase;
import com.example.pjhshop.model.JiuCuoBase;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.StringUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.databinding.ActivityJiuCuoBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class JiuCuoActivity extends BaseActivity {

    private static final String TAG = "ShopCorrectActivity";
    private static final String[] reasons = {"商铺已转出", "商铺不存在", "价格不属实", "面积不属实", "其他信息不属实"};
    /**
     * Read from the "propertyId" intent extra in onCreate, 0 when absent, and sent as the shop id
     * string.
     */
    private long propertyId;

    /**
     * Kept as a field so submit() and the network callbacks can reach the checkboxes, the content
     * field and the submit button.
     */
    private ActivityJiuCuoBinding inflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityJiuCuoBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        // The title bar views are bound from the same root because the title layout is part of
        // this screen's layout.
        LayoutTitleTabBinding title = LayoutTitleTabBinding.bind(inflate.getRoot());

        // The gradient strip is given exactly the status bar height, so the title content starts
        // below the status bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        title.layoutGradual.setLayoutParams(layoutParams);
        title.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.textTitleBiaoTi.setText("纠错");

        inflate.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        propertyId = getIntent().getLongExtra("propertyId", 0);
    }

    public void submit() {
        // Builds the ticked indexes in order, adding a comma only when something is already
        // present so there is never a leading comma; ticking check0, check2 and check3 gives
        // "0,2,3".
        StringBuffer stringBuffer = new StringBuffer();
        if (inflate.check0.isChecked()) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append("0");
        }
        if (inflate.check1.isChecked()) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append("1");
        }
        if (inflate.check2.isChecked()) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append("2");
        }
        if (inflate.check3.isChecked()) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append("3");
        }
        if (inflate.check4.isChecked()) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append("4");
        }
        // With nothing ticked, no request is sent and the button stays enabled.
        if (stringBuffer.length() == 0) {
            showToast("请选择纠错理由");
            return;
        }
        // Disabled before the request so repeated taps cannot send duplicate reports; only the
        // error paths enable it again.
        inflate.submitButton.setEnabled(false);
        showProgress("提交中...");
        // The free text follows a full-width colon in the same string, so "0,2" with empty text
        // becomes "0,2：" and the types field carries both the indexes and the text.
        stringBuffer.append("：");
        stringBuffer.append(inflate.content.getText().toString());
        //调用后台
        stringBuffer.toString();
        JiuCuoBase jiuCuoBase = new JiuCuoBase();
        // The separate content field is only filled when the text is non-empty.
        if (!StringUtils.isEmpty(inflate.content.getText().toString())) {
            jiuCuoBase.setContent(inflate.content.getText().toString());
        }
        jiuCuoBase.setTypes(stringBuffer.toString());
        // Concatenation turns the long into a string, so a missing extra is sent as "0".
        jiuCuoBase.setShopId("" + propertyId);

        Gson gson = new Gson();
        String s = gson.toJson(jiuCuoBase);

        Map<String, String> map = new HashMap<>();
        // The token saved under "token" in shared preferences goes in the Authorization header.
        map.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.postJson(AppConstant.BASE_URL + "app/shop/correction/submit", s, map, new OkCallback(JiuCuoActivity.this) {
            @Override
            public void onResponse(String result) {
                System.out.println("获取数据" + result);
                ChengGongBase chengGongBase = gson.fromJson(result, ChengGongBase.class);
                // Only code 200 counts as success; any other code is handled as a server-side
                // error.
                if (chengGongBase.getCode() == 200) {
                    JiuCuoActivity.this.dismissProgress();
                    JiuCuoActivity.this.showToast("提交成功");
                    // The screen stays open for 2000 ms so the success toast can be seen, and the
                    // timer cancels itself when it fires so its thread ends.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            JiuCuoActivity.this.finish();
                        }
                    }, 2000);
                } else {
                    // On an error code the message from the reply is logged and the user sees a
                    // generic error toast.
                    JiuCuoActivity.this.dismissProgress();
                    inflate.submitButton.setEnabled(true);
                    Log.e(TAG, "提交出错：" + chengGongBase.getMsg());
                    JiuCuoActivity.this.showToast("提交出错");
                }
            }

            @Override
            public void onFailure(String e) {
                // A transport failure only logs the error; no toast is shown here.
                JiuCuoActivity.this.dismissProgress();
                inflate.submitButton.setEnabled(true);
                Log.e(TAG, "提交出错：" + e);
            }
        });
    }
}
