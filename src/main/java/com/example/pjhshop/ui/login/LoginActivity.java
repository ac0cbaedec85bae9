/*
 * Logs a user in with a phone number plus SMS code, or through WeChat authorization whose code
 * comes back as an event and goes to the same login endpoint. A successful login stores the bearer
 * token, then starts fourteen dictionary requests. Each request that succeeds caches its result in
 * preferences, sets its own flag and calls getTureUserData, which moves on only once every flag is
 * true, so the order of the replies does not matter. The chain then fetches the user info and the
 * chat credentials, logs into the chat SDK, and after a short timer saves the user, posts
 * LoginSuccessEvent and finishes. A 501 reply switches the screen into phone-binding mode instead.
 */
package com.example.pjhshop.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.velvodex.shop.agentweb.AgentWebActivity;
import com.velvodex.shop.activity.ui.login.event.LoginSuccessEvent;
import com.example.pjhshop.base.AppConstant;
import com.velvodex.shop.base.BaseActivity;
import com.velvodex.shop.model.CaijiStart;
import com.velvodex.shop.model.IMLoginInfo;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.model.LoginBase;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.model.YanZhengMaBase;
import com.velvodex.shop.util.Logger;
import com.velvodex.shop.util.RegexUtils;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.StringUtils;
import com.velvodex.shop.util.VerifyCodeCount;
import com.velvodex.shop.wxapi.WXLoginEvent;
import com.flag.lib.OkCallback;
import com.flag.lib.OkHttp;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.velvodex.shop.R;
import com.velvodex.shop.databinding.ActivityLoginBinding;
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

