/*
 * Supplies the ScheduledExecutor that ThreadingModule.uiConfig makes from a Lazy over ThreadSpecs
 * and a Clock. The executor is checked with Preconditions.checkNotNull before it is returned. This
 * class holds only the two providers given to create(). Every get() rebuilds the Lazy wrapper and
 * asks the Clock provider again, so no executor is remembered here.
 */
package com.google.android.libraries.navigation.internal.executors;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.navlist.Lazy;
import com.google.android.libraries.navigation.internal.diinternal.DoubleCheck;
import com.google.android.libraries.navigation.internal.diinternal.Factory;
import com.google.android.libraries.navigation.internal.diinternal.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class QuaternaryConfigProvider implements Factory {
    private final Provider2<ThreadSpecs> threadSpecs$;
    private final Provider2<Clock> timeSource$;

    /**
     * The constructor is private, so other classes must go through create().
     */
    private QuaternaryConfigProvider(Provider2<ThreadSpecs> provider2, Provider2<Clock> provider22) {
        this.threadSpecs$ = provider2;
        this.timeSource$ = provider22;
    }

    public static QuaternaryConfigProvider create(Provider2<ThreadSpecs> provider2, Provider2<Clock> provider22) {
        return new QuaternaryConfigProvider(provider2, provider22);
    }

    private static ScheduledExecutor provideConfigValue(Lazy<ThreadSpecs> threadSpecs, Clock clock) {
        return Preconditions.checkNotNull(ThreadingModule.uiConfig(threadSpecs, clock));
    }

    @Override
    public final Object get() {
        return resolveConfigValue();
    }

    private final ScheduledExecutor resolveConfigValue() {
        // The Clock is resolved eagerly and ThreadSpecs is not. The Lazy is created first,
        // following left-to-right argument order, and only uiConfig can make it fetch ThreadSpecs.
        return provideConfigValue(DoubleCheck.lazy(this.threadSpecs$), this.timeSource$.get());
    }
}
