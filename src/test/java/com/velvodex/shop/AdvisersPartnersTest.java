/*
 * Robolectric tests for the adviser list and partner list screens, checked against the server's
 * Store. setUp takes the Store from TestSupport.server and logs in a phone before each test. Each
 * test waits until the adapter holds as many rows as the store has records. It then lays the list
 * out so that row views exist, and reads their text or clicks them.
 */
package com.velvodex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velvodex.shop.activity.ui.agent.AgentDetailActivity;
import com.velvodex.shop.activity.ui.agent.AgentListActivity;
import com.velvodex.shop.activity.ui.agent.PartnerListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import shopserver.Store;

/**
 * The site-selection advisers (list, call, detail) and partners lists that Home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvisersPartnersTest {
    /**
     * The application context, used for login and stored values.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private Store store;

    @Before
    public void setUp() {
        store = TestSupport.server();
        TestSupport.logIn(context, "13900000603");
    }

    /**
     * A RecyclerView creates no child rows until it is measured and laid out. The 1600-pixel
     * height must fit at least three rows, or getChildAt(2) below returns null.
     */
    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void advisersAreListedAndARowOpensItsDetail() {
        List<Map<String, Object>> advisers = store.list("advisers");
        AgentListActivity activity = Robolectric.buildActivity(AgentListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Comparing with the store's size means the test needs at least three advisers. With an
        // empty store the wait ends at once, and advisers.get(1) throws.
        TestSupport.await(() -> list.getAdapter().getItemCount() == advisers.size());
        layOut(list);
        // The list is not scrolled, so child index 1 is adapter position 1 and matches
        // advisers.get(1).
        assertEquals(advisers.get(1).get("nickName"),
                ((TextView) list.getChildAt(1).findViewById(R.id.agentName)).getText().toString());

        // call: confirmed, then dialled
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // The call button asks for confirmation first. The permission granted above lets the dial
        // go ahead once the dialog is confirmed.
        list.getChildAt(1).findViewById(R.id.call).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the positive button's handler, so its intent is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + advisers.get(1).get("contactNumber"), dial.getDataString());

        // a row opens the detail of that adviser
        list.getChildAt(2).performClick();
        // getNextStartedActivity removes each intent it returns. The dial intent was taken above,
        // so this one comes from the row click.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgentDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is started from the captured intent, so it reads the same extras the
        // row put there.
        AgentDetailActivity agent = Robolectric.buildActivity(AgentDetailActivity.class, detail).setup().get();
        assertEquals(advisers.get(2).get("nickName"), ((TextView) agent.findViewById(R.id.agentName)).getText().toString());
        // The check uses contains, not equals, because the business-scope text may hold more than
        // servedMessage.
        assertTrue(((TextView) agent.findViewById(R.id.businessScope)).getText().toString()
                .contains((String) advisers.get(2).get("servedMessage")));
    }

    @Test
    public void partnersAreListed() {
        List<Map<String, Object>> partners = store.list("partners");
        PartnerListActivity activity = Robolectric.buildActivity(PartnerListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.await(() -> list.getAdapter().getItemCount() == partners.size());
        layOut(list);
        // Every partner must fit in the 1600-pixel layout for the child count to equal the store's
        // count.
        assertEquals(partners.size(), list.getChildCount());
        // planCount is shown with the suffix 家; for example, planCount 12 is shown as "12家".
        assertEquals(((Number) partners.get(0).get("planCount")).intValue() + "家",
                ((TextView) list.getChildAt(0).findViewById(R.id.shopCount)).getText().toString());
    }
}
