/*
 * Counts events in roughly one-second windows, using a clock and a limit that is re-read from a
 * provider on every check. record increments the counter under a lock and starts a new window once
 * more than 1000 ms have passed since the current one began. isLimited is true while the count has
 * reached the limit inside the current window. A limit of 0 always limits, and Integer.MAX_VALUE
 * never does.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.ajg.Provider;
import com.google.android.libraries.navigation.internal.clocks.DefaultClock;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class RateLimiter {
    private static final Clock SYSTEM_CLOCK = new DefaultClock();
    private final Clock clock;
    private final Provider<Integer> limitProvider;
    private final Object lock = new Object();
    private int count = 0;
    private long windowStart = 0L;

    private RateLimiter(Provider<Integer> limitProvider, Clock clock) {
        this.limitProvider = limitProvider;
        this.clock = clock;
    }

    public final boolean isLimited() {
        return checkLimit(this.limitProvider.a().intValue());
    }

    public final void record() {
        long now = this.clock.currentTimeMillis();
        synchronized (this.lock) {
            this.count++;
            if (now - this.windowStart > 1000) {
                this.count = 0;
                this.windowStart = now;
            }
        }
    }

    // True when the limit has been reached within the current one-second window.
    private boolean checkLimit(int limit) {
        if (limit == 0) {
            return true;
        }
        if (limit == Integer.MAX_VALUE) {
            return false;
        }
        long start;
        synchronized (this.lock) {
            if (this.count < limit) {
                return false;
            }
            start = this.windowStart;
        }
        // Only count and windowStart are guarded by the lock; the clock is read after releasing
        // it. Example: with limit 5 and count 5, a window that started 800 ms ago gives true, and
        // one that started 1200 ms ago gives false.
        return this.clock.currentTimeMillis() - start <= 1000;
    }

    public static RateLimiter unlimited() {
        return withLimit(Integer.MAX_VALUE);
    }

    public static RateLimiter withLimit(int limit) {
        return create(() -> limit);
    }

    public static RateLimiter create(Provider<Integer> limitProvider) {
        return new RateLimiter(limitProvider, SYSTEM_CLOCK);
    }
}
