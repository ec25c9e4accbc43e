package com.google.android.libraries.navigation.internal.mapsingletons;

import android.content.Context;

import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.imagery.ImageryAccumulator;
import com.google.android.libraries.navigation.internal.map.MapConfig;
import com.google.android.libraries.navigation.internal.map.MapRenderer;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.mapclient.MapRole;
import com.google.android.libraries.navigation.internal.mapcomponent.Transformer;
import com.google.android.libraries.navigation.internal.turnfilter.FilterConfig;
import com.google.android.libraries.navigation.internal.utilization.UtilizationConfig;

/**
 * Creates {@link MapSingletons} instances.
 */
public interface MapSingletonsFactory {
    /**
     * Creates a {@link MapSingletons} implementation.
     */
    MapSingletons create(
            Context bindingContext,
            MapConfig config,
            ImageryAccumulator imageryAccumulator,
            Optional<UtilizationConfig> utilizationConfig,
            Optional<Transformer> transformer,
            Optional<FilterConfig> filterConfig,
            Optional<MapRenderer> renderer,
            Boolean display,
            MapRole role,
            MapType2 mapType);

}
