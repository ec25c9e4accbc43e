package com.didiglobal.driver.core.app.init.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;

import app.services.ServiceLocator;
import app.startup3.InitJob;
import app.startup3.InitJobManager;
import experiment.ExperimentManager;

/** Finds a start-up job among those the service registry lists, by its name. */
final class InitJobs {

    private InitJobs() {
    }

    static InitJob registered(String name) {
        for (InitJob job : ServiceLocator.of(InitJob.class)) {
            if (name.equals(job.getName())) {
                return job;
            }
        }
        throw new AssertionError("no registered job " + name);
    }

    /**
     * Names this process as one of the app's others (the package and the suffix) and runs the
     * start-up jobs there, as the application's attach and create do with the init-job toggle on.
     * MMKV's job, whose native library is not on this host, is moved to the first activity.
     */
    static void startInProcess(DriverApplication app, String suffix) {
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(
                Collections.singletonList(new ActivityManager.RunningAppProcessInfo(
                        app.getPackageName() + suffix, android.os.Process.myPid(), null)));
        ReflectionHelpers.setField(app, "processInfo", null);
        ReflectionHelpers.setStaticField(ExperimentManager.class, "appContext", null);
        app.getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("ibt_driver_init_job", "{\"allow\": true, \"params\": {\"init_version\": \"0.0.1\","
                        + " \"MMKV_init_time\": \"ON_FIRST_ACTIVITY\"}}").commit();
        InitJobManager manager = InitJobManager.getInstance();
        ReflectionHelpers.setField(manager, "enabled", null);
        ReflectionHelpers.setField(manager, "config", null);
        ReflectionHelpers.setField(manager, "jobs", new ArrayList<>());
        assertTrue(manager.isEnabled());
        manager.onAppAttach(app);
        manager.onAppCreate();
    }
}
