/*
 * Factory that produces MobileSdksRpcProvider instances from three providers: a Cronet engine, a
 * clock and an executor. The static create only stores the providers, so nothing is built until
 * get is called. Each get then pulls one value from each provider and constructs a fresh reporter,
 * so no reporter is shared across calls.
 */
package com.google.android.libraries.navigation.internal.usage3;

import java.util.concurrent.Executor;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.time.Clock;

import org.chromium.net.CronetEngine;

public final class UsageReporterFactory implements Factory {
    private final Provider2<CronetEngine> cronetEngineProvider;
    /**
     * Holds the Clock provider despite its name; newReporter reads it as the clock argument.
     */
    private final Provider2<Clock> usageServerProvider;
    private final Provider2<Executor> executorProvider;

    private UsageReporterFactory(Provider2<CronetEngine> cronetEngineProvider, Provider2<Clock> clockProvider,
            Provider2<Executor> executorProvider) {
        this.cronetEngineProvider = cronetEngineProvider;
        this.usageServerProvider = clockProvider;
        this.executorProvider = executorProvider;
    }

    private static MobileSdksRpcProvider createReporter(CronetEngine cronetEngine, Clock clock, Executor executor) {
        return new MobileSdksRpcProvider(cronetEngine, clock, executor);
    }

    public static UsageReporterFactory create(Provider2<CronetEngine> cronetEngineProvider,
            Provider2<Clock> clockProvider, Provider2<Executor> executorProvider) {
        return new UsageReporterFactory(cronetEngineProvider, clockProvider, executorProvider);
    }

    @Override
    public final Object get() {
        return newReporter();
    }

    private final MobileSdksRpcProvider newReporter() {
        // On every get the providers are queried in engine, clock, executor order, which matches
        // the reporter constructor's argument order.
        CronetEngine cronetEngine = this.cronetEngineProvider.get();
        Clock clock = this.usageServerProvider.get();
        Executor executor = this.executorProvider.get();
        return createReporter(cronetEngine, clock, executor);
    }
}
