/*
 * Produces TrafficFlags for injection from display-options and cache-settings providers. create
 * stores both. Each get() adapts both with Providers.of and passes them to
 * ConfigBuilders.buildTrafficFlags, returning the result through Providers2.wrap.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.supply.Provider2;
import com.google.android.libraries.navigation.internal.healthstats.TrafficFlags;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;

/**
 * Provisions instances of {@link TrafficFlags}.
 */
public final class TrafficFlagsFactory implements Factory {
    private final Provider2<NavigationDisplayOptions> displayOptions;
    private final Provider2<CacheSettings> cacheSettings;

    private TrafficFlagsFactory(
            Provider2<NavigationDisplayOptions> displayOptions,
            Provider2<CacheSettings> cacheSettings) {
        this.displayOptions = displayOptions;
        this.cacheSettings = cacheSettings;
    }

    @Override
    public final Object get() {
        // Traffic flags are always disabled; only warmup varies, copied from enableWarmup.
        // enableWarmup true gives disabled flags with warmup on, and false gives both off.
        return newTrafficFlags(Providers.of(displayOptions), Providers.of(cacheSettings));
    }

    public static TrafficFlagsFactory create(
            Provider2<NavigationDisplayOptions> displayOptions,
            Provider2<CacheSettings> cacheSettings) {
        return new TrafficFlagsFactory(displayOptions, cacheSettings);
    }

    /**
     * A new TrafficFlags is built for every get(), so warmup follows the cache settings read at
     * that call.
     */
    private static TrafficFlags newTrafficFlags(
            DataProvider<NavigationDisplayOptions> displayOptions,
            DataProvider<CacheSettings> cacheSettings) {
        return Providers2.wrap(
                ConfigBuilders.buildTrafficFlags(displayOptions, cacheSettings));
    }
}
