/*
 * Checks the Rent/transfer tab (R.id.second) and the Buy tab (R.id.third) of MainActivity against
 * what the test server's Store holds. Each test logs in, starts on the Home tab and waits for the
 * dictionaries the rows need, then opens a tab, acts on its filters, search or map, and compares
 * the shop ids the adapter holds with ids computed from store.shops(). expected gives the shops of
 * a city that are listed, pass a rule and are sorted newest first, which is the order the list
 * shows. Paging is checked in steps of 10 rows through pageThrough.
 */
package com.velvodex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.activity.ui.login.LoginActivity;
import com.velvodex.shop.activity.ui.mapSearch.MapWabActivity;
import com.velvodex.shop.activity.ui.shopDetail.ShopDetailActivity;
import com.velvodex.shop.base.BaseRecyclerAdapter;
import com.velvodex.shop.client.Constant;
import com.velvodex.shop.model.ShopListBase;
import com.velvodex.shop.util.SharedPrefrenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import shopserver.Store;

/**
 * The Rent/transfer tab (1) and the Buy tab (3) of the main screen: their lists, filters, search
 * and web map, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class RentBuyTabsTest {
    /**
     * Every test logs in with this phone, and postShops gets its token for the same phone.
     */
    private static final String PHONE = "13900000007";
    private final Context context = RuntimeEnvironment.getApplication();
    private Store store;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        store = TestSupport.server();
        TestSupport.logIn(context, PHONE);
        // App.index is set before MainActivity is built so that every test starts on the Home tab.
        App.index = 0;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // the home tab stores the dictionaries the list rows read
        TestSupport.await(() -> SharedPrefrenceUtils.getObject(context, "shop_tag") != null
                && SharedPrefrenceUtils.getObject(context, "shop_recommend_tag") != null
                && SharedPrefrenceUtils.getObject(context, "business") != null);
    }

    @After
    public void tearDown() {
        // The controller takes the activity through pause, stop and destroy, so it does not
        // outlive its test.
        controller.pause().stop().destroy();
        App.index = 0; // the tabs remember themselves there; the next test starts on Home again
    }

    /** The listed shops of Beijing that pass the rule, newest first, as the list shows them. */
    private List<Integer> expected(Predicate<Map<String, Object>> rule) {
        // With no city given, the expected list is always Beijing's, the city the tabs show unless
        // one is chosen on Home.
        return expected("北京", rule);
    }

    private List<Integer> expected(String city, Predicate<Map<String, Object>> rule) {
        // A shop counts only if its city matches, its listing flag is not FALSE and the rule
        // passes; a shop with no listing value still counts because only an explicit FALSE is
        // excluded.
        return store.shops().stream()
                .filter(s -> city.equals(s.get("city")) && !Boolean.FALSE.equals(s.get("listing")) && rule.test(s))
                .map(s -> ((Number) s.get("shopId")).intValue())
                .sorted((a, b) -> b - a)
                .collect(Collectors.toList());
    }

    private static Predicate<Map<String, Object>> types(String... types) {
        // String.valueOf turns the type into text, so a numeric 1 and the string "1" both match
        // "1".
        return s -> List.of(types).contains(String.valueOf(s.get("type")));
    }

    @SuppressWarnings("unchecked")
    private List<Integer> shown() {
        RecyclerView list = main.findViewById(R.id.smart_refresh_recycler);
        // The ids are read from the adapter's items, not from the views on screen, so rows not yet
        // laid out are counted too.
        BaseRecyclerAdapter<ShopListBase.RowsBean> adapter = (BaseRecyclerAdapter<ShopListBase.RowsBean>) list.getAdapter();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) ids.add(adapter.getItem(i).getShopId());
        return ids;
    }

    /** Posts shops as the publish form does (app/shop: type "0" is listed for transfer, "1" for sale). */
    private void postShops(String type, int count) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String token = "Bearer " + store.issueToken(PHONE);
        for (int i = 0; i < count; i++) {
            // Each shop gets slightly different figures from the loop index: shop 0 has usageArea
            // 30, totalPrice 3000000 and rentPrice 8000, and shop 4 has 34, 3000004 and 8004.
            String json = "{\"type\":\"" + type + "\",\"city\":\"北京\",\"area\":\"海淀区\",\"street\":\"中关村\","
                    + "\"usageArea\":" + (30 + i) + ",\"totalPrice\":" + (3000000 + i) + ",\"rentPrice\":" + (8000 + i) + "}";
            Request request = new Request.Builder().url(Constant.BASE_URL + "app/shop").header("Authorization", token)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
            try (okhttp3.Response response = http.newCall(request).execute()) {
                // The server answers every publish with a code field, and the test stops at the
                // first post whose answer is not code 200.
                assertTrue(response.body().string().contains("\"code\":200"));
            }
        }
    }

    private void openTab(int barButton, List<Integer> all) {
        main.findViewById(barButton).performClick();
        // The first page holds at most 10 rows: 23 matching shops show 10, and 4 show 4.
        TestSupport.await(() -> shown().size() == Math.min(10, all.size()));
        // the Buy tab asks for page 1 twice (onResume and after the city list): a later answer
        // closes a pull-up that started before it
        TestSupport.awaitAnswers();
    }

    /** Loads the following pages as a pull-up does, until the list holds the server's total. */
    private void pageThrough(List<Integer> all) {
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // Starting at page 2, each pull-up should raise the row count to page times 10, capped at
        // the total: with 23 shops the list grows to 20, then 23, and the loop ends.
        for (int page = 2; shown().size() < all.size(); page++) {
            int want = Math.min(page * 10, all.size());
            // autoLoadMore returns true when it starts a load; the assertion fails if the layout
            // refuses to load a page before the total is reached.
            assertTrue(refresh.autoLoadMore());
            // The main looper clock is moved on a second before and after each page, so the load
            // can start and then settle before the next pull-up.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            TestSupport.await(() -> shown().size() == want);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // Once every page is in, the ids must equal the expected list in order, which also proves
        // the pages neither overlap nor skip a shop.
        assertEquals(all, shown());
        // total reached: no further page is asked for
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void rentTabListsRentAndTransferShopsPageByPage() throws Exception {
        // Five posted shops, with the check below that the list is longer than 10, make sure
        // paging reaches a second page.
        postShops("0", 5);
        List<Integer> all = expected(types("1", "2"));
        assertTrue(all.size() > 10);
        openTab(R.id.second, all);
        assertEquals(all.subList(0, 10), shown());
        pageThrough(all);
    }

    @Test
    public void buyTabListsShopsForSalePageByPage() throws Exception {
        // Eight posted shops make the Buy list longer than one page, which the next check
        // requires.
        postShops("1", 8);
        List<Integer> all = expected(types("0"));
        assertTrue(all.size() > 10);
        openTab(R.id.third, all);
        assertEquals(all.subList(0, 10), shown());
        pageThrough(all);

        // the Buy tab's cost filter is the total price, in 万元
        main.findViewById(R.id.check_cost).performClick();
        View cost = popup();
        clickRow(cost.findViewById(R.id.cost_recycler), "100万-500万元");
        cost.findViewById(R.id.btn_cost_determine).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the tab applies the filter after 500 ms
        // The label 100万-500万元 stands for totalPrice from 1000000 to 5000000 inclusive, as the
        // check below computes it.
        List<Integer> inPrice = expected(types("0").and(s -> {
            double price = ((Number) s.get("totalPrice")).doubleValue();
            return price >= 1000000 && price <= 5000000;
        }));
        // Requires the price range to keep some shops and drop others, so the filter visibly
        // narrows the list.
        assertTrue(inPrice.size() > 0 && inPrice.size() < all.size());
        TestSupport.await(() -> shown().equals(inPrice.subList(0, Math.min(10, inPrice.size()))));
    }

    private View popup() {
        // The popup opens after a delay, so the looper clock is moved on before the latest popup
        // window is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Every filter popup is read back as the latest PopupWindow the application shadow
        // recorded, and its content view is returned.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /** Clicks the row of a popup list whose text is label. */
    private static void clickRow(RecyclerView list, String label) {
        // A RecyclerView has no children until it is measured and laid out; the exact 1080 by 4000
        // size gives a tall enough area for the rows to be created before they are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(rowText(row))) {
                row.performClick();
                return;
            }
        }
        // Reaching here means no laid-out row showed the label, and the test fails with it.
        throw new AssertionError("no row " + label);
    }

    private static String rowText(View v) {
        // A row's text is the first non-empty text found depth first: in a row whose first
        // TextView is empty and whose second reads 50-100㎡, the second is returned.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = rowText(((ViewGroup) v).getChildAt(i));
                if (t != null && !t.isEmpty()) return t;
            }
        }
        // Returned when neither the view nor any descendant holds text, which makes clickRow skip
        // the view.
        return null;
    }

    private static double area(Map<String, Object> s) {
        double a = ((Number) s.get("constructionArea")).doubleValue();
        // constructionArea wins when it is above zero; a shop with 0 there is measured by its
        // usageArea instead.
        return a > 0 ? a : ((Number) s.get("usageArea")).doubleValue();
    }

    @Test
    public void regionAreaAndCostFiltersNarrowTheRentList() {
        List<Integer> all = expected(types("1", "2"));
        openTab(R.id.second, all);

        // region: a district of the server's areas tree
        main.findViewById(R.id.check_region).performClick();
        View region = popup();
        RecyclerView districts = region.findViewById(R.id.region_recycler);
        // The districts come from the server, so the adapter may still be missing or empty when
        // the popup opens; the row is clicked only after they arrive.
        TestSupport.await(() -> districts.getAdapter() != null && districts.getAdapter().getItemCount() > 0);
        clickRow(districts, "朝阳区");
        // The region choice takes effect only on the confirm button, unlike the area popup below,
        // where picking the row alone applies it.
        region.findViewById(R.id.btn_determine).performClick();
        Predicate<Map<String, Object>> rule = types("1", "2").and(s -> "朝阳区".equals(s.get("area")));
        List<Integer> inDistrict = expected(rule);
        TestSupport.await(() -> shown().equals(inDistrict));

        // area: 50-100 m²
        main.findViewById(R.id.check_area).performClick();
        clickRow(popup().findViewById(R.id.area_recycler), "50-100㎡");
        // Each filter is added to the rule of the one before, so the three checks test filters
        // that combine rather than replace each other.
        Predicate<Map<String, Object>> rule2 = rule.and(s -> area(s) >= 50 && area(s) <= 100);
        List<Integer> inArea = expected(rule2);
        TestSupport.await(() -> shown().equals(inArea));

        // cost: monthly rent 1万-2万
        main.findViewById(R.id.check_cost).performClick();
        View cost = popup();
        clickRow(cost.findViewById(R.id.cost_recycler), "1万-2万元");
        cost.findViewById(R.id.btn_cost_determine).performClick();
        List<Integer> inCost = expected(rule2.and(s -> {
            double price = ((Number) s.get("totalPrice")).doubleValue();
            // The label 1万-2万元 is compared as totalPrice from 10000 to 20000 inclusive.
            return price >= 10000 && price <= 20000;
        }));
        TestSupport.await(() -> shown().equals(inCost));
        // Each step must drop some shops, so a filter that did nothing would fail here rather than
        // pass unnoticed.
        assertTrue(inCost.size() < inArea.size() && inArea.size() < inDistrict.size() && inDistrict.size() < all.size());
        // The summary line joins the three choices with slashes and prints the bounds as doubles,
        // so 50-100㎡ shows as 50.0-100.0m² and 1万-2万元 as 1.0-2.0万元.
        assertEquals("朝阳区/50.0-100.0m²/1.0-2.0万元",
                ((TextView) main.findViewById(R.id.textContent_shaixaun)).getText().toString());
    }

    @Test
    public void transferFeeFilterNarrowsTheRentListAndAnyCostClearsIt() {
        List<Integer> all = expected(types("1", "2"));
        openTab(R.id.second, all);
        main.findViewById(R.id.check_cost).performClick();
        View cost = popup();
        // The transfer radio switches the cost rows to the transfer fee, so 20万-50万元 is compared
        // with transferPrice from 200000 to 500000 rather than with totalPrice.
        cost.findViewById(R.id.transfer_radio).performClick();
        clickRow(cost.findViewById(R.id.cost_recycler), "20万-50万元");
        cost.findViewById(R.id.btn_cost_determine).performClick();
        List<Integer> inFee = expected(types("1", "2").and(s -> {
            double fee = ((Number) s.get("transferPrice")).doubleValue();
            return fee >= 200000 && fee <= 500000;
        }));
        assertTrue(inFee.size() > 0);
        TestSupport.await(() -> shown().equals(inFee));

        // 不限 clears every cost filter, the transfer fee too
        main.findViewById(R.id.check_cost).performClick();
        // The zi view clears the cost filter at once, with no confirm click, and the list must
        // return to the unfiltered first page.
        popup().findViewById(R.id.zi).performClick();
        TestSupport.await(() -> shown().equals(all.subList(0, Math.min(10, all.size()))));
    }

    @Test
    public void moreFiltersNarrowTheRentList() {
        openTab(R.id.second, expected(types("1", "2")));
        main.findViewById(R.id.check_screen).performClick();
        View more = popup();
        clickRow(more.findViewById(R.id.shopType_recycler), "精选");
        more.findViewById(R.id.radio_video).performClick();
        more.findViewById(R.id.btn_determine).performClick();
        // The row 精选 is checked here as tag 01 in the comma-separated recommendTags, and the video
        // radio as a hasVideo of TRUE; both must hold.
        List<Integer> picked = expected(types("1", "2").and(s -> List.of(String.valueOf(s.get("recommendTags")).split(",")).contains("01")
                && Boolean.TRUE.equals(s.get("hasVideo"))));
        assertTrue(picked.size() > 0);
        TestSupport.await(() -> shown().equals(picked));
    }

    @Test
    public void unpickingAFacilityKeepsTheOtherOnePicked() {
        openTab(R.id.second, expected(types("1", "2")));
        main.findViewById(R.id.check_screen).performClick();
        View more = popup();
        RecyclerView facilities = more.findViewById(R.id.facilities_recycler);
        clickRow(facilities, "上水"); // id 2
        clickRow(facilities, "排烟"); // id 12
        // A second click on 上水 takes it off again, so only 排烟, facility 12, remains for the filter
        // to use.
        clickRow(facilities, "上水");
        more.findViewById(R.id.btn_determine).performClick();
        // The facilities field is split on commas and compared whole, so a shop listing 2,12
        // matches and one listing only 120 does not.
        List<Integer> smokeVent = expected(types("1", "2").and(s -> List.of(String.valueOf(s.get("facilities")).split(",")).contains("12")));
        assertTrue(smokeVent.size() > 0);
        TestSupport.await(() -> shown().equals(smokeVent));
    }

    @Test
    public void suitableBusinessFindsEverySubtypeUnderItsAnyChildAndOneSubtypeUnderItsChild() {
        List<Integer> all = expected(types("1", "2"));
        openTab(R.id.second, all);
        pickSuitableBusiness("餐饮", "不限");
        // The 不限 child under 餐饮 is expected to match the parent id 1 itself, while 中餐 below
        // matches only 101.
        List<Integer> restaurants = expected(types("1", "2").and(suits("1")));
        TestSupport.await(() -> shown().equals(restaurants));

        pickSuitableBusiness("餐饮", "中餐");
        List<Integer> chinese = expected(types("1", "2").and(suits("101")));
        // The subtype must give fewer shops than the whole category, and the category fewer than
        // the unfiltered list.
        assertTrue(chinese.size() > 0 && chinese.size() < restaurants.size() && restaurants.size() < all.size());
        TestSupport.await(() -> shown().equals(chinese));
    }

    /** Opens 更多, taps parent and child on the 适合业态 picker's wheels and confirms. */
    private void pickSuitableBusiness(String parent, String child) {
        main.findViewById(R.id.check_screen).performClick();
        View more = popup();
        more.findViewById(R.id.item_management).performClick();
        tap(more.findViewById(R.id.options1), parent);
        // The second wheel is tapped after the first, since the child labels are looked for once
        // the parent has been tapped.
        tap(more.findViewById(R.id.options2), child);
        more.findViewById(R.id.btn_determine).performClick();
    }

    /** Taps the item of a picker wheel whose text is label. */
    private static void tap(View wheel, String label) {
        ArrayList<View> items = new ArrayList<>();
        // findViewsWithText collects every view under the wheel showing the label; the first one
        // is clicked, and an empty result ends the test with an IndexOutOfBoundsException.
        wheel.findViewsWithText(items, label, View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
    }

    private static Predicate<Map<String, Object>> suits(String businessId) {
        // A shop suits the id if any of its four business fields lists it; a missing field becomes
        // the text "null" and matches nothing, and split compares whole ids, so a field of 101,205
        // does not match 1.
        return s -> Stream.of("suitBusinessIdsFirst", "suitBusinessIdsSecond", "suitBusinessIdsThird", "suitBusinessIdsFourth")
                .anyMatch(k -> List.of(String.valueOf(s.get(k)).split(",")).contains(businessId));
    }

    @Test
    public void cityChosenOnHomeCarriesToTheRentTab() {
        main.findViewById(R.id.layout_city).performClick();
        RecyclerView cities = popup().findViewById(R.id.city_recycler);
        // The city is picked on the Home tab before the Rent tab is ever opened, so the tab must
        // pick it up when it first loads.
        clickRow(cities, "上海");
        List<Integer> shanghai = expected("上海", types("1", "2"));
        assertTrue(shanghai.size() > 0);
        main.findViewById(R.id.second).performClick();
        TestSupport.await(() -> shown().equals(shanghai));
        // The city label must also show 上海, not only the list.
        assertEquals("上海", ((TextView) main.findViewById(R.id.location_city)).getText().toString());
    }

    @Test
    public void featuredTileOnHomeFiltersTheRentList() {
        List<Integer> all = expected(types("1", "2"));
        main.findViewById(R.id.img_features_shop_right_bottom).performClick(); // 有视频
        // The tile first switches to the Rent tab, whose first page shows unfiltered; the clock is
        // then moved on two seconds so that the filtered load takes over.
        TestSupport.await(() -> shown().size() == Math.min(10, all.size()));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Tag 04 in recommendTags is what this tile is checked against.
        List<Integer> withVideo = expected(types("1", "2").and(s -> List.of(String.valueOf(s.get("recommendTags")).split(",")).contains("04")));
        assertTrue(withVideo.size() > 0 && withVideo.size() < all.size());
        TestSupport.await(() -> shown().equals(withVideo));
    }

    private void search(String keyword) {
        EditText edit = main.findViewById(R.id.search_edit);
        edit.setText(keyword);
        // Only the key-down ENTER event is sent; the two-second wait after it lets the search
        // request go out and its answer settle.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void keywordSearchNarrowsTheListAndAnEmptyResultShowsTheEmptyView() {
        List<Integer> all = expected(types("1", "2"));
        openTab(R.id.second, all);
        View empty = main.findViewById(R.id.empty_view);

        search("三里屯");
        // The keyword is looked for in title, address, area and street joined into one string.
        List<Integer> found = expected(types("1", "2").and(s -> (String.valueOf(s.get("title")) + s.get("address")
                + s.get("area") + s.get("street")).contains("三里屯")));
        TestSupport.await(() -> shown().equals(found));
        assertTrue(found.size() > 0 && empty.getVisibility() != View.VISIBLE);

        search("没有这样的铺子");
        TestSupport.await(() -> shown().isEmpty());
        // An empty result must both clear the adapter and make the empty view visible.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void rentTabOpensLoginWhileLoggedOut() {
        // Clearing userLoginStart makes the app treat the user as logged out even though setUp
        // logged in.
        SharedPrefrenceUtils.saveBoolean(context, "userLoginStart", false);
        main.findViewById(R.id.second).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void webMapShopLinkOpensTheShopAndReturnLinkCloses() throws Exception {
        openTab(R.id.second, expected(types("1", "2")));
        main.findViewById(R.id.map_layout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MapWabActivity.class.getName(), intent.getComponent().getClassName());

        MapWabActivity map = Robolectric.buildActivity(MapWabActivity.class, intent).setup().get();
        WebView web = map.findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        // The map page is loaded from BASE_URLMAP with the current city as the location parameter.
        assertEquals(Constant.BASE_URLMAP + "?location=北京", page);

        // the page the server serves there: its first shop link, as the WebView would navigate it
        String html;
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute()) {
            html = response.body().string();
        }
        // The regex takes a shop link's data-shop-id and its relative href from the served page;
        // only the first match is used.
        Matcher link = Pattern.compile("data-shop-id=\"(\\d+)\" href=\"([^\"]+)\"").matcher(html);
        assertTrue(link.find());
        // For a page URL ending in /index.html?location=北京, the base keeps everything up to and
        // including that last slash, so the relative href resolves next to the page.
        String base = page.substring(0, page.lastIndexOf('/') + 1);
        // shouldOverrideUrlLoading must return true, meaning the WebView client handles the shop
        // link itself instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + link.group(2)));
        Intent shop = shadowOf(map).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        // The shop screen must get the same id as the data-shop-id of the clicked link; -1 would
        // mean the extra was missing.
        assertEquals(Integer.parseInt(link.group(1)), shop.getIntExtra("shopId", -1));

        assertFalse(map.isFinishing());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + "index.html?returnApp=1");
        // A returnApp=1 link closes the map screen, which was still open after the shop link.
        assertTrue(map.isFinishing());
    }
}
