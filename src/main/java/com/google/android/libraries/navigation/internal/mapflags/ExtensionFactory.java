/*
 * Produces AsyncExtension for injection from a location-logger provider and a cache-settings
 * provider. create stores both. get() resolves the logger at once but hands the cache settings on
 * as a DataProvider from Providers.of. newAsyncExtension passes them to
 * ConfigBuilders.buildAsyncExtension and wraps the result with Providers2.wrap.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.supply.Provider2;
import com.google.android.libraries.navigation.internal.location.LocationLogger;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.async.AsyncExtension;

/**
 * Provisions instances of {@link AsyncExtension}.
 */
public final class ExtensionFactory implements Factory {
    private final Provider2<LocationLogger> locationLogger;
    private final Provider2<CacheSettings> cacheSettings;

    private ExtensionFactory(Provider2<LocationLogger> locationLogger, Provider2<CacheSettings> cacheSettings) {
        this.locationLogger = locationLogger;
        this.cacheSettings = cacheSettings;
    }

    @Override
    public final Object get() {
        // The logger is resolved once per get() and captured by the builder's supplier lambda, so
        // every event that supplier produces uses this same logger. Enabled comes from
        // enableFallback, negated.
        return newAsyncExtension(locationLogger.get(), Providers.of(cacheSettings));
    }

    public static ExtensionFactory create(Provider2<LocationLogger> locationLogger, Provider2<CacheSettings> cacheSettings) {
        return new ExtensionFactory(locationLogger, cacheSettings);
    }

    private static AsyncExtension newAsyncExtension(LocationLogger locationLogger, DataProvider<CacheSettings> cacheSettings) {
        return Providers2.wrap(ConfigBuilders.buildAsyncExtension(locationLogger, cacheSettings));
    }
}
