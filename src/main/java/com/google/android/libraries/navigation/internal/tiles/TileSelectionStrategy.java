/*
 * Contract for tile selectors: selectTiles fills a list for a map state and returns a counter.
 * adjustTile may return null, which TileCover treats as dropping the tile.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;

import java.util.List;

public interface TileSelectionStrategy {
	float getScale(IntPoint3 cameraPosition);
	long selectTiles(MapState state, List<TileSpec> specsOut);
	TileSpec adjustTile(TileSpec tileSpec, IntPoint3 cameraPosition);
	List<TileSpec> splitTile(TileSpec tileSpec, IntPoint3 cameraPosition);
}
