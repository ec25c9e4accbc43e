/*
 * get() returns a Provider2 of RouteCardLayout: it resolves a ProviderFactory from the injected
 * provider, has ProviderAccessors.provideRouteCardLayout bind NavState::getRouteCardLayout through
 * it, and passes that through Providers2.of. No result is stored, so these steps repeat on every
 * get() call.
 */
package com.google.android.libraries.navigation.internal.ia;

import com.google.android.libraries.navigation.internal.messages6.RouteCardLayout;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.hz.ProviderFactory;

public final class RouteCardLayoutProviderFactory implements Factory {
    private final com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider;

    /**
     * Sole way to build one, as the constructor is private; the provider is saved without being
     * resolved.
     */
    public static RouteCardLayoutProviderFactory create(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        return new RouteCardLayoutProviderFactory(provider);
    }

    private static Provider2<RouteCardLayout> provideRouteCardLayoutService(ProviderFactory providerFactory) {
        return Providers2.of(ProviderAccessors.provideRouteCardLayout(providerFactory));
    }

    /**
     * Resolution happens here, per call.
     */
    private final Provider2<RouteCardLayout> provide() {
        return provideRouteCardLayoutService(this.provider.get());
    }

    private RouteCardLayoutProviderFactory(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
