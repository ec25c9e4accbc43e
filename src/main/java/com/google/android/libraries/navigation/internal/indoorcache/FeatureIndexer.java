/*
 * Tracks which building levels lie in the tiles around the camera, and from them derives the
 * visible levels and the focused building. Once enable() has been called, onMapStateChanged
 * collects tiles for the viewport and records them as requested. It then drops per-tile levels
 * that are no longer requested, prefetches the tiles and asks the cache to load those still
 * missing. refresh() then rebuilds the per-building index if it is dirty, publishes the visible
 * levels to the cache and the tile manager, and reports the focused building when it changes.
 * Below zoom 17 the requested tiles are cleared instead. Nothing in this class adds entries to
 * levelsByTile.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.geo.mapcore.renderer.RenderCamera;
import com.google.android.libraries.navigation.internal.collect.dr_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.eh_2;
import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.collect.kw_2;
import com.google.android.libraries.navigation.internal.collect.kz_2;
import com.google.android.libraries.navigation.internal.collect.mq_2;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.indoor.Building;
import com.google.android.libraries.navigation.internal.indoor.BuildingLevel;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FeatureIndexer {
    /**
     * Optional receiver of visible levels and the focused building; while it is null those
     * notifications are skipped.
     */
    public IndoorTileManager tileManager;
    /**
     * Written in onMapStateChanged outside any lock; volatile makes the latest camera visible to
     * other threads.
     */
    public volatile RenderCamera camera;
    /**
     * Last level reported as focused. It starts null, so the first call to setFocusedLevel always
     * counts as a change.
     */
    private BuildingLevel lastLevel;
    /**
     * Last published visible set. It is compared with equals to suppress repeat notifications, and
     * computeVisibleLevels reuses it until the index is rebuilt.
     */
    private ex_2<BuildingLevel> visibleLevels;
    private boolean enabled;
    /**
     * Levels per loaded tile. A requested tile with no entry here counts as missing and is passed
     * to cache.load.
     */
    public final Map<TileSpec, Collection<BuildingLevel>> levelsByTile = new HashMap<>();
    public final Set<TileSpec> requestedTiles = new HashSet<>();
    private BuildingLevel currentLevel = BuildingLevel.EMPTY;
    private ef_2<FeatureId, BuildingLevel> levelIndex = (ef_2<FeatureId, BuildingLevel>) (ef_2) kw_2.b;
    /**
     * Starts true so that the first getIndex call builds the index; pruneTiles sets it again
     * whenever tiles are dropped.
     */
    public boolean indexDirty = true;
    /**
     * Set by getIndex on each rebuild and cleared once computeVisibleLevels takes a fresh
     * snapshot, so the cached visible set is reused only while the index is unchanged.
     */
    private boolean indexRebuilt = false;
    private final IndoorCache cache;

    public FeatureIndexer(IndoorCache indoorCache) {
        this.cache = indoorCache;
    }

    // Picks the level whose center is nearest to the camera target among levels inside the search bounds.
    private final BuildingLevel findLevelAt(RenderCamera camera, ef_2<FeatureId, BuildingLevel> index,
            BuildingLevel fallback) {
        // Without a camera, or below zoom 18, EMPTY is returned, which leads setFocusedLevel to
        // report EMPTY's building.
        if (camera != null && isZoomAtLeast(camera, 18)) {
            Bounds bounds = computeBounds(camera);
            float minDistance = 0.0f;
            BuildingLevel nearest = BuildingLevel.EMPTY;
            Iterator iterator = (mq_2) ((dr_2) index.values()).iterator();
            while (iterator.hasNext()) {
                BuildingLevel candidate = (BuildingLevel) iterator.next();
                if (candidate.level.intersects(bounds)) {
                    float distance = candidate.getCenter().distanceTo(camera.position.target);
                    // The first intersecting candidate is taken whatever its distance. After that,
                    // a candidate replaces it only when strictly closer, so a tie keeps the
                    // earlier level in iteration order.
                    if (nearest != BuildingLevel.EMPTY && !(distance < minDistance)) {
                        continue;
                    }
                    nearest = candidate;
                    minDistance = distance;
                }
            }
            return nearest;
        }
        return BuildingLevel.EMPTY;
    }

    // The search radius shrinks by half for every zoom level above 19.
    private static double searchRadiusScale(RenderCamera camera) {
        double zoom = camera.position.zoom;
        // At zoom 19 or below the scale is 8; at zoom 20 it is 8 / 2 = 4, at 21 it is 2, and at 22
        // it is 1.
        return zoom > 19.0 ? 8.0 / Math.pow(2.0, zoom - 19.0) : 8.0;
    }

    private static Bounds computeBounds(RenderCamera camera) {
        GeoPoint target = camera.position.target;
        double scale = searchRadiusScale(camera);
        // The size given to Bounds.fromCenter is the target's scale factor times the zoom scale,
        // truncated to int. For example, a scale factor of 3.0 at zoom 20 gives (int) (3.0 * 4) =
        // 12.
        return Bounds.fromCenter(target, (int) (target.getScaleFactor() * scale));
    }

    /**
     * The index is rebuilt lazily, only when indexDirty is set; setting indexRebuilt tells
     * computeVisibleLevels to drop its cached set.
     */
    private final synchronized ef_2<FeatureId, BuildingLevel> getIndex() {
        if (indexDirty) {
            levelIndex = buildIndex();
            indexDirty = false;
            indexRebuilt = true;
        }
        return levelIndex;
    }

    /**
     * Returns the requested tiles that have no levelsByTile entry, in a fresh set so the caller
     * can iterate it outside the lock.
     */
    private final synchronized Collection<TileSpec> missingTiles() {
        Set<TileSpec> set = new HashSet<>();
        for (TileSpec tile : requestedTiles) {
            if (!levelsByTile.containsKey(tile)) {
                set.add(tile);
            }
        }
        return set;
    }

    private final BuildingLevel selectLevel(RenderCamera camera, ef_2<FeatureId, BuildingLevel> index) {
        return defaultLevel(camera, index);
    }

    private static List<TileSpec> tilesFor(MapState mapState) {
        ArrayList<TileSpec> list = new ArrayList<>();
        TileSpec.collectTiles(mapState.getViewport().getBounds(), 14, list, null);
        return list;
    }

    // Maps each building to the first level found for it.
    private final ef_2<FeatureId, BuildingLevel> buildIndex() {
        HashMap<FeatureId, BuildingLevel> map = new HashMap<>();
        Iterator<Collection<BuildingLevel>> iterator = levelsByTile.values().iterator();
        while (iterator.hasNext()) {
            for (BuildingLevel level : iterator.next()) {
                Building building = level.building;
                // Levels without a building are skipped. Which level counts as first for a
                // building depends on HashMap iteration over the tiles, not on any tile order.
                if (building != null) {
                    FeatureId id = building.id;
                    if (!map.containsKey(id)) {
                        map.put(id, level);
                    }
                }
            }
        }
        return new eh_2<FeatureId, BuildingLevel>().a(map).c();
    }

    private final void updateVisibleLevels(RenderCamera camera, ef_2<FeatureId, BuildingLevel> index) {
        setVisibleLevels(computeVisibleLevels(camera, index));
    }

    /**
     * Clears the requested tiles and refreshes with a null camera, so computeVisibleLevels returns
     * kz_2.a and findLevelAt returns EMPTY.
     */
    final void reset() {
        resetTiles((Collection) kz_2.a, null);
    }

    private final void updateFocusedLevel(RenderCamera camera, ef_2<FeatureId, BuildingLevel> index,
            BuildingLevel fallback) {
        setFocusedLevel(findLevelAt(camera, index, fallback));
    }

    private final synchronized BuildingLevel defaultLevel(RenderCamera camera,
            ef_2<FeatureId, BuildingLevel> index) {
        return BuildingLevel.EMPTY;
    }

    /**
     * requestedTiles is replaced first, and levelsByTile is then pruned to the same set, so the
     * index is marked dirty before the next refresh reads it.
     */
    private final synchronized void setRequestedTiles(Collection<TileSpec> tiles) {
        requestedTiles.clear();
        requestedTiles.addAll(tiles);
        pruneTiles(tiles);
        cache.prefetch(tiles);
    }

    /**
     * The index is fetched once and shared by both steps, so the visible and focused levels come
     * from the same snapshot.
     */
    final void refresh(RenderCamera camera) {
        ef_2<FeatureId, BuildingLevel> index = getIndex();
        updateVisibleLevels(camera, index);
        updateFocusedLevel(camera, index, selectLevel(camera, index));
    }

    private final synchronized ex_2<BuildingLevel> computeVisibleLevels(RenderCamera camera,
            ef_2<FeatureId, BuildingLevel> index) {
        // Without a camera, or below zoom 17, kz_2.a is returned instead of the index contents.
        if (camera == null) {
            return (ex_2<BuildingLevel>) (ex_2) kz_2.a;
        }
        if (!isZoomAtLeast(camera, 17)) {
            return (ex_2<BuildingLevel>) (ex_2) kz_2.a;
        }
        // Between rebuilds the previously published set is returned, so setVisibleLevels sees an
        // equal value and skips notifying.
        ex_2 levels = this.visibleLevels;
        if (indexRebuilt || levels == null) {
            levels = ex_2.a((dr_2) index.values());
            indexRebuilt = false;
        }
        return levels;
    }

    /**
     * Compares buildings, not levels: a level change within the same building is not reported, and
     * two levels whose buildings are both null count as the same.
     */
    private final boolean isNewLevel(BuildingLevel level) {
        BuildingLevel last = this.lastLevel;
        if (last == null) {
            return true;
        }
        Building building = last.building;
        return !Objects.equals(level.building, building);
    }

    /**
     * Until this is called, onMapStateChanged ignores every update.
     */
    public final void enable() {
        synchronized (this) {
            enabled = true;
        }
    }

    final void onMapStateChanged(MapState mapState) {
        synchronized (this) {
            if (!enabled) {
                return;
            }
        }
        this.camera = mapState.getCamera();
        // Below zoom 17 all tiles are dropped and the refresh runs with no camera; for example, at
        // zoom 16.5 nothing is loaded.
        if (!isZoomAtLeast(this.camera, 17)) {
            resetTiles((Collection) kz_2.a, null);
            return;
        }
        resetTiles(tilesFor(mapState), mapState);
        // Copying the field into a local gives the callback the camera used for this request, even
        // if a later update replaces the field.
        RenderCamera camera = this.camera;
        // missingTiles runs after resetTiles, so tiles that already have levels are not loaded
        // again.
        cache.load(missingTiles(), new CacheStoreCallback(this, camera));
    }

    /**
     * The change check and the update happen under the lock, but the tile manager is notified
     * after the lock is released.
     */
    private final void setFocusedLevel(BuildingLevel level) {
        synchronized (this) {
            if (!isNewLevel(level)) {
                return;
            }
            this.lastLevel = level;
        }
        IndoorTileManager manager = tileManager;
        if (manager != null) {
            manager.setFocusedBuilding(level.building);
        }
    }

    private final void resetTiles(Collection<TileSpec> tiles, MapState mapState) {
        setRequestedTiles(tiles);
        refresh(mapState != null ? mapState.getCamera() : null);
    }

    /**
     * An equal set is ignored. Otherwise the cache is told first and then the tile manager, both
     * outside the lock.
     */
    private final void setVisibleLevels(ex_2<BuildingLevel> levels) {
        synchronized (this) {
            if (Objects.equals(levels, this.visibleLevels)) {
                return;
            }
            this.visibleLevels = levels;
        }
        cache.setVisibleLevels(levels);
        IndoorTileManager manager = tileManager;
        if (manager != null) {
            manager.updateLevels((Collection) levels);
        }
    }

    // Drops tiles that are no longer requested and marks the index for rebuilding if any were dropped.
    private final void pruneTiles(Collection<TileSpec> tiles) {
        Set<TileSpec> stale = new HashSet<>();
        for (TileSpec tile : levelsByTile.keySet()) {
            if (!tiles.contains(tile)) {
                stale.add(tile);
            }
        }
        // Removing through keySet also removes each stale tile's level collection from the map.
        levelsByTile.keySet().removeAll(stale);
        if (!stale.isEmpty()) {
            indexDirty = true;
        }
    }

    /**
     * The zoom is compared as a double, so a fractional zoom such as 16.9 fails a check against
     * 17.
     */
    private static boolean isZoomAtLeast(RenderCamera camera, int zoom) {
        return camera.position.zoom >= zoom;
    }
}
