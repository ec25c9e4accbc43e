/*
 * Receives the indoor entries loaded for a tile, and stores them in the owning indexer when the
 * tile is still in its pendingTypes and the result belongs to the indexer's current camera, then
 * asks the indexer to rebuild.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.geo.mapcore.renderer.MapCamera;
import com.google.android.libraries.navigation.internal.indoor.BuildingLevel;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;

import java.util.Collection;

/**
 * Stores loaded indoor entries in the FeatureIndexer for the tiles it is still waiting on.
 */
final class CacheStoreCallback implements LoadCallback {
  private final MapCamera renderer;
  private final FeatureIndexer owner;

  CacheStoreCallback(FeatureIndexer indexer, MapCamera renderer) {
    owner = indexer;
    this.renderer = renderer;
  }

  @Override
  public void onLoaded(TileSpec tile, int status, Collection<BuildingLevel> entries) {
    // Ignore results delivered for a different camera.
    if (renderer != owner.currentCamera) {
      return;
    }

    // Only status 0 carries entries; the failure status 1 and status 2 from TileResponseHandler
    // are dropped without touching the indexer.
    if (status != 0) {
      return;
    }

    if (entries == null) {
      return;
    }

    boolean rebuild = false;
    // The pendingTypes check and the store happen in one block locked on the owner, while
    // onCameraChanged is called only after the lock is released.
    synchronized (owner) {
      rebuild = owner.pendingTypes.contains(tile);
      if (rebuild) {
        owner.collectionsByType.put(tile, entries);
        owner.needsRebuild = true;
      }
    }

    if (rebuild) {
      owner.onCameraChanged(renderer);
    }
  }
}
