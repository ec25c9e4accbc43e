/*
 * Supplier that reports the maxConcurrent value of the TileCacheConfig given at construction, read
 * afresh on every get(). createGlobalStyleTables passes one to GlobalStyleTables.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;

public final class SettingsSupplier implements Supplier {
    private TileCacheConfig tileCacheConfig;

    @Override
    public Object get() {
        return tileCacheConfig.maxConcurrent;
    }

    public SettingsSupplier(TileCacheConfig tileCacheConfig) {
        this.tileCacheConfig = tileCacheConfig;
    }
}
