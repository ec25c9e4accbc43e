package app.init2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import app.tracker.hummer.HummerTracker;
import experiment.ExperimentManager;
import trackerfactory.PerfTrackerFactory;

/**
 * The Hummer job, run from the service registry by the init jobs, sets up the Hummer SDK with the
 * app's id and name space, so a Hummer page's performance tracker is the app's, not the no-op one.
 */
@RunWith(RobolectricTestRunner.class)
public class HummerInitializerTest {

    private static void set(Class<?> holder, Object target, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @After
    public void tearDown() throws Exception {
        InitJobCleanup.undo();
    }

    @Test
    public void theJobGivesHummerPagesTheAppsTracker() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        assertFalse(PerfTrackerFactory.create(app) instanceof HummerTracker);
        set(ExperimentManager.class, null, "appContext", null);
        InitJobManager manager = InitJobManager.getInstance();
        set(InitJobManager.class, manager, "enabled", null);
        set(InitJobManager.class, manager, "config", null);
        set(InitJobManager.class, manager, "jobs", new ArrayList<>());
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\"}}")
                .commit();
        assertTrue(manager.isEnabled());

        manager.onAppAttach(app);
        manager.onAppCreate();

        assertTrue(PerfTrackerFactory.create(app) instanceof HummerTracker);
        assertEquals("YOUR_APP_ID", ((HummerTracker) PerfTrackerFactory.create(app)).appId);
    }
}
