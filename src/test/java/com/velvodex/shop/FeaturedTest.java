/*
 * Tests the featured shops screen that Home's "more" opens, and its filters. setUp starts
 * MainActivity and waits for Home to store three dictionaries. It then clicks "more", builds
 * FeaturedActivity from the recorded intent and keeps its adapter; tearDown destroys both screens,
 * the top one first. expected() builds the wanted shop ids from the Store, and shown() reads the
 * ids from the adapter. Both return TreeSets of Long, so equality ignores row order. filter()
 * posts the ScreenEvent a filter popup would post, then polls until the shown ids match.
 */
package com.velvodex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.activity.ui.featured.FeaturedActivity;
import com.velvodex.shop.activity.ui.featured.adapter.FeaturedAdapter;
import com.velvodex.shop.screen.bean.ScreenParameBean;
import com.velvodex.shop.screen.event.ScreenEvent;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import shopserver.Store;

/**
 * The featured shops list (精选店铺) that Home's "more" opens, and its filters.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturedTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Store store;
    /**
     * Kept so tearDown can destroy the main screen after the featured screen.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<FeaturedActivity> featured;
    private FeaturedAdapter adapter;

    @Before
    public void setUp() {
        store = TestSupport.server();
        TestSupport.logIn(context, "13900000604");
        // Set to 0, the Home tab, before MainActivity is built, so the "more" view it clicks is on
        // screen.
        App.index = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Home stores the dictionaries, among them the "精选" tag the list asks for
        TestSupport.await(() -> SharedPrefrenceUtils.getObject(context, "shop_recommend_tag") != null
                && SharedPrefrenceUtils.getObject(context, "business") != null
                && SharedPrefrenceUtils.getObject(context, "shop_tag") != null);
        main.get().findViewById(R.id.layout_well_selected_shops_more).performClick();
        // The click only records the intent. FeaturedActivity is built from it so its extras carry
        // over.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        featured = Robolectric.buildActivity(FeaturedActivity.class, intent).setup();
        adapter = (FeaturedAdapter) ((RecyclerView) featured.get().findViewById(R.id.smart_refresh_recycler)).getAdapter();
    }

    @After
    public void tearDown() {
        featured.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    private Set<Long> expected(Predicate<Map<String, Object>> filter) {
        // Only an explicit false for listing removes a shop: a missing or null value counts as
        // listed.
        return store.shops().stream().filter(s -> !Boolean.FALSE.equals(s.get("listing"))).filter(filter)
                .map(s -> ((Number) s.get("shopId")).longValue()).collect(Collectors.toCollection(TreeSet::new));
    }

    private Set<Long> shown() {
        Set<Long> ids = new TreeSet<>();
        // getShopId is widened to long because a Long set never equals one holding Integers with
        // the same values.
        for (int i = 0; i < adapter.getItemCount(); i++) ids.add((long) adapter.getItem(i).getShopId());
        return ids;
    }

    private static Predicate<Map<String, Object>> tagged(String tag) {
        // Matches on the text of recommendTags, so "01" matches a value like "01,04". A missing
        // field becomes the string "null".
        return s -> String.valueOf(s.get("recommendTags")).contains(tag);
    }

    /** Posts what the filter popups post and waits for the list to show want. */
    private void filter(ScreenParameBean bean, Set<Long> want) {
        EventBus.getDefault().post(new ScreenEvent(bean, false));
        TestSupport.await(() -> {
            // Each poll idles the main looper for 100 ms. This lets the event's request and its
            // answer run before shown() is read.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shown().equals(want);
        });
    }

    @Test
    public void listsTheFeaturedShopsAndARowsCallButtonDialsItsAdviser() {
        // The list first shows the listed shops tagged 01.
        Set<Long> want = expected(tagged("01"));
        TestSupport.await(() -> shown().equals(want));
        assertEquals(want.size(), adapter.getItemCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        RecyclerView list = featured.get().findViewById(R.id.smart_refresh_recycler);
        // Laying out the list creates the row views that the button lookup below needs.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.img_consulting_housekeeper).performClick();
        Intent dial = shadowOf(featured.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button dials the phone of the first row's adviser user.
        assertEquals("tel:" + adapter.getItem(0).getUser().getPhone(), dial.getDataString());
        // The click started exactly one activity, with no second screen after the dial.
        assertNull(shadowOf(featured.get()).getNextStartedActivity());
    }

    @Test
    public void aFilterReplacesTheListEvenWhenTheCountStaysAndPricesKeepTheirBounds() {
        // Waiting for the first load keeps the filter below from racing the initial request.
        TestSupport.await(() -> adapter.getItemCount() > 0);
        ScreenParameBean video = new ScreenParameBean();
        video.shoptag = "04";
        Set<Long> withVideo = expected(tagged("04"));
        filter(video, withVideo);

        ScreenParameBean licensed = new ScreenParameBean();
        licensed.shoptag = "06";
        Set<Long> complete = expected(tagged("06"));
        // Both filters give the same number of shops. Reaching `complete` therefore proves the
        // rows were replaced, not only recounted.
        assertEquals(withVideo.size(), complete.size());
        filter(licensed, complete);

        // a lower bound alone keeps the dearer featured shops
        ScreenParameBean dear = new ScreenParameBean();
        // A lower bound alone still applies the 01 tag, and the bound is inclusive: a shop priced
        // exactly 30000 is kept.
        dear.priceMin = 30000;
        filter(dear, expected(tagged("01").and(s -> ((Number) s.get("totalPrice")).doubleValue() >= 30000)));
    }
}
