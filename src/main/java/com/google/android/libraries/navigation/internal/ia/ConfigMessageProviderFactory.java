/*
 * Provides, on each get(), a Provider2 of ConfigMessage built in three steps: resolve a
 * ProviderFactory from the injected provider, pass it to ProviderAccessors.provideConfigMessage,
 * which binds NavState::getConfigMessage, and wrap the result with Providers2.of. The provider is
 * the only instance field, so nothing carries over between calls.
 */
package com.google.android.libraries.navigation.internal.ia;

import com.google.android.libraries.navigation.internal.messages3.ConfigMessage;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.hz.ProviderFactory;

public final class ConfigMessageProviderFactory implements Factory {
    private final com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider;

    /**
     * Construction goes only through here, the constructor being private; the provider is kept as
     * given.
     */
    public static ConfigMessageProviderFactory create(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        return new ConfigMessageProviderFactory(provider);
    }

    private static Provider2<ConfigMessage> provideConfigMessageService(ProviderFactory providerFactory) {
        return Providers2.of(ProviderAccessors.provideConfigMessage(providerFactory));
    }

    private final Provider2<ConfigMessage> provide() {
        return provideConfigMessageService(this.provider.get());
    }

    private ConfigMessageProviderFactory(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
