/*
 * Builds a new DirectionsDataExchange on every get() call, Dagger-style, taking a
 * RequestDispatcher and an optional ResponseHolder provider from its two injected providers at
 * that moment. It does not read them at construction time.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.dispatch.RequestDispatcher;
import com.google.android.libraries.navigation.internal.responses.ResponseHolder;
import com.google.common.base.Optional;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataExchangeProvider implements Factory {
    private final Provider<RequestDispatcher> clientProvider;
    private final Provider<Optional<Provider<ResponseHolder>>> exchangeProvider;

    private DataExchangeProvider(Provider<RequestDispatcher> clientProvider, Provider<Optional<Provider<ResponseHolder>>> exchangeProvider) {
        this.clientProvider = clientProvider;
        this.exchangeProvider = exchangeProvider;
    }

    private static DirectionsDataExchange newDataExchange(RequestDispatcher client, Optional<Provider<ResponseHolder>> exchange) {
        return new DirectionsDataExchange(client, exchange);
    }

    /**
     * Only public way to get an instance, since the constructor is private.
     */
    public static DataExchangeProvider create(Provider<RequestDispatcher> clientProvider, Provider<Optional<Provider<ResponseHolder>>> exchangeProvider) {
        return new DataExchangeProvider(clientProvider, exchangeProvider);
    }

    @Override
    public final Object get() {
        return createDataExchange();
    }

    private final DirectionsDataExchange createDataExchange() {
        // Both providers are read again on each call, client first and then exchange, so nothing
        // is cached here. Whether two exchanges share their inputs depends only on those
        // providers.
        return newDataExchange(this.clientProvider.get(), this.exchangeProvider.get());
    }
}
