/*
 * Keeps a queue of runnables posted to a handler and decides whether the queue is dropped or
 * drained on the caller's thread, based on this process's importance from the activity manager.
 * postTask both records and posts a wrapper. flushPendingTasks either posts clearTask, which drops
 * the list while the posted wrappers still run later, or cancels each posted wrapper and runs it
 * at once. isServiceEnabled lazily loads and caches an experiment result that isFeatureEnabled
 * also reads.
 */
package com.didichuxing.driver.sdk;

import android.app.ActivityManager;
import android.content.Context;

import com.didi.sdk.util.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class AnrMonitor {

    private static volatile AnrMonitor instance;

    /**
     * The instance field is volatile, so this double check publishes a fully built instance.
     */
    public static AnrMonitor getInstance() {
        if (instance == null) {
            synchronized (AnrMonitor.class) {
                if (instance == null) {
                    instance = new AnrMonitor();
                }
            }
        }
        return instance;
    }

    private ExperimentResult config;

    private int importance;

    private Boolean enabled;

    /**
     * isServiceEnabled runs first so that config is loaded. It returns false whenever config is
     * null, so the short circuit keeps the getConfig call off a null config. Importance is the
     * value cached by updateImportance, not a fresh query; a feature key missing from the config
     * defaults to 1, which counts as enabled.
     */
    public boolean isFeatureEnabled(String feature) {
        return isServiceEnabled() && importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE
                && config.getConfig().getValue(feature, 1) == 1;
    }

    public boolean isForeground() {
        return getImportance() == ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE;
    }

    public void updateImportance() {
        this.importance = getImportance();
    }

    public void flushPendingTasks() {
        if (isForeground()) {
            HandlerUtils.post(clearTask);
        } else {
            List<Runnable> tasks = this.pendingTasks;
            if (tasks != null && tasks.size() > 0) {
                // Iterates over a copy because each wrapper removes itself from pendingTasks when
                // run, which would otherwise modify the list during iteration. Removing the
                // callback first keeps the handler from running the same wrapper a second time.
                for (Runnable r : new ArrayList<>(tasks)) {
                    HandlerUtils.removeCallbacks(r);
                    r.run();
                }
                pendingTasks.clear();
                // After this, pendingTasks is null until postTask sets a new list.
                pendingTasks = null;
            }
        }
    }

    public int getImportance() {
        ActivityManager am = (ActivityManager) DriverApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Stays 0 when the manager, the process list or an entry for this pid is missing.
        int importance = 0;
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();
            if (pids != null) {
                for (ActivityManager.RunningAppProcessInfo info : pids) {
                    if (info != null && info.pid == android.os.Process.myPid()) {
                        importance = info.importance;
                    }
                }
            }
        }
        new StringBuilder().append("importance: ").append(importance);
        return importance;
    }

    public boolean isServiceEnabled() {
        // The cache is used only while config is non-null, so a null experiment result is looked
        // up again on every call.
        if (config != null && enabled != null) {
            return enabled;
        }
        config = ExperimentManager.getResult("global_driver_anr_service_start");
        if (config != null && config.allow()) {
            enabled = true;
        } else {
            enabled = false;
        }
        return enabled;
    }

    private Runnable clearTask = new Runnable() {
        @Override
        public void run() {
            if (pendingTasks != null && pendingTasks.size() > 0) {
                pendingTasks.clear();
                pendingTasks = null;
            }
        }
    };

    private List<Runnable> pendingTasks = new ArrayList<>();

    /**
     * Recreates the list if a flush or clearTask set it to null. The wrapper is added to the list
     * before it is posted, so a flush can find it.
     */
    public void postTask(Runnable r) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<>();
        }
        final Runnable task = r;
        Runnable wrapper = new Runnable() {
            @Override
            public void run() {
                // The wrapper removes itself by identity before running, so the list holds only
                // wrappers that have not run yet.
                if (pendingTasks != null) {
                    pendingTasks.remove(this);
                }
                task.run();
            }
        };
        pendingTasks.add(wrapper);
        HandlerUtils.post(wrapper);
    }
}
