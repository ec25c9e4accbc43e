package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.session.Session;
import com.google.android.libraries.navigation.internal.stats.DistributionBuckets;
import com.google.android.libraries.navigation.internal.stats.MetricsBackend;

import java.util.concurrent.atomic.AtomicReference;

/** Provides access to metric wrappers. */
public final class MetricHandleFactory {
    /**
     * The same reference is handed to every metric this factory creates.
     */
    private final AtomicReference<Session.State> bindingReference =
            new AtomicReference<>();
    /**
     * backend is always null, so every new*Metric method returns a metric without a handle, whose
     * updates are dropped.
     */
    private final MetricsBackend backend = null;

    /** Constructs the factory without a backend. */
    public MetricHandleFactory() {
        this(null);
    }

    /**
     * Resolves the boolean counter handle for {@code name}.
     *
     * @return the counter handle
     */
    public final BooleanMetric newBooleanMetric(String name) {
        return backend == null
                ? new BooleanMetric()
                : new BooleanMetric(backend.newBoolean(name), bindingReference);
    }

    /**
     * Resolves the counter handle for {@code name}.
     *
     * @return the counter handle
     */
    public final CounterMetric newCounterMetric(String name) {
        return backend == null
                ? new CounterMetric()
                : new CounterMetric(backend.newCounter(name), bindingReference);
    }

    /**
     * Resolves the counter handle for {@code name}.
     *
     * @return the counter handle
     */
    public final IntMetric newIntMetric(String name) {
        return backend == null
                ? new IntMetric()
                : new IntMetric(backend.newInt(name), bindingReference);
    }

    private MetricHandleFactory(MetricsBackend backend) {
    }

    /**
     * Resolves the distribution counter handle for {@code name}.
     *
     * @return the counter handle
     */
    public final DistributionMetric newDistributionMetric(
            String name, DistributionBuckets bucketConfig) {
        return backend == null
                ? new DistributionMetric()
                : new DistributionMetric(
                backend.newDistribution(name, bucketConfig), bindingReference);
    }

    /**
     * Resolves the timer distribution counter handle for {@code name}.
     *
     * @return the counter handle
     */
    public final TimerMetric newTimerMetric(
            String name, DistributionBuckets bucketConfig) {
        return backend == null
                ? new TimerMetric()
                : new TimerMetric(backend.newTimer(name, bucketConfig), bindingReference);
    }
}
