/*
 * Exposes the descriptor in NavigationFeatureFlags.TILE_PREP_THREADPOOL through the Factory
 * interface. The class has no fields, so one instance can serve any number of callers.
 */
package com.google.android.libraries.navigation.internal.executors;

import com.google.android.libraries.navigation.internal.diinternal.Factory;
import com.google.android.libraries.navigation.internal.diinternal.Preconditions;
import com.google.android.libraries.navigation.internal.thread.ThreadDescriptor;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

public final class TilePrepThreadPoolProvider implements Factory {
    private static ThreadDescriptor provideTilePrepThreadPool() {
        // The flag field is read on every call rather than stored in the provider, so each call
        // returns the field's value at that time.
        return Preconditions.checkNotNull(NavigationFeatureFlags.TILE_PREP_THREADPOOL);
    }

    @Override
    public final Object get() {
        return provideTilePrepThreadPool();
    }
}
