/*
 * Robolectric test of the ceshi MainActivity picker: a left list of areas and a right list of the
 * chosen area's entries. Taps select rows, and the confirm button prints the chosen codes, which
 * the test captures from System.out.
 */
package com.velvodex.shop.ceshi;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    private static void tap(RecyclerView list, int position) {
        // Idles the looper first so the adapter changes from the last tap are applied, then lays
        // out so the view holder at the position exists.
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textContent).performClick();
    }

    /** What the confirm button prints: "获取数据[left codes]--[right codes]". */
    private static String confirm(MainActivity activity) {
        // The confirm button is taken as the second child of the layout's root.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is redirected only around the click, and the finally block puts the real stream
        // back even if the click throws.
        System.setOut(new PrintStream(printed, true));
        try {
            root.getChildAt(1).performClick();
        } finally {
            System.setOut(out);
        }
        return printed.toString().trim();
    }

    @Test
    public void choosingACountyAndTwoCommunitiesPrintsTheirCodes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView left = activity.findViewById(R.id.recyclerViewleft);
        RecyclerView right = activity.findViewById(R.id.recyclerViewRight);

        tap(left, 1);                 // 朝阳区
        tap(right, 1);                // 三里屯社区
        tap(right, 2);                // 国贸社区, tapped again below: deselected
        tap(right, 3);                // 望京社区
        tap(right, 2);
        assertEquals(5, right.getAdapter().getItemCount()); // "全朝阳区" and its four communities
        assertEquals("获取数据[110105]--[110105001001, 110105003001]", confirm(activity));

        // back on the city: only "全北京市" on the right
        tap(left, 0);
        // Selecting "全北京市" prints the city code on both sides.
        tap(right, 0);
        assertEquals(1, right.getAdapter().getItemCount());
        assertEquals("获取数据[110100]--[110100]", confirm(activity));
    }
}
