package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.didichuxing.driver.sdk.DriverApplication;
import com.tencent.matrix.hook.AbsHook;
import com.tencent.matrix.hook.HookManager;
import com.tencent.matrix.hook.memory.WVPreAllocHook;
import com.tencent.matrix.hook.pthread.PthreadHook;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import experiment.ExperimentManager;

/**
 * The VM size trim job, run by the init jobs at application create, commits the hooks that the
 * gd_vms_trim experiment turns on (a flag of exactly 1) on a 32-bit device: the thread stack
 * shrink with the libraries it leaves alone, not the WebView hook whose flag is 2.
 */
@RunWith(RobolectricTestRunner.class)
public class VmSizeTrimInitTest {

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
    public void theExperimentChoosesTheHooks() throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "armeabi-v7a");
        set(ExperimentManager.class, null, "appContext", null);
        InitJobManager manager = InitJobManager.getInstance();
        set(InitJobManager.class, manager, "enabled", null);
        set(InitJobManager.class, manager, "config", null);
        set(InitJobManager.class, manager, "jobs", new java.util.ArrayList<>());
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\"}}")
                .putString("gd_vms_trim", "{\"allow\": true, \"params\": {\"th\": 1, \"wvh\": 2,"
                        + " \"is\": \"[\\\"libflutter.so\\\"]\"}}").commit();

        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        manager.onAppCreate();

        List<AbsHook> hooks = Collections.emptyList();
        for (int i = 0; i < 100 && hooks.isEmpty(); i++) {
            Thread.sleep(50);
            hooks = HookManager.INSTANCE.getCommittedHooks();
        }
        assertTrue(hooks.contains(PthreadHook.INSTANCE));
        assertFalse(hooks.contains(WVPreAllocHook.INSTANCE));
        assertEquals(Collections.singletonList("libflutter.so"),
                PthreadHook.INSTANCE.getThreadStackShrinkConfig().getIgnoreCreatorSoPatterns());
    }
}
