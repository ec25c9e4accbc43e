/*
 * Produces RoutingFlags for injection from display-options and cache-settings providers. create
 * stores both. Each get() adapts both with Providers.of and passes them to
 * ConfigBuilders.buildRoutingFlags, returning the result through Providers2.wrap.
 */
package com.google.android.libraries.navigation.internal.mapflags;

import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.supply.Provider2;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.routing.RoutingFlags;

/**
 * Provisions instances of {@link RoutingFlags}.
 */
public final class RoutingFlagsFactory implements Factory {
    private final Provider2<NavigationDisplayOptions> displayOptions;
    private final Provider2<CacheSettings> cacheSettings;

    private RoutingFlagsFactory(
            Provider2<NavigationDisplayOptions> displayOptions,
            Provider2<CacheSettings> cacheSettings) {
        this.displayOptions = displayOptions;
        this.cacheSettings = cacheSettings;
    }

    @Override
    public final Object get() {
        // Enabled comes from the cache settings alone. With enableCompression true, the returned
        // flags are disabled; with it false, they are enabled. Prefetch is false either way, and
        // the display options do not change the result.
        return newRoutingFlags(Providers.of(displayOptions), Providers.of(cacheSettings));
    }

    public static RoutingFlagsFactory create(
            Provider2<NavigationDisplayOptions> displayOptions,
            Provider2<CacheSettings> cacheSettings) {
        return new RoutingFlagsFactory(displayOptions, cacheSettings);
    }

    /**
     * A new RoutingFlags is built for every get(), so each caller sees the cache settings as they
     * stand at that call.
     */
    private static RoutingFlags newRoutingFlags(
            DataProvider<NavigationDisplayOptions> displayOptions,
            DataProvider<CacheSettings> cacheSettings) {
        return Providers2.wrap(
                ConfigBuilders.buildRoutingFlags(displayOptions, cacheSettings));
    }
}
