/*
 * Checks that each of the four providers passed to the constructor is non-null, failing at
 * construction time with a NullPointerException that reports which argument was missing. Nothing
 * is resolved from the providers here.
 */
package com.google.android.libraries.navigation.internal.locationfeed;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.time.Clock;

final class ControllerFactory {
    ControllerFactory(Provider2<Application> applicationProvider, Provider2<EventBus2> listenerProvider, Provider2<ThreadSpecs> configProvider, Provider2<Clock> clockProvider) {
        requireNonNull(applicationProvider, 1, 4);
        requireNonNull(listenerProvider, 2, 4);
        requireNonNull(configProvider, 3, 4);
        requireNonNull(clockProvider, 4, 4);
    }

    /**
     * Returns p unchanged when it is non-null. Otherwise the message carries the argument's
     * position, so a null clockProvider produces "Argument 4 of 4".
     */
    private static <T> T requireNonNull(T p, int index, int total) {
        if (p == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument " + index + " of " + total);
        }
        return p;
    }
}
