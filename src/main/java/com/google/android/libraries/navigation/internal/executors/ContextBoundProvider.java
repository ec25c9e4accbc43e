/*
 * Builds a ThreadSpecs by pulling a Context, a Clock and a WrapFactory from their providers and
 * passing them to ThreadSpecsFactory.create. The result is checked with Preconditions.checkNotNull
 * before it is returned. This class keeps no result between calls, so every get() runs the three
 * providers and the factory again.
 */
package com.google.android.libraries.navigation.internal.executors;

import android.content.Context;

import com.google.android.libraries.navigation.internal.diinternal.Factory;
import com.google.android.libraries.navigation.internal.diinternal.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecs;
import com.google.android.libraries.navigation.internal.threading.ThreadSpecsFactory;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.wrap.WrapFactory;

public final class ContextBoundProvider implements Factory {
    private final Provider2<Context> context$;
    private final Provider2<Clock> timeSource$;
    private final Provider2<WrapFactory> wrapFactory$;

    /**
     * The constructor is private, so create() is the only way for other classes to make an
     * instance.
     */
    private ContextBoundProvider(Provider2<Context> provider2, Provider2<Clock> provider22, Provider2<WrapFactory> provider23) {
        this.context$ = provider2;
        this.timeSource$ = provider22;
        this.wrapFactory$ = provider23;
    }

    private static ThreadSpecs provideContextBoundValue(Context context2, Clock clock, WrapFactory wrapFactory) {
        return Preconditions.checkNotNull(ThreadSpecsFactory.create(context2, clock, wrapFactory));
    }

    public static ContextBoundProvider create(Provider2<Context> provider2, Provider2<Clock> provider22, Provider2<WrapFactory> provider23) {
        return new ContextBoundProvider(provider2, provider22, provider23);
    }

    @Override
    public final Object get() {
        return resolveContextBoundValue();
    }

    private final ThreadSpecs resolveContextBoundValue() {
        // All three providers are called eagerly, in the order context, clock, wrap factory,
        // before ThreadSpecsFactory.create runs. Unlike the executor and looper providers, this
        // class defers nothing through a Lazy.
        return provideContextBoundValue(this.context$.get(), this.timeSource$.get(), this.wrapFactory$.get());
    }
}
