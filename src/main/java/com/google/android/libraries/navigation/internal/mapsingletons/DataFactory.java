/*
 * Supplies a Data value by taking whatever Source the injected provider yields and returning it
 * unchanged, typed as Data, after a null check that fails rather than returning null. Each get()
 * call pulls a value from the provider again, so any caching or sharing depends on how that
 * provider is scoped.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.daggerinternal.Factory;
import com.google.android.libraries.navigation.internal.daggerinternal.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.maps.Data;
import com.google.android.libraries.navigation.internal.sources.Source;

public final class DataFactory implements Factory {
    /**
     * Resolved on every provide() call, not once at construction.
     */
    private final Provider<Source> dataProvider;

    private DataFactory(Provider<Source> sourceProvider) {
        this.dataProvider = sourceProvider;
    }

    // the source instance is bound directly as the Data implementation
    private static Data assemble(Source storage) {
        return Preconditions.checkNotNullFromProvides(storage);
    }

    public static DataFactory create(Provider<Source> sourceProvider) {
        return new DataFactory(sourceProvider);
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final Data provide() {
        return assemble(dataProvider.get());
    }
}
