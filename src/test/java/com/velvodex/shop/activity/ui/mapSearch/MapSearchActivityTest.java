package com.velvodex.shop.activity.ui.mapSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.velvodex.shop.R;
import com.velvodex.shop.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MapSearchActivityTest {

    @SuppressWarnings("unchecked")
    private static List<Marker> markers(BaiduMap map) {
        try {
            Method m = BaiduMap.class.getDeclaredMethod("markers");
            m.setAccessible(true);
            return (List<Marker>) m.invoke(map);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Set<Long> ids(BaiduMap map) {
        return markers(map).stream().map(m -> m.getExtraInfo().getLong("id")).collect(Collectors.toSet());
    }

    private static Marker marker(BaiduMap map, long id) {
        return markers(map).stream().filter(m -> m.getExtraInfo().getLong("id") == id).findFirst().get();
    }

    /**
     * The ids of 北京's districts that hold listed shops for sale (type "0") or to rent (the other
     * types): the reference shops and any that tests run before this one posted.
     */
    @SuppressWarnings("unchecked")
    private static Set<Long> districts(Store store, boolean forSale) {
        Map<String, Object> beijing = store.list("areas").stream().filter(c -> "北京".equals(c.get("name"))).findFirst().get();
        Set<Long> ids = new HashSet<>();
        for (Map<String, Object> d : (List<Map<String, Object>>) beijing.get("children")) {
            if (store.shops().stream().anyMatch(s -> "北京".equals(s.get("city")) && d.get("name").equals(s.get("area"))
                    && !Boolean.FALSE.equals(s.get("listing")) && "0".equals(String.valueOf(s.get("type"))) == forSale)) {
                ids.add(((Number) d.get("id")).longValue());
            }
        }
        return ids;
    }

    @Test
    public void startedAsTheMapWabCallersStartItShowsDistrictsAndATapListsTheDistrictsShops() {
        Store store = TestSupport.server();
        // the extras Home, Rent and Buy send to MapWabActivity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class)
                .putExtra("enterType", "search").putExtra("isSelectedRent", true).putExtra("cityCode", "北京");
        MapSearchActivity activity = Robolectric.buildActivity(MapSearchActivity.class, intent).setup().get();
        BaiduMap map = ((MapView) activity.findViewById(R.id.mapView)).getMap();

        // 北京's districts with shops to rent (in the reference data 西城区 has only shops for sale;
        // shops posted by tests run before this one add theirs)
        Set<Long> toRent = districts(store, false), forSale = districts(store, true);
        assertTrue(toRent.containsAll(Set.of(201L, 202L, 203L, 205L)) && forSale.containsAll(Set.of(201L, 204L)));
        TestSupport.await(() -> !markers(map).isEmpty());
        assertEquals(toRent, ids(map));
        // the buy toggle redraws the districts with shops for sale, rent draws the first set again
        activity.findViewById(R.id.layout_buy).performClick();
        assertEquals(forSale, ids(map));
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per frame
        activity.findViewById(R.id.layout_rent).performClick();
        assertEquals(toRent, ids(map));

        // a tap on 朝阳区 zooms to its streets; a tap on 三里屯 lists the shops around it
        map.performMarkerClick(marker(map, 201));
        TestSupport.await(() -> ids(map).contains(20101L));
        assertEquals(14f, map.getMapStatus().zoom, 0);
        map.performMarkerClick(marker(map, 20101));
        ViewPager pager = activity.findViewById(R.id.viewpager_shop);
        TestSupport.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // every page, not only the ones the pager holds now: shops that tests run before this one
        // posted near 三里屯 come first (newest first)
        Map<View, String> pages = new IdentityHashMap<>();
        for (int p = 0; p < pager.getAdapter().getCount(); p++) {
            pager.setCurrentItem(p, false);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                pages.put(page, ((TextView) page.findViewById(R.id.tv_shop_location_name)).getText().toString());
            }
        }
        assertEquals(pager.getAdapter().getCount(), pages.size());
        List<String> listed = new java.util.ArrayList<>(pages.values());
        Map<String, Object> sanlitun = store.shop(1);
        assertTrue(listed.toString(), listed.contains(sanlitun.get("address")));
        for (Map.Entry<View, String> page : pages.entrySet()) {
            String address = page.getValue();
            // a posted shop may have no address (shown empty), so more than one can match
            List<Map<String, Object>> shops = store.shops().stream()
                    .filter(s -> address.equals(s.get("address") == null ? "" : s.get("address"))).collect(Collectors.toList());
            assertTrue(address, shops.stream().anyMatch(shop -> "朝阳区".equals(shop.get("area"))
                    && !"0".equals(shop.get("type")))); // a shop to rent
            assertTrue(((TextView) page.getKey().findViewById(R.id.tv_shop_name)).getText().toString().startsWith("朝阳区"));
        }
    }
}
