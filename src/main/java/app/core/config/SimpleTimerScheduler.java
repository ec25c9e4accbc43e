/*
 * Runs a task repeatedly on the main thread. start posts the first tick after one interval, each
 * tick runs the task and then posts itself again, and stop removes the pending tick.
 */
package app.core.config;

import android.os.Handler;
import android.os.Looper;

import app.debug2.DebugLog;

public class SimpleTimerScheduler {

    private final Runnable task;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** unit: ms */
    private final int intervalMs;

    public SimpleTimerScheduler(Runnable task, int intervalMs) {
        this.task = task;
        this.intervalMs = intervalMs;
    }

    public void start() {
        DebugLog.debug("SimpleTimerTaskScheduler", "start task");

        handler.postDelayed(tickRunnable, intervalMs);
    }

    public void stop() {
        DebugLog.debug("SimpleTimerTaskScheduler", "destroy task");

        handler.removeCallbacks(tickRunnable);
    }

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            task.run();

            // Rescheduling after the task runs makes the period the interval plus the task's run
            // time. If the task throws, no next tick is posted.
            handler.postDelayed(this, intervalMs);
        }
    };
}
