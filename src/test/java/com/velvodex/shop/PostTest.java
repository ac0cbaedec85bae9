/*
 * Robolectric tests that drive the posting screens of the shop app against a live test server and
 * then read what the server stored. Each test logs a user in, fills a form through its views, and
 * submits. It then polls the server-side Store for the record that user created and compares its
 * fields with what was typed or picked. The helpers at the bottom share two kinds of state: the
 * application's SharedPreferences (token, cached user, city, business scopes) and the Store that
 * setUp obtains. Dialog pickers, photo uploads and HTTP calls are all driven synchronously from
 * the test thread, with TestSupport.await used wherever the app answers asynchronously.
 */
package com.velvodex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.pjhshop.ui.release.BuildingAreaDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.activity.ui.post.AgencyAgreeActivity;
import com.velvodex.shop.activity.ui.post.AreaListDialog;
import com.velvodex.shop.activity.ui.post.BusinessScopeDialog;
import com.velvodex.shop.activity.ui.post.LicenseRequirementActivity;
import com.velvodex.shop.activity.ui.post.PropertySourceActivity;
import com.velvodex.shop.activity.ui.post.ShopRentActivity;
import com.velvodex.shop.activity.ui.post.ShopRequirementActivity;
import com.velvodex.shop.activity.ui.post.ShopSellActivity;
import com.velvodex.shop.activity.ui.post.ShopTransferActivity;
import com.velvodex.shop.activity.ui.post.ShopTypeDialog;
import com.velvodex.shop.activity.ui.profile.MySellActivity;
import com.velvodex.shop.activity.ui.profile.beat.BeatRecordActivity;
import com.velvodex.shop.model.JingyingFanweiList;
import com.velvodex.shop.model.UserBase;
import com.velvodex.shop.pictureSelector.PictureSelectActivity;
import com.velvodex.shop.pictureSelector.PictureSelectDialog;
import com.velvodex.shop.pictureSelector.PictureSelector;
import com.velvodex.shop.util.SharedPrefrenceUtils;
import com.velvodex.shop.widget.UploadImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import shopserver.Store;

