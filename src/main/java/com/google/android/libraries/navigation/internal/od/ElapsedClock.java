package com.google.android.libraries.navigation.internal.od;

import android.annotation.TargetApi;
import android.os.SystemClock;

/** Reads the time since boot, preferring nanosecond precision where the platform offers it. */
final class ElapsedClock {
    /**
     * Probed once at class load; catching Throwable also covers the error thrown when the method
     * is missing on older platforms, so the probe never fails class loading.
     */
    private static final boolean nanosSupported = probeNanos();

    /**
     * Returns the time since system boot, in nanoseconds, including time spent in deep sleep.
     * Falls back to millisecond precision when {@code elapsedRealtimeNanos} is unavailable.
     */
    @TargetApi(17)
    static long elapsedNanos() {
        if (nanosSupported) {
            return SystemClock.elapsedRealtimeNanos();
        } else {
            // Millisecond fallback keeps the nanosecond unit but not the resolution, e.g. 1500 ms
            // becomes 1_500_000_000 ns.
            return SystemClock.elapsedRealtime() * 1_000_000L;
        }
    }

    private static boolean probeNanos() {
        try {
            SystemClock.elapsedRealtimeNanos();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
