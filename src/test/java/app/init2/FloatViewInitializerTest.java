package app.init2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.didichuxing.driver.sdk.DriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.services.ServiceLocator;
import app.startup3.InitJob;
import floatwindow.DriverFloatViewManager;
import floatwindow.ForegroundTracker;

/**
 * The start-up job "FloatView" from the registry hooks the float window manager to the app's
 * screens, so the manager knows when the app goes to the background (when the ball may show) and
 * comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatViewInitializerTest {

    @Test
    public void theStartUpJobLetsTheFloatWindowFollowTheApp() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        InitJob job = null;
        for (InitJob candidate : ServiceLocator.getServices(InitJob.class)) {
            if ("FloatView".equals(candidate.getName())) {
                job = candidate;
            }
        }
        assertNotNull(job);
        // The manager is this process's; each earlier test's start hooked its tracker to that
        // test's application (whose screens stay counted), so this test starts from a new one.
        java.lang.reflect.Field instance = DriverFloatViewManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        job.init(app);

        ForegroundTracker tracker = DriverFloatViewManager.getInstance(app).getLifecycleTracker();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(tracker.isForeground());
        screen.pause().stop();
        assertFalse(tracker.isForeground());
    }
}
