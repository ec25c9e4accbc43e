/*
 * Supplies a SessionServices through the g_2 method a(). Each call pulls one value from each of
 * seven a_2 suppliers, passes them to MapFactory.createMapView, and returns the result passed
 * through k_2.b. Construction goes through create, which only stores the suppliers, so no supplier
 * is read until a() runs. Nothing is cached, so every a() call reads all seven suppliers again and
 * builds a new SessionServicesImpl.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.geo.mapcore.api.model.Clock;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.cache.CacheStats;
import com.google.android.libraries.navigation.internal.cache.StorageSupplier;
import com.google.android.libraries.navigation.internal.executor.SerialExecutor;
import com.google.android.libraries.navigation.internal.iconspec.MapView2;
import com.google.android.libraries.navigation.internal.services2.ServiceLocator;
import com.google.android.libraries.navigation.internal.session8.SessionServices;
import com.google.android.libraries.navigation.internal.tilecache.TileCache;

public final class ModelProvider implements g_2 {

    /**
     * Suppliers are held rather than their values, so each a() call sees whatever the suppliers
     * return at that moment.
     */
    private final a_2<ServiceLocator> mapDataProvider;
    private final a_2<MapView2> routeStateProvider;
    private final a_2<CacheStats> trafficProvider;
    private final a_2<StorageSupplier> roadProvider;
    private final a_2<TileCache> layerProvider;
    private final a_2<SerialExecutor> labelProvider;
    private final a_2<Clock> modelProvider;

    private ModelProvider(
        a_2<ServiceLocator> mapDataProvider,
        a_2<MapView2> routeStateProvider,
        a_2<CacheStats> trafficProvider,
        a_2<StorageSupplier> roadProvider,
        a_2<TileCache> layerProvider,
        a_2<SerialExecutor> labelProvider,
        a_2<Clock> modelProvider) {
        this.mapDataProvider = mapDataProvider;
        this.routeStateProvider = routeStateProvider;
        this.trafficProvider = trafficProvider;
        this.roadProvider = roadProvider;
        this.layerProvider = layerProvider;
        this.labelProvider = labelProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Static factory over the private constructor; it stores the seven suppliers as given and
     * reads none of them.
     */
    public static ModelProvider create(
        a_2<ServiceLocator> mapDataProvider,
        a_2<MapView2> routeStateProvider,
        a_2<CacheStats> trafficProvider,
        a_2<StorageSupplier> roadProvider,
        a_2<TileCache> layerProvider,
        a_2<SerialExecutor> labelProvider,
        a_2<Clock> modelProvider) {
        return new ModelProvider(
            mapDataProvider,
            routeStateProvider,
            trafficProvider,
            roadProvider,
            layerProvider,
            labelProvider,
            modelProvider);
    }

    /** Provides a {@link SessionServices} instance using the factory. */
    private static SessionServices createMap(ServiceLocator mapData,
             MapView2 routeState,
            CacheStats traffic,
            StorageSupplier road,
            TileCache layer,
            SerialExecutor labels,
            Clock model) {
        return k_2.b(
                MapFactory.createMapView(
                        mapData,
                        routeState,
                        traffic,
                        road,
                        layer,
                        labels,
                        model));
    }

    /**
     * Returns Object to satisfy g_2; the value is always the SessionServices built by getMap.
     */
    @Override
    public final Object a() {
        return getMap();
    }

    private final SessionServices getMap() {
        // Java evaluates arguments left to right, so the suppliers are read in field order:
        // mapData, routeState, traffic, road, layer, labels, model. If one throws, the later ones
        // are not read and no SessionServices is built.
        return createMap(
                mapDataProvider.a(),
                routeStateProvider.a(),
                trafficProvider.a(),
                roadProvider.a(),
                layerProvider.a(),
                labelProvider.a(),
                modelProvider.a());
    }
}
