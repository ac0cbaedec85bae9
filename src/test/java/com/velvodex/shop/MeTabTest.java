/*
 * Tests the Me tab (MyFragment) and the screens its entries open. logIn stores the session, user
 * info and token as the login screen would. call() then sends HTTP requests straight to the server
 * to create favourites, views, posts and messages. openMeTab builds MainActivity and selects the
 * tab, and open() clicks an entry and starts the screen it asked for. The text helpers walk the
 * view tree depth-first to find labels, rows and edit fields. Each test uses its own phone, so
 * records in the shared Store don't mix between tests.
 */
package com.velvodex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.pjhshop.ui.me.MyFragment;
import com.example.pjhshop.ui.me.fabu.FabuActivity;
import com.example.pjhshop.ui.me.shezhi.ShezhiActivity;
import com.google.gson.Gson;
import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.activity.ui.login.SessionHelper;
import com.velvodex.shop.activity.ui.profile.EvaluateActicity;
import com.velvodex.shop.activity.ui.profile.MsgActivity;
import com.velvodex.shop.activity.ui.profile.MyBrowseActivity;
import com.velvodex.shop.activity.ui.profile.MyCollectionActivity;
import com.velvodex.shop.activity.ui.profile.UserInfoActivity;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.client.ApiClient;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import shopserver.Store;

