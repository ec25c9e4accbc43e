package app.init;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import experiment.ExperimentManager;

/**
 * The EventBus job, run by the init jobs at application create, installs the default bus unless
 * the lazy-init experiment is on; with no stored result of that experiment (the fallback result)
 * it counts as on, and the bus waits for its first use.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusInitTest {

    private DriverApplication app;

    private static void set(Class<?> holder, Object target, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Before
    public void reset() throws Exception {
        // Earlier tests in this process may have made the default bus, read the experiment or run
        // the jobs with another application.
        set(EventBus.class, null, "defaultInstance", null);
        set(EventBusInit.class, null, "enabledCache", null);
        set(EventBusInit.class, null, "initialized", false);
        set(ExperimentManager.class, null, "appContext", null);
        InitJobManager manager = InitJobManager.getInstance();
        set(InitJobManager.class, manager, "enabled", null);
        set(InitJobManager.class, manager, "config", null);
        set(InitJobManager.class, manager, "jobs", new java.util.ArrayList<>());
        app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\","
                        + " \"MMKV_init_time\": \"ON_FIRST_ACTIVITY\"}}").commit();
    }

    private static boolean defaultBusInstalled() {
        try {
            EventBus.builder().installDefaultEventBus();
            return false;
        } catch (EventBusException e) {
            return true;
        }
    }

    private void runJobs() {
        InitJobManager manager = InitJobManager.getInstance();
        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        manager.onAppCreate();
    }

    @After
    public void tearDown() throws Exception {
        InitJobCleanup.undo();
    }

    @Test
    public void withLazyInitOffTheJobInstallsTheDefaultBus() {
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_anr_eventbus_init_when_use", "{\"allow\": false}").commit();

        runJobs();

        assertTrue(defaultBusInstalled());
    }

    @Test
    public void withNoStoredResultTheBusWaitsForItsFirstUse() throws Exception {
        runJobs();

        // Other start-up jobs may use the bus (EventBus.getDefault makes it); only this job's own
        // install is checked.
        Field initialized = EventBusInit.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        if (initialized.getBoolean(null)) {
            fail("the job installed the bus although the fallback result counts as lazy init");
        }
    }
}
