package driver.modules;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import app.apm.ApmCollectorManager;
import app.apm.ExecutorManager;
import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import experiment.ExperimentManager;

/**
 * The memory collector job, run by the init jobs at application create when the experiment
 * gd_apm_system_status_collect is on, starts the collection loop: its first round reports the
 * descriptor count, the Java heap and the process status in one event, under the run's trace id.
 */
@RunWith(RobolectricTestRunner.class)
public class MemCollectorModuleTest {

    private static void set(Class<?> holder, Object target, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static String event(String name) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            if (item.msg.startsWith(name + " ")) {
                return item.msg;
            }
        }
        return null;
    }

    @After
    public void tearDown() throws Exception {
        InitJobCleanup.undo();
    }

    @Test
    public void theFirstRoundReportsTheProcessStatus() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).s(false).p());
        set(ExperimentManager.class, null, "appContext", null);
        InitJobManager manager = InitJobManager.getInstance();
        set(InitJobManager.class, manager, "enabled", null);
        set(InitJobManager.class, manager, "config", null);
        set(InitJobManager.class, manager, "jobs", new java.util.ArrayList<>());
        // The collector's executors as new: an earlier run's stop shut them down for good.
        Constructor<ExecutorManager> fresh = ExecutorManager.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        ExecutorManager executors = fresh.newInstance();
        for (String name : new String[] {"loopExecutor", "taskExecutor"}) {
            Field field = ExecutorManager.class.getDeclaredField(name);
            field.setAccessible(true);
            set(ExecutorManager.class, ExecutorManager.Companion.getInstance(), name, field.get(executors));
        }
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\"}}")
                .putString("gd_apm_system_status_collect",
                        "{\"allow\": true, \"params\": {\"enable\": 1, \"startDelay\": 0, \"loop\": 600000}}")
                .commit();

        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        manager.onAppCreate();

        String event = null;
        try {
            for (int i = 0; i < 200 && event == null; i++) {
                Thread.sleep(25);
                event = event("tech_gd_apm_sys_params");
            }
        } finally {
            // The loop would report again in later tests.
            ApmCollectorManager.Companion.getInstance().stop();
        }
        assertNotNull(event);
        assertTrue(event, event.matches(".*\\bfd=[1-9]\\d*.*"));
        assertTrue(event, event.contains("mjm=" + Runtime.getRuntime().maxMemory() / (1024 * 1024)));
        assertTrue(event, event.matches(".*\\bvmrss=[1-9]\\d*.*"));
        assertTrue(event, event.matches(".*\\bptag=[0-9a-f]{32}\\b.*"));
    }
}
