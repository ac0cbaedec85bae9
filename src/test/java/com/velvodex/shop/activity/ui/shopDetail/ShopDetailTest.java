/*
 * Robolectric tests of the shop detail screen, run against the local store from
 * TestSupport.server(). Before each test the Home screen is started and the test waits until every
 * DICTS key is cached. Each test then opens ShopDetailActivity through open(), taps views with
 * click(), and follows the intent a tap starts by building the next activity from it by hand.
 * Results are checked on screen text and toasts, and on the records the server kept in the store.
 */
package com.velvodex.shop.activity.ui.shopDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.R;
import com.velvodex.shop.TestSupport;
import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.activity.ui.mapSearch.ShopMapActivity;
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

import java.util.List;
import java.util.Map;

import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {

    /**
     * The keys startAtHome waits for; a key missing from this list is not waited for before a test
     * begins.
     */
    private static final String[] DICTS = {"business", "shop_tag", "shop_source", "shop_floor", "shop_passenger_flow",
            "shop_facility", "shop_advantage", "shop_peripheral", "shop_business_status", "shop_business_environment",
            "shop_business_license_type", "shop_business_license_handle_status"};

    private Store store;
    private Context app;

    @Before
    public void startAtHome() throws Exception {
        store = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // the app starts at the Home tab, which caches the dictionaries the detail labels come from
        Robolectric.buildActivity(MainActivity.class).setup();
        // The check fails at the first key still unset, so it passes only once every key is
        // cached.
        TestSupport.await(() -> {
            for (String key : DICTS) if (SharedPrefrenceUtils.getObject(app, key) == null) return false;
            return true;
        });
    }

    /**
     * Returns only once tv_shop_name has text, so the shop has already been shown when a test
     * starts asserting.
     */
    private ShopDetailActivity open(int shopId) {
        Intent intent = new Intent(app, ShopDetailActivity.class).putExtra("shopId", shopId);
        ShopDetailActivity activity = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_shop_name);
        TestSupport.await(() -> name.getText().length() > 0);
        // Each call pops one started intent off the queue; the loop ends once the queue is empty.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // only what the test's taps start is looked at
        }
        return activity;
    }

    private static void click(android.app.Activity a, int id) {
        // Idling the main looper after the click runs the work the click posted before the test
        // asserts.
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(android.app.Activity a, int id) {
        // The view must be a TextView; any other view type fails the cast.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void serverShopOpensWithNamePriceAndPhotos() {
        ShopDetailActivity activity = open(1);
        // The expected texts come from shop 1 in the store's reference data.
        assertEquals("出租朝阳区/三里屯商圈85m²", text(activity, R.id.tv_shop_name));
        assertEquals("3.2", text(activity, R.id.tv_shop_rent_price));
        assertEquals("万/月", text(activity, R.id.tv_payment_rule_name));
        assertEquals("商铺编号：1", text(activity, R.id.tv_shop_number));
        // three photos and a video, each a page of the gallery
        ViewPager pager = activity.findViewById(R.id.viewpager_shop);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("1/4", text(activity, R.id.tv_shop_banner_index));
        // a tapped photo opens the photo pager over the same four
        pager.getChildAt(0).performClick();
        // The photo pager is built from the intent the tap started; its title shows the page and
        // the total, 1 of 4 here.
        ImageBigActivity big = Robolectric.buildActivity(ImageBigActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("铺源照片(1/4)", text(big, R.id.text_title));
    }

    @Test
    public void moreInfoShowsTheFieldRowsAndEachUnitStandsBesideItsNumber() {
        ShopDetailActivity detail = open(1);
        // rent, daily price per m² and area, each with its own unit on its row
        assertEquals(detail.findViewById(R.id.tv_shop_price).getParent(), detail.findViewById(R.id.tv_price_unit).getParent());
        assertEquals(detail.findViewById(R.id.tv_shop_area).getParent(), detail.findViewById(R.id.tv_square_rule_name).getParent());
        assertTrue(text(detail, R.id.tv_price_unit).endsWith("/日"));

        click(detail, R.id.layout_transfer_related);
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = info.findViewById(R.id.recyclerView);
        // The list has no child views until it is laid out, so the size is given before the rows
        // are read.
        rows.layout(0, 0, 1080, 1920);
        assertTrue(rows.getChildCount() > 1);
        // Row 0 is the section header and row 1 the first field under it.
        assertEquals("基本信息", ((TextView) rows.getChildAt(0).findViewById(R.id.labelView)).getText().toString());
        assertEquals("面积", ((TextView) rows.getChildAt(1).findViewById(R.id.labelView)).getText().toString());
    }

    @Test
    public void favouriteIsKeptByTheServerAndRemovedAgain() {
        // Each test logs in with its own number, so favourites() sees only this user's records.
        Map<String, Object> user = TestSupport.logIn(app, "13800000801");
        ShopDetailActivity activity = open(2);
        click(activity, R.id.img_shop_collection);
        TestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, favourites(user).size());
        assertEquals(2, ((Number) favourites(user).get(0).get("shopId")).intValue());

        // A second tap on the same icon removes the favourite again.
        click(activity, R.id.img_shop_collection);
        TestSupport.await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourites(user).isEmpty());
    }

    private List<Map<String, Object>> favourites(Map<String, Object> user) {
        // Keeps only the favorite records whose appUserId equals the logged-in user's.
        List<Map<String, Object>> list = store.records("favorite");
        list.removeIf(f -> !f.get("appUserId").equals(user.get("appUserId")));
        return list;
    }

    @Test
    public void correctionNeedsAReasonAndIsSentForThisShop() {
        TestSupport.logIn(app, "13800000802");
        ShopDetailActivity detail = open(3);
        // Calls the handler directly with a null view instead of tapping.
        detail.shopCorrect(null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        ShopCorrectActivity correct = Robolectric.buildActivity(ShopCorrectActivity.class, next).setup().get();
        // Taking the count first lets the new record be read at index before.
        int before = store.records("correction").size();

        click(correct, R.id.submit_button);
        // Submitting with no reason checked shows this toast and sends nothing.
        assertEquals("请选择纠错理由", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.records("correction").size());

        correct.<android.widget.CheckBox>findViewById(R.id.check_2).setChecked(true);
        correct.<TextView>findViewById(R.id.content).setText("租金已涨");
        click(correct, R.id.submit_button);
        TestSupport.await(() -> store.records("correction").size() == before + 1);
        Map<String, Object> sent = store.records("correction").get(before);
        // shopId arrives as the string "3"; types joins the checked reason, a full-width colon and
        // the typed text.
        assertEquals("3", sent.get("shopId"));
        assertEquals("2：租金已涨", sent.get("types"));
    }

    @Test
    public void mapNavigationOpensTheShopOnTheMap() {
        TestSupport.logIn(app, "13800000803");
        ShopDetailActivity detail = open(1);
        click(detail, R.id.img_map_navigation);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopMapActivity.class.getName(), next.getComponent().getClassName());

        ShopMapActivity map = Robolectric.buildActivity(ShopMapActivity.class, next).setup().get();
        // The area line joins the district and the 商圈 with a hyphen.
        assertEquals("朝阳区-三里屯", text(map, R.id.area));
        assertEquals("朝阳区三里屯街13号", text(map, R.id.location));
        // The latitude is read from the intent, not from the map screen.
        assertEquals(39.932, next.getDoubleExtra("latitude", 0), 1e-6);
    }

    @Test
    public void loggedOutActionsAskForLogin() {
        // No logIn in this test, so the user is logged out.
        ShopDetailActivity detail = open(1);
        // Clears any dialog left from opening, so getLatestDialog can only return the one the tap
        // shows.
        ShadowDialog.reset();
        click(detail, R.id.img_map_navigation);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());

        click(detail, R.id.img_shop_collection);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
