// Stand-in for the navigation SDK's timer metric (metrics2.o_2, not published): counts the times
// recorded and their sum.
package com.google.android.libraries.navigation.internal.metrics2;

import java.util.concurrent.atomic.AtomicLong;

public final class o_2 {
    private final AtomicLong count = new AtomicLong();
    private final AtomicLong totalMillis = new AtomicLong();

    /** Records one time, in milliseconds. */
    public void a(long millis) {
        count.incrementAndGet();
        totalMillis.addAndGet(millis);
    }

    @Override
    public String toString() {
        return count.get() + " times, " + totalMillis.get() + " ms";
    }
}
