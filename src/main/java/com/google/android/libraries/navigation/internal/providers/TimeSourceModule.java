/*
 * Static helpers that pick a Clock, falling back to the system source, and adapt a Clock to
 * TimeSource.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.TimeSource;
import com.google.android.libraries.navigation.internal.od.SystemClockSource;
import com.google.android.libraries.navigation.internal.time.Clock;

public class TimeSourceModule {
    static Clock provideClock(Optional<Clock> clockSupplier) {
        // The SystemClockSource argument is constructed before orElse runs, even when a Clock is
        // present, and is then discarded.
        return clockSupplier.orElse(new SystemClockSource());
    }

    static TimeSource toTimeSource(Clock clock) {
        return new TimeSourceAdapter(clock);
    }
}
