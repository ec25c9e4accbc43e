/*
 * Builds a new DirectionsRequestHandler on each get(), Dagger-style, pulling the session, the
 * gated call factory and the callback executor from its three providers at that moment. Handlers
 * lock on the session they receive, so handlers given the same session instance serialize their id
 * updates.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.clientparams.ClientParamsService;

import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class RequestHandlerProvider implements Factory {
    private final Provider<ClientParamsService> sessionProvider;
    private final Provider<GatedCallFactory> factoryProvider;
    private final Provider<Executor> executorProvider;

    private RequestHandlerProvider(Provider<ClientParamsService> sessionProvider, Provider<GatedCallFactory> factoryProvider, Provider<Executor> executorProvider) {
        this.sessionProvider = sessionProvider;
        this.factoryProvider = factoryProvider;
        this.executorProvider = executorProvider;
    }

    private static DirectionsRequestHandler newRequestHandler(ClientParamsService session, GatedCallFactory factory, Executor executor) {
        return new DirectionsRequestHandler(session, factory, executor);
    }

    /**
     * Only public way to get an instance, since the constructor is private.
     */
    public static RequestHandlerProvider create(Provider<ClientParamsService> sessionProvider, Provider<GatedCallFactory> factoryProvider, Provider<Executor> executorProvider) {
        return new RequestHandlerProvider(sessionProvider, factoryProvider, executorProvider);
    }

    @Override
    public final Object get() {
        return createRequestHandler();
    }

    private final DirectionsRequestHandler createRequestHandler() {
        // Each provider is read once per get(); nothing is cached here.
        return newRequestHandler(this.sessionProvider.get(), this.factoryProvider.get(), this.executorProvider.get());
    }
}
