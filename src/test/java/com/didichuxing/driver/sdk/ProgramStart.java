package com.didichuxing.driver.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The program's start in its host, Robolectric (the README's start command runs it; it is not one
 * of the tests). Robolectric reads the manifest and creates its application, DriverApplication;
 * this marks the run debuggable (so that the app's logger prints, as in a debug build), launches
 * the manifest's launcher activity as a device does (one that finishes in onCreate is not started
 * or resumed), follows each activity that the shown one starts until one stays open, printing
 * every activity shown, and saves a PNG of that last screen to target/start/last-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // A debug run, like one from the IDE: the app's logger writes to the log only then.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        System.out.println("application: " + app.getClass().getName());
        // On this host a framework ProgressBar in a page's layout fails to inflate unless the
        // spinner's drawable was loaded once through the application's resources first, as a
        // device has it preloaded.
        new ProgressBar(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            shown = controller.get();
            // A device destroys an activity that finishes in onCreate at once, unstarted.
            if (!shown.isFinishing()) {
                controller.start().postCreate(null).resume().visible();
            }
            System.out.println("activity shown: " + type.getName() + (shown.isFinishing() ? " (finished)" : ""));
            // The first activity that stays open is the screen the user sees.
            intent = shown.isFinishing() ? shadowOf(shown).getNextStartedActivity() : null;
        }
        if (shown != null) {
            View root = shown.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start/last-screen.png");
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("last screen: " + png.getAbsolutePath());
        }
    }
}
