package com.didiglobal.driver.core.app.init.base;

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

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import experiment.ExperimentManager;

/**
 * The Security job, run by the init jobs on their background thread, starts the session log with
 * the security host: its start line names the host as the car colour.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityInitTest {

    private static void set(Class<?> holder, Object target, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static int sessionStarts() {
        int count = 0;
        for (ShadowLog.LogItem item : new ArrayList<>(ShadowLog.getLogsForTag("Session"))) {
            if (item.msg.startsWith("session_start") && item.msg.contains("car_color=api-sec.ridehail.example")) {
                count++;
            }
        }
        return count;
    }

    private Object loggerConfig;

    @After
    public void tearDown() throws Exception {
        set(LoggerFactory.class, null, "config", loggerConfig);
        InitJobCleanup.undo();
    }

    @Test
    public void theJobStartsTheSessionLogWithTheSecurityHost() throws Exception {
        set(ExperimentManager.class, null, "appContext", null);
        InitJobManager manager = InitJobManager.getInstance();
        set(InitJobManager.class, manager, "enabled", null);
        set(InitJobManager.class, manager, "config", null);
        set(InitJobManager.class, manager, "jobs", new ArrayList<>());
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\"}}")
                .commit();
        assertTrue(manager.isEnabled());
        Field config = LoggerFactory.class.getDeclaredField("config");
        config.setAccessible(true);
        loggerConfig = config.get(null);
        LoggerFactory.init(app, new LoggerConfig.b_2().q(true).s(false).p());
        int before = sessionStarts();

        manager.onAppAttach(app);
        manager.onAppCreate();

        for (int i = 0; i < 500 && sessionStarts() == before; i++) {
            Thread.sleep(10);
        }
        assertTrue(sessionStarts() > before);
    }
}
