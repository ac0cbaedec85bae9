/*
 * Drives the promoter programme end to end, with Robolectric activities on one side and the test
 * server's Store on the other. Each test logs a user in with logIn, which also stores the user
 * info the screens read, then reaches a screen through clickPromoterEntry or builds one directly.
 * It then checks both what the screen shows or starts and what the Store recorded. The helper call
 * sends raw HTTP to the server where a step happens outside the app, such as a referral sign-up or
 * an application posted without the form.
 */
package com.velvodex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pjhshop.ui.TextActivity;
import com.example.pjhshop.ui.me.MyFragment;
import com.example.pjhshop.ui.me.tuiguangzhuanqian.HaibaoActivity;
import com.example.pjhshop.ui.me.tuiguangzhuanqian.ShengQingActivity;
import com.example.pjhshop.ui.me.tuiguangzhuanqian.ShengqingZhongActivity;
import com.example.pjhshop.ui.me.tuiguangzhuanqian.TuiguangActivity;
import com.example.pjhshop.ui.me.yongjin.YongjinActivity;
import com.example.pjhshop.ui.shopXq.ShareDialog;
import com.google.gson.Gson;
import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import shopserver.Store;

/**
 * The promoter programme, from the Me tab's 推广赚钱 entry: apply, under review, commissions, poster.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoterTest {
    /**
     * The application context holds the shared preferences that the token and the stored user are
     * written to and that the activities later read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set again in setUp for every test; the tests read records and users from it and approve
     * promoters through it.
     */
    private Store store;
    /**
     * main and tab are filled in on the first clickPromoterEntry call of a test and reused after
     * that, so later clicks in the same test reach the same Me tab.
     */
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() {
        store = TestSupport.server();
    }

    /** Logs phone in as the login screen leaves it (session and stored user info); returns its id. */
    private long logIn(String phone) {
        // TestSupport.logIn returns the user map whose appUserId is turned into the id at the end;
        // the token it leaves in preferences authorises the user-info request.
        Map<String, Object> user = TestSupport.logIn(context, phone);
        String info = call("GET", "app/user/info", null, SharedPrefrenceUtils.getString(context, "token"));
        // Stores the server's own user-info answer, parsed as UserBase under "userData", so the
        // promoter screens read the same object that a real login leaves behind.
        SharedPrefrenceUtils.putObject(context, "userData", new Gson().fromJson(info, UserBase.class));
        // appUserId comes out of the map as some Number type, so it is cast to Number before
        // longValue rather than to Long.
        return ((Number) user.get("appUserId")).longValue();
    }

    private static String call(String method, String path, String json, String token) {
        // A null json means no body, which a GET needs because OkHttp refuses a body on GET; any
        // other value is sent as application/json.
        RequestBody body = json == null ? null : RequestBody.create(MediaType.get("application/json"), json);
        // The path is appended to the base URL from the system property shop.baseUrl, so it is
        // written without a leading slash.
        Request.Builder request = new Request.Builder().url(System.getProperty("shop.baseUrl") + path).method(method, body);
        if (token != null) request.header("Authorization", token);
        // try-with-resources closes the response once its body has been read whole into a string.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            // The IOException is rethrown as an AssertionError so the helpers need no throws
            // clause and a network failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** A new user signs up with the promoter's promotion code, as the login screen sends it. */
    private void signUp(String phone, String promotionCode) {
        // The captcha request makes the Store issue an SMS code for this phone; the login below
        // reads that code back from the store, so the two calls must run in this order.
        call("GET", "captchaSMS/" + phone, null, null);
        call("POST", "app/user/login", "{\"phone\":\"" + phone + "\",\"code\":\"" + store.smsCode(phone)
                + "\",\"promotionCode\":\"" + promotionCode + "\"}", null);
    }

    /** Opens the Me tab and clicks 推广赚钱; returns the screen it started once the server answered. */
    private Intent clickPromoterEntry() {
        // tab stays null only until the first call, so MainActivity is built and switched to the
        // Me tab at most once per test.
        if (tab == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.fourth).performClick();
            // Runs the queued main-thread work so that the tab switch has committed before the
            // fragments are searched.
            ShadowLooper.idleMainLooper();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Of the fragments the manager holds, only the MyFragment that is showing is
                // taken, so a hidden fragment's view is never clicked.
                if (f instanceof MyFragment && f.isVisible()) tab = f.getView();
            }
        }
        tab.findViewById(R.id.layoutTuiguang).performClick();
        // A one-element array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so it stays null until
        // the server has answered and the screen has started it, and a later call in the same test
        // sees only the newer intent.
        TestSupport.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Reads the text of the TextView with the given id, for the screens built in these tests.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void applyingShowsTheUnderReviewScreen() {
        long id = logIn("13900002001");
        Intent apply = clickPromoterEntry();
        assertEquals(ShengQingActivity.class.getName(), apply.getComponent().getClassName());
        ShengQingActivity form = Robolectric.buildActivity(ShengQingActivity.class, apply).setup().get();
        // The form is filled from the server asynchronously, so the test waits until its text
        // begins with 推广员申请须知 before it goes on.
        TestSupport.await(() -> text(form, R.id.textContent).startsWith("推广员申请须知"));

        ((CheckBox) form.findViewById(R.id.agreement)).setChecked(true);
        form.findViewById(R.id.textShengqing).performClick();
        // The submit ends in finish() once the server accepts, so isFinishing is the signal to
        // wait for before the next started screen is read.
        TestSupport.await(form::isFinishing);
        assertEquals(ShengqingZhongActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The application must be stored under the logged-in user's id, not just as any new
        // promoterApplication record.
        assertTrue(store.records("promoterApplication").stream()
                .anyMatch(a -> ((Number) a.get("appUserId")).longValue() == id));
    }

    @Test
    public void theEntryOpensTheScreenOfThePromoterStatus() {
        long id = logIn("13900002002");
        // A user with no application opens ShengQingActivity; the next two steps move the same
        // user through the under-review and approved states.
        assertEquals(ShengQingActivity.class.getName(), clickPromoterEntry().getComponent().getClassName());

        // The application is posted straight to the server with the user's token, without going
        // through the form.
        call("POST", "promoterApplicationRecord/add", "{\"promoterId\":" + id + "}", SharedPrefrenceUtils.getString(context, "token"));
        assertEquals(ShengqingZhongActivity.class.getName(), clickPromoterEntry().getComponent().getClassName());

        // After approval the same entry leads to YongjinActivity, so the entry decides the screen
        // from the server state at each click.
        store.approvePromoter(id);
        assertEquals(YongjinActivity.class.getName(), clickPromoterEntry().getComponent().getClassName());
    }

    @Test
    public void anApplicationWithoutTheAgreementTickedIsRefused() {
        logIn("13900002003");
        // The count taken before the click lets the last assertion show that the refused click
        // stored nothing.
        int before = store.records("promoterApplication").size();
        // The form is built without an intent, and the agreement box is never ticked.
        ShengQingActivity form = Robolectric.buildActivity(ShengQingActivity.class).setup().get();
        form.findViewById(R.id.textShengqing).performClick();
        // The toast is posted to the main looper, so it is run before the text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请选中阅读并同意《推广员协议》", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(before, store.records("promoterApplication").size());
    }

    @Test
    public void commissionsListTheUsersThePromoterBrought() {
        long id = logIn("13900002004");
        store.approvePromoter(id);
        String code = (String) store.user("13900002004").get("promotionCode");
        signUp("13900002005", code);
        signUp("13900002006", code);
        // This third sign-up uses a code that is not the promoter's, so it must not be counted:
        // the list has to hold exactly two rows.
        signUp("13900002007", "someone else's code");

        YongjinActivity a = Robolectric.buildActivity(YongjinActivity.class, clickPromoterEntry()).setup().get();
        RecyclerView list = a.findViewById(R.id.smart_refresh_recycler);
        // Both the adapter count and the textChengdanSize summary must reach 2, because the list
        // and the summary arrive from the server separately.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2 && text(a, R.id.textChengdanSize).equals("2"));
        // The RecyclerView creates no child views until it is measured and laid out, so getChildAt
        // would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> phones = List.of(((TextView) list.getChildAt(0).findViewById(R.id.textPhone)).getText().toString(),
                ((TextView) list.getChildAt(1).findViewById(R.id.textPhone)).getText().toString());
        // containsAll makes the check independent of the order the two referred phones are listed
        // in.
        assertTrue(phones.containsAll(List.of("13900002005", "13900002006")));
        // With the two referred users, the total income field must read 20.00.
        assertEquals("20.00", text(a, R.id.textZongShouyi));
    }

    @Test
    public void thePosterShowsTheCodeAndItsQrCodesAndShares() {
        long id = logIn("13900002008");
        store.approvePromoter(id);
        YongjinActivity commissions = Robolectric.buildActivity(YongjinActivity.class).setup().get();
        // the layout already shows "0" there before the summary comes: wait for the summary itself
        TestSupport.awaitAnswers();
        // Once the summary has answered, textChengdanSize reads 0 because this promoter has
        // brought no one yet.
        TestSupport.await(() -> text(commissions, R.id.textChengdanSize).equals("0"));
        commissions.findViewById(R.id.textTuiguang).performClick();
        // The poster is built from the intent that the textTuiguang click started on the
        // commissions screen.
        HaibaoActivity poster = Robolectric.buildActivity(HaibaoActivity.class, shadowOf(commissions).getNextStartedActivity()).setup().get();

        assertEquals(store.user("13900002008").get("promotionCode"), text(poster, R.id.textTuiguangma));
        // Both QR images must already hold a BitmapDrawable, so each is drawn when the screen is
        // set up.
        assertTrue(((ImageView) poster.findViewById(R.id.image_Erweima)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) poster.findViewById(R.id.image_Erweima2)).getDrawable() instanceof BitmapDrawable);
        poster.findViewById(R.id.imageFenxiang).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        // The share dialog opened from the poster keeps the layout_wx_friend_circle option hidden.
        assertEquals(View.GONE, share.findViewById(R.id.layout_wx_friend_circle).getVisibility());
    }

    @Test
    public void theRewardsScreenOpensTheRules() {
        logIn("13900002009");
        TuiguangActivity rewards = Robolectric.buildActivity(TuiguangActivity.class).setup().get();
        rewards.findViewById(R.id.textGuize).performClick();
        // The textGuize click starts the rules page; its intent is used to build the TextActivity
        // below.
        Intent rules = shadowOf(rewards).getNextStartedActivity();
        TextActivity page = Robolectric.buildActivity(TextActivity.class, rules).setup().get();
        assertEquals("推广规则", text(page, R.id.textTitleBiaoTi));
        // The rules page loads the same text as the application form, so it is checked by the same
        // opening words.
        TestSupport.await(() -> text(page, R.id.textContent).startsWith("推广员申请须知"));
        assertNotNull(rewards.findViewById(R.id.smart_refresh_recycler));
    }
}
