package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.indoor.Building;
import com.google.android.libraries.navigation.internal.indoor.BuildingLevel;
import com.google.android.libraries.navigation.internal.indoor.Level2;
import com.google.android.libraries.navigation.internal.tiling.TileProvider;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.spatialindex.TileStore;
import com.google.android.libraries.navigation.internal.styling.MapType2;

import java.util.Collection;
import java.util.List;

/** A tile provider that adds the indoor level tiles of the focused buildings. */
public final class IndoorStateManager implements TileProvider {

  /**
   * Guards state, while pending guards the tile sets.
   */
  private final Object lock = new Object();
  private final TileProvider delegate;
  private final TileStore tileStore;
  private final Supplier<Boolean> enabled;

  private IndoorState state;
  private final Bounds visibleArea = new Bounds(new IntPoint3(), new IntPoint3());

  private final UpdateState pending = new UpdateState();

  /**
   * Set when the state is replaced so that the next collect recomputes the tiles even if the
   * camera tiles did not change.
   */
  private volatile boolean stateChanged;

  public IndoorStateManager(
      TileProvider delegate, TileStore tileStore, Supplier<Boolean> enabled) {
    this.delegate = delegate;
    this.tileStore = tileStore;
    this.enabled = enabled;
  }

  @Override
  public float zoomAt(IntPoint3 point) {
    return delegate.zoomAt(point);
  }

  public long copyDeferredTiles(Collection<TileSpec> out) {
    synchronized (pending) {
      out.clear();
      out.addAll(pending.deferredTiles);
      // The generation lets callers tell whether the sets changed since their last copy.
      return pending.generation;
    }
  }

  @Override
  public long collectTiles(MapState state, List<TileSpec> tiles) {
    synchronized (pending) {
      // The caller already holds the lock on pending, which updateTiles relies on.
      updateTiles(state);
      tiles.clear();
      tiles.addAll(pending.nonFocusedTiles);
      return pending.generation;
    }
  }

  @Override
  public List<TileSpec> tilesAt(TileSpec bounds, IntPoint3 target) {
    return delegate.tilesAt(bounds, target);
  }

  /** Copies the focused tiles into the collection and returns their generation. */
  public long copyCachedTiles(Collection<TileSpec> t17s) {
    synchronized (pending) {
      t17s.clear();
      t17s.addAll(pending.focusedTiles);
      return pending.generation;
    }
  }

  /**
   * Returns the tile spec for the given level of a building.
   */
  private static TileSpec withLevel(TileSpec spec, Level2 level) {
    return spec.forLevel(level.levelId);
  }

  @Override
  public TileSpec tileAt(TileSpec bounds, IntPoint3 target) {
    return delegate.tileAt(bounds, target);
  }

  /**
   * Recomputes the level tiles of the visible tiles when the camera tiles or the indoor state
   * changed.
   */
  private void updateTiles(MapState mapState) {
    synchronized (lock) {
      if (state == null) {
        return;
      }
    }

    // Key of the previous tile set; a changed key, or a changed state, starts a recompute.
    long lastTileHash = pending.focusKey;

    if (mapState.getCamera().zoom >= 17) {
      // At zoom 17 and above, take the visible tiles from the delegate.
      pending.focusKey = delegate.collectTiles(mapState, pending.tiles);
    } else {
      // Below zoom 17 there are no tiles.
      pending.focusKey = -1;
      // A key of -1 means no tiles, so two frames below zoom 17 in a row do not recompute.
      pending.tiles.clear();
    }

    if (stateChanged || pending.focusKey != lastTileHash) {
      stateChanged = false;
    } else {
      return;
    }

    pending.nonFocusedTiles.clear();
    pending.focusedTiles.clear();
    pending.deferredTiles.clear();

    // Highest zoom of the vector base tiles for the viewport.
    int maxCacheZoom = tileStore.zoomFor(mapState.getViewport(), MapType2.GMM_VECTOR_BASE).maxZoom();

    synchronized (lock) {
      if (state == null) {
        return;
      }

      // For each tile and each focused entry.
      for (int i = 0; i < pending.tiles.size(); i++) {
        TileSpec t17 = pending.tiles.get(i);
        // Writes the tile's area into the shared visibleArea, which the intersection test below
        // reads.
        t17.clipTo(visibleArea);

        for (BuildingLevel entry : state.focusedEntries) {
          // Skip entries that do not intersect the tile's area.
          if (!entry.level.intersects(visibleArea)) {
            continue;
          }

          // If there is a focused level, add a tile at the level.
          Building building = entry.building;
          Level2 focusedLevel = state.getFocusedLevel(building);

          if (focusedLevel != null) {
            TileSpec levelTile = withLevel(t17, focusedLevel);

            // Tiles above the max zoom or off the default level go to the non-focused set.
            if ((levelTile.zoom > maxCacheZoom
                || building == null
                || !focusedLevel.equals(building.getDefaultLevel()))) {
              pending.nonFocusedTiles.add(levelTile);
            } else {
              pending.focusedTiles.add(levelTile);
            }
          }

          // For the focused building, defer the tiles of its other levels.
          if (building != null && building.equals(state.focused)) {
            for (Level2 level : building.levels) {
              // Skips the focused level, and skips the default level when the tile is within the
              // max zoom, since those tiles are already in a set above.
              if ((t17.zoom <= maxCacheZoom && level.equals(building.getDefaultLevel()))
                  || level.equals(focusedLevel)) {
                continue;
              }

              TileSpec levelTile = withLevel(t17, level);
              pending.deferredTiles.add(levelTile);
            }
          }
        }
      }
    }

    // Increase the generation number.
    pending.generation++;
  }

  public void setIndoorState(IndoorState newState) {
    synchronized (lock) {
      state = newState;
    }

    // Set after the lock is released, and read by updateTiles under the lock on pending.
    stateChanged = true;
  }
}
