package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.session.Session;
import com.google.android.libraries.navigation.internal.stats.DistributionMetricImpl;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a distribution metric handle and forwards recorded values to it.
 */
public final class DistributionMetric {
    /** The backend handle. */
    private final DistributionMetricImpl delegate;

    /** Creates a metric without a backend handle. */
    public DistributionMetric() {
        this(null, null);
    }

    /** Records a value. */
    public final void record(long value) {
        if (delegate != null) {
            delegate.record(value);
        }
    }

    @Override
    public final String toString() {
        return delegate == null ? "" : delegate.toString();
    }

    /**
     * The session reference is accepted but not stored.
     */
    public DistributionMetric(DistributionMetricImpl delegate, AtomicReference<Session.State> reference) {
        this.delegate = delegate;
    }

    /** Records a value with the given weight. */
    public final void recordWithCount(long value, long weight) {
        // Dropped without a handle; otherwise value and weight are passed through unchanged.
        if (delegate != null) {
            delegate.recordWithCount(value, weight);
        }
    }
}
