/*
 * Returns from get() a Provider2 of TileCacheConfig: a ProviderFactory is resolved from the
 * injected provider, ProviderAccessors.provideTileCacheConfig binds NavState::getTileCacheConfig
 * through it, and Providers2.of wraps the result. Because only the provider is kept, every get()
 * goes through these steps anew.
 */
package com.google.android.libraries.navigation.internal.ia;

import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.hz.ProviderFactory;

public final class TileCacheConfigProviderFactory implements Factory {
    private final com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider;

    /**
     * Only route to an instance, the constructor being private; the provider is not called until
     * get().
     */
    public static TileCacheConfigProviderFactory create(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        return new TileCacheConfigProviderFactory(provider);
    }

    private static Provider2<TileCacheConfig> provideTileCacheConfigService(ProviderFactory providerFactory) {
        return Providers2.of(ProviderAccessors.provideTileCacheConfig(providerFactory));
    }

    /**
     * Looks up the ProviderFactory at call time.
     */
    private final Provider2<TileCacheConfig> provide() {
        return provideTileCacheConfigService(this.provider.get());
    }

    private TileCacheConfigProviderFactory(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
