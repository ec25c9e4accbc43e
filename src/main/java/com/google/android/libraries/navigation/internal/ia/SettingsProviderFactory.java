/*
 * On get(), builds a Provider2 of Settings3 by resolving a ProviderFactory from the injected
 * provider, handing it to ProviderAccessors.provideSettings, which binds NavState::getSettings,
 * and wrapping the result with Providers2.of. The steps repeat on each get(), as the class holds
 * only the provider.
 */
package com.google.android.libraries.navigation.internal.ia;

import com.google.android.libraries.navigation.internal.messages3.Settings3;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.hz.ProviderFactory;

public final class SettingsProviderFactory implements Factory {
    private final com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider;

    /**
     * Static creator; the constructor is private and the provider is stored as given, not called.
     */
    public static SettingsProviderFactory create(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        return new SettingsProviderFactory(provider);
    }

    private static Provider2<Settings3> provideSettingsService(ProviderFactory providerFactory) {
        return Providers2.of(ProviderAccessors.provideSettings(providerFactory));
    }

    private final Provider2<Settings3> provide() {
        return provideSettingsService(this.provider.get());
    }

    private SettingsProviderFactory(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
