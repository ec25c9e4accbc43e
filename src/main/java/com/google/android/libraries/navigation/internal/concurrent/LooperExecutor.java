/*
 * Adapts an existing Looper to ExecutorBase. Tasks are posted with their delay to a Handler on
 * that looper, and stop quits the looper after posting a final step that calls onTerminated. When
 * a parent trace node is given, two child nodes are created: one receives the looper's message
 * logging, and getTrace returns the other for executor-level tracing. LooperThread is a
 * HandlerThread that installs ChainingUncaughtHandler on start, for creating such loopers.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.tracedfutures.ContextPropagation;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.logging.ThreadLogger;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.TimeUnit;

/**
 * Executor that runs tasks on a looper thread.
 */
public class LooperExecutor extends ExecutorBase {

    public final Looper looper;
    private final Handler handler;
    private final TraceNode looperTrace;

    public LooperExecutor(
            Looper looper, NavigationFeatureFlags threadType, Clock clock, TraceNode parentTraceNode) {
        // The timer executor argument is null here; schedule applies each task's delay itself
        // through postDelayed.
        super(threadType.threadName, clock, null, parentTraceNode);
        this.looper = looper;
        this.handler = new Handler(looper);
        if (parentTraceNode != null) {
            looperTrace = parentTraceNode.child("Looper API", 1);
            executorTrace = parentTraceNode.child("Executor API", 1);
            // Every message the looper dispatches is reported to looperTrace.onMessage until the
            // final step posted by stop detaches the logger.
            looper.setMessageLogging(looperTrace::onMessage);
        } else {
            executorTrace = looperTrace = null;
        }
    }

    @Override
    public final void stop() {
        // The main looper must never be quit
        av_2.b(looper != Looper.getMainLooper());

        super.stop();

        // This step is posted before quitSafely, so it is already due and still runs. quitSafely
        // lets messages that are already due finish, but drops delayed messages that are still
        // pending.
        handler.post(
                ContextPropagation.wrap(
                        () -> {
                            onTerminated();
                            // getTrace is non-null exactly when a parent trace node was given,
                            // which is also the only case where message logging was attached.
                            if (getTrace() != null) {
                                looper.setMessageLogging(null);
                            }
                        }));
        looper.quitSafely();
    }

    @Override
    protected final void schedule(DelayedTask<?> task) {
        // The delay is converted to milliseconds for postDelayed; a value of zero or less runs as
        // soon as the looper reaches it.
        handler.postDelayed(task, task.getDelay(TimeUnit.MILLISECONDS));
    }

    /**
     * Returns non null handle to a trace node that can be used to trace activity of this executor
     * if structured tracing was enabled while executor was created.
     */
    @Override
    protected final TraceNode getTrace() {
        return executorTrace; // Not looperTrace
    }

    /**
     * Assigned in both constructor branches; it is null when no parent trace node was given.
     */
    private final TraceNode executorTrace;

    /**
     * HandlerThread that carries a thread type and wraps its uncaught-exception handler each time
     * start is called.
     */
    static final class LooperThread extends HandlerThread implements TypedThread {
        private final NavigationFeatureFlags type;

        private final ThreadLogger logger;

        LooperThread(NavigationFeatureFlags type, ThreadLogger logger) {
            super(type.threadName, type.priority);
            this.type = type;
            this.logger = logger;
        }

        @Override
        public final synchronized void start() {
            // The wrapper is installed before super.start, so it is in place before the thread
            // runs any code.
            ChainingUncaughtHandler.install(this, logger);
            super.start();
        }

        @Override
        public final NavigationFeatureFlags getThreadType() {
            return type;
        }
    }
}
