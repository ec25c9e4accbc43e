/*
 * Produces a Provider2 of Record on get(): it resolves a ProviderFactory from the stored provider,
 * lets ProviderAccessors.provideRecord bind NavState::getRecord through it, and wraps the result
 * with Providers2.of. Nothing is cached here, so each get() resolves the ProviderFactory again.
 */
package com.google.android.libraries.navigation.internal.ia;

import com.google.android.libraries.navigation.internal.messages6.Record;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.aih.Providers2;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.hz.ProviderFactory;

public final class RecordProviderFactory implements Factory {
    private final com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider;

    /**
     * Static entry point for the private constructor; the provider is neither called nor checked.
     */
    public static RecordProviderFactory create(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        return new RecordProviderFactory(provider);
    }

    private static Provider2<Record> provideRecordService(ProviderFactory providerFactory) {
        return Providers2.of(ProviderAccessors.provideRecord(providerFactory));
    }

    private final Provider2<Record> provide() {
        return provideRecordService(this.provider.get());
    }

    private RecordProviderFactory(com.google.android.libraries.navigation.internal.ajg.Provider<ProviderFactory> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provide();
    }
}
