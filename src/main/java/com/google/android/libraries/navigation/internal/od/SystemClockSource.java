/*
 * Implements Clock by reading the platform clocks directly: wall time, the calling thread's CPU
 * time, System.nanoTime, and time since boot from SystemClock, where elapsed time includes deep
 * sleep and uptime excludes it.
 */
package com.google.android.libraries.navigation.internal.od;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.ob.Clock;

/** A source of time measurements. */
public final class SystemClockSource implements Clock {

    @Override
    public final long threadTimeMillis() {
        return SystemClock.currentThreadTimeMillis();
    }

    @Override
    public final long wallTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long elapsedRealtimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Delegates to ElapsedClock, which multiplies milliseconds by 1,000,000 where nanosecond
     * readings are unavailable.
     */
    @Override
    public final long elapsedNanos() {
        return ElapsedClock.elapsedNanos();
    }

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public final long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
