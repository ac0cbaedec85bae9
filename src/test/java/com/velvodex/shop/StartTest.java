/*
 * Checks the two launch paths from the launcher SplashActivity, which always finishes and starts
 * the next screen. On a first start it leads to the walkthrough activity in ui.splash, whose last
 * page starts MainActivity, where the AgreementDialog shows until it is accepted. Accepting is
 * then expected to make the next launch go straight to MainActivity with no dialog, so the steps
 * have to run in this order within one test.
 */
package com.velvodex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.velvodex.shop.activity.MainActivity;
import com.velvodex.shop.activity.SplashActivity;
import com.velvodex.shop.activity.ui.login.AgreementDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The launcher screen finishes during setup, so the intent it started is already queued
        // when it is read.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsWalkthroughAndConsentThenSecondStartGoesToMain() {
        TestSupport.server(); // the main screen's Home tab talks to the server
        Intent first = launch();
        assertEquals(com.velvodex.shop.activity.ui.splash.SplashActivity.class.getName(),
                first.getComponent().getClassName());

        // the walkthrough's last page leads to the main screen, also once a turn of the screen re-creates the pages
        com.velvodex.shop.activity.ui.splash.SplashActivity walkthrough = Robolectric
                .buildActivity(com.velvodex.shop.activity.ui.splash.SplashActivity.class, first).setup().recreate().get();
        androidx.viewpager.widget.ViewPager pager = walkthrough.findViewById(R.id.home_viewpager_banner);
        // setCurrentItem with false jumps to item 3 without the smooth-scroll animation.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View start = pager.getChildAt(i).findViewById(R.id.startHome);
            // The pager can hold several pages as children, so only a startHome button that is
            // visible is clicked.
            if (start.getVisibility() == android.view.View.VISIBLE) start.performClick();
        }
        Intent main = shadowOf(walkthrough).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // the consent dialog shows over the main screen until it is accepted
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertNotNull(activity.findViewById(R.id.bottom_navigation_bar));
        // The consent dialog is opened after a delay, so the clock is moved on two seconds before
        // the latest dialog is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        dialog.findViewById(R.id.submit_button).performClick();
        assertFalse(dialog.isShowing());
        // After the submit click, AgreementDialog.agree must report the consent, which is what the
        // second launch relies on.
        assertTrue(AgreementDialog.agree(activity));

        // a second start goes straight to the main screen, with no dialog
        Intent second = launch();
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
        // The reset forgets the consent dialog from the first start, so a null latest dialog below
        // can only mean that the second start opened none.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class, second).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
