package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.session.Session;
import com.google.android.libraries.navigation.internal.stats.MetricsBackend;
import com.google.android.libraries.navigation.internal.stats.TimerSessionImpl;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A session for timing an execution with controlled interval.
 */
public final class TimerSession implements Closeable {
    /** The backend handle. */
    private final TimerSessionImpl delegate;

    /** The bound session reference, or null for the default reference. */
    private final AtomicReference<Session.State> reference;

    /** Creates a session without a backend handle. */
    public TimerSession() {
        this(null, null);
    }

    /** @return the elapsed time, or 0 without a backend handle. */
    public final long getElapsed() {
        // Without a handle, the elapsed time is 0.
        return delegate == null ? 0L : delegate.getElapsed();
    }

    /** Stops the timer. */
    public final void stop() {
        if (delegate != null) {
            // Stopping reports under the bound reference, or the default reference if none.
            delegate.stop(reference != null ? reference : MetricsBackend.DEFAULT_REFERENCE);
        }
    }

    /** Resets the timer. */
    public final void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    /**
     * The session reference is stored and used when the timer stops.
     */
    public TimerSession(TimerSessionImpl delegate, AtomicReference<Session.State> reference) {
        this.delegate = delegate;
        this.reference = reference;
    }

    @Override
    public final void close() {
        // Closing stops the timer, so try-with-resources times the enclosed block.
        stop();
    }
}
