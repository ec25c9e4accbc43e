/*
 * Supplies a TimeSource by reading a Clock from its provider and wrapping it in a
 * TimeSourceAdapter through TimeSourceModule, checked by Providers2.checkProvided.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.TimeSource;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class TimeSourceFactory implements Factory
{
    private final Provider2<Clock> clockProvider;

    private TimeSourceFactory(Provider2<Clock> clockProvider) {
        this.clockProvider = clockProvider;
    }

    public static TimeSourceFactory create(Provider2<Clock> clockProvider) {
        return new TimeSourceFactory(clockProvider);
    }

    private static TimeSource createTimeSource(Clock clock) {
        return Providers2.checkProvided(TimeSourceModule.toTimeSource(clock));
    }

    @Override
    public final Object get() {
        return provideTimeSource();
    }

    private final TimeSource provideTimeSource() {
        // The Clock is fetched again on every get() and wrapped in a new adapter, so no two calls
        // return the same TimeSource object.
        return createTimeSource(clockProvider.get());
    }
}
