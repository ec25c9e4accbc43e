/*
 * ThreadPoolExecutor that, when given a trace node, opens a child span for each task before it
 * runs and ends that span afterwards, storing the span on the task in between. When the pool
 * terminates, it calls onTerminated on the owning ThreadPoolTaskExecutor.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Traces task execution and notifies its owner on termination. */
final class TracingThreadPoolExecutor extends ThreadPoolExecutor {
    private final ThreadPoolTaskExecutor owner;
    private final TraceNode trace;

    TracingThreadPoolExecutor(
            ThreadPoolTaskExecutor owner,
            int corePoolSize,
            int maximumPoolSize,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue<Runnable> workQueue,
            ThreadFactory threadFactory,
            TraceNode trace) {
        // The keep-alive time is passed through as given in keepAliveTime.
        super(
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                workQueue,
                threadFactory);
        this.owner = owner;
        this.trace = trace;
    }

    @Override
    protected final void beforeExecute(Thread thread, Runnable task) {
        if (trace != null) {
            // Any task that is not an ExecutorBase.DelayedTask makes this cast throw. The child
            // span is named from the task's label and level.
            ExecutorBase.DelayedTask<?> delayedTask = (ExecutorBase.DelayedTask<?>) task;
            delayedTask.swapSpan(trace.child(delayedTask.getLabel(), delayedTask.level));
        }
    }

    @Override
    protected final void afterExecute(Runnable task, Throwable thrown) {
        if (trace != null) {
            // The span removed by swapSpan(null) is passed to endSpan. afterExecute also runs when
            // the task threw, so the span is ended in that case too.
            trace.endSpan(((ExecutorBase.DelayedTask<?>) task).swapSpan(null));
        }
    }

    @Override
    protected final void terminated() {
        // Runs once the pool has shut down and all of its workers have exited.
        owner.onTerminated();
    }
}
