/*
 * Factory that assembles a new ManagedService on each get call from four injected providers. The
 * settings-store provider is passed on wrapped as a LazyValue through Lazies.from, not resolved
 * here. Client settings, provider config and executor are fetched on every build. Instances come
 * from create, and the providers are kept for reuse across calls.
 */
package com.google.android.libraries.navigation.internal.services;

import com.google.android.libraries.navigation.internal.client.ClientSettings;
import com.google.android.libraries.navigation.internal.startup2.ProviderConfig;
import com.google.android.libraries.navigation.internal.factories.InstanceFactory;
import com.google.android.libraries.navigation.internal.factories.Lazies;
import com.google.android.libraries.navigation.internal.lazyvalues.LazyValue;
import com.google.android.libraries.navigation.internal.providers.InstanceProvider;
import com.google.android.libraries.navigation.internal.storage.SettingsStore;

import java.util.concurrent.Executor;

public final class ServiceProvider implements InstanceFactory {
    /**
     * This provider is never called directly here; each build only wraps it into a LazyValue.
     */
    private final InstanceProvider<SettingsStore> settingsProvider;
    private final InstanceProvider<ClientSettings> clientProvider;
    private final InstanceProvider<ProviderConfig> configProvider;
    private final InstanceProvider<Executor> executorProvider;

    private ServiceProvider(InstanceProvider<SettingsStore> settingsProvider, InstanceProvider<ClientSettings> clientProvider, InstanceProvider<ProviderConfig> configProvider, InstanceProvider<Executor> executorProvider) {
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    private static ManagedService createInstance(LazyValue<SettingsStore> settings, ClientSettings clientSettings, ProviderConfig providerConfig, Executor executor) {
        return new ManagedService(settings, clientSettings, providerConfig, executor);
    }

    public static ServiceProvider create(InstanceProvider<SettingsStore> settingsProvider, InstanceProvider<ClientSettings> clientProvider, InstanceProvider<ProviderConfig> configProvider, InstanceProvider<Executor> executorProvider) {
        return new ServiceProvider(settingsProvider, clientProvider, configProvider, executorProvider);
    }

    /**
     * Each call builds a fresh ManagedService; nothing is cached, so a caller that needs one
     * shared instance must hold on to the result.
     */
    @Override
    public final Object get() {
        return buildService();
    }

    private final ManagedService buildService() {
        // The three eager get calls run in argument order: client, then config, then executor; an
        // exception from any of them aborts the build.
        return createInstance(Lazies.from(this.settingsProvider), this.clientProvider.get(), this.configProvider.get(), this.executorProvider.get());
    }
}
