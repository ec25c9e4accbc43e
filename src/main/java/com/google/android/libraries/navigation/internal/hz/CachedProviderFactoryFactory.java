/*
 * Injection factory whose get() yields a new CachedProviderFactory built from the two stored
 * providers; the providers are passed through without being resolved or null-checked here, so a
 * null provider only fails inside the CachedProviderFactory constructor, with "Argument 1 of 2" or
 * "Argument 2 of 2".
 */
package com.google.android.libraries.navigation.internal.hz;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.navstate2.NavState;

public final class CachedProviderFactoryFactory implements Factory {
    private final com.google.android.libraries.navigation.internal.ajg.Provider<com.google.android.libraries.navigation.internal.et.DirectionsFeature> clientProvider;
    private final com.google.android.libraries.navigation.internal.ajg.Provider<NavState> requestProvider;

    private CachedProviderFactoryFactory(com.google.android.libraries.navigation.internal.ajg.Provider<com.google.android.libraries.navigation.internal.et.DirectionsFeature> clientProvider, com.google.android.libraries.navigation.internal.ajg.Provider<NavState> requestProvider) {
        this.clientProvider = clientProvider;
        this.requestProvider = requestProvider;
    }

    /**
     * The only way to obtain an instance, since the constructor is private; it stores the
     * arguments as given.
     */
    public static CachedProviderFactoryFactory create(com.google.android.libraries.navigation.internal.ajg.Provider<com.google.android.libraries.navigation.internal.et.DirectionsFeature> clientProvider, com.google.android.libraries.navigation.internal.ajg.Provider<NavState> requestProvider) {
        return new CachedProviderFactoryFactory(clientProvider, requestProvider);
    }

    /**
     * Passes the stored providers, not their current values, so resolution waits until each
     * create() call.
     */
    private final CachedProviderFactory newFactory() {
        return newFactoryInstance(this.clientProvider, this.requestProvider);
    }

    private static CachedProviderFactory newFactoryInstance(com.google.android.libraries.navigation.internal.ajg.Provider<com.google.android.libraries.navigation.internal.et.DirectionsFeature> clientProvider, com.google.android.libraries.navigation.internal.ajg.Provider<NavState> requestProvider) {
        return new CachedProviderFactory(clientProvider, requestProvider);
    }

    /**
     * Returns a distinct CachedProviderFactory on each call; nothing is kept between calls.
     */
    @Override
    public final Object get() {
        return newFactory();
    }
}
