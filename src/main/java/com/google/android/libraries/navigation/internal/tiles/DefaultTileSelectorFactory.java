/*
 * Builds the tile-selection strategy for a map type, choosing a zoom-adaptive selector or a
 * rectangular one. Either way it passes a RenderConfig fetched from the supplier on each call.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.spatialindex.RenderConfig;
import com.google.android.libraries.navigation.internal.styling.MapType2;

public final class DefaultTileSelectorFactory implements TileSelectorFactory {
    private final Supplier<RenderConfig> renderConfigs;

    public DefaultTileSelectorFactory(Supplier<RenderConfig> renderConfigs) {
        this.renderConfigs = renderConfigs;
    }
    @Override
    public final TileSelectionStrategy createSelector(MapType2 mapType, int minDistance, boolean zoomAdaptive, Optional<Float> scaleProvider) {
        // minDistance reaches only the zoom-adaptive selector, which squares it as its pixel
        // threshold. scaleProvider reaches only the rectangular selector.
        return zoomAdaptive ? new ZoomAdaptiveTileSelector(mapType, minDistance, renderConfigs.get()) : new RectangularTileSelector(mapType, renderConfigs.get(), scaleProvider);
    }
}
