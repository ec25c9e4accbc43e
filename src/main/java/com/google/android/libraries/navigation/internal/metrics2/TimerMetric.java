package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.session.Session;
import com.google.android.libraries.navigation.internal.stats.TimerMetricImpl;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a timer metric handle and starts timer sessions.
 */
public final class TimerMetric {
    /** The backend handle, or null if there is none. */
    private final TimerMetricImpl delegate;
    private final AtomicReference<Session.State> reference;

    /** Creates a metric without a backend handle. */
    public TimerMetric() {
        this(null, null);
    }

    /** Starts a timer session; without a backend the session does nothing. */
    public final TimerSession start() {
        // Without a handle, the returned session reports an elapsed time of 0 and its stop does
        // nothing.
        return delegate != null
                ? new TimerSession(delegate.start(), reference)
                : new TimerSession();
    }

    @Override
    public final String toString() {
        return delegate == null ? "" : delegate.toString();
    }

    public TimerMetric(TimerMetricImpl delegate, AtomicReference<Session.State> reference) {
        this.delegate = delegate;
        // The reference is kept so that the sessions it starts receive the factory's binding
        // reference.
        this.reference = reference;
    }
}
