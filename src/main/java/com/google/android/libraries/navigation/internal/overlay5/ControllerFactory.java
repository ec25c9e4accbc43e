/*
 * Supplies a new EventParamsFactory on each get() call, built from an Application, an Executor and
 * a MapView2. The static create method only stores the three providers and reads nothing from
 * them. Each get() call reads each provider once and passes the current values to the
 * EventParamsFactory constructor.
 */
package com.google.android.libraries.navigation.internal.overlay5;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.iconspec.MapView2;

import java.util.concurrent.Executor;

public final class ControllerFactory implements Factory {
    private final com.google.android.libraries.navigation.internal.providers2.Provider2<android.app.Application> applicationProvider;
    private final com.google.android.libraries.navigation.internal.providers2.Provider2<Executor> executorProvider;
    private final com.google.android.libraries.navigation.internal.providers2.Provider2<MapView2> configProvider;

    /**
     * Private, so instances come only from create, which passes the providers through unchanged.
     */
    private ControllerFactory(com.google.android.libraries.navigation.internal.providers2.Provider2<android.app.Application> applicationProvider, com.google.android.libraries.navigation.internal.providers2.Provider2<Executor> executorProvider, com.google.android.libraries.navigation.internal.providers2.Provider2<MapView2> configProvider) {
        this.applicationProvider = applicationProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }

    private static EventParamsFactory createInstance(android.app.Application application, Executor executor, MapView2 config) {
        return new EventParamsFactory(application, executor, config);
    }

    public static ControllerFactory create(com.google.android.libraries.navigation.internal.providers2.Provider2<android.app.Application> applicationProvider, com.google.android.libraries.navigation.internal.providers2.Provider2<Executor> executorProvider, com.google.android.libraries.navigation.internal.providers2.Provider2<MapView2> configProvider) {
        return new ControllerFactory(applicationProvider, executorProvider, configProvider);
    }

    /**
     * Returns a fresh EventParamsFactory each time and caches no instance, so two calls give two
     * distinct objects.
     */
    @Override
    public final Object get() {
        return this.buildInstance();
    }

    /**
     * The providers are read in argument order: application, executor, then config.
     */
    private final EventParamsFactory buildInstance() {
        return createInstance(this.applicationProvider.get(), this.executorProvider.get(), this.configProvider.get());
    }
}
