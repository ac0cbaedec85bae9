/*
 * Collects a request for help with a license: the user picks a district and area through
 * AreaListDialog, describes the need, and gives a phone number and real name. initView binds the
 * views and fills in the phone from the logged-in user. submit checks the fields in a fixed order
 * and stops at the first failure with a toast. It then posts the form as JSON with the stored
 * token in the Authorization header. A response code of 200 closes the screen two seconds later;
 * any other outcome re-enables the submit button so the user can retry.
 */
package com.velvodex.shop.activity.ui.post;

import com.velvodex.shop.client.Constant;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.Area;
import com.velvodex.shop.model.Tijiao;
import com.velvodex.shop.model.UpBanZhao;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.screen.bean.ScreenParameBean;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.ValidateUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LicenseRequirementActivity extends BaseActivity {
    private static final String TAG = "LicenseRequirement";
    @BindView(R.id.tv_title)
    TextView mTitleView;

    private AreaListDialog mAreaListDialog;
    /**
     * dialogListener sets both together, and both must be non-null before submit goes on.
     */
    private Area mSelectedDistirct = null;
    private Area mSelectedArea = null;
    @BindView(R.id.shop_area)
    Button mShopAreaButton;

    @BindView(R.id.license_detail)
    EditText  mLicenseDetailView;

    @BindView(R.id.contract_phone)
    EditText mContractPhoneView;

    @BindView(R.id.real_name)
    EditText mRealNameView;

    @BindView(R.id.submit_button)
    Button mSubmitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because the ButterKnife binding looks the views
        // up in the window's view tree.
        setContentView(R.layout.activity_license_requirement);
        setMarginTopStatusBarHeight( );

        initView();
    }

    /**
     * Stores the chosen pair, shows it on the area button in the darker text color, and closes the
     * dialog itself.
     */
    private  AreaListDialog.Listener dialogListener = new AreaListDialog.Listener() {
        @Override
        public void onFinish(Area district, Area area) {
            mSelectedDistirct = district;
            mSelectedArea = area;
            mShopAreaButton.setText(mSelectedDistirct.getName() + " - " + mSelectedArea.getName());
            mShopAreaButton.setTextColor(ContextCompat.getColor(LicenseRequirementActivity.this, R.color.areaNameDark));
            mAreaListDialog.dismiss();
        }
    };

    private void initView() {
        // Assigns the bound views; every use of the annotated fields depends on this running
        // first.
        unbinder = ButterKnife.bind(this);
        mTitleView.setText("帮我办照");
        UserBase user = SessionHelper.getLoginUser(this);
        if (user != null) {
            mContractPhoneView.setText(user.getData().getPhone());
        }

    }

    public void selectArea(View view) {
        // Created once and reused, so later taps reopen the same dialog instance.
        if (mAreaListDialog == null) {
            mAreaListDialog = new AreaListDialog(this, dialogListener);
        }
        mAreaListDialog.show();
    }

    public void submit(View view) {
        if (mSelectedDistirct == null || mSelectedArea == null) {
            showToast("请选择办照区域");
            return;
        }
        String text = mLicenseDetailView.getText().toString();
        if (StringUtils.isEmpty(text)) {
            showToast("请输入详细的办照需求");
            return;
        }
        // length() counts UTF-16 units, so each Chinese character counts as one toward the 60
        // limit.
        if (text.length() > 60) {
            showToast("办照需求最多60字");
            return;
        }

        String contractPhone = mContractPhoneView.getText().toString();
        if (StringUtils.isEmpty(contractPhone)) {
            showToast("请输入手机号码");
            return;
        } else if(!ValidateUtils.isMobileNumber(contractPhone) ){
            showToast("手机号码错误");
            return;
        }
        String realname = mRealNameView.getText().toString();
        if (StringUtils.isEmpty(realname)) {
            showToast("请输入真实姓名");
            return;
        }
        // Disabled during the request to block repeat submits. Each failure path below turns it
        // back on, while success leaves it off until the screen closes.
        mSubmitButton.setEnabled(false);
        showProgress("提交中...");
        //上传信息
        Map<String,Object> heads = new HashMap<>();
        String token= SharedPrefrenceUtils.getString(this,"token");
        // The stored token goes into the Authorization header as it is.
        heads.put("Authorization",token);
        UpBanZhao banZhao=new UpBanZhao();
        banZhao.setArea(mSelectedDistirct.getName());
        banZhao.setCity(new ScreenParameBean().cityName);
        if (mSelectedArea.getName().equals("不限")){
            banZhao.setStreet("不限");
        }else{
            banZhao.setStreet(mSelectedArea.getName());
        }
        banZhao.setRemark(text);
        banZhao.setUcall(realname);
        banZhao.setContact(contractPhone);
        String tijiao = new Gson().toJson(banZhao);
        System.out.println("获取提交数据"+tijiao);
        OkHttp.postJson(Constant.BASE_URL + "app/license/request",tijiao,heads, new OkCallback(this) {
            @Override
            public void onResponse(String data) {
                Tijiao tijiao = new Gson().fromJson(data, Tijiao.class);
                // Only code 200 counts as success. The Timer fires once after 2000 ms, cancels
                // itself and finishes the activity.
                if (tijiao.getCode()==200){
                    dismissProgress();
                    showToast("提交成功");
                    final Timer tt = new Timer();
                    tt.schedule(new TimerTask(){
                        public void run() {
                            tt.cancel();
                            finish();
                        }
                    }, 2000);
                }else{
                    dismissProgress();
                    if (tijiao.getMsg()!=null){
                        Toast.makeText(LicenseRequirementActivity.this, tijiao.getMsg(), Toast.LENGTH_SHORT).show();
                        dismissProgress();
                        mSubmitButton.setEnabled(true);
                    }else{
                        dismissProgress();
                        mSubmitButton.setEnabled(true);
                        Log.e(TAG, "提交出错");
                    }
                }

            }
            @Override
            public void onFailure(String data) {
                dismissProgress();
                mSubmitButton.setEnabled(true);
                Log.e(TAG, "提交出错：" + data);
            }
        });
    }

}
