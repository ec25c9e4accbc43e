/*
 * Factory that builds a RequestConfigSource through MapSingletonsModule.createRequestConfig. On
 * each get() it resolves the Runnable and ScheduledExecutor providers immediately and passes the
 * MapSettings provider through untouched. It wraps the OrientationSource, MetricsSession and
 * GlobalStyleTables providers with LazyProviders.lazy to match the DataProvider parameters.
 * Instances come only from create(), and no result is cached, so every get() builds a new
 * RequestConfig.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.cache.GlobalStyleTables;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.executors.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.LazyProviders;
import com.google.android.libraries.navigation.internal.inject.ProvisionChecks;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.orientation.OrientationSource;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.settings.MapSettings;
import com.google.android.libraries.navigation.internal.spatialindex.RequestConfigSource;

public final class RendererFactoryProvider implements Factory {
    private final Provider2<Runnable> runnableProvider;
    private final Provider2<MapSettings> settingsProvider;
    /**
     * Supplies an Optional OrientationSource. This factory never calls its get; it only wraps the
     * provider for the request config.
     */
    private final Provider2<Optional<OrientationSource>> optionalRtProvider;
    private final Provider2<MetricsSession> metricsProvider;
    /**
     * Resolved on each get() and passed on as the tile request worker executor.
     */
    private final Provider2<ScheduledExecutor> executorProvider;
    private final Provider2<GlobalStyleTables> tablesProvider;

    private RendererFactoryProvider(
            Provider2<Runnable> runnableProvider,
            Provider2<MapSettings> settingsProvider,
            Provider2<Optional<OrientationSource>> optionalRtProvider,
            Provider2<MetricsSession> metricsProvider,
            Provider2<ScheduledExecutor> executorProvider,
            Provider2<GlobalStyleTables> tablesProvider) {
        this.runnableProvider = runnableProvider;
        this.settingsProvider = settingsProvider;
        this.optionalRtProvider = optionalRtProvider;
        this.metricsProvider = metricsProvider;
        this.executorProvider = executorProvider;
        this.tablesProvider = tablesProvider;
    }

    @Override
    public Object get() {
        return computeRequestConfig();
    }

    private RequestConfigSource computeRequestConfig() {
        // Only the Runnable and the executor are resolved here. The settings provider goes on as a
        // Provider2, and the other three providers are wrapped rather than resolved, so this
        // method calls get on none of them. Resolving them here would pull the orientation source,
        // metrics session and style tables at the moment the request config is built.
        return requestConfigOf(
                runnableProvider.get(),
                settingsProvider,
                LazyProviders.lazy(optionalRtProvider),
                LazyProviders.lazy(metricsProvider),
                executorProvider.get(),
                LazyProviders.lazy(tablesProvider));
    }

    public static RendererFactoryProvider create(
            Provider2<Runnable> runnableProvider,
            Provider2<MapSettings> settingsProvider,
            Provider2<Optional<OrientationSource>> optionalRtProvider,
            Provider2<MetricsSession> metricsProvider,
            Provider2<ScheduledExecutor> executorProvider,
            Provider2<GlobalStyleTables> tablesProvider) {

        return new RendererFactoryProvider(
                runnableProvider,
                settingsProvider,
                optionalRtProvider,
                metricsProvider,
                executorProvider,
                tablesProvider);
    }

    /**
     * Forwards the six arguments in createRequestConfig's parameter order and passes the result
     * through ProvisionChecks.checkProvided.
     */
    private static RequestConfigSource requestConfigOf(
            Runnable runnable,
            Provider2<MapSettings> mapSettingsProvider,
            DataProvider<Optional<OrientationSource>> orientationFactory,
            DataProvider<MetricsSession> metricsSessionDataProvider,
            ScheduledExecutor tileRequestWorkerExecutor,
            DataProvider<GlobalStyleTables>
                    styleTablesDataProvider) {
        return ProvisionChecks.checkProvided(
                MapSingletonsModule.createRequestConfig(
                        runnable,
                        mapSettingsProvider,
                        orientationFactory,
                        metricsSessionDataProvider,
                        tileRequestWorkerExecutor,
                        styleTablesDataProvider));
    }
}
