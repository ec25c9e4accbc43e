/*
 * Creates a new GatedCallFactory on each get(), Dagger-style, resolving its ClientConfig and
 * ThreadSpecs from the injected providers at call time.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.concurrent.ThreadSpecs;
import com.google.android.libraries.navigation.internal.connectivity.ClientConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GatedCallFactoryProvider implements Factory {
    private final Provider<ClientConfig> networkProvider;
    private final Provider<ThreadSpecs> converterProvider;

    private GatedCallFactoryProvider(Provider<ClientConfig> networkProvider, Provider<ThreadSpecs> converterProvider) {
        this.networkProvider = networkProvider;
        this.converterProvider = converterProvider;
    }

    private static GatedCallFactory newFactory(ClientConfig network, ThreadSpecs converter) {
        return new GatedCallFactory(network, converter);
    }

    /**
     * Only public way to get an instance, since the constructor is private.
     */
    public static GatedCallFactoryProvider create(Provider<ClientConfig> networkProvider, Provider<ThreadSpecs> converterProvider) {
        return new GatedCallFactoryProvider(networkProvider, converterProvider);
    }

    @Override
    public final Object get() {
        return createFactory();
    }

    private final GatedCallFactory createFactory() {
        // Providers are read on each call, network first and then converter. Whether two factories
        // share a gate depends only on what those providers return.
        return newFactory(this.networkProvider.get(), this.converterProvider.get());
    }
}
