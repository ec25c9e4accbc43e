/*
 * Kills the app's own process when it is found in the background, checking on a fixed repeating
 * delay. The first killIfBackgrounded call in the process, from any instance, schedules a
 * RepeatingRunnable on the executor from the supplier. The runnable then runs every threshold
 * minutes and kills the process only if the isBackground check returns true. The static scheduled
 * flag, guarded by the class lock, keeps this to one schedule per process.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

import android.annotation.TargetApi;
import android.app.ActivityManager;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;

import java.util.concurrent.TimeUnit;

public final class BackgroundKillScheduler implements BackgroundKiller
{
    /**
     * Static and read and written only under the class lock, so a second instance cannot start a
     * second schedule.
     */
    private static boolean scheduled;
    private final cc_2<bf_2> scheduler;
    private final int threshold;
    private final cc_2<Boolean> isBackground;
    
    public BackgroundKillScheduler(final cc_2<bf_2> supplier) {
        this(supplier, 10);
    }
    
    private BackgroundKillScheduler(final cc_2<bf_2> supplier, final int n) {
        this(supplier, 10, BackgroundKillScheduler::isAppInBackground);
    }
    
    private BackgroundKillScheduler(final cc_2<bf_2> scheduler, final int n, final cc_2<Boolean> isBackground) {
        this.scheduler = scheduler;
        // The delay is never below 5 minutes; for example, n = 3 gives 5 and n = 10 gives 10.
        this.threshold = Math.max(5, n);
        this.isBackground = isBackground;
    }
    
    @TargetApi(16)
    static boolean isAppInBackground() {
        final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        try {
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
        }
        catch (RuntimeException ex) {
            return false;
        }
        // Larger importance values mean a less important process; 400 and above counts as
        // background here.
        return runningAppProcessInfo.importance >= 400;
    }
    
    private static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        // Ends the VM with status 0 if killProcess returns.
        System.exit(0);
    }
    
    @Override
    public final void killIfBackgrounded() {
        synchronized (BackgroundKillScheduler.class) {
            if (!BackgroundKillScheduler.scheduled) {
                this.scheduleDelayed(() -> {
                    if (this.isBackground.a()) {
                        killProcess();
                    }
                    return;
                }, this.threshold, TimeUnit.MINUTES, this.scheduler.a());
                BackgroundKillScheduler.scheduled = true;
            }
        }
    }
    
    private final void scheduleDelayed(final Runnable runnable, final long n, final TimeUnit timeUnit, final bf_2 scheduledExecutor) {
        // The first check runs after n units, and RepeatingRunnable reschedules it with the same
        // delay after every run.
        FutureLogger.reportFailures(scheduledExecutor.a(new RepeatingRunnable(runnable, scheduledExecutor, n, timeUnit), n, timeUnit));
    }
}
