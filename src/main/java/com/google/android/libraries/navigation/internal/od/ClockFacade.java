/*
 * Implements Clock2 by forwarding each of its six readings unchanged to the SystemClockSource that
 * the constructor creates. Callers therefore get the platform clocks behind the Clock2 interface.
 */
package com.google.android.libraries.navigation.internal.od;

import android.content.Context;

import com.google.android.libraries.navigation.internal.ob.Clock;
import com.google.android.libraries.navigation.internal.ob.Clock2;

/**
 * A source of time measurements. Current implementation delegates to {@link SystemClockSource}.
 */
public final class ClockFacade implements Clock2 {
    /**
     * This instance is fixed at construction, and every method reads through it, so replacing the
     * source here changes all six readings together.
     */
    private final Clock clock;

    public ClockFacade(Context context) {
        this.clock = new SystemClockSource();
    }

    @Override
    public final long threadTimeMillis() {
        return clock.threadTimeMillis();
    }

    @Override
    public final long wallTimeMillis() {
        return clock.wallTimeMillis();
    }

    @Override
    public final long elapsedRealtimeMillis() {
        return clock.elapsedRealtimeMillis();
    }

    @Override
    public final long elapsedNanos() {
        return clock.elapsedNanos();
    }

    @Override
    public final long nanoTime() {
        return clock.nanoTime();
    }

    @Override
    public final long uptimeMillis() {
        return clock.uptimeMillis();
    }
}
