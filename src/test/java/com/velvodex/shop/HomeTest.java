/*
 * Tests the Home tab of MainActivity against the server's Store: its lists and dictionaries, its
 * tiles and shortcuts, its login gate and recreation. Each test logs in its own phone, or stays
 * logged out, then calls start() to build the main screen. click() idles the main looper on both
 * sides of a tap, so pending work and the tap's results both run. tearDown destroys the screen and
 * clears sticky EventBus events, because the FeaturedEvent a tile posts would otherwise stay on
 * the default bus for the next test.
 */
package com.velvodex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.activity.ui.agent.AgentDetailActivity;
import com.velvodex.shop.activity.ui.featured.FeaturedActivity;
import com.velvodex.shop.activity.ui.home.FeaturedEvent;
import com.velvodex.shop.activity.ui.home.HomeFragment;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.model.CaijiStart;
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

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import shopserver.Store;

/**
 * The Home tab (tab 0 of the main screen): banners, advisers, featured shops and partners from the
 * backend replacement, its tiles and its login gate.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Store store;
    /**
     * Set by start(); tearDown uses it to destroy the screen.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        store = TestSupport.server();
        // Starts the main screen on index 0, the Home tab.
        App.index = 0;
    }

    @After
    public void tearDown() {
        // The controller is null only if a test stopped before start() ran.
        if (controller != null) controller.pause().stop().destroy();
        // aLoggedOutTapOpensLoginAndDoesNothingElse asserts there is no sticky FeaturedEvent, so
        // one left by an earlier test would fail it.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private void click(MainActivity main, int id) {
        // Idling first runs pending main-thread work so the view is ready. Idling after runs
        // whatever the click posted.
        ShadowLooper.idleMainLooper();
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeShowsTheServersBannersAdvisersAndFeaturedShops() {
        TestSupport.logIn(context, "13900000601");
        // Read before start(), because this test's own Home load stores the tag. The shop count
        // below depends on whether the first request could already filter by it.
        boolean tagged = SharedPrefrenceUtils.getObject(context, "shop_recommend_tag") != null;
        MainActivity main = start();
        ViewPager banner = main.findViewById(R.id.home_viewpager_banner);
        RecyclerView shops = main.findViewById(R.id.recycleview_well_selected_shops);
        RecyclerView partners = main.findViewById(R.id.recyclerView_partners);
        RecyclerView advisers = main.findViewById(R.id.recyclerView_consultant);
        // The wait includes the business dictionary, so the stored tags checked below are in
        // place.
        TestSupport.await(() -> banner.getAdapter() != null && shops.getAdapter() != null && advisers.getAdapter() != null
                && partners.getAdapter() != null && SharedPrefrenceUtils.getObject(context, "business") != null);

        // three banners, padded at both ends for looping
        assertEquals(store.list("banners").size() + 2, banner.getAdapter().getCount());
        // the first adviser is shown, the others in the strip
        Map<String, Object> adviser = store.list("advisers").get(0);
        // The first adviser's served count is shown with the suffix 人; for example, 35 is shown as
        // "35人".
        assertEquals(adviser.get("nickName"), ((TextView) main.findViewById(R.id.tv_consultant_name)).getText().toString());
        assertEquals(adviser.get("servedCount") + "人", ((TextView) main.findViewById(R.id.tv_consultant_number_of_service)).getText().toString());
        // The strip lists every adviser, including the one shown above it.
        assertEquals(store.list("advisers").size(), advisers.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_partners).getVisibility());
        // the "精选" tag filters the shops once its dictionary is stored (after the first load)
        long listed = store.shops().stream().filter(s -> !Boolean.FALSE.equals(s.get("listing")))
                .filter(s -> !tagged || String.valueOf(s.get("recommendTags")).contains("01")).count();
        // Home shows at most 20 shops: 26 listed shops give 20, and 7 give 7.
        assertEquals(Math.min(20, listed), shops.getAdapter().getItemCount());
        // the dictionaries are stored as the other screens read them
        CaijiStart tags = SharedPrefrenceUtils.getObject(context, "shop_recommend_tag");
        // The stored recommend-tag dictionary must hold an entry labelled 精选, which later screens
        // look up.
        assertTrue(tags.getData().stream().anyMatch(d -> "精选".equals(d.getDictLabel())));

        // the adviser's detail gets the row shown
        click(main, R.id.tv_consultant_look_detail);
        // Detail is reached through the shown adviser's "look" link, and the intent carries that
        // adviser.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AgentDetailActivity.class.getName(), detail.getComponent().getClassName());
        AgentDetailActivity agent = Robolectric.buildActivity(AgentDetailActivity.class, detail).setup().get();
        assertEquals(adviser.get("nickName"), ((TextView) agent.findViewById(R.id.agentName)).getText().toString());

        // the featured shops' "more" opens the featured list
        click(main, R.id.layout_well_selected_shops_more);
        // "more" starts FeaturedActivity; FeaturedTest follows it further.
        assertEquals(FeaturedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTilePostsItsFeaturedEventAndSwitchesToTheRentTab() {
        TestSupport.logIn(context, "13900000602");
        MainActivity main = start();
        click(main, R.id.img_features_shop_right_bottom);
        // The tile switches to index 1 and posts a sticky FeaturedEvent. getStickyEvent returns
        // the latest one, so each tile is checked right after its own click.
        assertEquals(1, main.getSelectedIndex());
        assertEquals(FeaturedEvent.Featured.Featured_Type_Has_Video,
                EventBus.getDefault().getStickyEvent(FeaturedEvent.class).featured);

        // Going back to index 0 puts the next tile on screen again.
        main.setSelectedIndex(0);
        click(main, R.id.img_features_shop_left);
        assertEquals(1, main.getSelectedIndex());
        assertEquals(FeaturedEvent.Featured.Featured_Type_Documents_Complete,
                EventBus.getDefault().getStickyEvent(FeaturedEvent.class).featured);

        // the buy shortcut goes to the Buy tab
        main.setSelectedIndex(0);
        click(main, R.id.layout_buy_store);
        // The buy shortcut selects index 3.
        assertEquals(3, main.getSelectedIndex());
    }

    @Test
    public void aLoggedOutTapOpensLoginAndDoesNothingElse() {
        // Stores the logged-out flag directly instead of logging in.
        SharedPrefrenceUtils.saveBoolean(context, "userLoginStart", false);
        MainActivity main = start();
        click(main, R.id.img_features_shop_right_top);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A logged-out tap leaves the tab at 0 and posts no FeaturedEvent.
        assertEquals(0, main.getSelectedIndex());
        assertNull(EventBus.getDefault().getStickyEvent(FeaturedEvent.class));

        click(main, R.id.layout_consultant_more);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After the two login intents are taken, no other start is left, so each tap started only
        // login.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }

    @Test
    public void guessLikeShowsTheRecommendedShopsEachWithItsTags() {
        TestSupport.logIn(context, "13900000605");
        start();
        // The first start stores the dictionaries that the second start reads.
        TestSupport.await(() -> SharedPrefrenceUtils.getObject(context, "shop_recommend_tag") != null
                && SharedPrefrenceUtils.getObject(context, "business") != null
                && SharedPrefrenceUtils.getObject(context, "shop_tag") != null);
        // the next start asks with the stored "推荐" tag and binds the rows with the stored dictionaries
        controller.pause().stop().destroy();
        // The second main screen reads the stored 推荐 tag and dictionaries when it loads the
        // guess-like list.
        MainActivity main = start();
        // Splitting on commas makes "02" an exact entry match: "02,05" matches, but "102" does
        // not.
        List<Map<String, Object>> recommended = store.shops().stream().filter(s -> !Boolean.FALSE.equals(s.get("listing")))
                .filter(s -> List.of(String.valueOf(s.get("recommendTags")).split(",")).contains("02")).collect(Collectors.toList());
        RecyclerView guess = main.findViewById(R.id.recyclerView_guess_like);
        TestSupport.await(() -> guess.getAdapter() != null && guess.getAdapter().getItemCount() == recommended.size());
        // A 4000-pixel height gives every recommended row a view, as the child-count check needs.
        guess.layout(0, 0, 1080, 4000);
        assertEquals(recommended.size(), guess.getChildCount());
        for (int i = 0; i < recommended.size(); i++) {
            // a shop without second-level businesses (王府井) still gets its tags
            RecyclerView tags = guess.getChildAt(i).findViewById(R.id.rv_shop_tag);
            // A row shows one tag per comma-separated entry in tags; for example, "a,b,c" gives 3.
            // A missing field becomes "null", which counts as 1.
            assertEquals(String.valueOf(recommended.get(i).get("tags")).split(",").length, tags.getAdapter().getItemCount());
        }
    }

    @Test
    public void aRecreatedMainScreenKeepsOneHomeTab() {
        start();
        // recreate() destroys the activity and rebuilds it from its saved state. If the new
        // activity added a HomeFragment next to the restored one, the count would be 2.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).count());
    }
}
