/*
 * Adapts a Clock to TimeSource: read() returns clock.now() on every call, with no caching or
 * conversion.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.TimeSource;
import com.google.android.libraries.navigation.internal.time.Clock;

final class TimeSourceAdapter extends TimeSource {
    private final Clock clock;

    TimeSourceAdapter(Clock clock) {
        this.clock = clock;
    }

    @Override
    public final long read() {
        return clock.now();
    }
}
