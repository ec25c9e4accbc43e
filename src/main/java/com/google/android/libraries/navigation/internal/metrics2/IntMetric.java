package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.session.Session;
import com.google.android.libraries.navigation.internal.stats.IntMetricImpl;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps an indexed metric handle and provides interfaces for updating and reading it.
 */
public final class IntMetric {
    /** The backend handle, or null if there is none. */
    private final IntMetricImpl delegate;

    /** Creates a metric without a backend handle. */
    public IntMetric() {
        this(null, null);
    }

    /** Gets the value at the given index. */
    public final long getValue(int index) {
        // Without a handle, every index reads 0.
        return delegate == null ? 0L : delegate.getValue(index);
    }

    /** Resets the value at the given index. */
    public final void reset(int index) {
        if (delegate != null) {
            delegate.reset(index);
        }
    }

    @Override
    public final String toString() {
        return delegate == null ? "" : delegate.toString();
    }

    /**
     * The session reference is accepted but not stored.
     */
    public IntMetric(IntMetricImpl delegate, AtomicReference<Session.State> reference) {
        this.delegate = delegate;
    }

    /** Updates the value at the given index. */
    public final void setValue(int index, long value) {
        if (delegate != null) {
            delegate.setValue(index, value);
        }
    }
}
