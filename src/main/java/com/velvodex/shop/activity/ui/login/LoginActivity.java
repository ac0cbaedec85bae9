/*
 * Runs the sign-in screen, with two ways in: a phone number plus an SMS code, or a WeChat
 * authorization whose code goes to the same login endpoint. A 200 login reply stores the token and
 * fires fourteen lookup requests back to back, and each one caches a shop option list in shared
 * preferences. Fourteen boolean flags track those lookups, and only when every flag is set does
 * getUserData start the rest of the chain. That chain fetches the user profile, fetches chat
 * credentials, signs in to the Hyphenate chat client, and then saves the session and closes the
 * screen. The WeChat result arrives through EventBus, so the register in onStart and the
 * unregister in onDestroy bracket that path.
 */
package com.velvodex.shop.activity.ui.login;

import com.velvodex.shop.client.Constant;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.velvodex.shop.R;
import com.velvodex.shop.activity.ui.login.event.LoginSuccessEvent;
import com.velvodex.shop.agentweb.AgentWebActivity;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.client.ApiClient;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.IMLoginInfo;
import com.velvodex.shop.model.ImUserData;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.model.LoginBase;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.model.YanZhengMaBase;
import com.velvodex.shop.preferences.AppPreferences;
import com.velvodex.shop.statusbar.StatusBarUtils;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.RegexUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.VerifyCodeCount;
import com.velvodex.shop.widget.ClearableEditText;
import com.velvodex.shop.wxapi.WXLoginEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private static final String TAG = LoginActivity.class.getSimpleName();
    //验证码获取允许输入的最小间隔时间
    private static final int VERIFY_MAX_INTERVAL_TIME = 60000;
    /**
     * Second value handed to VerifyCodeCount, alongside the 60000 above. Both are read only when
     * onCreate builds the countdown helper.
     */
    private static final int VERIFY_MAX_COUNTDOWN = 1000;
    @BindView(R.id.et_user_phone)
    ClearableEditText mEtUserPhone;
    @BindView(R.id.edit_code)
    ClearableEditText mEditCode;
    @BindView(R.id.et_invitation)
    ClearableEditText mEtInvitation;
    @BindView(R.id.agreement)
    CheckBox mAgreementCheckBox;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.code_layout)
    LinearLayout mCodeLayout;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.login_wechat)
    TextView mLoginWechat;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;

    /**
     * Read in onCreate from AppPreferences under "clientid", with an empty string as the default.
     */
    private String mClientid;
    private VerifyCodeCount mVerifyCodeCount;
    /**
     * Holds the profile data taken from the user info reply in onLoginSuccess.
     */
    private UserBase.DataBean mDBUser;
    /**
     * Kept from a 200 login reply so onLoginSuccess can check its token after the later chain
     * steps finish.
     */
    private LoginBase mLogindata;
    /**
     * Set from a successful SMS code request, and sent by pwdLogin as "uuid" beside the entered
     * code. It stays null until a code has been requested. Android's JSONObject.put removes a key
     * whose value is null, so such a login body has no uuid field at all.
     */
    private String uuid;
    /**
     * Set only by loginSuccess from the WeChat reply. It is kept after a 501 reply, so the next
     * press of the login button sends it as "wecode" together with the phone number and SMS code.
     */
    private String wxcode;
    /**
     * Copied from the invitation field each time the login button is pressed. The WeChat path
     * reuses whatever was copied last, which is null if the button was never pressed.
     */
    private String qrCode;
    @BindView(R.id.tip_bind)
    TextView mTipBind;
    /**
     * Becomes true when the login endpoint answers 501 and the screen switches to binding a phone
     * number.
     */
    private boolean isBindMobile;
    /**
     * One completion flag per lookup started after login, fourteen in all. Each success handler
     * sets its own flag and then calls getTureUserData, which goes on only when all of them are
     * true. resetDictFlags clears them before each new batch.
     */
    private boolean isShopTpe = false;
    private boolean isShopTag = false;
    private boolean isShopYetai = false;
    private boolean isShopLaiyuan = false;
    private boolean isShopLouCeng = false;
    private boolean isKeYuan = false;
    private boolean isShopZhizhaoLeixing = false;
    private boolean isShopZhizhaoStrat = false;
    private boolean isShopJingYingLeixing = false;
    private boolean isShopBiaoqian = false;
    private boolean isShopPeitao = false;
    private boolean isShopWuye = false;
    private boolean isShopYouShi = false;
    private boolean isShopZhouBian = false;

    /**
     * setContentView and the bind must come first, because the status bar margin and the countdown
     * helper both receive bound views: mTitleLayout and mBtnGetCode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        mClientid = (String) AppPreferences.get(getContext(), "clientid", "");
        StatusBarUtils.setMarginTopStatusBarHeight(this, mTitleLayout);
        mVerifyCodeCount = new VerifyCodeCount(VERIFY_MAX_INTERVAL_TIME, VERIFY_MAX_COUNTDOWN, this, mBtnGetCode);
        mTvTitle.setText("登录");
    }

    /**
     * onStart runs every time the screen becomes visible again, and EventBus throws if the same
     * subscriber registers twice, hence the isRegistered check. The matching unregister is in
     * onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The code button and the login button both run checkParams first, so a malformed phone number
     * never reaches the network. The login button sends loginType "1" with the phone, the SMS
     * code, any stored WeChat code and the invitation code.
     */
    @OnClick({R.id.back, R.id.btn_get_code, R.id.btn_login, R.id.login_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_get_code:
                if (checkParams()) {
                    getVerifyCode();
                }

                break;
            case R.id.btn_login:
                // Stored in a field rather than a local because loginSuccess reuses it for the
                // WeChat login.
                qrCode = mEtInvitation.getText().toString();
                if (checkParams()) {
                    pwdLogin("1", getPhoneText(), wxcode, getVerifyCodeText(), qrCode);
                }
                break;
            case R.id.login_wechat:
                weixinLogin();
                break;
        }
    }


    /**
     * Requests an SMS code, with the trimmed phone number appended to the path. Only a body code
     * of 200 starts the countdown and disables the button. Any other code, or a transport failure,
     * just hides the spinner and shows the message, and the button stays usable for a retry.
     */
    private void getVerifyCode() {
        showWaitingProgress();
        OkHttp.get(Constant.BASE_URL + "captchaSMS/" + getPhoneText(), null, new OkCallback(this) {
            @Override
            public void onResponse(String s) {
                Log.e("验证码成功", s);
                Gson gson = new Gson();
                YanZhengMaBase yanZhengMaBase = gson.fromJson(s, YanZhengMaBase.class);
                if (yanZhengMaBase.getCode() == 200) {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "验证码已发送，注意查收！", Toast.LENGTH_LONG).show();
                    mVerifyCodeCount.start();
                    mBtnGetCode.setEnabled(false);
                    // A later successful request overwrites this value, so the login always sends
                    // the uuid of the most recent code sent.
                    uuid = yanZhengMaBase.getData().getUuid();
                } else {
                    dismissProgress();
                    Log.e("验证码失败", yanZhengMaBase.getMsg());
                    Toast.makeText(LoginActivity.this, "发送失败" + yanZhengMaBase.getMsg(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(String s) {
                dismissProgress();
                Log.e("验证码失败", s);
                Toast.makeText(LoginActivity.this, s, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Serves both login kinds. Type "1" is the phone flow and checks the agreement box here. Type
     * "2" comes from the WeChat event, whose box was already checked in weixinLogin. For type "2",
     * phone and code are null, so their keys are dropped from the JSON body and only the non-null
     * ones among uuid, invcode and wecode remain.
     */
    private void pwdLogin(String loginType, String mobile, String wecode, String password, String qrcode) {
        if ("1".equals(loginType) && !mAgreementCheckBox.isChecked()) {
            showToast("请选中同意《用户协议》及《隐私政策》");
            return;
        }
        showWaitingProgress();

        // If building the object throws, json stays empty and that empty string is still posted.
        String json = "";
        JSONObject object = new JSONObject();
        try {
            object.put("code", password);
            object.put("phone", mobile);
            object.put("uuid", uuid);
            object.put("invcode", qrcode);
            object.put("wecode", wecode);
            json = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("获取token" + json);
        // The body's code picks one of three outcomes. 200 starts the post-login chain, 501
        // switches the screen into phone-binding mode, and anything else ends with a failure
        // toast. On 200 the spinner stays up, because later steps dismiss it.
        OkHttp.postJson(Constant.BASE_URL + "app/user/login", json, new OkCallback(this) {

                    @Override
                    public void onResponse(String s) {
                        Gson gson = new Gson();
                        LoginBase logindata = gson.fromJson(s, LoginBase.class);
                        System.out.println("获取token" + logindata.toString());
                        if (logindata.getCode() == 200) {
                            // ApiClient gets the raw token, while preferences hold it with the
                            // "Bearer " prefix. The lookups below read that preference into their
                            // Authorization header, so it must be saved before they start.
                            ApiClient.setToken(logindata.getToken());
                            mLogindata = logindata;
                            SharedPrefrenceUtils.saveString(LoginActivity.this, "token", "Bearer " + logindata.getToken());
                            // Clearing the flags first stops results from an earlier attempt from
                            // counting toward this attempt's gate.
                            resetDictFlags();
                            // Their replies may arrive in any order, and the gate in
                            // getTureUserData waits for all fourteen to succeed.
                            getShopBianQianType();
                            getShopType();
                            getShopTag();
                            getShopBusiness();
                            getShopPeiTao();
                            getShopWUye();
                            getShopLaiyuan();
                            getShopLouCeng();
                            getKeYaun();
                            getShopZhiZhaoLeixing();
                            getShopZhiZhaoStart();
                            getShopJingyingLeixing();
                            getShopYoushi();
                            getShopZhouBian();
                        } else if (logindata.getCode() == 501) {
                            dismissProgress();
                            mTipBind.setText("绑定手机号");
                            mLoginWechat.setVisibility(View.GONE);
                            mAgreementCheckBox.setChecked(false);
                            mBtnLogin.setText("绑定手机号");
                            isBindMobile = true;
                        } else {
                            dismissProgress();
                            Toast.makeText(LoginActivity.this, "登录失败" + logindata.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(String s) {
                        dismissProgress();
                        Log.e("登录失败", s);
                        Toast.makeText(LoginActivity.this, s, Toast.LENGTH_SHORT).show();

                    }
                }
        );
    }

    /**
     * Same pattern as the other dictionary lookups. It GETs one dictionary type with the stored
     * Bearer token. On a 200 body it caches the parsed CaijiStart in preferences under the type's
     * own name, sets its flag and tries the gate. A non-200 body or a failure hides the spinner
     * and shows a failure toast. The flag then stays false, so the gate cannot open for this
     * attempt and a new login is needed.
     */
    private void getShopZhouBian() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_peripheral", headers, null, new OkCallback(this) {
            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_peripheral", caijiStart);
                    isShopZhouBian = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取ShopTag" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches shop_advantage and sets isShopYouShi, with the same success, gate and failure
     * handling as getShopZhouBian.
     */
    private void getShopYoushi() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_advantage", headers, null, new OkCallback(this) {
            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_advantage", caijiStart);
                    isShopYouShi = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取ShopTag" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Gate for the steps after the lookups. Every success handler calls it, and within one attempt
     * the flags only change from false to true. So the handler that sets the last missing flag is
     * the one whose call reaches getUserData. Example: after thirteen successes the check falls
     * through, and the fourteenth success starts getUserData.
     */
    private void getTureUserData() {
        if (isShopTpe && isShopPeitao && isShopTag && isShopBiaoqian && isShopWuye && isShopYetai && isShopLaiyuan && isShopLouCeng && isShopZhizhaoLeixing && isShopJingYingLeixing && isShopZhizhaoStrat && isKeYuan && isShopYouShi && isShopZhouBian) {
            getUserData();
        }
    }

    /**
     * Must cover exactly the flags tested in getTureUserData. Any flag left out would carry its
     * true value over from an earlier attempt.
     */
    private void resetDictFlags() {
        isShopTpe = false;
        isShopTag = false;
        isShopYetai = false;
        isShopLaiyuan = false;
        isShopLouCeng = false;
        isKeYuan = false;
        isShopZhizhaoLeixing = false;
        isShopZhizhaoStrat = false;
        isShopJingYingLeixing = false;
        isShopBiaoqian = false;
        isShopPeitao = false;
        isShopWuye = false;
        isShopYouShi = false;
        isShopZhouBian = false;
    }

    /**
     * Caches shop_business_environment and sets isShopWuye, following the shared lookup handling.
     */
    private void getShopWUye() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_business_environment", headers, null, new OkCallback(this) {
            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_business_environment", caijiStart);
                    isShopWuye = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取ShopTag" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches shop_facility and sets isShopPeitao, following the shared lookup handling.
     */
    private void getShopPeiTao() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_facility", headers, null, new OkCallback(this) {
            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_facility", caijiStart);
                    isShopPeitao = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取ShopTag" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches shop_recommend_tag and sets isShopBiaoqian, following the shared lookup handling.
     */
    private void getShopBianQianType() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_recommend_tag", headers, null, new OkCallback(this) {
            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_recommend_tag", caijiStart);
                    isShopBiaoqian = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取ShopTag" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches app_user_shop_request_type and sets isShopTpe, following the shared lookup handling.
     */
    private void getShopType() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/app_user_shop_request_type", headers, null, new OkCallback(this) {
            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "app_user_shop_request_type", caijiStart);
                    isShopTpe = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取ShopTag" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches shop_tag and sets isShopTag, following the shared lookup handling.
     */
    private void getShopTag() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_tag", headers, null, new OkCallback(this) {
            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_tag", caijiStart);
                    isShopTag = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取ShopTag" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike the dictionary lookups, it calls a different endpoint, parses a JingyingFanweiList,
     * and stores it under "business". Its success sets isShopYetai.
     */
    private void getShopBusiness() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "sys/business/list", null, null, new OkCallback(this) {

            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                JingyingFanweiList jingyingFanwei = gson.fromJson(body, JingyingFanweiList.class);
                if (jingyingFanwei.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "business", jingyingFanwei);
                    isShopYetai = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    // Unlike the dictionary lookups, a non-200 reply here appends the server
                    // message to the toast.
                    Toast.makeText(LoginActivity.this, "登录失败" + jingyingFanwei.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取经营范围" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Caches shop_source and sets isShopLaiyuan, following the shared lookup handling.
     */
    private void getShopLaiyuan() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_source", headers, null, new OkCallback(this) {

            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_source", caijiStart);
                    isShopLaiyuan = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取经营范围" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches shop_floor and sets isShopLouCeng, following the shared lookup handling.
     */
    private void getShopLouCeng() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_floor", headers, null, new OkCallback(this) {

            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_floor", caijiStart);
                    isShopLouCeng = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取楼层" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches shop_passenger_flow and sets isKeYuan, following the shared lookup handling.
     */
    private void getKeYaun() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_passenger_flow", headers, null, new OkCallback(this) {

            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_passenger_flow", caijiStart);
                    isKeYuan = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取经营范围" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches shop_business_license_type and sets isShopZhizhaoLeixing, following the shared lookup
     * handling.
     */
    private void getShopZhiZhaoLeixing() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_business_license_type", headers, null, new OkCallback(this) {

            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_business_license_type", caijiStart);
                    isShopZhizhaoLeixing = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取执照类型" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches shop_business_license_handle_status and sets isShopZhizhaoStrat, following the shared
     * lookup handling.
     */
    private void getShopZhiZhaoStart() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_business_license_handle_status", headers, null, new OkCallback(this) {

            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_business_license_handle_status", caijiStart);
                    isShopZhizhaoStrat = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取执照状态" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Caches shop_business_status and sets isShopJingYingLeixing, following the shared lookup
     * handling.
     */
    private void getShopJingyingLeixing() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "system/dict/data/type/shop_business_status", headers, null, new OkCallback(this) {

            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                CaijiStart caijiStart = gson.fromJson(body, CaijiStart.class);
                if (caijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_business_status", caijiStart);
                    isShopJingYingLeixing = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d("获取经营类型" + error);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * First step after the gate: fetches the user profile with the Bearer token and passes the
     * parsed UserBase to getImLoginData. That object is then carried along until onLoginSuccess
     * stores it. A non-200 body or a failure hides the spinner, shows the message and stops the
     * chain there.
     */
    private void getUserData() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "app/user/info", headers, null, new OkCallback(this) {


            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                UserBase base = gson.fromJson(body, UserBase.class);
                if (base.getCode() == 200) {
                    getImLoginData(base);
                } else {
                    dismissProgress();
                    Log.d("loginDataError", base.getMsg());
                    Toast.makeText(LoginActivity.this, base.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgress();
                Log.d("loginDataError", error);
                Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches chat credentials. On a 200 body, the username and password go to getIMLogin along
     * with the profile, which the anonymous callback captures from this method's parameter. Any
     * other result hides the spinner and stops the chain.
     */
    private void getImLoginData(UserBase base) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(Constant.BASE_URL + "easemob/info", headers, null, new OkCallback(this) {
            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                IMLoginInfo data = gson.fromJson(body, IMLoginInfo.class);
                if (data.getCode() == 200) {
                    getIMLogin(base, data.getData().getUsername(), data.getData().getPassword());
                } else {
                    dismissProgress();
                    Log.d("loginDataError", data.getMsg());
                    Toast.makeText(LoginActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String error) {
                dismissProgress();
                Log.d("loginDataError", error);
                Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Signs in to the Hyphenate chat client with the fetched credentials. Both the success and the
     * error callbacks go on to onLoginSuccess, which moves its work to the main thread through
     * RxJava, so it can be entered from either callback. Progress reports are ignored.
     */
    private void getIMLogin(UserBase base, String username, String password) {
        System.out.println("获取账户密码" + username);
        EMClient.getInstance().login(username, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                // 加载所有群组和会话到内存
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("登录IM", "登录聊天服务器成功！");
                onLoginSuccess(base);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // IM 登录失败不影响应用登录
                onLoginSuccess(base);
                Log.d("登录IM", "登录聊天服务器失败！" + code + "--" + message);
            }
        });

    }

    /**
     * Looks up a chat user's record, with the username appended to the path. A 200 body goes to
     * setIMUserData together with the profile. Unlike the login chain, it neither shows nor
     * dismisses the spinner.
     */
    public void getUserNickName(String username, UserBase base) {
        String url = Constant.BASE_URL + "easemob/user/" + username;
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", SharedPrefrenceUtils.getString(this, "token"));
        OkHttp.get(url, headers, null, new OkCallback(this) {


            @Override
            public void onResponse(String body) {
                Gson gson = new Gson();
                ImUserData data = gson.fromJson(body, ImUserData.class);
                if (data.getCode() == 200) {
                    setIMUserData(data, base);
                } else {
                    Log.d("loginDataError", data.getMsg());
                    Toast.makeText(LoginActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String error) {
                Log.d("loginDataError", error);
                Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setIMUserData(ImUserData data, UserBase base) {
    }

    /**
     * Stores the profile, then waits before saving the session. interval(0, 1 s) emits 0, 1, 2 and
     * so on, and take(3) stops after three values. The value 2 therefore arrives about two seconds
     * after subscribing, on the main thread because of observeOn. Only then is the spinner
     * dismissed and the screen finished.
     */
    @SuppressLint("CheckResult")
    private void onLoginSuccess(UserBase base) {
        mDBUser = base.getData();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(observable -> observable.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()))
                .take(3)
                .subscribe(aLong -> {
                            if (aLong == 2) {
                                dismissProgress();
                                // The session is written only when the saved login reply carried a
                                // token, but finish runs either way. The token was already set on
                                // ApiClient right after the login reply and is set again here.
                                if (mLogindata.getToken() != null) {
                                    ApiClient.setToken(mLogindata.getToken());
                                    // Concatenating with an empty string turns appUserId into text
                                    // whatever its type, so an id of 1024 is stored as "1024".
                                    SharedPrefrenceUtils.saveString(this, "userid", base.getData().getAppUserId() + "");
                                    SharedPrefrenceUtils.saveBoolean(LoginActivity.this, "userLoginStart", true);
                                    SharedPrefrenceUtils.putObject(LoginActivity.this, "userData", base);
                                    // Posted after the preferences are written, so a subscriber
                                    // reacting to LoginSuccessEvent can already read userid,
                                    // userLoginStart and userData.
                                    EventBus.getDefault().post(new LoginSuccessEvent());
                                }
                                finish();
                            }
                        }
                );
    }


    /**
     * 检查输入
     *
     */
    private boolean checkParams() {
        // The regex result is computed up front but checked only after the empty and length
        // checks, so the user sees the most specific message. An empty field fails the first
        // check, a 10-digit entry fails the 11-character check, and an 11-character string the
        // regex rejects fails the last.
        boolean isPhone = RegexUtils.isMobileExact(getPhoneText());

        if (TextUtils.isEmpty(getPhoneText())) {
            Toast.makeText(this, getString(R.string.enter_your_mobile), Toast.LENGTH_LONG).show();
            return false;
        }

        if (getPhoneText().length() != 11) {
            Toast.makeText(this, getString(R.string.mobile_must_be_11), Toast.LENGTH_LONG).show();
            return false;
        }

        if (!isPhone) {
            Toast.makeText(this, getString(R.string.correct_mobile_not), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * The value is trimmed, so surrounding spaces neither fail the 11-character check nor reach
     * the SMS path or the login body.
     */
    public String getPhoneText() {
        return mEtUserPhone.getText().toString().trim();
    }

    /**
     * Trimmed the same way before pwdLogin sends it as "code".
     */
    public String getVerifyCodeText() {
        return mEditCode.getText().toString().trim();
    }

    /**
     * Starts WeChat authorization after the same agreement check that pwdLogin applies to phone
     * logins, asking for the snsapi_userinfo scope. The reply does not come back here; it arrives
     * as a WXLoginEvent on EventBus and is handled by loginSuccess. If the WeChat app is not
     * installed, a toast is shown and nothing is sent.
     */
    private void weixinLogin() {
        if (!mAgreementCheckBox.isChecked()) {
            showToast("请选中同意《用户协议》及《隐私政策》");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            Toast.makeText(this, R.string.wechat_is_not_installed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so pwdLogin can touch views and show
     * the spinner. The code is kept in wxcode for a possible bind step after a 501 reply. The
     * login itself is sent as type "2" with no phone or SMS code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(WXLoginEvent event) {
        wxcode = event.mResp.code;
        pwdLogin("2", null, wxcode, null, qrCode);
    }


    /**
     * Counterpart of the register in onStart, so events stop reaching this screen once it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 跳转 服务协议
    public void viewServicePolicy(View view) {
        // AgentWebActivity reads the page address from the url_key extra, built here from BASE_URL
        // plus the agreement path.
        Intent intent = new Intent(this, AgentWebActivity.class);
        intent.putExtra("url_key", Constant.BASE_URL + "page/customer/agreement");
        startActivity(intent);
    }

    // 跳转 隐私政策
    public void viewPrivacyPolicy(View view) {
        // Same as viewServicePolicy, but with the privacy agreement path.
        Intent intent = new Intent(this, AgentWebActivity.class);
        intent.putExtra("url_key", Constant.BASE_URL + "page/customer/privacy/agreement");
        startActivity(intent);
    }


}
