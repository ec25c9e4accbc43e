/*
 * Turns one tile fetch result into a status and indoor entries for a single LoadCallback. A
 * successful fetch with layered data becomes status 0 with one entry per building layer. A fetch
 * status with ordinal 3 becomes status 2. Every other outcome, including a success without layered
 * data, becomes status 1 with null entries. IndoorCache wraps a new ChainedCallback in one of
 * these for each fetch.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.indoor.BuildingLevel;
import com.google.android.libraries.navigation.internal.tiles.TileFetchResult;
import com.google.android.libraries.navigation.internal.tiles.TileSource;
import com.google.android.libraries.navigation.internal.spatialindex.BuildingTile;
import com.google.android.libraries.navigation.internal.spatialindex.StyleLayer;
import com.google.android.libraries.navigation.internal.spatialindex.TileLayers;
import com.google.android.libraries.navigation.internal.spatialindex.TileResult;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A tile handler that converts a loaded tile into indoor entries and passes them to a
 * LoadCallback.
 */
public class TileResponseHandler implements TileSource {

  private static final Logger2 logger =
      Logger2.getLogger("com/google/android/libraries/navigation/internal/qk/l");

  private final LoadCallback callback;

  TileResponseHandler(LoadCallback callback) {
    this.callback = callback;
  }

  /**
   * Returns null for a tile that is not a building, so toEntries leaves it out.
   */
  private static BuildingLevel toEntry(BuildingTile tile) {
    if (!tile.isBuilding()) {
      return null;
    }

    return new BuildingLevel(tile.building, tile.shape);
  }

  private static List<BuildingLevel> toEntries(TileLayers tile) {
    // Starts with the shared empty immutable list and switches to an ArrayList only at the first
    // entry, so a tile without buildings does not allocate a list.
    List<BuildingLevel> entries = ImmutableList.of();

    for (Iterator<StyleLayer> it = tile.layers(); it.hasNext();) {
      StyleLayer layer = it.next();
      // Only layers of type 3 are cast to BuildingTile.
      if (layer.getType() != 3) {
        continue;
      }

      BuildingTile bt = (BuildingTile) layer;
      BuildingLevel entry = toEntry(bt);

      if (entry != null) {
        if (entries.isEmpty()) {
          entries = new ArrayList<>();
        }

        entries.add(entry);
      }
    }

    return entries;
  }

  @Override
  public void onTileLoaded(TileSpec t17, TileFetchResult result, TileResult layers) {
    switch (result.status.ordinal()) {
      case 0:
        // Missing or non-layered data is reported as failure, status 1.
        if (layers == null || !(layers instanceof TileLayers)) {
          callback.onLoaded(t17, 1, null);
          break;
        }

        Collection<BuildingLevel> entries = toEntries((TileLayers) layers);

        entries.size();

        callback.onLoaded(t17, 0, entries);
        break;

      // Status 2 lets ChainedCallback keep the tile's callbacks pending when the source is
      // persistent.
      case 3:
        callback.onLoaded(t17, 2, null);
        break;

      // IO errors are logged at most once every 60 seconds and then reported as status 1, like the
      // default case.
      case 1:
        Logger2.defaultApi
            .atMostEvery(60, TimeUnit.SECONDS)
            .withInjectedLogSite("com/google/android/libraries/navigation/internal/qk/l", "a", 55, "PG")
            .log("IO error for %s", t17);
        // Falls through to report the failure.
      default:
        callback.onLoaded(t17, 1, null);
        break;
    }
  }
}
