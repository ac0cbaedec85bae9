// Stand-in for the Hyphenate (Easemob) IM SDK (com.hyphenate.*): io.hyphenate:hyphenate-chat is
// served, but its native libraries are Android-only and EMClient.init can't load them on a JVM,
// and the Easemob server can't be had. Written from the app's callers (shared/inventory/
// thirdparty.md section 9). A small working client of the IM server that the app's backend
// replacement (stubs/server) plays, over HTTP under the app's one base URL (system property
// shop.baseUrl, default http://manager.shop-api.example/prod-api/):
//   POST im/login {username,password}         GET im/conversations?user=U (newest first)
//   POST im/send  {from,to,type,text,ext}     GET im/messages?user=U&peer=P (oldest first)
//   POST im/read?user=U&peer=P                GET im/poll?user=U&since=<ms>
// Network work runs on one background thread, in order; callbacks (EMCallBack,
// EMMessageListener) and every change of conversations and messages happen on the main thread.
// While logged in, im/poll is asked every POLL_MILLIS for messages to the user; logout stops it.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class EMClient {

    static final long POLL_MILLIS = 1500;
    private static final String PREFS = "hyphenate_stand_in";
    private static final EMClient INSTANCE = new EMClient();

    /** The one network thread. */
    final ScheduledExecutorService io = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private Context context;
    private volatile String currentUser;
    private ScheduledFuture<?> poller;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Forgets any session in memory; with options.autoLogin, resumes the one saved by the last login. */
    public void init(Context context, EMOptions options) {
        stop();
        this.context = context.getApplicationContext();
        String saved = prefs() == null ? null : prefs().getString("user", null);
        if (saved != null && (options == null || options.autoLogin)) start(saved);
    }

    public void login(String username, String password, EMCallBack callback) {
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("password", password);
        io.execute(() -> {
            try {
                ImServer.post("im/login", body);
                main(() -> {
                    if (!username.equals(currentUser)) {
                        stop();
                        start(username);
                    }
                    if (prefs() != null) prefs().edit().putString("user", username).apply();
                    if (callback != null) callback.onSuccess();
                });
            } catch (ImServer.Failure f) {
                main(() -> { if (callback != null) callback.onError(f.code, f.getMessage()); });
            }
        });
    }

    /** Ends the session: no more polling, conversations forgotten. Returns 0 (success). */
    public int logout(boolean unbindToken) {
        stop();
        if (prefs() != null) prefs().edit().remove("user").apply();
        return 0;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Push goes nowhere here (no push service): the token is dropped. */
    public void sendHMSPushTokenToServer(String token) {
    }

    private void start(String user) {
        currentUser = user;
        chatManager.sessionStarted();
        poller = io.scheduleWithFixedDelay(() -> EMClient.main(chatManager::poll), POLL_MILLIS, POLL_MILLIS, TimeUnit.MILLISECONDS);
    }

    private void stop() {
        if (poller != null) poller.cancel(false);
        poller = null;
        currentUser = null;
        chatManager.reset();
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
