/*
 * Tests chat through the Hyphenate IM SDK against the test server. Setup resets shared state,
 * stores consent and initializes the SDK through App; each test then logs in to the app via
 * TestSupport and to IM, and teardown logs IM out. The first test runs the whole path: the Home
 * tab caches dictionaries, shop detail opens the chat, a typed message reaches the server's IM
 * store, and the conversation list reopens the chat. Helpers walk view trees recursively and lay
 * the decor view out at a fixed size so RecyclerView rows exist before their text is read.
 */
package com.velvodex.shop.activity.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.velvodex.shop.App;
import com.velvodex.shop.R;
import com.velvodex.shop.TestSupport;
import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.preferences.AppPreferences;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private Store store;
    private Context app;

    @Before
    public void consentGiven() {
        // server() comes first: it resets static preference and screen state from earlier tests
        // before consent is written and the SDK is started.
        store = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // as the consent dialog does on its "agree"
        AppPreferences.put(app, "agree", true);
        ((App) app).initSDK();
    }

    @After
    public void imLogout() {
        EMClient.getInstance().logout(true); // no more polling into the next tests
    }

    /** The app login, then the IM login that LoginActivity does after it (easemob/info gives these). */
    private Map<String, Object> logIn(String phone) {
        // Stores the app session; the returned user map carries the IM name and password that the
        // server hands out.
        Map<String, Object> user = TestSupport.logIn(app, phone);
        // A one-element array lets the anonymous callback set a flag the await lambda can read;
        // onError leaves it false, so a failed IM login ends in await's 10 s timeout.
        boolean[] done = {false};
        EMClient.getInstance().login((String) user.get("imUsername"), (String) user.get("imPassword"), new EMCallBack() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        TestSupport.await(() -> done[0]);
        return user;
    }

    /**
     * Depth-first search that also tests root itself, with parents before children and children in
     * index order, so get(0) is the first match in tree order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The rows the activity shows now (laid out again, as a frame would). */
    private static View laidOut(Activity a) {
        // RecyclerView creates its rows during layout, so a measure and layout at an exact
        // 1080×1920 is what makes rows for newly arrived data findable and shown.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    private static String rowsText(Activity a) {
        StringBuilder s = new StringBuilder();
        // Only visible TextViews inside RecyclerViews are counted, one per line, so contains()
        // proves a message shows as a row and not just as text in the input box.
        for (RecyclerView list : views(laidOut(a), RecyclerView.class)) {
            for (TextView t : views(list, TextView.class)) if (t.isShown()) s.append(t.getText()).append('\n');
        }
        return s.toString();
    }

    /**
     * The dictionary keys the Home tab caches in preferences; shop detail reads them, so every one
     * must be present before it opens.
     */
    private static final String[] DICTS = {"business", "shop_tag", "shop_source", "shop_floor", "shop_passenger_flow",
            "shop_facility", "shop_advantage", "shop_peripheral", "shop_business_status", "shop_business_environment",
            "shop_business_license_type", "shop_business_license_handle_status"};

    @Test
    public void chatFromShopDetailShowsShopCardAndTypedMessageReachesConversationList() {
        Map<String, Object> user = logIn("13800001101");
        // the app starts at the Home tab, which caches the dictionaries the shop detail reads
        Robolectric.buildActivity(MainActivity.class).setup();
        // Returns false while any key is still missing, so await keeps idling until all twelve are
        // cached.
        TestSupport.await(() -> {
            for (String key : DICTS) if (SharedPrefrenceUtils.getObject(app, key) == null) return false;
            return true;
        });
        // Shop 1 is the shop whose card and adviser are checked below.
        Intent detailIntent = new Intent(app, ShopDetailActivity.class).putExtra("shopId", 1);
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, detailIntent).setup().get();
        TextView name = detail.findViewById(R.id.tv_shop_name);
        // A non-empty name shows that the detail answer has been handled.
        TestSupport.await(() -> name.getText().length() > 0);
        // Drains any activities the detail screen started by itself, so the next started activity
        // read is the chat button's.
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // only what the chat button starts is looked at
        }
        detail.findViewById(R.id.layout_agent_chat_message).performClick();
        // peek leaves the intent in place; getNextStartedActivity below consumes it.
        TestSupport.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chatIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());

        // the chat with the shop's adviser opens with the shop card the server put into it
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        // The title is the adviser's nickname directly followed by the phone.
        assertEquals("王顾问13900000101", ((TextView) chat.findViewById(R.id.textView301)).getText().toString());
        // Each round lays out again, because the card only becomes a shown row after the
        // conversation's messages load.
        TestSupport.await(() -> {
            View card = laidOut(chat).findViewById(R.id.shopDataView);
            return card != null && card.isShown();
        });
        View card = laidOut(chat).findViewById(R.id.shopDataView);
        assertEquals("三里屯临街餐饮旺铺", ((TextView) card.findViewById(R.id.shop_name)).getText().toString());
        assertEquals("3.2万/月", ((TextView) card.findViewById(R.id.tv_zongjia)).getText().toString());
        // Tapping the card opens shop detail again with the same shopId, 1.
        card.performClick();
        Intent shop = shadowOf(chat).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("shopId", -1));

        // a typed message goes to the adviser and shows in the chat
        View input = chat.findViewById(R.id.fragmlayout);
        // Found by type inside the input container: the first EditText gets the text, and only a
        // button whose text equals the send label is clicked.
        views(input, EditText.class).get(0).setText("这个铺子还在吗");
        for (Button b : views(input, Button.class)) if ("发送".contentEquals(b.getText())) b.performClick();
        // Polls the server's IM store until the text appears; the last stored message is then
        // taken as this one and must run from the user's IM name to adviser101.
        TestSupport.await(() -> {
            for (Map<String, Object> m : store.imMessages()) {
                if ("这个铺子还在吗".equals(m.get("text"))) return true;
            }
            return false;
        });
        Map<String, Object> sent = store.imMessages().get(store.imMessages().size() - 1);
        assertEquals(user.get("imUsername"), sent.get("from"));
        assertEquals("adviser101", sent.get("to"));
        assertTrue(rowsText(chat).contains("这个铺子还在吗"));

        // the conversation list shows it; a tap opens the chat under the adviser's nickname
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The list fills after its data loads, so the row text is awaited rather than read once.
        TestSupport.await(() -> rowsText(messages).contains("这个铺子还在吗"));
        RecyclerView list = views(laidOut(messages), RecyclerView.class).get(0);
        // Taps the first row; the intent it starts must carry adviser101 as the conversation id.
        list.getChildAt(0).performClick();
        TestSupport.await(() -> shadowOf(messages).peekNextStartedActivity() != null);
        Intent again = shadowOf(messages).getNextStartedActivity();
        assertEquals("adviser101", again.getStringExtra("conversationId"));
        ChatActivity chatAgain = Robolectric.buildActivity(ChatActivity.class, again).setup().get();
        assertEquals("王顾问13900000101", ((TextView) chatAgain.findViewById(R.id.textView301)).getText().toString());
    }

    @Test
    public void twoChatsStartedInARowEachShowTheirOwnAdviser() {
        logIn("13800001103");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Both starts come from the same activity in a row, with different advisers.
        ChatActivity.actionStart(messages, "adviser101", 1, "王顾问", "13900000101");
        ChatActivity.actionStart(messages, "adviser102", 1, "李顾问", "13900000102");
        assertEquals("adviser102", shadowOf(messages).getNextStartedActivity().getStringExtra("conversationId")); // most recent first
        // The earlier start is read second and must still show its own adviser, so the two starts
        // share no extras.
        Intent first = shadowOf(messages).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, first).setup().get();
        assertEquals("王顾问13900000101", ((TextView) chat.findViewById(R.id.textView301)).getText().toString());
    }

    @Test
    public void reportNeedsTextAndReachesServer() {
        Map<String, Object> user = logIn("13800001102");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("conversationId", "adviser102").putExtra("chatType", 1)).setup().get();
        // The report handler is called directly with a null view, and the intent it starts opens
        // the report screen.
        chat.onClickJubao(null);
        Intent next = shadowOf(chat).getNextStartedActivity();
        JubaoActicity report = Robolectric.buildActivity(JubaoActicity.class, next).setup().get();
        // The count before submitting proves the empty submit adds no feedback record.
        int before = store.records("feedback").size();

        report.findViewById(R.id.submit_button).performClick();
        // Empty text is refused with a toast and no request.
        assertEquals("说明内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.records("feedback").size());

        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per frame
        ((EditText) report.findViewById(R.id.edit_evaluate)).setText("顾问发布虚假信息");
        report.findViewById(R.id.submit_button).performClick();
        // A successful report finishes the screen; the last feedback record must then hold the
        // text and this user's appUserId.
        TestSupport.await(report::isFinishing);
        assertEquals("举报成功，我们会尽快处理！", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> feedback = store.records("feedback");
        Map<String, Object> last = feedback.get(feedback.size() - 1);
        assertEquals("顾问发布虚假信息", last.get("message"));
        assertEquals(user.get("appUserId"), last.get("appUserId"));
    }
}
