/*
 * Renders indoor map tiles and keeps their focus in step with the current indoor state. The
 * constructor wraps the selector factory in FocusAwareFactory, so each selector it creates is an
 * IndoorStateManager, which setTileSelector casts and stores. onStateChanged hands each new
 * IndoorState to that manager under one lock and then requests a render. Each selectTiles pass
 * adds the manager's cached specs, lets the superclass select, then sets focus on visible tiles by
 * level.
 */
package com.google.android.libraries.navigation.internal.overlays;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.MapClock;
import com.google.android.libraries.geo.mapcore.api.model.MapLayerKey;
import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Predicate;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.buildings.BuildingEntry;
import com.google.android.libraries.navigation.internal.buildings.BuildingList;
import com.google.android.libraries.navigation.internal.caching.TileCache;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.glrender.FocusableTile;
import com.google.android.libraries.navigation.internal.gltiles.BaseGlTile;
import com.google.android.libraries.navigation.internal.gltiles.GlTile;
import com.google.android.libraries.navigation.internal.gltiles.TileStyle;
import com.google.android.libraries.navigation.internal.indoor.Level;
import com.google.android.libraries.navigation.internal.indoor.LevelRef;
import com.google.android.libraries.navigation.internal.indoorcache.IndoorState;
import com.google.android.libraries.navigation.internal.indoorcache.IndoorStateListener;
import com.google.android.libraries.navigation.internal.indoorcache.IndoorStateManager;
import com.google.android.libraries.navigation.internal.layoututil.SpecChecks;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LegendExtensions;
import com.google.android.libraries.navigation.internal.tilecache.TileListenerRegistry;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.providers.DataProvider;
import com.google.android.libraries.navigation.internal.gesture3.RateLimiter;
import com.google.android.libraries.navigation.internal.render2.Projector;
import com.google.android.libraries.navigation.internal.mapapi.VisibilityPolicy;
import com.google.android.libraries.navigation.internal.spatialindex.TileFormat;
import com.google.android.libraries.navigation.internal.spatialindex.TileSource;
import com.google.android.libraries.navigation.internal.spatialindex.TileSourceFactory;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.styling.MapType;
import com.google.android.libraries.navigation.internal.tileconfig.TileConfig;
import com.google.android.libraries.navigation.internal.tileprep.TileLoader;
import com.google.android.libraries.navigation.internal.tiles.TileData;
import com.google.android.libraries.navigation.internal.tiles.TileSelectionStrategy;
import com.google.android.libraries.navigation.internal.tiles.TileSelectorFactory;
import com.google.android.libraries.navigation.internal.timing.Clock;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public class IndoorTileOverlay extends UserInfoApi implements IndoorStateListener {
    private static final Logger logger = Logger.create("com/google/android/libraries/navigation/internal/qw/d");
    private static final MapLayerKey defaultModel = MapLayerKey.createDefault();
    /**
     * Selector stored by setTileSelector; null before that, and every method using it returns
     * early or skips that step while it is null.
     */
    private IndoorStateManager overlayListener;
    /**
     * Latest state from onStateChanged, null until the first accepted change; every read and write
     * happens inside synchronized (lock).
     */
    private IndoorState focusSelector;
    /**
     * Default-layer style for fallback tiles in createTile; derived lazily and reset to null by
     * accepted tile updates. Volatile, and read and written outside the lock.
     */
    private volatile TileStyle focusedTile;
    private final Object lock;
    private final List<TileSpec> pendingTiles;
    private final Predicate<LayoutSpec> visibilityFilter;
    private final Projector bus;
    /**
     * Kept so copyWithSource can pass the same flag to the copy's FocusAwareFactory.
     */
    private final Supplier<Boolean> focusEnabled;

    IndoorTileOverlay(GlEnvironment renderer, MapState mapState, MapLayerKey layerKey, TileSource tileSource, TileConfig config, TileLoader tileLoader, PassPointConverter converter, TileCache cache, Clock timeClock, ScheduledExecutorService service, RateLimiter rateLimiter, TileSelectorFactory selectorFactory, TileSourceFactory indoorTiles, int minZoom, int maxZoom, Projector projector, VisibilityPolicy visibilityPolicy, MapClock clock, boolean preload, DataProvider<TileListenerRegistry> dataProvider, boolean cacheEnabled, Supplier<Boolean> focusEnabled) {
        super(renderer, mapState, layerKey, tileSource, config, tileLoader, converter, cache, timeClock, service, rateLimiter, new FocusAwareFactory(selectorFactory, indoorTiles, focusEnabled), null, null, minZoom, true, maxZoom, maxZoom, false, true, null, visibilityPolicy, clock, preload, dataProvider, cacheEnabled, false, null, (Optional) Absent.INSTANCE);
        this.focusedTile = null;
        this.lock = new Object();
        this.pendingTiles = new ArrayList();
        // Accepts a spec only if it carries building entries and none of them is in the current indoor state.
        this.visibilityFilter = spec -> {
            ProtoMessage.Extension<LayoutSpec, BuildingList> extension = LegendExtensions.INDOOR_BUILDINGS;
            ProtoMessage.Extension checked = ProtoMessage.checkExtension(extension);
            spec.verifyExtension(checked);
            if (!spec.extensions.hasField(checked.descriptor)) {
                return false;
            }
            // A spec that SpecChecks excludes is rejected even when it lists buildings.
            if (SpecChecks.isExcluded(spec)) {
                return false;
            }
            ProtoMessage.Extension lookup = ProtoMessage.checkExtension(extension);
            spec.verifyExtension(lookup);
            Object stored = spec.extensions.getField(lookup.descriptor);
            Iterator<BuildingEntry> iterator = ((BuildingList) (stored == null ? lookup.defaultValue
                    : lookup.fromStoredValue(stored))).entries.iterator();
            while (iterator.hasNext()) {
                FeatureId featureId = FeatureId.parse(iterator.next().featureId);
                IndoorState indoorState;
                // The state is re-read under the lock for every entry, so a change made by
                // onStateChanged during the loop applies to the remaining entries.
                synchronized (this.lock) {
                    indoorState = this.focusSelector;
                }
                // An id that does not parse (null) or an absent state never causes rejection; one
                // listed building found in the state is enough to reject.
                if (indoorState != null && featureId != null && indoorState.containsBuilding(featureId)) {
                    return false;
                }
            }
            // Also reached for an extension whose entry list is empty, which is therefore
            // accepted.
            return true;
        };
        this.bus = projector;
        this.focusEnabled = focusEnabled;
    }

    /**
     * Sets the focus flag of each tile that has a level, true only when its level id equals the
     * focused level's id; with no state nothing is touched, and each such tile must be a
     * FocusableTile or the cast throws.
     */
    private final void updateFocusForTiles(Set<GlTile> tiles) {
        TraceScope scope = Tracing.beginSpan("IndoorTileOverlay.updateFocusForGLTiles");
        try {
            boolean hasState;
            synchronized (this.lock) {
                hasState = this.focusSelector != null;
            }
            if (hasState) {
                Level focusedLevel;
                synchronized (this.lock) {
                    IndoorState indoorState = this.focusSelector;
                    // With focused level A, a tile on A becomes focused and one on B unfocused; a
                    // null focused level unfocuses every tile that has a level.
                    focusedLevel = indoorState.getFocusedLevel(indoorState.focused);
                }
                for (BaseGlTile tile : tiles) {
                    LevelRef guid = tile.getKey().level;
                    if (guid != null) {
                        boolean focused = false;
                        if (focusedLevel == null ? false : focusedLevel.getId().equals(guid.id)) {
                            focused = true;
                        }
                        ((FocusableTile) tile).setFocused(focused);
                    }
                }
            }
        } catch (Throwable error) {
            // On failure the span is still closed, and a close failure is attached as suppressed
            // so the original error is the one rethrown.
            if (scope != null) {
                try {
                    scope.close();
                } catch (Throwable closeError) {
                    SuppressedExceptions.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (scope != null) {
            scope.close();
        }
    }

    @Override
    public final UserInfoApi copyWithSource(TileSource source, TileConfig ts) {
        // The copy gets a new loader built for the new source and config; the other collaborators
        // are passed over from this overlay.
        TileLoader loader = tileFactory.buildLoader(source, ts);
        // The wrapper is unwrapped here because the constructor wraps its factory arguments again;
        // passing it through would nest two FocusAwareFactory layers.
        IndoorTileOverlay indoorTileOverlay = new IndoorTileOverlay(this.renderer, this.mapState, layerKey, source, ts, loader, this.converter, this.cache, timeClock, this.executor, rateLimiter, ((FocusAwareFactory) selectorFactory).delegate, ((FocusAwareFactory) selectorFactory).sourceFactory, minZoom, maxZoom, bus, visibilityPolicy, clock, preload, dataProvider, cacheEnabled, focusEnabled);
        IndoorState indoorState = null;
        synchronized (lock) {
            indoorState = this.focusSelector;
        }
        // A known state is replayed into the copy after its tiles are reset; the copy's
        // onStateChanged drops it if the copy has no selector yet.
        if (indoorState != null) {
            indoorTileOverlay.resetTiles();
            indoorTileOverlay.onStateChanged(indoorState);
        }
        return indoorTileOverlay;
    }

    @Override
    public final void requestRedraw() {
        super.requestRedraw();
        // Pairs with onHide, which removes the same filter instance from the projector.
        bus.addListener(this.visibilityFilter);
    }

    @Override
    public final void onHide() {
        super.onHide();
        bus.removeListener(this.visibilityFilter);
    }

    @Override
    protected final GlTile createTile(TileSpec spec, long timestamp, TileStyle styleKey) {
        // If the superclass builds no tile, a fallback uses the default-layer style, derived from
        // the first non-null styleKey and reused until onTileUpdate clears it; with none cached
        // and styleKey null, the style is null.
        GlTile query = super.createTile(spec, timestamp, styleKey);
        if (query == null) {
            if (this.focusedTile == null && styleKey != null) {
                this.focusedTile = styleKey.forLayer(defaultModel);
            }
            query = tileFactory.buildTile(spec, timestamp, this.focusedTile);
        }
        return query;
    }

    @Override
    protected final void addDeferredTiles(Set<TileSpec> specs) {
        // Reading the field once means the null check and the call use the same manager; before a
        // selector is set, specs is left unchanged.
        IndoorStateManager indoorStateManager = this.overlayListener;
        if (indoorStateManager == null) {
            return;
        }
        indoorStateManager.copyDeferredTiles(specs);
    }

    @Override
    public final void onTileUpdate(TileData tile, boolean added, TileFormat event) {
        // Only updates accepted by shouldUpdateTile reach the superclass; each accepted one drops
        // the cached default style so the next fallback tile derives it afresh.
        if (shouldUpdateTile(tile, added, event)) {
            super.onTileUpdate(tile, added, event);
            this.focusedTile = null;
        }
    }

    @Override
    protected final void setTileSelector(TileSelectionStrategy selector) {
        // The cast requires an IndoorStateManager, which FocusAwareFactory selectors are; the
        // manager is stored before the superclass receives the selector.
        this.overlayListener = (IndoorStateManager) selector;
        super.setTileSelector(selector);
    }

    @Override
    public final void onStateChanged(IndoorState state) {
        // A state arriving before any selector is set is discarded, not kept for later.
        if (this.overlayListener == null) {
            return;
        }
        // Field and manager change in one locked block, so a reader holding the lock never sees a
        // state the manager has not been given.
        synchronized (lock) {
            this.focusSelector = state;
            this.overlayListener.setIndoorState(state);
        }
        renderer.requestRender();
    }

    @Override
    protected boolean selectTiles(List<TileSpec> tiles, int zoom, IntPoint3 size, long tileSize, Set<GlTile> visibleTiles) {
        // Cleared first so specs from the previous pass are not appended again.
        this.pendingTiles.clear();
        IndoorStateManager indoorStateManager = overlayListener;
        if (indoorStateManager != null) {
            indoorStateManager.copyCachedTiles(this.pendingTiles);
        }
        // Cached indoor specs are appended to whatever the caller already put in tiles, so the
        // superclass selects over both.
        tiles.addAll(this.pendingTiles);
        boolean selected = super.selectTiles(tiles, zoom, size, tileSize, visibleTiles);
        // Focus flags are updated after selection, over visibleTiles as it stands after the
        // superclass call.
        updateFocusForTiles(visibleTiles);
        return selected;
    }

    /**
     * Wraps each selector from delegate in an IndoorStateManager together with the indoor source
     * factory and enable flag; the public fields expose the unwrapped factories.
     */
    private static final class FocusAwareFactory implements TileSelectorFactory {
        public final TileSelectorFactory delegate;
        public final TileSourceFactory sourceFactory;
        private final Supplier<Boolean> enabledFlag;

        public FocusAwareFactory(TileSelectorFactory delegate, TileSourceFactory sourceFactory, Supplier<Boolean> enabledFlag) {
            this.delegate = delegate;
            this.sourceFactory = sourceFactory;
            this.enabledFlag = enabledFlag;
        }

        @Override
        public final TileSelectionStrategy createSelector(MapType type, int viewportWidth, boolean isCached, Optional<Float> pass) {
            TileSelectionStrategy strategy = this.delegate.createSelector(type, viewportWidth, isCached, pass);
            return new IndoorStateManager(strategy, this.sourceFactory, this.enabledFlag);
        }
    }
}
