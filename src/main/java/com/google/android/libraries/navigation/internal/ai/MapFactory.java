/*
 * Builds a SessionServices by forwarding its seven arguments, in the same order, to the
 * SessionServicesImpl constructor and returning that new object under the interface type.
 * ModelProvider reaches this through its createMap step.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.geo.mapcore.api.model.Clock;
import com.google.android.libraries.navigation.internal.cache.CacheStats;
import com.google.android.libraries.navigation.internal.cache.StorageSupplier;
import com.google.android.libraries.navigation.internal.executor.SerialExecutor;
import com.google.android.libraries.navigation.internal.iconspec.MapView2;
import com.google.android.libraries.navigation.internal.services2.ServiceLocator;
import com.google.android.libraries.navigation.internal.session8.SessionServices;
import com.google.android.libraries.navigation.internal.sessionimpl.SessionServicesImpl;
import com.google.android.libraries.navigation.internal.tilecache.TileCache;

public final class MapFactory {

    public static SessionServices createMapView(
        ServiceLocator mapData,
        MapView2 routeState,
        CacheStats traffic,
        StorageSupplier road,
        TileCache layer,
        SerialExecutor labels,
        Clock model) {
        // A new SessionServicesImpl is created on every call; nothing is cached or reused here.
        return new SessionServicesImpl(mapData, routeState, traffic, road, layer,
             labels, model);
    }

}
