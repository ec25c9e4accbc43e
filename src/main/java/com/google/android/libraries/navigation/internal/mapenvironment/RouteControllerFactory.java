/*
 * Builds a RouteController by passing the component, route, cache stats, storage supplier, tile
 * cache, serial executor and clock straight to a new RouteControllerImpl.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.geo.mapcore.api.model.Clock;
import com.google.android.libraries.navigation.internal.cache.CacheStats;
import com.google.android.libraries.navigation.internal.cache.StorageSupplier;
import com.google.android.libraries.navigation.internal.executor.SerialExecutor;
import com.google.android.libraries.navigation.internal.routes.Route;
import com.google.android.libraries.navigation.internal.routing.RouteController;
import com.google.android.libraries.navigation.internal.routingimpl.RouteControllerImpl;
import com.google.android.libraries.navigation.internal.tilecache.TileCache;

public final class RouteControllerFactory {
    /**
     * Each call returns a new instance; nothing is checked or kept here, and
     * RouteCalculatorFactory is the caller shown.
     */
    public static RouteController createRouteController(NavigationComponent2 component, Route route, CacheStats cacheStats, StorageSupplier storage, TileCache tileCache, SerialExecutor executor, Clock clock) {
        return new RouteControllerImpl(component, route, cacheStats, storage, tileCache, executor, clock);
    }

}
