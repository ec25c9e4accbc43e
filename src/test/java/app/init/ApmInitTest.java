package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.logging.LoggerConfig;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import experiment.ExperimentManager;

/**
 * The APM job, run by the init jobs at application create, installs the hooks: the system-call
 * switches are read from their toggles, a switch the server turned off as off, the others on.
 */
@RunWith(RobolectricTestRunner.class)
public class ApmInitTest {

    private static Object get(Class<?> holder, Object target, String name) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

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
    public void theJobReadsTheHookSwitches() throws Exception {
        // Earlier tests in this process may have installed the hooks or run the jobs.
        set(AssitHookUtil.class, AssitHookUtil.getInstance(), "mInitialized", false);
        set(ExperimentManager.class, null, "appContext", null);
        InitJobManager manager = InitJobManager.getInstance();
        set(InitJobManager.class, manager, "enabled", null);
        set(InitJobManager.class, manager, "config", null);
        set(InitJobManager.class, manager, "jobs", new java.util.ArrayList<>());
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).p());
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\","
                        + " \"MMKV_init_time\": \"ON_FIRST_ACTIVITY\"}}")
                .putString("app_apm_getpackageinfo_driver_global", "{\"allow\": false}")
                .putString("global_driver_apm_getactivenetworkinfo", "{\"allow\": true}").commit();

        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        manager.onAppCreate();

        Map<?, ?> switches = (Map<?, ?>) get(AssitHookUtil.class, null, "sApolloExtra");
        assertEquals(Boolean.FALSE, switches.get("app_apm_getpackageinfo_driver_global"));
        assertEquals(Boolean.TRUE, switches.get("global_driver_apm_getactivenetworkinfo"));
    }
}
