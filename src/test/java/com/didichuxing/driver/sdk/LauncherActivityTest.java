package com.didichuxing.driver.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.didiglobal.biz_flutter.login.DriverLoginFlutterActivity;
import com.didiglobal.driver.main.HomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The start: the application from the manifest, LauncherActivity's forward or refusal, and a new
 * install's start, which ends on the sign-in page.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private Application app;
    private Intent mainIntent;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        mainIntent = new Intent(pkg + ".intent.action.MAIN").addCategory(pkg + ".intent.category.LAUNCHER").setPackage(pkg);
    }

    @Test
    public void forwardsToTheMainActivityWithTheLaunchExtras() {
        assertTrue(app instanceof DriverApplication);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(mainIntent, 0);
        if (resolved == null) {
            ComponentName main = new ComponentName(app.getPackageName(), "com.didiglobal.driver.main.Stand");
            ShadowPackageManager pm = shadowOf(app.getPackageManager());
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(mainIntent.getAction());
            filter.addCategory(mainIntent.getCategories().iterator().next());
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(main, filter);
            resolved = app.getPackageManager().resolveActivity(mainIntent, 0);
        }

        Intent launch = new Intent(app, LauncherActivity.class).putExtra("deeplink", "one://home");
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();

        Intent forwarded = shadowOf(activity).getNextStartedActivity();
        assertEquals(resolved.activityInfo.name, forwarded.getComponent().getClassName());
        assertEquals("one://home", forwarded.getStringExtra("deeplink"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logsItsRefusalWhenNoActivityAnswers() {
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ResolveInfo resolved = app.getPackageManager().resolveActivity(mainIntent, 0);
        if (resolved != null) {
            shadowOf(app.getPackageManager()).removeActivity(
                    new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name));
        }

        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LauncherActivity")) {
            logged |= item.msg.startsWith("No activity found to handle");
        }
        assertTrue(logged);
    }

    @Test
    public void aNewDriversStartEndsOnTheSignInPage() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent forwarded = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), forwarded.getComponent().getClassName());

        // No driver has signed in: the home page finds no ticket, signs out and leaves.
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class, forwarded)
                .create().start().resume();
        assertTrue(home.get().isFinishing());
        Intent signIn = shadowOf(app).getNextStartedActivity();
        assertEquals(DriverLoginFlutterActivity.class.getName(), signIn.getComponent().getClassName());
        home.pause().stop().destroy();
        assertFalse(Robolectric.buildActivity(DriverLoginFlutterActivity.class, signIn).setup().get().isFinishing());
    }
}
