package com.velvodex.shop.activity.ui.mapSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

    @Test
    public void startedAsTheMapWabCallersStartItShowsDistrictsAndATapListsTheDistrictsShops() {
        Store store = TestSupport.server();
        // the extras Home, Rent and Buy send to MapWabActivity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class)
                .putExtra("enterType", "search").putExtra("isSelectedRent", true).putExtra("cityCode", "北京");
        MapSearchActivity activity = Robolectric.buildActivity(MapSearchActivity.class, intent).setup().get();
        BaiduMap map = ((MapView) activity.findViewById(R.id.mapView)).getMap();

        // 北京's districts with shops to rent (西城区 has only shops for sale)
        TestSupport.await(() -> !markers(map).isEmpty());
        assertEquals(Set.of(201L, 202L, 203L, 205L), ids(map));
        // the buy toggle redraws the districts with shops for sale, rent draws the first set again
        activity.findViewById(R.id.layout_buy).performClick();
        assertEquals(Set.of(201L, 204L), ids(map));
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per frame
        activity.findViewById(R.id.layout_rent).performClick();
        assertEquals(Set.of(201L, 202L, 203L, 205L), ids(map));

        // a tap on 朝阳区 zooms to its streets; a tap on 三里屯 lists the shops around it
        map.performMarkerClick(marker(map, 201));
        TestSupport.await(() -> ids(map).contains(20101L));
        assertEquals(14f, map.getMapStatus().zoom, 0);
        map.performMarkerClick(marker(map, 20101));
        ViewPager pager = activity.findViewById(R.id.viewpager_shop);
        TestSupport.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        List<String> listed = new java.util.ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            listed.add(((TextView) pager.getChildAt(i).findViewById(R.id.tv_shop_location_name)).getText().toString());
        }
        Map<String, Object> sanlitun = store.shop(1);
        assertTrue(listed.toString(), listed.contains(sanlitun.get("address")));
        for (String address : listed) {
            Map<String, Object> shop = store.shops().stream().filter(s -> address.equals(s.get("address"))).findFirst().get();
            assertEquals("朝阳区", shop.get("area"));
            assertTrue(!"0".equals(shop.get("type"))); // a shop to rent
        }
    }
}
