/*
 * Factory whose get() pulls a MapController, a Clock and an Executor from three injected providers
 * and hands them to MapComponentFactory.createTaskScheduler, which yields the GestureHandler
 * returned after ProvisionChecks.checkProvided. The constructor is private, so instances come from
 * create(). No result is cached, so every get() resolves all three providers again.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.gesture3.GestureHandler;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.ProvisionChecks;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.route.MapController;

import java.util.concurrent.Executor;

public final class GestureHandlerProvider implements Factory {
    private final Provider2<MapController> lifecycleProvider;
    private final Provider2<Clock> optionsProvider;
    private final Provider2<Executor> executorProvider;

    private GestureHandlerProvider(
            Provider2<MapController> lifecycleProvider,
            Provider2<Clock> optionsProvider,
            Provider2<Executor> executorProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.optionsProvider = optionsProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        return computeGestureHandler();
    }

    private GestureHandler computeGestureHandler() {
        // Java evaluates these arguments left to right, so the providers are resolved in the order
        // MapController, Clock, Executor.
        return gestureHandlerOf(lifecycleProvider.get(), optionsProvider.get(), executorProvider.get());
    }

    public static GestureHandlerProvider create(
            Provider2<MapController> lifecycleProvider,
            Provider2<Clock> optionsProvider,
            Provider2<Executor> executorProvider) {
        return new GestureHandlerProvider(lifecycleProvider, optionsProvider, executorProvider);
    }

    /**
     * The parameters named lifecycle and options hold a MapController and a Clock, so wire them by
     * type, not by name.
     */
    private static GestureHandler gestureHandlerOf(MapController lifecycle, Clock options, Executor executor) {
        return ProvisionChecks.checkProvided(MapComponentFactory.createTaskScheduler(lifecycle, options, executor));
    }
}
