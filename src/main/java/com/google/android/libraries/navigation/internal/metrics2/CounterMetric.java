package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.session.Session;
import com.google.android.libraries.navigation.internal.stats.CounterMetricImpl;
import com.google.android.libraries.navigation.internal.stats.MetricsBackend;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a count value and provides interfaces for updating and publishing.
 */
public final class CounterMetric {
    /** The backend handle, or null if there is none. */
    private final CounterMetricImpl delegate;

    /** The bound session reference, or null for the default reference. */
    private final AtomicReference<Session.State> reference;

    /** Creates a metric without a backend handle. */
    public CounterMetric() {
        this(null, null);
    }

    /** Increments the count by one. */
    public final void increment() {
        if (delegate != null) {
            // increment adds one sample of value 0 with count 1 under the bound reference, or the
            // default reference if none, while add uses a separate call.
            delegate.addSample(0L, 1L, reference != null ? reference : MetricsBackend.DEFAULT_REFERENCE);
        }
    }

    @Override
    public final String toString() {
        return delegate == null ? "" : delegate.toString();
    }

    /**
     * The session reference is stored and used when the count is incremented.
     */
    public CounterMetric(CounterMetricImpl delegate, AtomicReference<Session.State> reference) {
        this.delegate = delegate;
        this.reference = reference;
    }

    /** Adds a value to this counter. */
    public final void add(long value) {
        if (delegate != null) {
            delegate.add(value);
        }
    }
}
