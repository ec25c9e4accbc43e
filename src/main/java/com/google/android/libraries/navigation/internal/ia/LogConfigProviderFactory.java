/*
 * get() hands out a Provider2 of LogConfig by resolving the injected ProviderFactory, letting
 * ProviderAccessors.provideLogConfig bind NavState::getLogConfig through it, and passing that
 * through Providers2.of. The chain runs afresh on every get(), since no result is stored.
 */
package com.google.android.libraries.navigation.internal.ia;

import com.google.android.libraries.navigation.internal.messages6.LogConfig;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.hz.ProviderFactory;

public final class LogConfigProviderFactory implements Factory {
    private final com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider;

    /**
     * Static creator for the private constructor; it does not call or check the provider.
     */
    public static LogConfigProviderFactory create(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        return new LogConfigProviderFactory(provider);
    }

    private static Provider2<LogConfig> provideLogConfigService(ProviderFactory providerFactory) {
        return Providers2.of(ProviderAccessors.provideLogConfig(providerFactory));
    }

    /**
     * Resolves the provider at call time, not at construction.
     */
    private final Provider2<LogConfig> provide() {
        return provideLogConfigService(this.provider.get());
    }

    private LogConfigProviderFactory(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
