/*
 * Backs ExecutorBase with a TracingThreadPoolExecutor whose core and maximum sizes both equal
 * maxPoolSize. The pool uses an unbounded queue and a NamedThreadFactory for the thread type.
 * schedule hands each task straight to the pool, and the pool reports its termination back through
 * onTerminated. Both shutdown methods run the base-class step first and then the pool's;
 * shutdownNow returns the unrun tasks from both.
 */
package com.google.android.libraries.navigation.internal.concurrent;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.logging.ThreadLogger;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor implementation that delegates to a {@link ThreadPoolExecutor}.
 */
final class ThreadPoolTaskExecutor extends ExecutorBase {
    /** The wrapped ThreadPoolExecutor that actually performs tasks. */
    private final ThreadPoolExecutor executor;

    ThreadPoolTaskExecutor(
            NavigationFeatureFlags threadType,
            int maxPoolSize,
            Clock clock,
            ScheduledExecutorService timerExecutor,
            TraceNode rootNode,
            ThreadLogger logger) {
        super(threadType.threadName, clock, timerExecutor, rootNode);
        // ThreadPoolExecutor itself would throw IllegalArgumentException for a maximum size of
        // zero or less.
        av_2.a(maxPoolSize > 0);
        // With core equal to maximum and an unbounded LinkedBlockingQueue, the pool never grows
        // past maxPoolSize, and extra tasks wait in the queue. The 5000 ms keep-alive applies only
        // once core threads are allowed to time out.
        this.executor =
                new TracingThreadPoolExecutor(
                        this,
                        /* corePoolSize= */ maxPoolSize,
                        /* maximumPoolSize= */ maxPoolSize,
                        /* keepAliveTime= */ 5000,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(),
                        new NamedThreadFactory(threadType, logger),
                        rootNode);
        // Only enable core thread time out when the pool has more than one thread.
        executor.allowCoreThreadTimeOut(maxPoolSize > 1);
    }

    @Override
    protected final ExecutorStats getStats() {
        // Each value is read separately from the live pool, so under load the four numbers need
        // not match one single moment.
        return new ExecutorStats(
                executor.getActiveCount(),
                executor.getPoolSize(),
                executor.getMaximumPoolSize(),
                executor.getQueue().size());
    }

    @Override
    public final void shutdown() {
        // The base-class shutdown step runs while the pool has not yet been shut down.
        super.shutdown();
        executor.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        List<Runnable> executeTasks = super.shutdownNow();
        List<Runnable> pendingTasks = executor.shutdownNow();
        // Both lists go into one eb_2 builder, with the pool's unrun tasks added first.
        return new eb_2.a_2<Runnable>()
                .a(pendingTasks)
                .a(executeTasks)
                .a();
    }

    @Override
    protected final void schedule(DelayedTask<?> runnable) {
        // This is the only place tasks enter the private pool, so every task it runs is a
        // DelayedTask, which the casts in TracingThreadPoolExecutor rely on.
        executor.execute(runnable);
    }
}
