/*
 * Injection factory that builds a new HistoryTokenTracker on every get. It asks its registry and
 * executor providers for their values at that moment, not when the factory is made. Instances come
 * only from the static create, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.registry.RouteRegistry;

import java.util.concurrent.Executor;

public final class HistoryTokenTrackerProvider implements Factory {
    private final Provider2<RouteRegistry> registryProvider;
    private final Provider2<Executor> executorProvider;

    private HistoryTokenTrackerProvider(Provider2<RouteRegistry> registryProvider, Provider2<Executor> executorProvider) {
        this.registryProvider = registryProvider;
        this.executorProvider = executorProvider;
    }

    private HistoryTokenTracker buildInstance() {
        // Both providers are queried on each call, so each tracker receives whatever they return
        // at that time.
        return newInstance(this.registryProvider.get(), this.executorProvider.get());
    }

    private static HistoryTokenTracker newInstance(RouteRegistry registry, Executor executor) {
        return new HistoryTokenTracker(registry, executor);
    }

    public static HistoryTokenTrackerProvider create(Provider2<RouteRegistry> registryProvider, Provider2<Executor> executorProvider) {
        return new HistoryTokenTrackerProvider(registryProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Each call yields a separate tracker with its own listener and state.
        return buildInstance();
    }
}
