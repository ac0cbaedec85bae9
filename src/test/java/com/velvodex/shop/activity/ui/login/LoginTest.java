/*
 * Tests the login screen and session handling against the test server. The test registers itself
 * on EventBus to collect login and logout events, and tearDown unregisters it and destroys any
 * screen open() built. click idles the main looper after each press so the ButterKnife debouncer
 * takes the next one; askCode waits until the get-code button is disabled, then reads the code
 * from the server's store. The tests cover SMS login, refused phone and code input, a WeChat code
 * without a bound phone, the login gate dialog and SessionHelper.cleanSession.
 */
package com.velvodex.shop.activity.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velvodex.shop.R;
import com.velvodex.shop.TestSupport;
import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.activity.ui.login.event.LoginOutEvent;
import com.velvodex.shop.activity.ui.login.event.LoginSuccessEvent;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.util.Utils;
import com.velvodex.shop.wxapi.WXLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Events in the order they arrive; the size and first-element checks below rely on a fresh
     * list per test instance.
     */
    private final List<Object> events = new ArrayList<>();
    private Store store;
    private ActivityController<LoginActivity> controller;

    @Subscribe
    public void on(LoginSuccessEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(LoginOutEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        store = TestSupport.server();
        // Registered before each test so that events from that test's screens are collected.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The screen is torn down only if open() built one in this test.
        if (controller != null) controller.pause().stop().destroy();   // leaves EventBus
    }

    private LoginActivity open() {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        return controller.get();
    }

    private void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void click(LoginActivity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();   // lets ButterKnife's debouncing take the next click
    }

    /** Types the phone and asks for a code; returns the code the server sent. */
    private String askCode(LoginActivity a, String phone) {
        type(a, R.id.et_user_phone, phone);
        click(a, R.id.btn_get_code);
        // await polls until the button is disabled, then reads the code the server stored for the
        // phone; the store returns null when none was sent.
        TestSupport.await(() -> !a.findViewById(R.id.btn_get_code).isEnabled());
        return store.smsCode(phone);
    }

    @Test
    public void loginWithPhoneAndSmsCodeStoresSessionAndUserAndLogsIntoIm() {
        LoginActivity a = open();
        String code = askCode(a, "13800000501");
        type(a, R.id.edit_code, code);
        ((CheckBox) a.findViewById(R.id.agreement)).setChecked(true);
        click(a, R.id.btn_login);
        TestSupport.await(a::isFinishing);

        Map<String, Object> user = store.user("13800000501");
        // The session checks read back what the screen stored: a flag, a Bearer token and the
        // server's appUserId.
        assertTrue(SessionHelper.isLoggedIn(context));
        assertTrue(SessionHelper.getUserToken(context).startsWith("Bearer "));
        assertEquals(((Number) user.get("appUserId")).intValue(), SessionHelper.getLoginUserId(context));
        UserBase stored = SessionHelper.getLoginUser(context);
        assertEquals("13800000501", stored.getData().getPhone());
        assertEquals(user.get("nickName"), stored.getData().getNickName());
        // Login also caches the dictionaries that other screens read.
        assertNotNull(SharedPrefrenceUtils.getObject(context, "shop_floor"));
        assertNotNull(SharedPrefrenceUtils.getObject(context, "business"));
        // The screen logged into IM as the user's IM name after the app login.
        assertEquals(user.get("imUsername"), EMClient.getInstance().getCurrentUser());
        // Exactly one event, the login success, was posted.
        assertEquals(1, events.size());
    }

    @Test
    public void loginGateOpensLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Utils.showLoginDialog(main);
        // Lets the dialog show before its decor view is searched for the login button by its text.
        ShadowLooper.idleMainLooper();
        View login = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登录");
        login.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private View find(View v, String text) {
        // contentEquals compares with the CharSequence itself, which getText may return as a span;
        // the first match in depth-first order is returned, or null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    @Test
    public void badPhoneWrongOrEmptyCodeAreRefusedAndStoreNothing() {
        LoginActivity a = open();
        // Seven digits: the screen toasts the 11-digit rule and the server stores no code for it.
        type(a, R.id.et_user_phone, "1380000");
        click(a, R.id.btn_get_code);
        assertEquals(a.getString(R.string.mobile_must_be_11), ShadowToast.getTextOfLatestToast());
        assertNull(store.smsCode("1380000"));

        String code = askCode(a, "13800000502");
        ((CheckBox) a.findViewById(R.id.agreement)).setChecked(true);
        // Picks a code sure to differ from the real one: 4321 if the real code is 1234, otherwise
        // 1234.
        type(a, R.id.edit_code, code.equals("1234") ? "4321" : "1234");
        click(a, R.id.btn_login);
        // String.valueOf turns a missing toast into "null", so the check is safe before any toast
        // appears.
        TestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录失败"));
        assertEquals("登录失败验证码错误或已失效", ShadowToast.getTextOfLatestToast());

        type(a, R.id.edit_code, "");
        click(a, R.id.btn_login);
        // Robolectric counts toasts from the start of the test; the empty-code click adds the
        // fourth.
        TestSupport.await(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("登录失败请输入手机号和验证码", ShadowToast.getTextOfLatestToast());

        // After both refusals nothing is stored locally and the server created no user for the
        // phone.
        assertFalse(SessionHelper.isLoggedIn(context));
        assertEquals("", SessionHelper.getUserToken(context));
        assertNull(store.user("13800000502"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void wechatCodeWithNoBoundPhoneSwitchesToBindMode() {
        LoginActivity a = open();
        // A hand-built auth response with a code the server has no phone for, posted as a
        // WXLoginEvent.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-unbound-501";
        EventBus.getDefault().post(new WXLoginEvent(resp));
        TestSupport.await(() -> "绑定手机号".contentEquals(((Button) a.findViewById(R.id.btn_login)).getText()));

        // Bind mode hides the WeChat button, unchecks the agreement, logs nothing in and keeps the
        // screen open.
        assertEquals(View.GONE, a.findViewById(R.id.login_wechat).getVisibility());
        assertFalse(((CheckBox) a.findViewById(R.id.agreement)).isChecked());
        assertFalse(SessionHelper.isLoggedIn(context));
        assertFalse(a.isFinishing());
    }

    @Test
    public void wechatCodeArrivingWhileWechatCoversTheScreenStillSwitchesToBindMode() {
        LoginActivity a = open();
        controller.pause().stop();   // the WeChat app is in front
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-unbound-502";
        // Posted while the screen is stopped; after start and resume the screen must still switch
        // to bind mode.
        EventBus.getDefault().post(new WXLoginEvent(resp));
        controller.start().resume();
        TestSupport.await(() -> "绑定手机号".contentEquals(((Button) a.findViewById(R.id.btn_login)).getText()));
        assertFalse(SessionHelper.isLoggedIn(context));
    }

    @Test
    public void logoutClearsSessionImAndTellsScreens() {
        // Logs in without the screen, then logs into IM the same way the login screen does.
        Map<String, Object> user = TestSupport.logIn(context, "13800000503");
        boolean[] im = {false};
        EMClient.getInstance().login((String) user.get("imUsername"), (String) user.get("imPassword"), new EMCallBack() {
            @Override
            public void onSuccess() {
                im[0] = true;
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        TestSupport.await(() -> im[0]);
        assertTrue(SessionHelper.isLoggedIn(context));

        // The single call must clear the stored session, user and id, log IM out and post a logout
        // event.
        SessionHelper.cleanSession(context);

        assertFalse(SessionHelper.isLoggedIn(context));
        assertNull(SessionHelper.getLoginUser(context));
        assertEquals("", SessionHelper.getUserToken(context));
        assertEquals("", SharedPrefrenceUtils.getString(context, "userid"));
        assertNull(EMClient.getInstance().getCurrentUser());
        // No login screen ran here, so the logout event is the first one collected.
        assertTrue(events.get(0) instanceof LoginOutEvent);
    }
}
