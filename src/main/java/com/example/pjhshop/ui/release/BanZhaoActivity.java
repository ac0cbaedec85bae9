/*
 * Form for sending a license request: an area picked from AreaListDialog, a requirement text, a
 * phone number and a name. submit checks the fields in order, disables the button, posts the data
 * as JSON and, on code 200, finishes the activity two seconds later. Every failing response
 * re-enables the button. The area dialog is built on first use and reused, and its listener stores
 * the chosen district and area for submit.
 */
package com.example.pjhshop.ui.release;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.activity.ui.post.AreaListDialog;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.Area;
import com.example.pjhshop.model.ChengGongBase;
import com.velvodex.shop.model.UpBanZhao;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.ValidateUtils;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityBanZhengBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BanZhaoActivity extends BaseActivity {

    private static final String TAG = "BanZhengActivity";

    private ActivityBanZhengBinding inflate;

    /**
     * Both stay null until the area dialog's listener fires; submit refuses to send until both are
     * set.
     */
    private Area mDistirct = null, mArea = null;
    /**
     * Created on the first onClickArea and reused, so later opens show the same dialog instance.
     */
    private AreaListDialog mAreaListDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityBanZhengBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
    }

    /**
     * Checks run in order: area chosen, requirement non-empty and at most 60 characters, phone
     * non-empty and valid, name non-empty; the first failure shows a toast and returns.
     */
    public void submit(View view) {
        if (mDistirct == null || mArea == null) {
            showToast("请选择办照区域");
            return;
        }

        String request = inflate.editextXuqiu.getText().toString();
        if (StringUtils.isEmpty(request)) {
            showToast("请输入详细的办照需求");
            return;
        }
        // The limit counts Java chars, so 61 characters are rejected.
        if(request.length()>60){
            showToast("办照需求最多60字");
            return;
        }

        String phone = inflate.textPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        if(!ValidateUtils.isMobileNumber(phone)){
            showToast("手机号码错误");
            return;
        }

        String name = inflate.textName.getText().toString();
        if (StringUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }

        // The button is disabled before the request so repeat taps cannot post twice; each failure
        // path turns it back on.
        inflate.submitButton.setEnabled(false);
        showProgress("提交中...");

        Map<String, String> headerMap = new HashMap<>();
        String token = SharedPrefrenceUtils.getString(this, "token");
        headerMap.put("Authorization", token);

        UpBanZhao banZhao = new UpBanZhao();
        banZhao.setArea(mArea.getName());
        // The city comes from the stored preference "city", not from the dialog's selection.
        banZhao.setCity(SharedPrefrenceUtils.getString(getContext(),"city"));
        if(!mDistirct.equals("不限")){
            banZhao.setStreet(mDistirct.getName());
        }else
        {
            banZhao.setStreet("不限");
        }
        // The requirement text goes in as remark, the name as ucall and the phone as contact.
        banZhao.setRemark(request);
        banZhao.setUcall(name);
        banZhao.setContact(phone);

        Gson gson = new Gson();
        String s = gson.toJson(banZhao);
        System.out.println("获取提交数据"+s);

        // Posts the serialized UpBanZhao as a JSON body with the token in the Authorization
        // header.
        OkHttp.postJson(AppConstant.BASE_URL + "app/license/request",s, headerMap, new OkCallback(this) {

            @Override
            public void onResponse(String responseStr) {
                Gson gson = new Gson();
                ChengGongBase chengGongBase = gson.fromJson(responseStr, ChengGongBase.class);
                if (chengGongBase.getCode() == 200) {
                    dismissProgress();
                    showToast("提交成功");
                    // The success toast shows first; the activity closes 2000 ms later from the
                    // Timer's thread, and the timer is then cancelled.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask(){
                        @Override
                        public void run() {
                            finish();
                            timer.cancel();
                        }
                    }, 2000);
                }else{
                    dismissProgress();
                    // Both branches hide the progress and re-enable the button; only a non-null
                    // message is shown to the user.
                    if(chengGongBase.getMsg()!=null){
                        showToast(chengGongBase.getMsg());
                        dismissProgress();
                        inflate.submitButton.setEnabled(true);
                    }else {
                        dismissProgress();
                        inflate.submitButton.setEnabled(true);
                        Log.e(TAG, "提交出错");
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // On a network failure the button is re-enabled and the error is only logged, with
                // no toast.
                dismissProgress();
                inflate.submitButton.setEnabled(true);
                Log.e(TAG, "提交出错：" + error);
            }
        });
    }

    public void OnBrak(View view) {
        finish();
    }

    // 选择区域事件回调
    private AreaListDialog.Listener areaListDialogListener = new AreaListDialog.Listener() {
        @Override
        public void onFinish(Area district, Area area) {
            // The selection is stored right away, so submit sees it even before the label updates.
            mDistirct = district;
            mArea = area;
            // The label update is posted to the main thread, so this callback also works when it
            // is called from a background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                   inflate.textArea.setText(district.getName() + " - " + area.getName());
                   inflate.textArea.setTextColor(ContextCompat.getColor(BanZhaoActivity.this, R.color.areaNameDark));
                }
            });

            mAreaListDialog.dismiss();
        }
    };

    /**
     * The dialog is built once and shown again on later taps.
     */
    public void onClickArea(View view) {
        if (mAreaListDialog == null)
            mAreaListDialog = new AreaListDialog(this, areaListDialogListener);
        mAreaListDialog.show();
    }
}
