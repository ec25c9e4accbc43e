/*
 * Supplies the thread descriptor held in NavigationFeatureFlags.BACKGROUND_THREADPOOL through the
 * Factory interface and keeps no state of its own.
 */
package com.google.android.libraries.navigation.internal.executors;

import com.google.android.libraries.navigation.internal.diinternal.Factory;
import com.google.android.libraries.navigation.internal.diinternal.Preconditions;
import com.google.android.libraries.navigation.internal.thread.ThreadDescriptor;
import com.google.android.libraries.navigation.internal.threading.NavigationFeatureFlags;

public final class BackgroundThreadPoolProvider implements Factory {
    private static ThreadDescriptor resolveBackgroundThreadPool() {
        return Preconditions.checkNotNull(NavigationFeatureFlags.BACKGROUND_THREADPOOL);
    }

    @Override
    public final Object get() {
        // The result is typed Object here, but callers receive a ThreadDescriptor that is read
        // from the flag field on every call.
        return resolveBackgroundThreadPool();
    }
}