/**
 * The progress and toast helpers used throughout (showWaitingProgress, dismissProgress, showToast)
 * are inherited through BaseActivity.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Passed as the second argument to VerifyCodeCount, after the 60 000 ms total from
     * VERIFY_MAX_INTERVAL_TIME.
     */
    private static final int VERIFY_MAX_COUNTDOWN = 1000;
    /**
     * 60 * 1000 = 60 000 milliseconds, the first argument handed to VerifyCodeCount.
     */
    private static final int VERIFY_MAX_INTERVAL_TIME = 60 * 1000;

    /**
     * View binding created in onCreate; every view in this screen is reached through it, so it
     * must not be used before onCreate runs.
     */
    private ActivityLoginBinding inflate;
    private VerifyCodeCount mVerifyCodeCount;
    /**
     * Taken from the SMS code response and sent back in the login body; it stays null if no code
     * was requested, and JSONObject.put then leaves the key out of the body.
     */
    private String uuid;
    /**
     * Invite code read from editTextYaoqing only when the login button is clicked; a WeChat login
     * reuses whatever value it last held, which is null if that button was never pressed.
     */
    private String qrCode;
    /**
     * Authorization code from the last WeChat reply; it is also sent with phone logins, so a phone
     * login done in binding mode carries it.
     */
    private String wxcode;
    /**
     * Login response kept until onLoginSuccess, which checks its token before saving the user.
     */
    private LoginBase mLogindata;
    /**
     * User data taken from the info response in onLoginSuccess.
     */
    private UserBase.DataBean mDBUser;
    /**
     * Set when a 501 reply switches the screen into binding mode.
     */
    private boolean isBindMobile;
    /**
     * One flag per dictionary request, fourteen in all; each is set only by its own request's
     * success, and all are reset to false on every successful login so that a new login waits for
     * fresh replies.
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
     * Inflates the binding, creates the countdown for the code button, wires every click handler
     * and then calls getApkData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the binding field first, because the VerifyCodeCount below and every click
        // handler read views through it.
        inflate = ActivityLoginBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        // The countdown is bound to the get-code text view but is only started in getVerifyCode
        // once the server confirms that the SMS was sent.
        mVerifyCodeCount = new VerifyCodeCount(VERIFY_MAX_INTERVAL_TIME, VERIFY_MAX_COUNTDOWN, this, inflate.textGetYanzhengma);
        inflate.textLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refreshes qrCode on every click so that the latest text in the invite field is
                // used.
                qrCode=inflate.editTextYaoqing.getText().toString();
                // checkParams only validates the phone number; the SMS code field is not checked
                // here, so an empty code still reaches the server.
                if (checkParams()){
                    pwdLogin("1",getPhoneText(),wxcode,getVerifyCodeText(),qrCode);
                }
            }
        });
        inflate.textGetYanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same phone check guards the SMS request, so no request is sent for a
                // malformed number.
                if (checkParams()){
                    getVerifyCode();
                }

            }
        });
        inflate.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without logging in.
                finish();
            }
        });

        inflate.textYonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this, AgentWebActivity.class);
                // The agreement page is loaded in AgentWebActivity from a path under BASE_URL,
                // passed under the url_key extra together with a title.
                intent.putExtra("url_key", AppConstant.BASE_URL+"page/customer/agreement");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
        });
        inflate.textYinsiZhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, AgentWebActivity.class);
                // Same pattern as the user agreement, with the privacy page path.
                intent.putExtra("url_key", AppConstant.BASE_URL+"page/customer/privacy/agreement");
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
            }
        });
        inflate.imageWxIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The agreement check and the WeChat app check happen inside weixinLogin.
              weixinLogin();
            }
        });
        getApkData();
    }

    /**
     * Requests an SMS code for the current phone number with a GET whose number is a path segment.
     * On code 200 it starts the countdown, disables the button and keeps the uuid that login
     * needs; every branch, failures included, dismisses the progress.
     */
    private void getVerifyCode(){
        showWaitingProgress();
        OkHttp.get(AppConstant.BASE_URL + "captchaSMS/" + getPhoneText(), null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {
                Log.e("验证码成功", json);
                // A reply that is not valid JSON for YanZhengMaBase makes Gson throw here, before
                // either branch runs.
                YanZhengMaBase mYanZhengMaBase = new Gson().fromJson(json, YanZhengMaBase.class);
                if (mYanZhengMaBase.getCode() == 200) {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "验证码已发送，注意查收！", Toast.LENGTH_LONG).show();
                    // The countdown starts only after a confirmed send, so a failed request leaves
                    // the button usable for a retry.
                    mVerifyCodeCount.start();
                    // Disables the button so that no second request can be sent from it while the
                    // code is pending.
                    inflate.textGetYanzhengma.setEnabled(false);
                    // Overwrites any earlier uuid, so the login always sends the one from the
                    // latest code request.
                    uuid = mYanZhengMaBase.getData().getUuid();
                } else {
                    dismissProgress();
                    Log.e("验证码失败", mYanZhengMaBase.getMsg());
                    Toast.makeText(LoginActivity.this, "发送失败" + mYanZhengMaBase.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgress();
                Log.e("验证码失败", msg);
                Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the trimmed phone text in a fixed order: empty, then length, then pattern. The first
     * failure shows its own message and returns false. For example, "" stops at the first branch,
     * a 10-digit "1380013800" stops at the length branch, and an 11-digit string that RegexUtils
     * rejects stops at the third.
     */
    private boolean checkParams() {
        // Computed before the empty check but only read in the third branch, which is reached only
        // for 11-character input.
        final boolean isMobileExact = RegexUtils.isMobileExact(getPhoneText());
        if (TextUtils.isEmpty(getPhoneText())) {
            Toast.makeText(this, getString(R.string.enter_your_mobile), Toast.LENGTH_LONG).show();
            return false;
        } else if (getPhoneText().length() != 11) {
            Toast.makeText(this, getString(R.string.mobile_must_be_11), Toast.LENGTH_LONG).show();
            return false;
        } else if (!isMobileExact) {
            Toast.makeText(this, getString(R.string.correct_mobile_not), Toast.LENGTH_LONG)
                    .show();
            return false;
        }

        return true;
    }

    /**
     * Trimmed, so spaces the user typed around the number do not count toward the 11-character
     * rule.
     */
    public String getPhoneText() {
        return inflate.editTextPhone.getText().toString().trim();
    }

    public String getVerifyCodeText() {
        return inflate.editTextYanzhengma.getText().toString().trim();
    }

    /**
     * Sends one login request for both paths: loginType "1" is the phone and SMS code path, "2" is
     * the WeChat path with a null phone and code. Only code 200 moves on to the dictionary chain;
     * 501 switches to binding mode, and anything else shows the server message.
     */
    private void pwdLogin(String loginType, String mobile, String wxcode, String code, String invcode) {

        // Only the phone path checks the agreement here; the WeChat path was already checked in
        // weixinLogin before the authorization was requested.
        if ("1".equals(loginType)&&!inflate.agreement.isChecked()){
            showToast("请选中同意《用户协议》及《隐私政策》");
            return;
        }

        showWaitingProgress();
        String json = "";
        // Android's JSONObject.put drops a key whose value is null, so a WeChat login sends no
        // phone or code fields and a phone login without a WeChat attempt sends no wecode.
        JSONObject jb = new JSONObject();
        try {
            jb.put("code", code);
            jb.put("phone", mobile);
            jb.put("uuid", uuid);
            jb.put("invcode", invcode);
            jb.put("wecode", wxcode);
            // The promotion code is added only when its field is not empty; the text is not
            // trimmed, so a field holding only spaces is still sent.
            if (!StringUtils.isEmpty(inflate.editTuiguangma.getText().toString())) {
                jb.put("promotionCode", inflate.editTuiguangma.getText().toString());
            }

            json = jb.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("获取token" + json);
        OkHttp.postJson(AppConstant.BASE_URL + "app/user/login",
                json, new OkCallback(this) {
                    @Override
                    public void onResponse(String json) {

                        // As with the SMS request, a reply that Gson cannot parse as LoginBase
                        // throws here and no branch below runs.
                        LoginBase mLoginBase = new Gson().fromJson(json, LoginBase.class);

                        // The response carries the session token, so only the result code is logged
                        Log.e("登录", "code=" + mLoginBase.getCode());

                        // The progress dialog is left showing on this branch; it is dismissed at
                        // the end of the chain or by whichever request fails first.
                        if (mLoginBase.getCode() == 200) {

                            mLogindata = mLoginBase;
                            // Clears all fourteen flags so that a second successful login on this
                            // screen cannot pass getTureUserData with flags left over from the
                            // first.
                            isShopTpe = isShopTag = isShopYetai = isShopLaiyuan = isShopLouCeng = isKeYuan = isShopZhizhaoLeixing = isShopZhizhaoStrat = isShopJingYingLeixing = isShopBiaoqian = isShopPeitao = isShopWuye = isShopYouShi = isShopZhouBian = false;
                            // The token must be saved before the calls below, because each
                            // dictionary request reads it back from preferences as its
                            // Authorization header; it is stored with the "Bearer " prefix already
                            // attached.
                            SharedPrefrenceUtils.saveString(LoginActivity.this, "token", "Bearer " + mLoginBase.getToken());
                            // Fourteen requests follow, each matched to exactly one flag;
                            // getShopBusiness is the only one that sets a flag whose name differs
                            // from its method (isShopYetai).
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
                        } else if (mLoginBase.getCode() == 501) {
                            // The WeChat account has no phone number yet: switch the screen to binding mode
                            dismissProgress();
                            inflate.textTitle.setText("绑定手机号");
                            inflate.textTIle2.setVisibility(View.GONE);
                            inflate.textTIle2.setVisibility(View.GONE);
                            inflate.textWx1.setVisibility(View.GONE);
                            inflate.textWx2.setVisibility(View.GONE);
                            inflate.textWx3.setVisibility(View.GONE);
                            // Clears the agreement box, so the user must tick it again before the
                            // binding login in pwdLogin can go ahead.
                            inflate.agreement.setChecked(false);
                            // From now on the login button submits the phone and code together
                            // with the stored wxcode, which is how the phone gets bound to the
                            // WeChat account.
                            inflate.textLogin.setText("绑定手机号");
                            isBindMobile = true;
                        } else {
                            dismissProgress();
                            // The server message is appended to the failure text; the flags and
                            // the stored token are left unchanged.
                            Toast.makeText(LoginActivity.this, "登录失败" + mLoginBase.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissProgress();
                        Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    // Loads the user data only once every dictionary request has finished
    private void getTureUserData() {
        // Every dictionary success calls this; it does nothing until the last of the fourteen
        // flags is set, and after any failure it never passes for this login attempt, because a
        // failed request leaves its flag false.
        if (isShopTpe && isShopPeitao && isShopTag && isShopBiaoqian && isShopWuye && isShopYetai && isShopLaiyuan && isShopLouCeng && isShopZhizhaoLeixing && isShopJingYingLeixing && isShopZhizhaoStrat && isKeYuan && isShopYouShi && isShopZhouBian) {
            getUserData();
        }
    }

    /**
     * Fetches the shop_peripheral dictionary with the stored token. On code 200 it caches the
     * parsed CaijiStart under the same key, sets isShopZhouBian and calls getTureUserData. A
     * non-200 code or a network failure dismisses the progress and shows a login-failed toast; the
     * other requests may still finish, but the chain stops here.
     */
    private void getShopZhouBian() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/shop_peripheral", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_peripheral", mCaijiStart);
                    isShopZhouBian = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取ShopTag" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same pattern for the shop_advantage dictionary, which sets isShopYouShi.
     */
    private void getShopYoushi() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/shop_advantage", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    // The cache key matches the dictionary type in the URL, so other screens can
                    // look it up by that name.
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_advantage", mCaijiStart);
                    isShopYouShi = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取ShopTag" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same pattern for the shop_business_environment dictionary, which sets isShopWuye.
     */
    private void getShopWUye() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/shop_business_environment", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_business_environment", mCaijiStart);
                    isShopWuye = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取ShopTag" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same pattern for the shop_facility dictionary, which sets isShopPeitao.
     */
    private void getShopPeiTao() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/shop_facility", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_facility", mCaijiStart);
                    isShopPeitao = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取ShopTag" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same pattern for the shop_recommend_tag dictionary, which sets isShopBiaoqian.
     */
    private void getShopBianQianType() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/shop_recommend_tag", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_recommend_tag", mCaijiStart);
                    isShopBiaoqian = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取ShopTag" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Same pattern for the app_user_shop_request_type dictionary, which sets isShopTpe.
     */
    private void getShopType() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/app_user_shop_request_type", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "app_user_shop_request_type", mCaijiStart);
                    isShopTpe = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取ShopTag" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same pattern for the shop_tag dictionary, which sets isShopTag.
     */
    private void getShopTag() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/shop_tag", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_tag", mCaijiStart);
                    isShopTag = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取ShopTag" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Unlike the dictionary requests, this calls sys/business/list, parses the reply as
     * JingyingFanweiList, caches it under "business" and sets isShopYetai; its failure toast adds
     * the server message.
     */
    private void getShopBusiness() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "sys/business/list", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {
                JingyingFanweiList mJingyingFanweiList = new Gson().fromJson(json, JingyingFanweiList.class);
                if (mJingyingFanweiList.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "business", mJingyingFanweiList);
                    isShopYetai = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败" + mJingyingFanweiList.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取经营范围" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same dictionary pattern for shop_source, which sets isShopLaiyuan.
     */
    private void getShopLaiyuan() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/shop_source", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_source", mCaijiStart);
                    isShopLaiyuan = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取经营范围" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same dictionary pattern for shop_floor, which sets isShopLouCeng.
     */
    private void getShopLouCeng() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/shop_floor", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_floor", mCaijiStart);
                    isShopLouCeng = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取楼层" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same dictionary pattern for shop_passenger_flow, which sets isKeYuan.
     */
    private void getKeYaun() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/shop_passenger_flow", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_passenger_flow", mCaijiStart);
                    isKeYuan = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取经营范围" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same dictionary pattern for shop_business_license_type, which sets isShopZhizhaoLeixing.
     */
    private void getShopZhiZhaoLeixing() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/shop_business_license_type", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_business_license_type", mCaijiStart);
                    isShopZhizhaoLeixing = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取执照类型" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same dictionary pattern for shop_business_license_handle_status, which sets
     * isShopZhizhaoStrat.
     */
    private void getShopZhiZhaoStart() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/shop_business_license_handle_status", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_business_license_handle_status", mCaijiStart);
                    isShopZhizhaoStrat = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取执照状态" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Same dictionary pattern for shop_business_status, which sets isShopJingYingLeixing.
     */
    private void getShopJingyingLeixing() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "system/dict/data/type/shop_business_status", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                CaijiStart mCaijiStart = new Gson().fromJson(json, CaijiStart.class);
                if (mCaijiStart.getCode() == 200) {
                    SharedPrefrenceUtils.putObject(LoginActivity.this, "shop_business_status", mCaijiStart);
                    isShopJingYingLeixing = true;
                    getTureUserData();
                } else {
                    dismissProgress();
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String msg) {
                Logger.d("获取经营类型" + msg);
                dismissProgress();
                Toast.makeText(LoginActivity.this, "登录失败" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs once all dictionaries have been cached. It loads the logged-in user with the stored
     * token and passes the parsed UserBase on unchanged, so that it can be saved after the chat
     * login.
     */
    private void getUserData() {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "app/user/info", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {

                UserBase mUserBase = new Gson().fromJson(json, UserBase.class);
                if (mUserBase.getCode() == 200) {
                    // The progress dialog stays visible while the chain continues.
                    getImLoginData(mUserBase);
                } else {
                    dismissProgress();
                    Log.d("loginDataError", mUserBase.getMsg());
                    Toast.makeText(LoginActivity.this, mUserBase.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgress();
                Log.d("loginDataError", msg);
                Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the chat account username and password for this user with the same token header and
     * hands them, together with the user, to getIMLogin.
     */
    private void getImLoginData(UserBase mUserBase) {
        Map map = new HashMap();
        map.put("Authorization", SharedPrefrenceUtils.getString(LoginActivity.this, "token"));
        OkHttp.get(AppConstant.BASE_URL + "easemob/info", map, null, new OkCallback(this) {
            @Override
            public void onResponse(String json) {
                IMLoginInfo info = new Gson().fromJson(json, IMLoginInfo.class);
                if (info.getCode() == 200) {
                    // getData() is read without a null check; a 200 reply is expected to carry
                    // both fields.
                    getIMLogin(mUserBase, info.getData().getUsername(), info.getData().getPassword());
                } else {
                    dismissProgress();
                    Log.d("loginDataError", info.getMsg());
                    Toast.makeText(LoginActivity.this, info.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgress();
                Log.d("loginDataError", msg);
                Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logs into the chat SDK with the credentials from the server. Both the success and the error
     * callback end in onLoginSuccess, so the user is saved and the screen closes either way.
     */
    private void getIMLogin(UserBase mUserBase, String username, String password) {
        System.out.println("获取账户密码" + username);
        EMClient.getInstance().login(username, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                // we are connected to the SDK server
                EMClient.getInstance().groupManager().loadAllGroups();
                // Local groups and conversations are loaded before the screen closes, so the chat
                // screens that open next already have them.
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("登录IM", "登录聊天服务器成功！");
                // The progress dialog is still showing here; onLoginSuccess dismisses it on its
                // last tick.
                onLoginSuccess(mUserBase);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // The app login still completes when the chat server login fails
                Log.d("登录IM", "登录聊天服务器失败！" + code + "--" + message);
                // Dismissed here and again in onLoginSuccess; the second call simply finds the
                // dialog already gone.
                dismissProgress();
                onLoginSuccess(mUserBase);
            }

        });
    }

    /**
     * Delays completion by about two seconds, then saves the user id, a logged-in flag and the
     * full user object, posts LoginSuccessEvent and finishes. mLogindata must have been set by
     * pwdLogin before this runs.
     */
    private void onLoginSuccess(UserBase mUserBase) {
        mDBUser = mUserBase.getData();
        // Ticks at 0, 1 and 2 seconds; the login is completed on the last tick
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(v -> v.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()))
                .take(3)
                .subscribe(mesc -> {
                    // With take(3) the ticks are 0, 1 and 2, so this branch runs exactly once, on
                    // the last tick, after which the sequence completes.
                    if (mesc == 2) {
                        dismissProgress();

                        // When the stored login response has no token, nothing is saved and no
                        // event is posted, but the activity still finishes below.
                        if (mLogindata.getToken() != null) {
                            // The numeric id is stored as a string by concatenating it with "".
                            SharedPrefrenceUtils.saveString(LoginActivity.this, "userid", "" + mUserBase.getData().getAppUserId());
                            SharedPrefrenceUtils.saveBoolean(LoginActivity.this, "userLoginStart", true);
                            SharedPrefrenceUtils.putObject(LoginActivity.this, "userData",
                                    mUserBase);
                            // Posted only after the user data has been saved, so subscribers that
                            // read preferences on this event already find it there.
                            EventBus.getDefault().post(new LoginSuccessEvent());
                        }
                        finish();
                    }
                });
    }


    /**
     * Receives the WeChat authorization result on the main thread and starts the WeChat login with
     * a null phone and code; the server answers either 200 or 501, the second of which leads to
     * binding mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(WXLoginEvent loginEvent) {
        wxcode = loginEvent.mResp.code;
        // The same wxcode is also kept in the field, so a later binding login sends it again.
        pwdLogin("2", null, wxcode, null, qrCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onStart; without it the bus would keep a reference to
        // the destroyed activity and could still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Registration is paired with the unregister in onDestroy, so a WXLoginEvent posted while the
     * activity is stopped is still delivered here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, and EventBus throws when
        // the same subscriber is registered twice, so registration happens only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Checks the agreement box, then asks the WeChat app for an authorization that includes the
     * user's profile scope. If the app is missing, a toast is shown and no request is sent. A
     * successful authorization returns its code through the WXLoginEvent that loginSuccess
     * consumes.
     */
    private void weixinLogin() {
        if (!inflate.agreement.isChecked()){
            showToast("请选中同意《用户协议》及《隐私政策》");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        IWXAPI wxapi = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID");
        // sendReq is only attempted when the app is installed; otherwise the user gets a toast and
        // the login does not continue.
        if (wxapi.isWXAppInstalled()) {
            wxapi.sendReq(req);
        } else {
            Toast.makeText(LoginActivity.this, "未安装微信", Toast.LENGTH_LONG).show();
        }
    }


    private void getApkData() {
    }

}
