/*
 * Exposes the descriptor in NavigationFeatureFlags.LOCATION_SENSORS through the Factory interface.
 * It has no fields, which lets LocationSensorsThreadHolder share one instance among all its users.
 */
package com.google.android.libraries.navigation.internal.executors;

import com.google.android.libraries.navigation.internal.diinternal.Factory;
import com.google.android.libraries.navigation.internal.diinternal.Preconditions;
import com.google.android.libraries.navigation.internal.thread.ThreadDescriptor;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

public final class LocationSensorsThreadProvider implements Factory {
    private static ThreadDescriptor provideLocationSensorsThread() {
        // The static field is read on each call and not cached in this class.
        return Preconditions.checkNotNull(NavigationFeatureFlags.LOCATION_SENSORS);
    }

    @Override
    public final Object get() {
        return provideLocationSensorsThread();
    }
}
