/*
 * Creates a tile-selection strategy for a map type. DefaultTileSelectorFactory uses the boolean to
 * choose zoom-adaptive selection.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.styling.MapType2;

public interface TileSelectorFactory {
    TileSelectionStrategy createSelector(MapType2 type, int zoomAdaptiveMinPixels, boolean isZoomAdaptive, Optional<Float> scaleProvider);
}
