/*
 * Starts the app the way a device launcher would and saves what the last screen shows. It starts
 * the Store server and resolves the manifest's MAIN/LAUNCHER activity. It then starts each screen
 * that the previous one asks for, until a screen starts nothing. Finally it draws that last
 * screen's window into a PNG file.
 */
package com.velvodex.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app the way its host does: the backend replacement runs, the manifest's MAIN/LAUNCHER
 * activity starts, each screen it opens is started in turn, and the last one is drawn to a PNG
 * (path from -Dlaunch.png, default target/launch.png). Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        TestSupport.server();
        // The server's base URL is read from the shop.baseUrl system property.
        System.out.println("backend replacement at " + System.getProperty("shop.baseUrl"));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.velvodex.shop");
        // Takes the first activity that answers the launcher intent; if none does, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = null;
        // Each started screen's recorded intent becomes the next screen to build. When a screen
        // starts nothing, getNextStartedActivity returns null and the loop ends.
        while (intent != null) {
            System.out.println("started " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Two seconds of main-looper time let work posted with a delay of up to that long run,
            // such as a timed move to the next screen.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The loop runs at least once, so activity is set. The decor view has the size it got
        // during setup.
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is made absolute so the printed line shows where the file was written.
        File png = new File(System.getProperty("launch.png", "target/launch.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen shown: " + png);
    }
}
