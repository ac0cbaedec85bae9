/*
 * Drives the settings screen's version check against the test server and the update dialog it
 * opens. Two tests build the screen through settings(), which waits on the main looper until the
 * screen's private version record is filled, then check the version label and what a click on it
 * opens. The other two build the dialog directly from a record parsed with Gson, so the screen's
 * own server answer plays no part. Those two check the cancel button, the download that submit
 * enqueues and the installer started once that download completes.
 */
package com.velvodex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.pjhshop.model.UpdataBase;
import com.example.pjhshop.ui.login.UpDataDialog;
import com.example.pjhshop.ui.me.shezhi.ShezhiActivity;
import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen's version check (appVersion/get/1) and the update dialog it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /** The version data.json's app version record holds. */
    private static final String SERVER_VERSION = "1.0.0";
    /**
     * The application context: its package manager gets the installed version and the
     * download-complete broadcast is sent through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Starts the server on first use and resets static state left by earlier tests before any
        // screen asks it for the version.
        TestSupport.server();
        // Cleared so that the assertTrue(App.isUpdata) checks only see what a button in this test
        // set.
        App.isUpdata = false;
    }

    /** Starts the settings screen with the installed app at version and waits for the server's answer. */
    private ShezhiActivity settingsWithInstalledVersion(String version) {
        // Set before settings() builds the screen, so the installed version the screen compares
        // with the server's is the one given: 0.9.0 against 1.0.0 is the outdated case.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = version;
        return settings();
    }

    /** Starts the settings screen and waits for the server's answer. */
    private ShezhiActivity settings() {
        ShezhiActivity a = Robolectric.buildActivity(ShezhiActivity.class).setup().get();
        // The answer is handled on the main looper; await idles it until the private field is
        // non-null and fails after 10 s.
        TestSupport.await(() -> answer(a) != null);
        return a;
    }

    /** The version record the screen got from the server (null until the answer arrived). */
    private static Object answer(ShezhiActivity a) {
        try {
            // A renamed or missing field becomes an AssertionError here rather than a null that
            // would only show up as await's timeout.
            Field f = ShezhiActivity.class.getDeclaredField("updataBase");
            f.setAccessible(true);
            return f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String label(ShezhiActivity a) {
        return ((TextView) a.findViewById(R.id.textBanben)).getText().toString();
    }

    @Test
    public void anOutdatedVersionOpensTheUpdateDialog() {
        ShezhiActivity a = settingsWithInstalledVersion("0.9.0");
        // The outdated case shows this label instead of "v" plus the version.
        assertEquals("检测到新版本", label(a));
        a.findViewById(R.id.textBanben).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog is the last dialog Robolectric saw created, so this proves the click
        // opened the update dialog and that it is up.
        assertTrue(dialog instanceof UpDataDialog && dialog.isShowing());
        assertEquals("版本号：" + SERVER_VERSION, ((TextView) dialog.findViewById(R.id.textCode)).getText().toString());
        // The cancel id comes from the QMUI library's resources, not the app's R; for a record
        // without forceUpdates it is visible, and pressing it closes the dialog and still sets
        // App.isUpdata.
        View cancel = dialog.findViewById(com.qmuiteam.qmui.R.id.cancel_button);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(App.isUpdata);
    }

    @Test
    public void theManifestsVersionIsTheCurrentOneAndOpensNoDialog() {
        // The package keeps the version the build gave it; the label v1.0.0 shows it equals the
        // server's, so a click only toasts and no dialog is ever created.
        ShezhiActivity a = settings();
        assertEquals("v" + SERVER_VERSION, label(a));
        a.findViewById(R.id.textBanben).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aForcedUpdateHidesCancelAndUpdatingDownloadsTheApk() {
        ShezhiActivity a = Robolectric.buildActivity(ShezhiActivity.class).setup().get();
        // forceUpdates is true here and appUrl points at a fixed APK path; the screen's own answer
        // is never awaited, so only this record drives the dialog.
        UpdataBase forced = new Gson().fromJson("{\"code\":200,\"data\":{\"appVersion\":\"2.0.0\",\"creatTime\":\"2024-05-01 12:00:00\","
                + "\"forceUpdates\":true,\"appUrl\":\"http://127.0.0.1/files/app-user.apk\"}}", UpdataBase.class);
        UpDataDialog dialog = new UpDataDialog(a, forced);
        dialog.show();
        // With a forced update cancel is GONE, leaving submit as the only way out of the dialog.
        assertEquals(View.GONE, dialog.findViewById(com.qmuiteam.qmui.R.id.cancel_button).getVisibility());
        dialog.findViewById(R.id.submit_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(App.isUpdata);
        // Robolectric's DownloadManager shadow records each enqueued request; a count of one means
        // submit enqueued exactly one download, and its URI must be the record's appUrl.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://127.0.0.1/files/app-user.apk",
                shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri().toString());
    }

    @Test
    public void aDownloadFinishingAfterTheSettingsScreenIsLeftStillOpensTheInstaller() {
        // The controller is kept so the screen can be paused and stopped after the download
        // starts.
        ActivityController<ShezhiActivity> controller = Robolectric.buildActivity(ShezhiActivity.class).setup();
        ShezhiActivity a = controller.get();
        UpdataBase update = new Gson().fromJson("{\"code\":200,\"data\":{\"appVersion\":\"2.0.0\",\"creatTime\":\"2024-05-01 12:00:00\","
                + "\"appUrl\":\"http://127.0.0.1/files/app-user.apk\"}}", UpdataBase.class);
        UpDataDialog dialog = new UpDataDialog(a, update);
        dialog.show();
        dialog.findViewById(R.id.submit_button).performClick();
        // The screen leaves the foreground before the download finishes; the test then checks that
        // the installer is still started.
        controller.pause().stop();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        // The test takes the last request's id as the count minus one, e.g. 0 when a single
        // request was made.
        long id = downloads.getRequestCount() - 1;
        // Marks that download successful, then sends the completion broadcast with its id;
        // idleMainLooper delivers it to whatever receiver was registered.
        shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();
        // The installer intent is recorded on the settings activity itself and must be a VIEW of
        // the package-archive MIME type.
        Intent install = shadowOf(a).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
