/*
 * Promoter application screen. On create it fetches the application notice text from the server
 * and shows it. The apply button sends an application only while the agreement box is checked.
 * Both requests send the saved token as the Authorization header. A response code of 200 for the
 * application opens ShengqingZhongActivity and finishes this screen; other codes and transport
 * failures show a toast.
 */
package com.example.pjhshop.ui.me.tuiguangzhuanqian;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.example.pjhshop.model.ShengqingTuiGuangBase;
import com.example.pjhshop.model.TuiGuangTextBase;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.databinding.ActivityShengQingBinding;
import com.velvodex.shop.databinding.LayoutTitleTabBinding;

import java.util.HashMap;
import java.util.Map;

public class ShengQingActivity extends BaseActivity {
    private ActivityShengQingBinding inflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityShengQingBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        LayoutTitleTabBinding bind1 = LayoutTitleTabBinding.bind(inflate.getRoot());
        int stateHeight = StatusBarUtils.getStatusBarHeight(this);//获取当前手机status_bar_height   状态栏高度
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, stateHeight);
        bind1.layoutGradual.setLayoutParams(param);
        bind1.textTitleBiaoTi.setText("申请推广赚钱");
        bind1.layoutTuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShengQingActivity.this.finish();
            }
        });
        inflate.textShengqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the agreement is unchecked, no request is made and a toast asks the user to
                // accept the promoter agreement.
                if (inflate.agreement.isChecked()) {
                    getShenqing();
                } else {
                    showToast("请选中阅读并同意《推广员协议》");
                }
            }
        });
        // The notice text is requested straight away, regardless of the checkbox state.
        gettxt();
    }

    //接口获取申请须知文本
    private void gettxt() {
        Map headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));

        // A GET with no query parameters. The path starts with a slash and is appended directly to
        // BASE_URL.
        OkHttp.get(AppConstant.BASE_URL+"/promoterApplicationRecord/getTxt",headerMap,null,new OkCallback(this)  {
            @Override
            public void onResponse(String response) {
               // Any code other than 200 leaves the current text in place and shows the same toast
               // as a transport failure.
               TuiGuangTextBase textBase = new Gson().fromJson(response,TuiGuangTextBase.class);
                if (textBase.getCode()==200){
                    //拿到文本内容，赋值
                    inflate.textContent.setText(textBase.getData());
                }else{
                    showToast("获取协议失败");
                }
            }

            @Override
            public void onFailure(String error) {
                showToast("获取协议失败");
            }
        });
    }

    /**
     * 申请推广员
     */
    private void getShenqing() {
        Map headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        // The request body is a JSON object with a single field, promoterId, set to the logged-in
        // user's app user id.
        UserBase loginData = SessionHelper.getLoginUser(getContext());
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("promoterId", loginData.getData().getAppUserId());
        String json = new Gson().toJson(parmas);
        OkHttp.postJson(AppConstant.BASE_URL + "/promoterApplicationRecord/add", json,headerMap, new OkCallback(this) {
            @Override
            public void onResponse(String response) {
                System.out.println("获取数据"+response);
                // Success depends only on the code field of the parsed body.
                ShengqingTuiGuangBase shengqingTuiGuangBase = new Gson().fromJson(response, ShengqingTuiGuangBase.class);
                if (shengqingTuiGuangBase.getCode() == 200) {
                    Intent intent = new Intent(ShengQingActivity.this, ShengqingZhongActivity.class);
                    startActivity(intent);
                    // Finishing here removes the form from the back stack, so going back from the
                    // in-review screen does not return to it.
                    ShengQingActivity.this.finish();
                } else {
                    // The server's msg is appended directly after the failure text.
                    showToast("申请失败"+shengqingTuiGuangBase.getMsg());
                }
            }

            @Override
            public void onFailure(String error) {
                showToast("申请管理员失败"+error);
                Log.e("ContentValues", "申请管理员出错：" + error);
            }
        });
    }
}
