/*
 * Yields from get() a Provider2 of MapConfig: the injected provider supplies a ProviderFactory,
 * ProviderAccessors.provideMapConfig binds NavState::getMapConfig to it, and Providers2.of wraps
 * the outcome. Each get() repeats these steps because the class keeps no result.
 */
package com.google.android.libraries.navigation.internal.ia;

import com.google.android.libraries.navigation.internal.messages6.MapConfig;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.hz.ProviderFactory;

public final class MapConfigProviderFactory implements Factory {
    private final com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider;

    /**
     * Only creator, since the constructor is private; the provider is stored untouched.
     */
    public static MapConfigProviderFactory create(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        return new MapConfigProviderFactory(provider);
    }

    private static Provider2<MapConfig> provideMapConfigService(ProviderFactory providerFactory) {
        return Providers2.of(ProviderAccessors.provideMapConfig(providerFactory));
    }

    /**
     * The ProviderFactory is fetched here, on each call, rather than once in the constructor.
     */
    private final Provider2<MapConfig> provide() {
        return provideMapConfigService(this.provider.get());
    }

    private MapConfigProviderFactory(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
