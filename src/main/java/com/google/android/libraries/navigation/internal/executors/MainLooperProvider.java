/*
 * Hands out the application's main Looper, taken from Looper.getMainLooper() on each call, through
 * the Factory interface. It holds no state, so MainLooperHolder shares one instance.
 */
package com.google.android.libraries.navigation.internal.executors;

import android.os.Looper;

import com.google.android.libraries.navigation.internal.diinternal.Factory;
import com.google.android.libraries.navigation.internal.diinternal.Preconditions;

public final class MainLooperProvider implements Factory {
    private static Looper provideMainLooper() {
        Looper mainLooper = Looper.getMainLooper();
        return Preconditions.checkNotNull(mainLooper);
    }

    @Override
    public final Object get() {
        return provideMainLooper();
    }
}
