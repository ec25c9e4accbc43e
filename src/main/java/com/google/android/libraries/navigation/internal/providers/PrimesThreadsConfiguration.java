/*
 * Immutable value that holds an optional executor override, a priority, a pool size and a
 * preference flag, and exposes them through the ExecutorConfig getters. equals compares against
 * any ExecutorConfig through those getters, and hashCode mixes the same four fields, so two
 * instances with equal values compare and hash alike.
 */
package com.google.android.libraries.navigation.internal.providers;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;

final class PrimesThreadsConfiguration extends ExecutorConfig {
    @Nullable
    private final ScheduledExecutor executorService;
    private final int metricExecutorPriority;
    private final int metricExecutorPoolSize;
    private final boolean enableDeferredTasks;

    private PrimesThreadsConfiguration(
            @Nullable ScheduledExecutor executorService,
            int metricExecutorPriority,
            int metricExecutorPoolSize,
            boolean enableDeferredTasks) {
        this.executorService = executorService;
        this.metricExecutorPriority = metricExecutorPriority;
        this.metricExecutorPoolSize = metricExecutorPoolSize;
        this.enableDeferredTasks = enableDeferredTasks;
    }

    /**
     * Package-visible constructor; the trailing byte is ignored and only sets this signature apart
     * from the private one it delegates to.
     */
    PrimesThreadsConfiguration(
            ScheduledExecutor executorService,
            int metricExecutorPriority,
            int metricExecutorPoolSize,
            boolean enableDeferredTasks,
            byte ignored) {
        this(executorService, metricExecutorPriority, metricExecutorPoolSize, enableDeferredTasks);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's getters rather than its fields, so any
        // ExecutorConfig with the same four values is equal; a null override matches only a null
        // override.
        if (o instanceof ExecutorConfig) {
            ExecutorConfig that = (ExecutorConfig) o;
            return (executorService == null
                    ? that.getExecutorOverride() == null
                    : executorService.equals(that.getExecutorOverride()))
                    && metricExecutorPriority == that.getPriority()
                    && metricExecutorPoolSize == that.getPoolSize()
                    && enableDeferredTasks == that.prefersPrimary();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's
        // hash, so field order changes the result; int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        // A null executor contributes 0.
        h$ ^= (executorService == null) ? 0 : executorService.hashCode();
        h$ *= 1000003;
        h$ ^= metricExecutorPriority;
        h$ *= 1000003;
        h$ ^= metricExecutorPoolSize;
        h$ *= 1000003;
        // The flag contributes 1231 for true or 1237 for false, the same values Boolean.hashCode()
        // uses.
        h$ ^= enableDeferredTasks ? 1231 : 1237;
        return h$;
    }

    @Override
    public final int getPoolSize() {
        return metricExecutorPoolSize;
    }

    @Override
    public final int getPriority() {
        return metricExecutorPriority;
    }

    @Nullable
    @Override
    public final ScheduledExecutor getExecutorOverride() {
        return executorService;
    }

    @Override
    public final boolean prefersPrimary() {
        return enableDeferredTasks;
    }

    @Override
    public final String toString() {
        return "PrimesThreadsConfigurations{"
                + "primesExecutorService="
                + executorService
                + ", primesMetricExecutorPriority="
                + metricExecutorPriority
                + ", primesMetricExecutorPoolSize="
                + metricExecutorPoolSize
                + ", enableDeferredTasks="
                + enableDeferredTasks
                + "}";
    }
}
