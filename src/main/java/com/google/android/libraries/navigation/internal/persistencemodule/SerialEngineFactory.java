/*
 * Injection factory that produces the HawaiiYawHandler engine. Each get() resolves the
 * Application, PassPointConverter, TaskRunner, Clock, ProviderConfig and Executor providers. It
 * passes the SizeMessage provider on without resolving it, and delegates to
 * SerialEngineFactoryModule. The result goes through Providers2.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.persistencemodule;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.TaskRunner;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.messages6.SizeMessage;
import com.google.android.libraries.navigation.internal.persistence.HawaiiYawHandler;
import com.google.android.libraries.navigation.internal.persistence.PassPointConverter;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

public final class SerialEngineFactory implements Factory {
    private final Provider2<Application> applicationProvider;
    private final Provider2<PassPointConverter> serializerProvider;
    /**
     * Supplies the TaskRunner passed to the engine.
     */
    private final Provider2<TaskRunner> configProvider;
    /**
     * This is the only provider not resolved in provide(); the engine receives the provider
     * itself.
     */
    private final Provider2<SizeMessage> eventsProvider;
    private final Provider2<Clock> clockProvider;
    /**
     * Supplies the ProviderConfig, which ends up as the last argument to HawaiiYawHandler.create.
     */
    private final Provider2<ProviderConfig> loggerProvider;
    private final Provider2<Executor> executorProvider;

    private SerialEngineFactory(Provider2<Application> provider2, Provider2<PassPointConverter> provider22, Provider2<TaskRunner> provider23, Provider2<SizeMessage> provider24, Provider2<Clock> provider25, Provider2<ProviderConfig> provider26, Provider2<Executor> provider27) {
        applicationProvider = provider2;
        serializerProvider = provider22;
        configProvider = provider23;
        eventsProvider = provider24;
        clockProvider = provider25;
        loggerProvider = provider26;
        executorProvider = provider27;
    }

    private static HawaiiYawHandler buildEngine(Application application, PassPointConverter passPointConverter, TaskRunner taskRunner, Provider2<SizeMessage> provider2, Clock clock, ProviderConfig providerConfig, Executor executor) {
        return Providers2.checkNotNull(SerialEngineFactoryModule.createEngine(application, passPointConverter, taskRunner, provider2, clock, providerConfig, executor));
    }

    public static SerialEngineFactory create(Provider2<Application> provider2, Provider2<PassPointConverter> provider22, Provider2<TaskRunner> provider23, Provider2<SizeMessage> provider24, Provider2<Clock> provider25, Provider2<ProviderConfig> provider26, Provider2<Executor> provider27) {
        // The constructor is private, so this is the only way to obtain the factory.
        return new SerialEngineFactory(provider2, provider22, provider23, provider24, provider25, provider26, provider27);
    }

    @Override
    public final Object get() {
        // The engine is returned as Object to satisfy Factory.
        return provide();
    }

    private final HawaiiYawHandler provide() {
        // Every other provider is read on each call, so each get() builds a new engine from the
        // current inputs.
        return buildEngine(applicationProvider.get(), serializerProvider.get(), configProvider.get(), eventsProvider, clockProvider.get(), loggerProvider.get(), executorProvider.get());
    }
}
