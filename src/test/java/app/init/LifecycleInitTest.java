package app.init;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.tracking2.SharedPrefs;
import appstate.AppStateMonitor;
import app.tracking2.ShadowMMKV;

/**
 * The lifecycle job follows the app in and out of the foreground: when the last screen goes away
 * the app is marked as in the background and, once permissions were granted, the visit is kept as
 * a warm one; coming back marks it in the foreground again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class LifecycleInitTest {

    @Before
    public void forgetAnEarlierApplication() throws Exception {
        // The state monitor keeps the application that an earlier test's init registered it on;
        // each test has another one.
        for (String name : new String[]{"registered", "startedCount"}) {
            java.lang.reflect.Field field = AppStateMonitor.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(AppStateMonitor.getInstance(), name.equals("registered") ? (Object) false : (Object) 0);
        }
    }

    @Test
    public void goingToTheBackgroundAndBackIsRecorded() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        new LifecycleInit().init(app);
        SharedPrefs.putBoolean("app_visit_info", "app_has_permission", true);
        assertTrue(SharedPrefs.getBoolean("app_visit_info", "app_visit_is_cold", false));

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(ImConfigPreferences.getInstance().getBoolean("app_background", true));

        screen.pause().stop();
        assertTrue(ImConfigPreferences.getInstance().getBoolean("app_background", false));
        assertFalse(SharedPrefs.getBoolean("app_visit_info", "app_visit_is_cold", true));
        assertTrue(SharedPrefs.getBoolean("app_visit_info", "app_visit_switch_background", false));

        screen.start().resume();
        assertFalse(ImConfigPreferences.getInstance().getBoolean("app_background", true));
    }
}
