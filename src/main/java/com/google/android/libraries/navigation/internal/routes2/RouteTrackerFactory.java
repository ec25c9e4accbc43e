/*
 * Injection factory that builds a new RouteTracker on each get(). The ClientSettings and
 * CacheSettings providers are wrapped with Providers.lazy and passed as DataProviders.
 * ProcessInfoFetcher is fetched immediately, because the RouteTracker constructor calls
 * isMainProcess at once. In the main process, building a tracker also reads ROUTES and
 * SELECTED_ROUTES from ClientSettings straight away. CacheSettings is consulted only later, by
 * isReady during update.
 */
package com.google.android.libraries.navigation.internal.routes2;

import com.google.android.libraries.navigation.internal.dataprovider.DataProvider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;

public final class RouteTrackerFactory implements Factory {
    public static RouteTrackerFactory create(Provider2<ClientSettings> provider2, Provider2<CacheSettings> provider22, Provider2<ProcessInfoFetcher> provider23) {
        return new RouteTrackerFactory(provider2, provider22, provider23);
    }
    @Override
    public final Object get() {
        // Each call creates a separate tracker with its own routes list, and wraps the providers
        // afresh.
        return newTracker(Providers.lazy(this.cacheSupplier), Providers.lazy(this.configSupplier), this.featureSupplier.get());
    }
    private static RouteTracker newTracker(DataProvider<ClientSettings> dataProvider, DataProvider<CacheSettings> dataProvider2, ProcessInfoFetcher processInfoFetcher) {
        return new RouteTracker(dataProvider, dataProvider2, processInfoFetcher);
    }
    private RouteTrackerFactory(Provider2<ClientSettings> provider2, Provider2<CacheSettings> provider22, Provider2<ProcessInfoFetcher> provider23) {
        this.cacheSupplier = provider2;
        this.configSupplier = provider22;
        this.featureSupplier = provider23;
    }
    private final Provider2<ClientSettings> cacheSupplier;
    private final Provider2<CacheSettings> configSupplier;
    private final Provider2<ProcessInfoFetcher> featureSupplier;
}
