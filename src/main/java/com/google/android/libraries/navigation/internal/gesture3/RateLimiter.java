/*
 * Throttles reports for each integer id, keeping the last report time per id from the clock. Calls
 * between reports send nothing.
 */
package com.google.android.libraries.navigation.internal.gesture3;

import com.google.android.libraries.navigation.internal.abk.h;
import com.google.android.libraries.navigation.internal.navstate2.u_2;
import com.google.android.libraries.navigation.internal.ob.a_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class RateLimiter {
    private final Map<Integer, Long> lastRunTimes = new HashMap<>();
    private final u_2 sink;
    private final a_2 clock;

    public RateLimiter(u_2 receiver, a_2 clock) {
        this.sink = receiver;
        this.clock = clock;
    }

    /** Reports the given id at most once every 12 hours. */
    public final void tryAcquire(int i) {
        long b = this.clock.b();
        Long l;
        long j;
        if (this.lastRunTimes.containsKey(i) && (l = this.lastRunTimes.get(i)) != null) {
            j = b - l;
        } else {
            // An id that has never been seen gets MAX_VALUE as its gap, which always passes the
            // 12-hour test.
            j = Long.MAX_VALUE;
        }
        // Example: a report at 0 ms and a call at 43,200,000 ms give a gap of exactly 12 hours,
        // which is not greater than the limit, so nothing is sent.
        if (j > TimeUnit.HOURS.toMillis(12L)) {
            this.sink.a(h.c(i));
            this.lastRunTimes.put(i, b);
        }
    }
}
