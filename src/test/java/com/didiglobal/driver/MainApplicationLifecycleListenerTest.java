package com.didiglobal.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.driver.sdk.ApplicationLifecycleListener;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.services.ServiceLocator;
import experiment.ExperimentManager;

/**
 * The application's main lifecycle listener follows the MMKV experiment: allowed, the start
 * stores the switch, and from the next start on the app's preferences are served from MMKV.
 */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationLifecycleListenerTest {

    private static void set(Class<?> holder, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @After
    public void tearDown() throws Exception {
        ContextHookHelper.setMmkvEnabled(false);
        set(ContextHookHelper.class, "mmkvEnabled", null);
    }

    @Test
    public void anAllowedMmkvExperimentServesPreferencesFromMmkvAfterTheNextStart() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        set(ExperimentManager.class, "appContext", null);
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_mmkv_toggle", "{\"allow\": true}").commit();
        set(ContextHookHelper.class, "mmkvEnabled", null);
        assertFalse(ContextHookHelper.isMmkvEnabled());

        int run = 0;
        for (ApplicationLifecycleListener listener : ServiceLocator.of(ApplicationLifecycleListener.class)) {
            if (listener instanceof MainApplicationLifecycleListener) {
                listener.onCreate(app);
                run++;
            }
        }
        assertEquals(1, run);
        // Read once a process: still off until the next start.
        assertFalse(ContextHookHelper.isMmkvEnabled());

        set(ContextHookHelper.class, "mmkvEnabled", null);
        assertTrue(ContextHookHelper.getMigratedPreferences(app, "driver_settings", Context.MODE_PRIVATE)
                instanceof ContextHookHelper.MmkvSharedPreferences);
    }
}
