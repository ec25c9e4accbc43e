/*
 * Returns microsecond timestamps. When TraceConfig reports a positive millisecond time, the
 * sub-millisecond digits come from nanoTime. Otherwise the result is the wall clock read at class
 * load plus the nanoTime elapsed since then, so later wall-clock changes do not move it.
 */
package app.util6;

import app.track2.TraceConfig;

public class MonotonicClock {

    private static long baseWallMillis = System.currentTimeMillis();
    private static long baseNanos = System.nanoTime();

    public static long currentMicros() {
        if (TraceConfig.currentTime() > 0) {
            long micros = TraceConfig.currentTime() * 1000;
            // Adds the microsecond part of nanoTime; for example, a nanoTime ending in 456789 adds
            // 456.
            micros += (System.nanoTime() % 1000000) / 1000;
            return micros;
        }

        return elapsedMicros();
    }

    public static long elapsedMicros() {
        long baseMicros = baseWallMillis * 1000;
        long elapsedMicros = (System.nanoTime() - baseNanos) / 1000;
        return baseMicros + elapsedMicros;
    }
}
