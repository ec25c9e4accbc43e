/*
 * Builds TaskScheduler instances through TaskScheduler.Builder in three fixed configurations, each
 * with a queue cap of 25 and the given executor. createLifoCache and createLifoCacheWithLoader
 * both run one task at a time in LIFO order; they differ only in that the latter sets the callback
 * taken from a CallbackEvent. createCache also sets that callback, allows two concurrent tasks and
 * never sets queueOrder, so it keeps the builder's default order.
 */
package com.google.android.libraries.navigation.internal.scheduling;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.events.CallbackEvent;
import com.google.android.libraries.navigation.internal.wq.TaskScheduler;

public class CacheFactory {
    static TaskScheduler createLifoCache(ScheduledExecutor executor) {
        TaskScheduler.Builder builder = new TaskScheduler.Builder();
        builder.executor = executor;
        TaskScheduler.Builder configured = builder.setMaxConcurrent(1);
        configured.queueOrder = TaskScheduler.QueueOrder.LIFO;
        return configured.setMaxQueued(25).build();
    }

    static TaskScheduler createCache(ScheduledExecutor executor, CallbackEvent<Object> event) {
        TaskScheduler.Builder builder = new TaskScheduler.Builder();
        builder.callback = event.callback();
        TaskScheduler.Builder configured = builder.setMaxQueued(25).setMaxConcurrent(2);
        configured.executor = executor;
        return configured.build();
    }

    static TaskScheduler createLifoCacheWithLoader(ScheduledExecutor executor, CallbackEvent<Object> event) {
        TaskScheduler.Builder builder = new TaskScheduler.Builder();
        builder.callback = event.callback();
        builder.executor = executor;
        TaskScheduler.Builder configured = builder.setMaxConcurrent(1);
        configured.queueOrder = TaskScheduler.QueueOrder.LIFO;
        return configured.setMaxQueued(25).build();
    }
}
