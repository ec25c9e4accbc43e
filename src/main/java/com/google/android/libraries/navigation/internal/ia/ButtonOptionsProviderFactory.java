/*
 * Injection factory whose get() yields a Provider2 of ButtonOptions: it resolves a ProviderFactory
 * from the injected provider, has ProviderAccessors.provideButtonOptions bind
 * NavState::getButtonOptions through it, and wraps the result with Providers2.of. Nothing is
 * stored between calls, so each get() resolves the ProviderFactory again.
 */
package com.google.android.libraries.navigation.internal.ia;

import com.google.android.libraries.navigation.internal.messages6.ButtonOptions;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.hz.ProviderFactory;

public final class ButtonOptionsProviderFactory implements Factory {
    private final com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider;

    /**
     * Sole entry point, as the constructor is private; the provider is kept unresolved until
     * get().
     */
    public static ButtonOptionsProviderFactory create(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        return new ButtonOptionsProviderFactory(provider);
    }

    private static Provider2<ButtonOptions> provideButtonOptionsService(ProviderFactory providerFactory) {
        return Providers2.of(ProviderAccessors.provideButtonOptions(providerFactory));
    }

    private final Provider2<ButtonOptions> provide() {
        return provideButtonOptionsService(this.provider.get());
    }

    private ButtonOptionsProviderFactory(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
