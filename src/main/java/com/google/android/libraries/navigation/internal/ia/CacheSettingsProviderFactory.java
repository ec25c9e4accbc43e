/*
 * Supplies, through get(), a Provider2 of CacheSettings: the stored provider yields a
 * ProviderFactory, ProviderAccessors.provideCacheSettings hands it NavState::getCacheSettings, and
 * Providers2.of wraps what comes back. The ProviderFactory is looked up again on every get(),
 * since no result is kept.
 */
package com.google.android.libraries.navigation.internal.ia;

import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.hz.ProviderFactory;

public final class CacheSettingsProviderFactory implements Factory {
    private final com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider;

    /**
     * Static creator; the constructor is private, and the provider is stored without being called
     * or null-checked.
     */
    public static CacheSettingsProviderFactory create(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        return new CacheSettingsProviderFactory(provider);
    }

    private static Provider2<CacheSettings> provideCacheSettingsService(ProviderFactory providerFactory) {
        return Providers2.of(ProviderAccessors.provideCacheSettings(providerFactory));
    }

    /**
     * The provider is called here, once per get().
     */
    private final Provider2<CacheSettings> provide() {
        return provideCacheSettingsService(this.provider.get());
    }

    private CacheSettingsProviderFactory(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
