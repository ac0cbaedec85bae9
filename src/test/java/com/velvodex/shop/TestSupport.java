package com.velvodex.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.flag.lib.OkHttp;
import com.velvodex.shop.activity.ui.login.AgreementDialog;
import com.velvodex.shop.client.ApiClient;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import org.robolectric.shadows.ShadowLooper;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import shopserver.ShopServer;
import shopserver.Store;

/**
 * Starts the backend replacement once per test sandbox and points the app's base URL at it; waits
 * for answers, which the app gets on the main looper. Call server() before a test's first screen.
 */
public final class TestSupport {
    private static ShopServer server;

    public static synchronized Store server() {
        forgetEarlierTests();
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("shop.baseUrl", server.baseUrl());
        }
        return server.getStore();
    }

    /**
     * Static state outlives a test: SharedPrefrenceUtils keeps the first test's preferences,
     * ButterKnife's click debouncer stays off when a test ended before its re-enable ran, and App
     * keeps the last tab shown (a main screen started after a test that left the Rent or Buy tab
     * open would start there, not on the Home tab that caches the dictionaries) and whether an
     * update was started; a process starts with neither. AgreementDialog keeps that its dialog is
     * up until a button of it is pressed: after a test that left it up over a main screen without
     * consent, no later test would see it.
     */
    private static void forgetEarlierTests() {
        App.index = 0;
        App.isUpdata = false;
        try {
            Field showing = AgreementDialog.class.getDeclaredField("showing");
            showing.setAccessible(true);
            showing.set(null, false);
            Field sp = SharedPrefrenceUtils.class.getDeclaredField("sp");
            sp.setAccessible(true);
            sp.set(null, null);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until every call made through the OkHttp wrapper has been answered and
     * the answers handled (and the calls they made in turn): for a screen that asks for the same
     * thing more than once, where the first answer alone can satisfy a condition on the screen.
     */
    public static void awaitAnswers() {
        Dispatcher calls = wrapperClient().dispatcher();
        await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static OkHttpClient wrapperClient() {
        try {
            Field client = OkHttp.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            return (OkHttpClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores a session for phone as the login screen does after a successful login. */
    public static Map<String, Object> logIn(Context context, String phone) {
        String token = server().issueToken(phone);
        Map<String, Object> user = server().user(phone);
        ApiClient.setToken(token);
        SharedPrefrenceUtils.saveBoolean(context, "userLoginStart", true);
        SharedPrefrenceUtils.saveString(context, "token", "Bearer " + token);
        SharedPrefrenceUtils.saveString(context, "userid", String.valueOf(((Number) user.get("appUserId")).longValue()));
        return user;
    }
}
