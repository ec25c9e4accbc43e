/*
 * Loads indoor building metadata once per zoom 14 ancestor tile and shares each load among
 * concurrent requests: load registers callbacks in pendingCallbacks and schedules fetch on the
 * executor only for the first one. fetch answers from metadataCache when it can; otherwise it asks
 * the base vector tile source, whose TileResponseHandler feeds a ChainedCallback that caches the
 * entries and drains the waiting callbacks. Buildings and levels found in each result are
 * delivered into two id-keyed registries, which putBuilding and putLevel read by id. refreshKeys
 * and prefetch set the keys each cache allows, and clearCaches calls clearStale on all three
 * caches.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.geo.mapcore.api.model.ModelId;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.cache.PersistentCache;
import com.google.android.libraries.navigation.internal.cache.TileSourceProvider;
import com.google.android.libraries.navigation.internal.memory.MemoryCache;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.indoor.Building;
import com.google.android.libraries.navigation.internal.indoor.BuildingLevel;
import com.google.android.libraries.navigation.internal.indoor.Level2;
import com.google.android.libraries.navigation.internal.tiles.TileLoader;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.styling.MapType2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Caches tiles with indoor building info.
 */
public final class IndoorCache {

  /** Runs the fetches scheduled by load. */
  private final Executor executor;
  /**
   * Supplies a tile loader per map type; fetch asks it for the base vector type on every cache
   * miss.
   */
  private final TileSourceProvider dataSource;

  /**
   * Maps a tile spec to the callbacks waiting for it. The load method schedules a fetch only for
   * the first callback registered for a tile.
   */
  public final Map<TileSpec, List<LoadCallback>> pendingCallbacks;

  /**
   * Loaded entries per zoom 14 tile, created with size 50; ChainedCallback writes it and fetch
   * reads it first.
   */
  public final KeyFilteredCache<TileSpec, Collection<BuildingLevel>> metadataCache;
  /**
   * Delivers buildings by id to callbacks registered through putBuilding; indexBuildings fills it.
   */
  private final KeyedCallbackRegistry<ModelId, Building> buildingCache;
  /**
   * Delivers levels by level model id to callbacks registered through putLevel; indexLevels fills
   * it.
   */
  private final KeyedCallbackRegistry<ModelId, Level2> levelCache;

  private final CallbackFactory factory;

  public IndoorCache(MemoryManager memoryManager, Executor executor, TileSourceProvider dataSource) {
    this(new CallbackFactory(), memoryManager, executor, dataSource);
  }

  private IndoorCache(CallbackFactory factory, MemoryManager memoryManager, Executor executor,
      TileSourceProvider dataSource) {
    this.executor = executor;
    this.dataSource = dataSource;
    this.factory = factory;
    this.metadataCache = new KeyFilteredCache<>(50, MemoryCache.CacheType.INDOOR_METADATA,
        memoryManager);
    this.buildingCache = new KeyedCallbackRegistry<>(
        new KeyFilteredCache<>(1024, MemoryCache.CacheType.INDOOR_BUILDING, memoryManager));
    this.levelCache = new KeyedCallbackRegistry<>(
        new KeyFilteredCache<>(1024, MemoryCache.CacheType.INDOOR_LEVEL, memoryManager));
    pendingCallbacks = new HashMap<>();
  }

  /**
   * Restricts the building and level caches to the ids named in the given entries. Entries with a
   * null building add nothing, so an empty collection passes two empty sets.
   */
  public void refreshKeys(Collection<BuildingLevel> entries) {
    Set<ModelId> allowedBuildingIds = new HashSet<>();
    Set<ModelId> allowedLevelIds = new HashSet<>();
    for (BuildingLevel entry : entries) {
      Building b = entry.building;
      if (b != null) {
        allowedBuildingIds.add(b.buildingId);
        for (Level2 l : b.levels) {
          allowedLevelIds.add(l.levelId.modelId);
        }
      }
    }

    buildingCache.cache.setAllowedKeys(allowedBuildingIds);
    levelCache.cache.setAllowedKeys(allowedLevelIds);
  }

  /** Indexes buildings and levels so that they can be fetched later asynchronously by id. */
  void indexBuildings(Collection<BuildingLevel> entries) {
    if (entries == null) {
      return;
    }

    // Each building goes to the building registry and each of its levels to the level registry;
    // entries with a null building are skipped.
    for (BuildingLevel entry : entries) {
      Building building = entry.building;
      if (building != null) {
        cacheBuilding(building);
        indexLevels(building);
      }
    }
  }

