/*
 * Produces the Looper that ThreadingModule.looperOf derives from a ScheduledExecutor and
 * ThreadSpecs. On every get() call the executor is pulled from its provider, and ThreadSpecs is
 * handed over wrapped in a Lazy. The Looper is checked with Preconditions.checkNotNull before it
 * is returned. Nothing is cached in this class, so each call repeats the whole lookup.
 */
package com.google.android.libraries.navigation.internal.executors;

import android.os.Looper;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.navlist.Lazy;
import com.google.android.libraries.navigation.internal.diinternal.DoubleCheck;
import com.google.android.libraries.navigation.internal.diinternal.Factory;
import com.google.android.libraries.navigation.internal.diinternal.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;

public final class BoundLooperProvider implements Factory {
    /**
     * Both fields hold providers, not values, and get() pulls from them again on each call.
     */
    private final Provider2<ScheduledExecutor> executor$;
    private final Provider2<ThreadSpecs> threadSpecs$;

    /**
     * The constructor is private, so other classes must obtain instances through create().
     */
    private BoundLooperProvider(Provider2<ScheduledExecutor> provider2, Provider2<ThreadSpecs> provider22) {
        this.executor$ = provider2;
        this.threadSpecs$ = provider22;
    }

    private static Looper provideLooper(ScheduledExecutor scheduledExecutor, Lazy<ThreadSpecs> threadSpecs) {
        return Preconditions.checkNotNull(ThreadingModule.looperOf(scheduledExecutor, threadSpecs));
    }

    public static BoundLooperProvider create(Provider2<ScheduledExecutor> provider2, Provider2<ThreadSpecs> provider22) {
        return new BoundLooperProvider(provider2, provider22);
    }

    @Override
    public final Object get() {
        return resolveLooper();
    }

    // The thread specs are only resolved when the looper actually needs them.
    private final Looper resolveLooper() {
        // Java evaluates arguments left to right, so the executor provider runs before the Lazy
        // wrapper is built. DoubleCheck.lazy is called again on every get(), not once per provider
        // instance.
        return provideLooper(this.executor$.get(), DoubleCheck.lazy(this.threadSpecs$));
    }
}
