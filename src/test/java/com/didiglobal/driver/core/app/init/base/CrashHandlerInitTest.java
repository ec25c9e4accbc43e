package com.didiglobal.driver.core.app.init.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.startup3.InitJobCleanup;
import app.startup3.InitJobManager;
import experiment.ExperimentManager;

/**
 * The crash handler job, run by the init jobs at application create, installs RxJava's global
 * error handler: an error that a finished stream can no longer deliver is dropped, any other goes
 * to the thread's uncaught-exception handler.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerInitTest {

    private static void set(Class<?> holder, Object target, String name, Object value) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @After
    public void tearDown() throws Exception {
        Thread.currentThread().setUncaughtExceptionHandler(null);
        RxJavaPlugins.reset();
        InitJobCleanup.undo();
    }

    @Test
    public void undeliverableErrorsAreDroppedAndOthersReachTheThreadsHandler() throws Exception {
        set(ExperimentManager.class, null, "appContext", null);
        InitJobManager manager = InitJobManager.getInstance();
        set(InitJobManager.class, manager, "enabled", null);
        set(InitJobManager.class, manager, "config", null);
        set(InitJobManager.class, manager, "jobs", new ArrayList<>());
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\"}}")
                .commit();
        RxJavaPlugins.reset();

        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        manager.onAppCreate();

        final List<Throwable> uncaught = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        // RxJava wraps an error that is no bug (such as an IOException) as undeliverable.
        RxJavaPlugins.onError(new IOException("stream already ended"));
        assertTrue(uncaught.isEmpty());

        IllegalStateException bug = new IllegalStateException("bug");
        RxJavaPlugins.onError(bug);
        assertEquals(1, uncaught.size());
        assertEquals(bug, uncaught.get(0));
    }
}
