package com.velvodex.shop;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velvodex.shop.client.ApiClient;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import org.robolectric.shadows.ShadowLooper;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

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
     * Static state outlives a test: SharedPrefrenceUtils keeps the first test's preferences, and
     * ButterKnife's click debouncer stays off when a test ended before its re-enable ran.
     */
    private static void forgetEarlierTests() {
        try {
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