/**
 * Every test runs under Robolectric, so activities, dialogs, toasts and the main looper are
 * simulated and are inspected through their shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    /**
     * The application context whose SharedPreferences the forms read, so values written here are
     * what the screens see.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Server-side record store, queried directly to check what each form sent; it is also used as
     * a lock in the beat-records test.
     */
    private Store store;
    /** The first city of the areas tree, its first district and that district's first street. */
    private String district, street;

    /**
     * Runs before each test, so every test starts with permissions granted, a known city and
     * district, and cached business scopes.
     */
    @Before
    public void setUp() {
        // Fetched before any HTTP call below, since awaitRecord and the beat-records test read
        // records from this same store.
        store = TestSupport.server();
        // Camera, storage and location are granted up front so the photo pickers and the
        // property-source location lookup proceed without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Reads the area tree from the server and keeps index 0 at each level: the first city, its
        // first district and that district's first street. The pickArea assertions depend on these
        // exact choices, and the call throws if any level has no entries.
        JsonObject city = new Gson().fromJson(call("GET", "system/areas/tree", null), JsonObject.class)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject d = city.getAsJsonArray("children").get(0).getAsJsonObject();
        district = d.get("name").getAsString();
        street = d.getAsJsonArray("children").get(0).getAsJsonObject().get("name").getAsString();
        // The forms read the current city from this preference, so the area dialog lists the
        // districts of the city taken from the tree above.
        SharedPrefrenceUtils.saveString(context, "city", city.get("name").getAsString());
        // the business scopes, cached as the login screen does
        SharedPrefrenceUtils.putObject(context, "business", new Gson().fromJson(call("GET", "sys/business/list", null), JingyingFanweiList.class));
    }

    /**
     * Covers the post overlay on the main screen: login gating, which entry opens which form, and
     * how the overlay behaves when closed and reopened.
     */
    @Test
    public void postOverlayAsksForLoginOpensTheFormsAndReopensEachTimeTab2IsSelected() {
        // Forces the logged-out state before MainActivity is built, so tapping the first entry
        // must show the login dialog instead of starting a form.
        SharedPrefrenceUtils.saveBoolean(context, "userLoginStart", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setSelectedIndex(MainActivity.TAB_POST);
        View post = main.findViewById(R.id.post_container);
        assertEquals(View.VISIBLE, post.getVisibility());

        // logged out: an entry asks for login and opens nothing
        post.findViewById(R.id.one).performClick();
        // The login prompt is a dialog, and getNextStartedActivity returning null proves the tap
        // started no activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        logIn("13800000090");
        post.findViewById(R.id.two).performClick();
        assertEquals(ShopTransferActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // close returns to the tab below; selecting tab 2 again brings the overlay back
        post.findViewById(R.id.close).performClick();
        // After close, the selected tab falls back to App.index, the tab the overlay was opened
        // over, rather than staying on TAB_POST.
        assertEquals(View.GONE, post.getVisibility());
        assertEquals(App.index, main.getSelectedIndex());
        // While the overlay is hidden its entries are disabled; selecting TAB_POST again
        // re-enables them, as the next three asserts show.
        assertFalse(post.findViewById(R.id.one).isEnabled());
        main.setSelectedIndex(MainActivity.TAB_POST);
        assertEquals(View.VISIBLE, post.getVisibility());
        assertTrue(post.findViewById(R.id.one).isEnabled());
        post.findViewById(R.id.three).performClick();
        assertEquals(ShopSellActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the overlay from each bar tab in turn and checks that close goes back to that tab each
     * time.
     */
    @Test
    public void closingTheOverlayReturnsToTheTabItOpenedOver() {
        logIn("13800000089");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View post = main.findViewById(R.id.post_container);
        // The two arrays pair up by index: the button with id fourth selects tab 4, second selects
        // 1, third selects 3 and first selects 0. Changing either order breaks the pairing.
        int[] barButtons = {R.id.fourth, R.id.second, R.id.third, R.id.first};
        int[] tabs = {4, 1, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(barButtons[i]).performClick();
            main.findViewById(R.id.centerIcon).performClick();
            assertEquals(View.VISIBLE, post.getVisibility());
            post.findViewById(R.id.close).performClick();
            assertEquals(View.GONE, post.getVisibility());
            assertEquals(tabs[i], main.getSelectedIndex());
        }
    }

    /**
     * Fills the requirement form through its area, business-scope, building-area and budget
     * pickers, then checks the numeric ranges the server received.
     */
    @Test
    public void shopRequirementIsPosted() {
        logIn("13800000091");
        ShopRequirementActivity a = Robolectric.buildActivity(ShopRequirementActivity.class).setup().get();
        pickArea(a);
        a.findViewById(R.id.businessScope).performClick();
        BusinessScopeDialog scopes = (BusinessScopeDialog) ShadowDialog.getLatestDialog();
        ((ListView) scopes.findViewById(R.id.left_list_view)).performItemClick(null, 0, 0);
        scopes.findViewById(R.id.confirm).performClick();
        a.findViewById(R.id.building_area).performClick();
        // The label "50-100m²" arrives at the server as minUsageArea 50 and maxUsageArea 100.
        check(ShadowDialog.getLatestDialog(), "50-100m²");
        a.findViewById(R.id.budget_price).performClick();
        // The budget label "2-5千元" arrives as minRentPrice 2000 and maxRentPrice 5000, so each
        // bound is multiplied by 1000.
        check(ShadowDialog.getLatestDialog(), "2-5千元");
        a.findViewById(R.id.submit_button).performClick();

        Map<String, Object> request = awaitRecord("request", "13800000091");
        assertEquals(district, request.get("area"));
        assertEquals(street, request.get("street"));
        assertEquals("0", request.get("type"));
        assertEquals(50.0, num(request.get("minUsageArea")), 0);
        assertEquals(100.0, num(request.get("maxUsageArea")), 0);
        assertEquals(2000.0, num(request.get("minRentPrice")), 0);
        assertEquals(5000.0, num(request.get("maxRentPrice")), 0);
        // Clicking the first category in the left list and confirming sends two business ids,
        // joined with commas.
        assertEquals(2, ((String) request.get("businessIds")).split(",").length);
    }

    /**
     * Posts a transfer with one photo, after first checking that a photo returned to a re-created
     * form is not kept.
     */
    @Test
    public void transferIsPostedAndListedUnderMyListings() {
        logIn("13800000092");
        ActivityController<ShopTransferActivity> form = Robolectric.buildActivity(ShopTransferActivity.class).setup();
        // a picture that comes back to a form re-created while the picker was open (a turned screen) is dropped
        form.get().findViewById(R.id.image_front).findViewById(R.id.upload_button).performClick();
        // recreate() replaces the activity while the picker request is outstanding, so the result
        // below goes to a new instance.
        form.recreate();
        shadowOf(form.get()).callOnActivityResult(PictureSelector.SELECT_REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("picture_result", jpeg()));
        ShopTransferActivity a = form.get();
        text(a, R.id.shop_name, "转让测试小店");
        text(a, R.id.building_area, "60");
        text(a, R.id.rent_price, "8000");
        text(a, R.id.transfer_fee, "5");
        pickArea(a);
        pickPhoto(a, a.findViewById(R.id.image_front));
        ((CheckBox) a.findViewById(R.id.agreement)).setChecked(true);
        a.findViewById(R.id.submit_button).performClick();

        Map<String, Object> shop = awaitRecord("shop", "13800000092");
        assertEquals("转让测试小店", shop.get("title"));
        // Exactly one image reaches the server: the one from pickPhoto. The result delivered after
        // recreation added none.
        assertEquals(1, ((List<?>) shop.get("images")).size());
        // The public listing endpoint for type 0 must include the new shop, which shows the post
        // is visible beyond the raw store record.
        assertTrue(call("GET", "app/shop/list?type=0", null).contains("转让测试小店"));
    }

    /**
     * Posts a sale and checks the price conversion and the form's hand-off to the user's sales
     * list.
     */
    @Test
    public void sellIsPostedAndTheFormLeavesForMySales() throws Exception {
        logIn("13800000093");
        ShopSellActivity a = Robolectric.buildActivity(ShopSellActivity.class).setup().get();
        text(a, R.id.building_area, "120");
        text(a, R.id.sell_price, "300");
        pickArea(a);
        pickPhoto(a, a.findViewById(R.id.image_front));
        ((CheckBox) a.findViewById(R.id.agreement)).setChecked(true);
        a.findViewById(R.id.submit_button).performClick();

        Map<String, Object> shop = awaitRecord("shop", "13800000093");
        assertEquals("1", shop.get("type"));
        // The typed sell price of 300 is stored as totalPrice 3,000,000, which is 10,000 times the
        // entry.
        assertEquals(3000000.0, num(shop.get("totalPrice")), 0);
        // Wall-clock time is allowed to pass and the main looper is then drained before the form
        // is checked. The next two asserts expect the form to have started MySellActivity and
        // finished only after both steps.
        Thread.sleep(2300);
        ShadowLooper.idleMainLooper();
        assertEquals(MySellActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /**
     * Opens the rent form as if from the user's own listings. The fromList extra makes it end with
     * RESULT_OK instead of opening another screen.
     */
    @Test
    public void rentFromMyListingsIsPostedAndReturnsOk() throws Exception {
        logIn("13800000094");
        // The Intent carries fromList=true, which is what the asserts on result code and finishing
        // below depend on.
        ShopRentActivity a = Robolectric.buildActivity(ShopRentActivity.class,
                new Intent(context, ShopRentActivity.class).putExtra("fromList", true)).setup().get();
        text(a, R.id.building_area, "45");
        text(a, R.id.rent_price, "6000");
        text(a, R.id.free_period, "3");
        text(a, R.id.location, "测试路100号底商");
        pickArea(a);
        pickPhoto(a, a.findViewById(R.id.image_front));
        ((CheckBox) a.findViewById(R.id.agreement)).setChecked(true);
        a.findViewById(R.id.submit_button).performClick();

        Map<String, Object> shop = awaitRecord("shop", "13800000094");
        assertEquals("测试路100号底商", shop.get("address"));
        assertEquals("0", shop.get("type"));
        assertEquals(6000.0, num(shop.get("rentPrice")), 0);
        // The free period typed as "3" is stored as the string "3.0", so the form sends it as a
        // decimal number.
        assertEquals("3.0", shop.get("freePeriod"));
        Thread.sleep(2300);
        ShadowLooper.idleMainLooper();
        // As in the sell test, the pause and looper drain come before this check; the result code
        // is read from the finished activity's shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /**
     * Posts a property-source lead, then follows the app to the beat records screen and checks its
     * three tabs and its refresh.
     */
    @Test
    public void propertySourceIsPostedWithTheLocationAndOpensBeatRecords() {
        logIn("13800000095");
        PropertySourceActivity a = Robolectric.buildActivity(PropertySourceActivity.class).setup().get();
        TextView location = a.findViewById(R.id.location);
        // The location field starts empty or with an in-progress prefix. Submitting before a real
        // address appears would send that placeholder, which the address assert below would catch.
        TestSupport.await(() -> location.getText().length() > 0 && !location.getText().toString().startsWith("定位中"));
        text(a, R.id.contract_phone, "13900000095");
        text(a, R.id.source_detail, "临街铺面");
        pickPhoto(a, a.findViewById(R.id.image_front));
        // The submit control is located by its visible text and not by id; views.get(0) throws if
        // nothing on screen carries that string.
        ArrayList<View> submit = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(submit, a.getString(R.string.t_submit_button), View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();

        Map<String, Object> lead = awaitRecord("collection", "13800000095");
        assertEquals("13900000095", lead.get("phone"));
        assertEquals(location.getText().toString(), lead.get("address"));
        assertEquals("临街铺面", lead.get("remark"));
        assertEquals(1, ((List<?>) lead.get("imageBase")).size());
        // The form finishes only after the server answers, so the started activity is read only
        // once finishing is observed.
        TestSupport.await(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BeatRecordActivity.class.getName(), next.getComponent().getClassName());

        // two more leads, approved and rejected: each of the three tabs shows its own lead as a row on screen
        call("POST", "app/collection/shop", "{\"phone\":\"13900000096\",\"address\":\"通过路1号\"}");
        call("POST", "app/collection/shop", "{\"phone\":\"13900000097\",\"address\":\"驳回路1号\"}");
        List<Map<String, Object>> leads = store.records("collection");
        // Statuses are set straight on the stored records: the second-to-last (the 96 lead)
        // becomes "2" and the last (97) becomes "9". The first lead keeps its initial status, so
        // each of the three tabs should hold a different lead.
        leads.get(leads.size() - 2).put("status", "2");
        leads.get(leads.size() - 1).put("status", "9");
        // leaving the records before the server answers is no crash (the server waits on the store)
        synchronized (store) {
            Robolectric.buildActivity(BeatRecordActivity.class, next).setup().pause().stop().destroy();
        }
        TestSupport.awaitAnswers();
        // A fresh BeatRecordActivity is built from the same Intent after the destroyed one, so its
        // lists load after all three leads and their statuses exist.
        BeatRecordActivity records = Robolectric.buildActivity(BeatRecordActivity.class, next).setup().get();
        ViewPager pager = records.findViewById(R.id.contentViewPager);
        // Indexed by tab: tab 0 shows the first lead's phone, tab 1 shows the approved lead's
        // address, and tab 2 shows the rejected lead's phone.
        int[] ids = {R.id.shopkeeper_mobile, R.id.rental_address, R.id.shopkeeper_mobile};
        String[] shown = {"店主电话：13900000095", "通过路1号", "店主电话：13900000097"};
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab, false);
            // The tag format "android:switcher:<pagerId>:<position>" is the one
            // FragmentPagerAdapter uses, so the page fragment for each tab can be found without
            // the adapter.
            RecyclerView list = records.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.contentViewPager + ":" + tab).getView().findViewById(R.id.shop_refresh_recycler);
            TestSupport.await(() -> list.getAdapter().getItemCount() > 0);
            // Without a layout pass the RecyclerView has no child views even when its adapter has
            // items, so getChildCount would be 0.
            list.layout(0, 0, 1080, 1920);
            assertEquals(1, list.getChildCount());
            assertEquals(shown[tab], ((TextView) list.getChildAt(0).findViewById(ids[tab])).getText().toString());
        }

        // back on the middle tab, the first tab's re-created list still refreshes after another post
        pager.setCurrentItem(1, false);
        TestSupport.awaitAnswers();
        call("POST", "app/collection/shop", "{\"phone\":\"13900000098\",\"address\":\"新增路1号\"}");
        // This result must cause tab 0 to reload. Afterwards it holds two items: the first lead
        // and the one posted just above. The approved and rejected leads stay on their own tabs.
        shadowOf(records).callOnActivityResult(990, Activity.RESULT_OK, null);
        RecyclerView examine = records.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.contentViewPager + ":0").getView().findViewById(R.id.shop_refresh_recycler);
        TestSupport.await(() -> examine.getAdapter().getItemCount() == 2);
    }

    /**
     * Posts a licence requirement and checks that the contact defaults to the logged-in phone.
     */
    @Test
    public void licenseRequirementIsPosted() {
        logIn("13800000096");
        LicenseRequirementActivity a = Robolectric.buildActivity(LicenseRequirementActivity.class).setup().get();
        // The contact phone comes pre-filled from the userData object that logIn cached.
        assertEquals("13800000096", ((TextView) a.findViewById(R.id.contract_phone)).getText().toString());
        pickArea(a);
        text(a, R.id.license_detail, "办理餐饮营业执照");
        text(a, R.id.real_name, "张三");
        a.findViewById(R.id.submit_button).performClick();

        Map<String, Object> license = awaitRecord("license", "13800000096");
        assertEquals(district, license.get("area"));
        assertEquals("办理餐饮营业执照", license.get("remark"));
        assertEquals("张三", license.get("ucall"));
        assertEquals("13800000096", license.get("contact"));
    }

    /**
     * Creates a shop over HTTP, then opens the agency agreement screen with a property-source JSON
     * built from that stored shop. The test checks which document URLs are sent.
     */
    @Test
    public void agencyDocumentsAreSentForThePostedShop() {
        logIn("13800000097");
        // The shop is posted straight to the server, so the screen under test receives only what
        // the Intent extras below carry.
        String posted = call("POST", "app/shop", "{\"area\":\"" + district + "\",\"address\":\"测试路1号\",\"type\":\"0\","
                + "\"rentPrice\":5000,\"transferPrice\":8,\"usageArea\":50}");
        long shopId = new Gson().fromJson(posted, JsonObject.class).getAsJsonObject("data").get("shopId").getAsLong();
        Map<String, Object> shop = store.shop(shopId);
        // Field names here are the ones AgencyAgreeActivity reads. The values are copied from the
        // server's record, so rentPrice takes the stored totalPrice and transferFee takes
        // transferPrice.
        JsonObject source = new JsonObject();
        source.addProperty("districtName", (String) shop.get("area"));
        source.addProperty("areaName", (String) shop.get("street"));
        source.addProperty("location", (String) shop.get("address"));
        source.addProperty("buildingArea", ((Number) shop.get("usageArea")).doubleValue());
        source.addProperty("type", 3);
        source.addProperty("rentPrice", ((Number) shop.get("totalPrice")).doubleValue());
        source.addProperty("transferFee", ((Number) shop.get("transferPrice")).doubleValue());
        Intent intent = new Intent(context, AgencyAgreeActivity.class)
                .putExtra("propertySource", source.toString()).putExtra("propertyId", shopId);
        AgencyAgreeActivity a = Robolectric.buildActivity(AgencyAgreeActivity.class, intent).setup().get();
        assertEquals("测试路1号", ((TextView) a.findViewById(R.id.location)).getText().toString());
        UploadImageView idFront = a.findViewById(R.id.image_id_card_front);
        for (int id : new int[]{R.id.image_license, R.id.image_id_card_front, R.id.image_id_card_back, R.id.image_agency_agreement}) {
            pickPhoto(a, a.findViewById(id));
        }
        ((CheckBox) a.findViewById(R.id.agreement)).setChecked(true);
        a.findViewById(R.id.submit_button).performClick();

        TestSupport.await(() -> !store.records("save/certificateOfPower").isEmpty());
        Map<String, Object> sent = store.records("save/certificateOfPower").get(0);
        // propertyId is sent as a string even though the extra is a long, so the comparison uses
        // String.valueOf.
        assertEquals(String.valueOf(shopId), sent.get("propertyId"));
        assertEquals(idFront.getImageUrl().getUrl(), sent.get("idCard"));
        assertNotNull(sent.get("businessLicense"));
        // No slot was filled for property ownership, so that key is absent and comes back null.
        assertNull(sent.get("propertyOwnership"));
        TestSupport.await(a::isFinishing);
    }

    /**
     * Checks three forms for the toast shown on the first missing required field, and checks that
     * nothing reaches the server until the form is complete.
     */
    @Test
    public void aRequiredFieldLeftEmptyShowsItsMessageAndSendsNothing() {
        logIn("13800000098");
        // Record counts are taken before any form is touched; the asserts after the looper drain
        // compare against them.
        int shops = store.records("shop").size(), requests = store.records("request").size();

        ShopTransferActivity transfer = Robolectric.buildActivity(ShopTransferActivity.class).setup().get();
        transfer.findViewById(R.id.submit_button).performClick();
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());

        // every other field filled, the front photo missing
        ShopRentActivity rent = Robolectric.buildActivity(ShopRentActivity.class).setup().get();
        text(rent, R.id.building_area, "45");
        text(rent, R.id.rent_price, "6000");
        text(rent, R.id.location, "测试路100号底商");
        pickArea(rent);
        ((CheckBox) rent.findViewById(R.id.agreement)).setChecked(true);
        rent.findViewById(R.id.submit_button).performClick();
        assertEquals("请上传店铺正面照片", ShadowToast.getTextOfLatestToast());
        // A failed validation leaves the submit button enabled, so the user can correct the form
        // and tap again.
        assertTrue(rent.findViewById(R.id.submit_button).isEnabled());

        // a rent request needs a budget, a purchase request does not ask for one
        ShopRequirementActivity requirement = Robolectric.buildActivity(ShopRequirementActivity.class).setup().get();
        pickArea(requirement);
        requirement.findViewById(R.id.businessScope).performClick();
        BusinessScopeDialog scopes = (BusinessScopeDialog) ShadowDialog.getLatestDialog();
        ((ListView) scopes.findViewById(R.id.left_list_view)).performItemClick(null, 0, 0);
        scopes.findViewById(R.id.confirm).performClick();
        requirement.findViewById(R.id.building_area).performClick();
        check(ShadowDialog.getLatestDialog(), "20m²以下");
        requirement.findViewById(R.id.submit_button).performClick();
        assertEquals("请选择月租金预算", ShadowToast.getTextOfLatestToast());

        // The looper is drained for a second so any request that was wrongly queued would have
        // time to land before the counts are compared.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(shops, store.records("shop").size());
        assertEquals(requests, store.records("request").size());

        ((RadioButton) requirement.findViewById(R.id.radioBuy)).setChecked(true);
        requirement.findViewById(R.id.submit_button).performClick();
        // After switching to purchase the same form posts without a budget, and the request is
        // stored with type "1" where rent requests use "0".
        assertEquals("1", awaitRecord("request", "13800000098").get("type"));
    }

    /**
     * Checks what each picker dialog hands back to its form, without submitting anything.
     */
    @Test
    public void pickersHandTheirChoiceBack() {
        ShopRequirementActivity a = Robolectric.buildActivity(ShopRequirementActivity.class).setup().get();

        // area: district and street, "不限" as the street leaves it open
        pickArea(a);
        assertEquals(district + " - " + street, ((TextView) a.findViewById(R.id.shop_area)).getText().toString());

        // business scope: a category and its first scope
        JingyingFanweiList.RowsBean category = null;
        // Takes the first row with parentId 0 from the cached scopes as the top-level category;
        // the asserts below expect that row to be the first entry of the dialog's left list.
        for (JingyingFanweiList.RowsBean row : ((JingyingFanweiList) SharedPrefrenceUtils.getObject(context, "business")).getRows()) {
            if (row.getParentId() == 0) {
                category = row;
                break;
            }
        }
        a.findViewById(R.id.businessScope).performClick();
        BusinessScopeDialog scopes = (BusinessScopeDialog) ShadowDialog.getLatestDialog();
        ((ListView) scopes.findViewById(R.id.left_list_view)).performItemClick(null, 0, 0);
        scopes.findViewById(R.id.confirm).performClick();
        assertTrue(((TextView) a.findViewById(R.id.businessScope)).getText().toString().startsWith(category.getName() + " - "));
        assertFalse(scopes.isShowing());

        // building area: a choice in the third group clears the first and is the one handed back
        a.findViewById(R.id.building_area).performClick();
        Dialog areas = ShadowDialog.getLatestDialog();
        assertTrue(areas instanceof BuildingAreaDialog);
        check(areas, "20m²以下");
        // The same BuildingAreaDialog instance is reopened. The second choice lives in another
        // radio group, and the first group's checked id must drop to -1.
        a.findViewById(R.id.building_area).performClick();
        check(areas, "不限");
        assertEquals(-1, ((RadioGroup) areas.findViewById(R.id.buildArea)).getCheckedRadioButtonId());
        assertEquals("不限", ((TextView) a.findViewById(R.id.building_area)).getText().toString());

        // shop type: the checked type and its label
        Object[] chosen = new Object[2];
        // The callback stores the type number and label it receives, so the asserts can read them
        // after confirm.
        ShopTypeDialog type = new ShopTypeDialog(a, (shopType, typeName) -> {
            chosen[0] = shopType;
            chosen[1] = typeName;
        });
        type.show();
        RadioGroup group = type.findViewById(R.id.shop_type);
        ((RadioButton) group.getChildAt(group.getChildCount() - 1)).setChecked(true);
        type.findViewById(R.id.confirm_button).performClick();
        // Checking the last child yields a type equal to the child count, for example 5 when there
        // are five children, so types are numbered from 1 by position.
        assertEquals(group.getChildCount(), chosen[0]);
        assertEquals("写字楼", chosen[1]);
    }

    /**
     * Drives the picture screen through its album option and checks that a chosen file comes back
     * as JPEG bytes in the result.
     */
    @Test
    public void aPhotoPickedFromTheAlbumComesBackAsBytes() throws Exception {
        PictureSelectActivity a = Robolectric.buildActivity(PictureSelectActivity.class).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof PictureSelectDialog && sheet.isShowing());
        sheet.findViewById(R.id.btn_album).performClick();
        // Picking the album starts the picture library's selector for a result; that started
        // Intent is what receiveResult is answered against.
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(com.luck.picture.lib.PictureSelectorActivity.class.getName(), album.intent.getComponent().getClassName());

        // The library result only carries a path, so real bytes must exist at that path in the app
        // cache for the screen to read.
        File file = new File(context.getCacheDir(), "album.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(jpeg());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // Receiving a selection finishes the picture screen with RESULT_OK and a non-empty
        // picture_result byte array.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(((byte[]) shadowOf(a).getResultIntent().getExtras().get("picture_result")).length > 0);
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in and caches the user as the login screen does (the forms read the phone from it). */
    private void logIn(String phone) {
        // TestSupport.logIn sets up the session; the token it stores is what call() attaches
        // below.
        TestSupport.logIn(context, phone);
        // Fetched after login so the info request is authorised by the new token.
        SharedPrefrenceUtils.putObject(context, "userData", new Gson().fromJson(call("GET", "app/user/info", null), UserBase.class));
    }

    /**
     * Numeric JSON values may arrive as any Number subtype, so each one is widened to double for
     * the assertEquals calls.
     */
    private static double num(Object value) {
        return ((Number) value).doubleValue();
    }

    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Picks the first district and its first street in the form's area dialog. */
    private void pickArea(Activity a) {
        // The dialog loads its districts asynchronously, hence the wait for a non-empty adapter
        // before clicking.
        a.findViewById(R.id.shop_area).performClick();
        AreaListDialog dialog = (AreaListDialog) ShadowDialog.getLatestDialog();
        ListView left = dialog.findViewById(R.id.left_list_view);
        TestSupport.await(() -> left.getAdapter() != null && left.getAdapter().getCount() > 0);
        // Position 0 on the left is the first district. Clicking position 1 on the right yields
        // the tree's first street, which is what the form text in pickersHandTheirChoiceBack is
        // compared with.
        left.performItemClick(null, 0, 0);
        ((ListView) dialog.findViewById(R.id.right_list_view)).performItemClick(null, 1, 1);
        // Idling 300 ms lets the dialog's dismissal run; the assert then requires it to be closed.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
    }

    /** Checks the radio button labelled label in a radio-group dialog and confirms it. */
    private static void check(Dialog dialog, String label) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        // The label text can also match non-radio views such as titles, so only RadioButtons are
        // kept; get(0) throws if the label is absent.
        views.removeIf(v -> !(v instanceof RadioButton));
        ((RadioButton) views.get(0)).setChecked(true);
        // Every dialog passed here must have a confirm_button, or this line throws.
        dialog.findViewById(R.id.confirm_button).performClick();
    }

    /** Taps the slot's upload button, answers the picture screen with a photo and waits for the upload. */
    private static void pickPhoto(Activity a, UploadImageView slot) {
        // Each call consumes one started activity from the shadow's queue, so photos for several
        // slots must be picked one at a time.
        slot.findViewById(R.id.upload_button).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("picture_result", jpeg()));
        // The upload finishes asynchronously; a non-null image URL on the slot shows the server
        // has answered.
        TestSupport.await(() -> slot.getImageUrl() != null);
    }

    /**
     * Builds a small real JPEG in memory so the forms and uploads receive decodable image bytes.
     */
    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 16x16 bitmap compressed at quality 90 is enough to produce a non-empty JPEG.
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The latest record of kind posted by the user with that phone, once it has arrived. */
    private Map<String, Object> awaitRecord(String kind, String phone) {
        // Records are matched by the user's server id, looked up from the phone; this throws if no
        // user with that phone exists.
        Object userId = store.user(phone).get("appUserId");
        // A one-element array lets the polling lambda store its match, since captured locals must
        // be effectively final.
        Map<String, Object>[] found = new Map[1];
        TestSupport.await(() -> {
            for (Map<String, Object> r : store.records(kind)) {
                // The loop never breaks, so with several matches the last one in the store's order
                // is kept.
                if (userId.equals(r.get("appUserId"))) found[0] = r;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** What another screen would have sent, sent straight to the server with the stored token. */
    private String call(String method, String path, String json) {
        try {
            // The base URL comes from the shop.baseUrl system property, and path is appended to it
            // as written.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("shop.baseUrl") + path).openConnection();
            c.setRequestMethod(method);
            String token = SharedPrefrenceUtils.getString(context, "token");
            // With no stored token the request goes out without Authorization, as the area and
            // scope calls in setUp may do.
            if (token != null) c.setRequestProperty("Authorization", token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Scanning with the \A delimiter reads the whole body as one token; an empty body
            // returns "". HttpURLConnection throws on error statuses, so a failed request lands in
            // the catch.
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (java.io.IOException e) {
            // I/O failures become AssertionError, so a server error fails the test and callers
            // need no throws clause.
            throw new AssertionError(e);
        }
    }
}
