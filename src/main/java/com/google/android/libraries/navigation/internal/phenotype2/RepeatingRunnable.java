/*
 * Each run executes the wrapped task, then schedules this same object again after delay in unit
 * and passes the resulting future to FutureLogger. The result is an endless repeat with a fixed
 * gap between runs.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

import com.google.android.libraries.navigation.internal.abn.bf_2;

import java.util.concurrent.TimeUnit;

final class RepeatingRunnable implements Runnable
{
    private final Runnable task;
    private final bf_2 scheduler;
    private final long delay;
    private final TimeUnit unit;
    
    @Override
    public final void run() {
        // If the task throws, the reschedule below is skipped and the repeat stops.
        this.task.run();
        FutureLogger.reportFailures(this.scheduler.a(this, this.delay, this.unit));
    }
    
    RepeatingRunnable(final Runnable task, final bf_2 scheduler, final long delay, final TimeUnit unit) {
        this.task = task;
        this.scheduler = scheduler;
        this.delay = delay;
        this.unit = unit;
    }
}