  /**
   * Delivers every level of the building under its level model id, so putLevel can resolve it by
   * that id.
   */
  private void indexLevels(Building building) {
    if (building == null) {
      return;
    }

    for (Level2 level : building.levels) {
      levelCache.deliver(level.levelId.modelId, level);
    }
  }

  /**
   * Calls clearStale on the metadata cache and on the caches behind both registries;
   * pendingCallbacks is left untouched.
   */
  public void clearCaches() {
    metadataCache.clearStale();
    buildingCache.cache.clearStale();
    levelCache.cache.clearStale();
  }

  /**
   * Requests are grouped by zoom 14 ancestor, so the callback is registered once per ancestor. For
   * example, four zoom 16 tiles under the same zoom 14 tile yield a single entry in t17s.
   */
  public void load(Collection<TileSpec> tiles, LoadCallback callback) {
    // Collect the zoom 14 ancestors of all tiles.
    Set<TileSpec> t17s = new HashSet<>();
    for (TileSpec tile : tiles) {
      t17s.add(tile.ancestor(14));
    }

    for (TileSpec t17 : t17s) {
      // These are answered synchronously on the caller's thread and never enter pendingCallbacks.
      if (t17.zoom < 14) {
        // Tiles below zoom 14 get an empty result with status 0.
        callback.onLoaded(t17, 0, ImmutableList.of());
        // This skips only this ancestor, so the ancestors left in the set are still
        // registered.
        continue;
      }

      boolean scheduled = false;
      List<LoadCallback> callbacks;

      // Lock only while updating the callback list.
      synchronized (this) {
        // Only the caller that creates the list schedules a fetch. Later callers for the same tile
        // join that list until fetch or ChainedCallback removes it.
        callbacks = pendingCallbacks.get(t17);
        if (callbacks == null) {
          scheduled = true;
          callbacks = new ArrayList<>();
          pendingCallbacks.put(t17, callbacks);
        }
        callbacks.add(callback);
      }

      if (scheduled) {
        // The fetch runs on the executor outside the lock; the lambda captures this iteration's
        // t17.
        executor.execute(() -> fetch(t17));
      }
    }
  }

  /**
   * Runs on the executor for a tile that has a pending callback list.
   */
  void fetch(TileSpec t17) {
    // A cache hit answers every waiting callback with status 0 and reindexes the buildings without
    // using the data source.
    Collection<BuildingLevel> entries = metadataCache.getValue(t17);
    if (entries != null) {
      List<LoadCallback> callbacks = null;

      synchronized (this) {
        // Once the list is removed under the lock, a caller of load for this tile creates a new
        // list and schedules a new fetch.
        callbacks = pendingCallbacks.remove(t17);
      }

      if (callbacks != null) {
        for (LoadCallback callback : callbacks) {
          callback.onLoaded(t17, 0, entries);
        }
      }

      indexBuildings(entries);
      return;
    }

    // Retrieve the metadata from the data source; the chained callback adds the result to the
    // cache.
    TileLoader tileSource = dataSource.get(MapType2.GMM_VECTOR_BASE);
    // Persistent sources are called through request, and ChainedCallback keeps their callbacks
    // pending on status 2; other sources go through load with false.
    boolean useCache = tileSource instanceof PersistentCache
        && ((PersistentCache) tileSource).isPersistent();
    // A new ChainedCallback is made for each fetch, so the pending list it remembers belongs to
    // this tile only.
    TileResponseHandler chain = CallbackFactory.create(new ChainedCallback(this, useCache));
    if (useCache) {
      tileSource.request(t17, chain);
    } else {
      tileSource.load(t17, chain, false);
    }
  }

  /**
   * Sets only which tile keys the metadata cache allows; it loads nothing.
   */
  public void prefetch(Collection<TileSpec> focused) {
    metadataCache.setAllowedKeys(focused);
  }

  /**
   * Passes the callback to the building registry's fetch for this id; deliveries to that registry
   * come from indexBuildings.
   */
  public void putBuilding(ModelId buildingId, BuildingCallback callback) {
    buildingCache.fetch(buildingId, callback);
  }

  public void putLevel(ModelId levelId, LevelCallback callback) {
    levelCache.fetch(levelId, callback);
  }

  /**
   * Buildings without an id are not delivered.
   */
  private void cacheBuilding(Building building) {
    if (building != null && building.buildingId != null) {
      buildingCache.deliver(building.buildingId, building);
    }
  }
}
