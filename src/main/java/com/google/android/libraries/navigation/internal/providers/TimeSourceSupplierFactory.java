/*
 * Supplies a Clock: on each get() it reads the injected Optional<Clock>, and when that is empty
 * TimeSourceModule.provideClock substitutes a new SystemClockSource. The result then passes
 * through Providers2.checkProvided.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class TimeSourceSupplierFactory implements Factory
{
    private final Provider2<Optional<Clock>> clockSupplierProvider;

    private static Clock createClock(Optional<Clock> clockSupplier) {
        return Providers2.checkProvided(TimeSourceModule.provideClock(clockSupplier));
    }

    public static TimeSourceSupplierFactory create(Provider2<Optional<Clock>> clockSupplierProvider) {
        return new TimeSourceSupplierFactory(clockSupplierProvider);
    }

    private TimeSourceSupplierFactory(Provider2<Optional<Clock>> clockSupplierProvider) {
        this.clockSupplierProvider = clockSupplierProvider;
    }

    @Override
    public final Object get() {
        return provideClock();
    }

    private final Clock provideClock() {
        // Each call re-reads the Optional, so an empty supplier yields a different
        // SystemClockSource instance every time.
        return createClock(clockSupplierProvider.get());
    }
}
