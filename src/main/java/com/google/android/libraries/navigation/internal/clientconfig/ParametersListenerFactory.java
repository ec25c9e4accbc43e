/*
 * Injection factory that turns an optional Marker provider into the Optional<Marker> produced by
 * ParametersModule.provideMarker. The optional provider is fetched on every get, and checkNotNull
 * rejects a null Optional.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.Providers2;
import com.google.android.libraries.navigation.internal.markers3.Marker;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class ParametersListenerFactory implements Factory {
    private final Provider2<Optional<Provider2<Marker>>> sessionProvider;

    private ParametersListenerFactory(Provider2<Optional<Provider2<Marker>>> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    /**
     * Static entry point; the constructor is private.
     */
    public static ParametersListenerFactory create(Provider2<Optional<Provider2<Marker>>> sessionProvider) {
        return new ParametersListenerFactory(sessionProvider);
    }

    /**
     * Passes the optional provider to the module as it is, without resolving it first.
     */
    private static Optional<Marker> provide(Optional<Provider2<Marker>> optional) {
        return Providers2.checkNotNull(ParametersModule.provideMarker(optional));
    }

    @Override
    public final Object get() {
        return getValue();
    }

    private final Optional<Marker> getValue() {
        return provide(this.sessionProvider.get());
    }
}