/**
 * The Me tab (tab 4) and the screens its entries open.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Store store;
    private ActivityController<MainActivity> mainScreen;
    /**
     * The activity behind mainScreen; open() reads started intents from it.
     */
    private MainActivity main;
    /**
     * Set by logIn and sent as the Authorization header by call(), so logIn must come before any
     * call().
     */
    private String token;

    @Before
    public void setUp() {
        store = TestSupport.server();
    }

    /** Logs phone in as the login screen leaves it: session, stored user info, Retrofit token. */
    private Map<String, Object> logIn(String phone) {
        // The token is read first because the user-info call on the next line sends it.
        Map<String, Object> user = TestSupport.logIn(context, phone);
        token = SharedPrefrenceUtils.getString(context, "token");
        // The stored "userData" is the server's user-info answer, parsed into UserBase.
        SharedPrefrenceUtils.putObject(context, "userData", new Gson().fromJson(call("GET", "app/user/info", null), UserBase.class));
        // Gives the app's client the same token, so the screens' own requests are made as this
        // user.
        ApiClient.setToken(token);
        return user;
    }

    /** What another screen would have sent (a favourite, a view, a post), sent straight to the server. */
    private String call(String method, String path, String json) {
        // A null json sends no body, as for GET and DELETE. PUT calls pass "" instead, because
        // OkHttp rejects a PUT without a body.
        RequestBody body = json == null ? null : RequestBody.create(MediaType.get("application/json"), json);
        // The path is appended directly to shop.baseUrl, so that property must end with a slash;
        // for example, base plus "app/user/info".
        Request request = new Request.Builder().url(System.getProperty("shop.baseUrl") + path)
                .header("Authorization", token).method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Returns the raw response text; try-with-resources closes the response.
            return response.body().string();
        } catch (IOException e) {
            // A network failure fails the test instead of being returned as text.
            throw new AssertionError(e);
        }
    }

    /** Starts the main screen and selects the Me tab from the bottom bar. */
    private View openMeTab() {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        // The bottom bar's fourth view selects the Me tab, and idling lets the fragment switch
        // finish.
        main.findViewById(R.id.fourth).performClick();
        ShadowLooper.idleMainLooper();
        // Other tab fragments may stay in the manager while hidden, so only the visible MyFragment
        // is taken.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment && f.isVisible()) return f.getView();
        }
        throw new AssertionError("the Me tab is not shown");
    }

    /** Clicks an entry and starts the screen it asked for. */
    private <A extends Activity> A open(Activity from, View entry, Class<A> expected) {
        entry.performClick();
        // Takes the first recorded start. The check fails if the entry started a different screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All the text shown under root, to look for a row's content. */
    private static String allText(View root) {
        StringBuilder out = new StringBuilder();
        // Each TextView's text goes on its own line, in depth-first order. EditText and Button
        // extend TextView, so their text is included.
        if (root instanceof TextView) out.append(((TextView) root).getText()).append('\n');
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(allText(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    private static View withText(View root, String text) {
        // Requires an exact match of the whole text, and returns the first match in depth-first
        // order, or null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static EditText editText(View root) {
        // Returns the first EditText in depth-first order, or null if there is none.
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) root).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Clicks the dialog action labelled text. */
    private static void clickAction(Dialog dialog, String text) {
        View action = withText(dialog.getWindow().getDecorView(), text);
        // the action's label may sit inside the clickable view
        while (!action.isClickable()) action = (View) action.getParent();
        action.performClick();
        // Runs what the action posted, such as closing the dialog or starting a request.
        ShadowLooper.idleMainLooper();
    }

    private static int rows(Activity a) {
        // Every list screen checked here uses the smart_refresh_recycler id.
        RecyclerView list = a.findViewById(R.id.smart_refresh_recycler);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void meTabShowsTheUserAndTheCounts() {
        Map<String, Object> user = logIn("13900001001");
        // One favourite, two shop views and one request post set up the expected counts: 1
        // favourite, 2 history entries and 1 post.
        call("PUT", "app/favorites/shop?shopId=1", "");
        call("GET", "app/broker/shop/1", null);
        call("GET", "app/broker/shop/2", null);
        call("POST", "app/shop/request", "{\"area\":\"朝阳区\",\"businessIds\":\"\"}");
        View tab = openMeTab();
        // The test waits only for the history count; the favourite and post counts are then read
        // directly.
        TestSupport.await(() -> text(tab, R.id.textLiuLanJIluXize).equals("2"));
        // The textPhone view shows the user's nickname.
        assertEquals(user.get("nickName"), text(tab, R.id.textPhone));
        assertEquals("1", text(tab, R.id.textShouCangSize));
        assertEquals("1", text(tab, R.id.textFabuSize));
    }

    @Test
    public void favouritesListWhatWasFavourited() {
        logIn("13900001002");
        call("PUT", "app/favorites/shop?shopId=1", "");
        View tab = openMeTab();
        // the Home tab the app starts at stores the dictionaries the list rows read (the login
        // screen does too, and logIn here stands in for it without them)
        TestSupport.await(() -> SharedPrefrenceUtils.getObject(context, "shop_tag") != null
                && SharedPrefrenceUtils.getObject(context, "shop_recommend_tag") != null
                && SharedPrefrenceUtils.getObject(context, "business") != null);
        // The tab's favourites entry starts MyCollectionActivity.
        MyCollectionActivity a = open(main, tab.findViewById(R.id.layoutShoucang), MyCollectionActivity.class);
        TestSupport.await(() -> rows(a) == 1);
        // The row is found by the favourited shop's address in the list's text.
        assertTrue(allText(a.findViewById(R.id.smart_refresh_recycler)).contains((String) store.shop(1).get("address")));
    }

    @Test
    public void favouritesBindBeforeTheTagDictionaryIsCachedAndARefreshShowsAChangedItem() {
        logIn("13900001010");
        call("PUT", "app/favorites/shop?shopId=1", "");
        // Nothing has stored the tag dictionary yet: logIn does not, and no Home tab has loaded.
        // The rows must still bind without it.
        assertNull(SharedPrefrenceUtils.getObject(context, "shop_tag"));
        // Built directly, with no main screen, so no Home load can store the dictionaries first.
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        TestSupport.await(() -> rows(a) == 1);
        assertTrue(allText(a.findViewById(R.id.smart_refresh_recycler)).contains((String) store.shop(1).get("address")));

        // the same count with another shop still replaces the row
        call("DELETE", "app/favorites/shop?shopId=1", null);
        call("PUT", "app/favorites/shop?shopId=2", "");
        // Calls onRefresh with the refresh layout, as a pull to refresh would.
        a.onRefresh(a.findViewById(R.id.refreshLayout));
        TestSupport.await(() -> allText(a.findViewById(R.id.smart_refresh_recycler)).contains((String) store.shop(2).get("address")));
        // The row count stays 1 even though the shop changed, so the row was replaced, not added.
        assertEquals(1, rows(a));
    }

    @Test
    public void historyListsAViewedShop() {
        logIn("13900001003");
        call("GET", "app/broker/shop/2", null);
        View tab = openMeTab();
        MyBrowseActivity a = open(main, tab.findViewById(R.id.layoutLiulanjilu), MyBrowseActivity.class);
        TestSupport.await(() -> rows(a) == 1);
        assertTrue(allText(a.findViewById(R.id.smart_refresh_recycler)).contains((String) store.shop(2).get("address")));
    }

    @Test
    public void historyShowsASalesPricePerSquareMetreAndATransfersMonthlyRent() {
        logIn("13900001012");
        call("GET", "app/broker/shop/4", null);   // sale: 9,800,000 for 150㎡
        call("GET", "app/broker/shop/3", null);   // transfer: 15,000 a month
        MyBrowseActivity a = Robolectric.buildActivity(MyBrowseActivity.class).setup().get();
        // Two viewed shops make two rows; the list's own layout creates both row views read below.
        TestSupport.await(() -> rows(a) == 2);
        RecyclerView list = a.findViewById(R.id.smart_refresh_recycler);
        Map<String, View> byType = new HashMap<>();
        // Rows are keyed by their type label, 售 for sale and 转 for transfer. A second row with the
        // same label would replace the first.
        for (int i = 0; i < list.getChildCount(); i++) byType.put(text(list.getChildAt(i), R.id.tv_type), list.getChildAt(i));
        // 9,800,000 / 150㎡ = 65,333 per ㎡, shown in units of 10,000 with one decimal: "6.5万 /㎡".
        assertEquals("6.5万 /㎡", text(byType.get("售"), R.id.tv_un_price));
        // A monthly rent of 15,000 is shown as "1.5万 /月".
        assertEquals("1.5万 /月", text(byType.get("转"), R.id.tv_price));
    }

    @Test
    public void nicknameChangeReachesTheServerAndTheTab() {
        logIn("13900001004");
        View tab = openMeTab();
        UserInfoActivity a = open(main, tab.findViewById(R.id.startSetUserData), UserInfoActivity.class);
        a.findViewById(R.id.user_nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The nickname dialog's first edit field takes the new name.
        editText(dialog.getWindow().getDecorView()).setText("新昵称");
        clickAction(dialog, a.getString(R.string.ok));
        // First waits for the server's stored user to change.
        TestSupport.await(() -> "新昵称".equals(store.user("13900001004").get("nickName")));
        // the server stores it before it answers: the tab changes when the app has the answer
        TestSupport.await(() -> "新昵称".equals(SessionHelper.getLoginUser(context).getData().getNickName()));
        // Once the session holds the new nickname, the already-open tab shows it too.
        assertEquals("新昵称", text(tab, R.id.textPhone));
        assertEquals("新昵称", SessionHelper.getLoginUser(context).getData().getNickName());
    }

    @Test
    public void notificationsListASystemMessageThatOpensItsShop() {
        logIn("13900001005");
        // Posting a shop creates a system message. The new shopId is read from the answer's data
        // object.
        String posted = call("POST", "app/shop", "{\"type\":\"2\",\"area\":\"朝阳区\",\"usageArea\":60,\"rentPrice\":9000}");
        int shopId = new Gson().fromJson(posted, com.google.gson.JsonObject.class).getAsJsonObject("data").get("shopId").getAsInt();
        View tab = openMeTab();
        MsgActivity a = open(main, tab.findViewById(R.id.imageXiaoxi), MsgActivity.class);
        TestSupport.await(() -> rows(a) == 2);   // the section header and the message
        View row = withText(a.findViewById(R.id.smart_refresh_recycler), "商铺发布成功");
        ((View) row.getParent()).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A default of -1 makes a missing shopId extra fail the check.
        assertEquals(shopId, detail.getIntExtra("shopId", -1));
    }

    @Test
    public void myPostsListAPostedShop() {
        logIn("13900001006");
        call("POST", "app/shop", "{\"type\":\"2\",\"area\":\"海淀区\",\"usageArea\":75,\"rentPrice\":8000}");
        View tab = openMeTab();
        FabuActivity a = open(main, tab.findViewById(R.id.layoutWodefabu), FabuActivity.class);
        // Waits for the posted shop's rent text inside the view pager.
        TestSupport.await(() -> allText(a.findViewById(R.id.viewpage)).contains("租金：8000"));
        assertTrue(allText(a.findViewById(R.id.viewpage)).contains("海淀区"));
    }

    @Test
    public void settingsLogOutClearsTheSession() {
        logIn("13900001007");
        View tab = openMeTab();
        ShezhiActivity a = open(main, tab.findViewById(R.id.layoutShezhi), ShezhiActivity.class);
        a.findViewById(R.id.textkoginout).performClick();
        // Confirms the logout dialog through its 退出 action.
        clickAction(ShadowDialog.getLatestDialog(), "退出");
        assertTrue(a.isFinishing());
        assertFalse(SessionHelper.isLoggedIn(context));
        assertNull(SessionHelper.getLoginUser(context));
        // Pausing and resuming the main screen is what returning to it does; the tab text is then
        // read again.
        mainScreen.pause().resume();   // back on the tab
        assertEquals("登录/注册", text(tab, R.id.textPhone));
    }

    @Test
    public void feedbackFromSettingsReachesTheServer() {
        logIn("13900001008");
        View tab = openMeTab();
        ShezhiActivity settings = open(main, tab.findViewById(R.id.layoutShezhi), ShezhiActivity.class);
        EvaluateActicity a = open(settings, settings.findViewById(R.id.layout_fankui), EvaluateActicity.class);
        ((EditText) a.findViewById(R.id.edit_evaluate)).setText("地图打不开");
        a.findViewById(R.id.submit_button).performClick();
        // The feedback screen finishes after sending, so finishing is what the test waits for.
        TestSupport.await(a::isFinishing);
        // The server recorded a feedback entry with the exact text.
        assertTrue(store.records("feedback").stream().anyMatch(f -> "地图打不开".equals(f.get("message"))));
    }

    @Test
    public void anEmptyNicknameOrFeedbackIsRefused() {
        logIn("13900001009");
        String nick = (String) store.user("13900001009").get("nickName");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.user_nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty field shows a toast, keeps the dialog open and sends nothing.
        clickAction(dialog, info.getString(R.string.ok));
        assertEquals("请填入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(nick, store.user("13900001009").get("nickName"));

        // The feedback count before the tap lets the test show that nothing was added.
        int before = store.records("feedback").size();
        EvaluateActicity feedback = Robolectric.buildActivity(EvaluateActicity.class).setup().get();
        feedback.findViewById(R.id.submit_button).performClick();
        // Runs the submit handler, so its toast is recorded.
        ShadowLooper.idleMainLooper();
        assertEquals("反馈内容不可为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertEquals(before, store.records("feedback").size());
    }

    @Test
    public void loggedOutTheTabShowsNoUserAndAnEntryOpensLogin() {
        View tab = openMeTab();
        assertEquals("登录/注册", text(tab, R.id.textPhone));
        assertEquals("0", text(tab, R.id.textShouCangSize));
        // Each entry opens login while logged out. getNextStartedActivity removes what it returns,
        // so every loop pass checks only its own click.
        for (int id : new int[]{R.id.layoutShoucang, R.id.layoutLiulanjilu, R.id.layoutWodefabu, R.id.startSetUserData, R.id.imageXiaoxi, R.id.layoutShezhi}) {
            tab.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
