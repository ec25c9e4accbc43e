package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.indoor.BuildingLevel;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;

import java.util.Collection;

/**
 * Receives the indoor entries loaded for a tile.
 */
public interface LoadCallback {
  /** Called with the load status of a tile and, when the status is 0, its entries. */
  void onLoaded(TileSpec t17, int status, Collection<BuildingLevel> entries);
}
