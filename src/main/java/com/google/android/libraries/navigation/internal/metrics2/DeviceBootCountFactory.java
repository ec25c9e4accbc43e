/*
 * Builds a new DeviceBootCountImpl on every get call and hands it to DeviceBootCountInitializer.
 * The application, executor and startup config are resolved from their providers at that moment,
 * while the boot count provider is passed on unresolved. Instances come only from create, since
 * the constructor is private.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;

import java.util.concurrent.Executor;

/**
 * Factory that creates DeviceBootCountImpl objects.
 */
public final class DeviceBootCountFactory implements Factory {
    private final Provider2<Application> applicationProvider;
    private final Provider2<Optional<Object>> bootCountProvider;
    private final Provider2<Executor> executorProvider;
    private final Provider2<ProviderConfig> startupProvider;

    private DeviceBootCountFactory(Provider2<Application> applicationProvider,
                                   Provider2<Optional<Object>> bootCountProvider, Provider2<Executor> executorProvider,
                                   Provider2<ProviderConfig> startupProvider) {
        this.applicationProvider = applicationProvider;
        this.bootCountProvider = bootCountProvider;
        this.executorProvider = executorProvider;
        this.startupProvider = startupProvider;
    }

    /**
     * Static entry point for callers; it only stores the four providers and resolves none of them.
     */
    public static DeviceBootCountFactory create(
            Provider2<Application> applicationProvider,
            Provider2<Optional<Object>> bootCountProvider, Provider2<Executor> executorProvider,
            Provider2<ProviderConfig> startupProvider) {
        return new DeviceBootCountFactory(applicationProvider, bootCountProvider, executorProvider, startupProvider);
    }

    private final DeviceBootCountImpl createImpl() {
        DeviceBootCountImpl deviceBootCountImpl = new DeviceBootCountImpl();
        // Initialization only schedules the boot count work, so the returned object may still
        // report an absent value.
        DeviceBootCountInitializer.initialize(deviceBootCountImpl,
                this.applicationProvider.get(), this.bootCountProvider,
                this.executorProvider.get(), this.startupProvider.get());
        return deviceBootCountImpl;
    }

    /**
     * Creates an object of the DeviceBootCountImpl instance.
     */
    @Override
    public final Object get() {
        // Returns a fresh, already initialized instance per call rather than a cached one.
        return createImpl();
    }
}
