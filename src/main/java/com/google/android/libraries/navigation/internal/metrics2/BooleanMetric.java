package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.session.Session;
import com.google.android.libraries.navigation.internal.stats.BooleanMetricImpl;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a boolean metric handle and provides an interface for updating it.
 */
public final class BooleanMetric {
    /** The backend handle, or null if there is none. */
    private final BooleanMetricImpl delegate;

    /** Creates a metric without a backend handle. */
    public BooleanMetric() {
        this(null, null);
    }

    /** Updates the value of the boolean record. */
    public final void setValue(boolean value) {
        // Without a backend handle, the update is dropped.
        if (delegate != null) {
            delegate.setValue(value);
        }
    }

    @Override
    public final String toString() {
        // This returns an empty string when there is no handle.
        return delegate == null ? "" : delegate.toString();
    }

    /**
     * The session reference is accepted but not stored.
     */
    public BooleanMetric(BooleanMetricImpl delegate, AtomicReference<Session.State> reference) {
        this.delegate = delegate;
    }
}
