package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.abn.bu_2;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallbacks;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Executes label placement work for a pass, with cancel and wake signaling.
 *
 * <p>Placement is driven by a single worker loop that runs placement, then waits for the next
 * update deadline or a wake signal.
 */
final class LabelPlacementTask implements Callable {
    // Controller owning pending ops and label placement.
    private final LabelControllerImpl pass;
    // Pass handle associated with this task.
    private final LabelPassHandle token;
    // Background executor used to run the loop.
    private final com.google.android.libraries.navigation.internal.abn.bg_2 scheduler;
    // Follows the scheduled run of this task.
    private final bu_2<Void> resultFuture;
    // Serializes placement execution to one runner at a time.
    private final java.util.concurrent.Semaphore runLock;

    private volatile bu_2<Void> pendingResult;

    private volatile boolean isStarted;
    private volatile boolean isCancelled;
    private volatile boolean hasPendingWake;

    // Creates a task for a specific pass handle and scheduler.
    LabelPlacementTask(LabelControllerImpl pass, LabelPassHandle token, com.google.android.libraries.navigation.internal.abn.bg_2 scheduler, Executor eventExecutor) {
        this.runLock = new java.util.concurrent.Semaphore(1);
        this.pendingResult = null;
        this.isStarted = false;
        this.isCancelled = false;
        this.hasPendingWake = false;
        this.pass = pass;
        this.token = token;
        this.scheduler = scheduler;
        this.resultFuture = new bu_2<>();
        FutureCallbacks.addLogging(this.resultFuture, eventExecutor);
    }

    // Runs the main loop until cancellation or a fatal error.
    private final Void runLoop() {
        while (true) {
            // Cancellation is checked both before and after waiting, so a cancel() during the wait
            // skips the next placement.
            if (this.isCancelled) {
                return null;
            }
            waitForWake();
            if (this.isCancelled) {
                return null;
            }
            try {
                TraceScope traceScope = Tracing.beginSection("LabelControllerImpl.runLabelPlacement");
                try {
                    // Allows one placement at a time. The finally block releases the permit
                    // whether placement returns or throws.
                    this.runLock.acquireUninterruptibly();
                    this.pass.runLabelPlacement(this.token);
                } catch (Throwable thrown) {
                    // A failure while closing the trace is attached as suppressed, so the
                    // placement exception is the one rethrown.
                    if (traceScope != null) {
                        try {
                            traceScope.close();
                        } catch (Throwable closeFailure) {
                            SuppressedExceptions.addSuppressed(thrown, closeFailure);
                        }
                    }
                    // Rethrowing leaves the loop and ends this task's run.
                    throw thrown;
                }
                if (traceScope != null) {
                    traceScope.close();
                }
            } finally {
                this.runLock.release();
            }
        }
    }

    // Processes pending ops and waits for the next wake or deadline.
    private final void waitForWake() {
        long nextWakeAt = Long.MAX_VALUE;
        while (!this.isCancelled) {
            long at = this.pass.styleProvider.now();
            if (this.hasPendingWake) {
                boolean processed = this.pass.processPendingOps();
                if (processed) {
                    // Only the first processed wake sets the deadline, so later wakes do not
                    // postpone placement. With a delay of 100 and a first wake at 1000, placement
                    // runs at 1100 even if another wake arrives at 1050.
                    if (nextWakeAt == Long.MAX_VALUE) {
                        nextWakeAt = this.pass.map.placementDelay() + at;
                    }
                } else {
                    // When processPendingOps() returns false, the deadline becomes now, so the
                    // wait ends and placement runs at once.
                    nextWakeAt = at;
                }
                this.hasPendingWake = false;
            }
            long timeout = com.google.android.libraries.navigation.internal.abk.m_2.a(nextWakeAt - at, 0L, 2147483647L);
            // Returning lets runLoop run placement. nextWakeAt is local, so the next call starts
            // with no deadline.
            if (timeout == 0) {
                return;
            }
            synchronized (this) {
                // Rechecked under the monitor that wake() and cancel() hold, so a signal sent just
                // before wait() is not missed.
                if (!this.hasPendingWake && !this.isCancelled) {
                    try {
                        wait(timeout);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag before ending the loop with an unchecked
                        // exception.
                        Thread.currentThread().interrupt();
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    // Signals the task to re-evaluate pending ops immediately.
    final synchronized void wake() {
        this.hasPendingWake = true;
        notifyAll();
    }

    // Requests shutdown and wakes the worker loop.
    final synchronized void cancel() {
        this.isCancelled = true;
        notifyAll();
    }

    // Schedules the task on the background scheduler.
    public final void start() {
        this.resultFuture.a(this.scheduler.a(this));
        // isStarted is set only after scheduling, so addListener() before this point runs the
        // listener immediately.
        this.isStarted = true;
    }

    // Registers a completion listener for the task.
    public final void addListener(Runnable listener, Executor executor) {
        if (this.isStarted) {
            this.resultFuture.addListener(listener, executor);
        } else {
            executor.execute(listener);
        }
    }

    @Override
    public final Object call() throws Exception {
        return runLoop();
    }

    // Returns true if the task is still running.
    final boolean isPending() {
        return !this.resultFuture.isDone();
    }
}
