/*
 * Tracks which features lie on each tile and which listeners watch each tile, and notifies a
 * listener when a tile's transform state differs from the state its update recorded.
 * updateListeners registers the added updates and then unregisters the removed ones. Registering
 * indexes keys by tile and adds features; unregistering removes features and then keys. Each
 * feature change passes the touched tile ids to notifyTiles, which rechecks the watching listeners
 * through hasStateChanged and computeTileState. listenersByTile and tileFeatures have separate
 * locks, and no method holds both at once.
 */
package com.google.android.libraries.navigation.internal.tilecache;

import android.util.LongSparseArray;

import com.google.android.libraries.navigation.internal.collect.FluentIterable;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.dp_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.ju_2;
import com.google.android.libraries.navigation.internal.aje.fa_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.pj.Canvas2;
import com.google.android.libraries.navigation.internal.config.TimeProvider;
import com.google.android.libraries.navigation.internal.gesture3.RateLimiter;
import com.google.android.libraries.navigation.internal.overlays.TileOverlayListener;
import com.google.android.libraries.navigation.internal.proto.Feature;
import com.google.android.libraries.navigation.internal.proto.FeatureStyle;
import com.google.android.libraries.navigation.internal.proto.FeatureTransform;
import com.google.android.libraries.navigation.internal.proto.TileKey;
import com.google.android.libraries.navigation.internal.proto.TransformIds;
import com.google.android.libraries.navigation.internal.tilefilter.CameraHelper;
import com.google.android.libraries.navigation.internal.transforms.TransformSet;
import com.google.android.libraries.navigation.internal.transforms.TransformSetBuilder;
import com.google.android.libraries.navigation.internal.transforms.TransformSets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TileListenerRegistry implements TileStateProvider {

    private final boolean enabled;
    /**
     * Maps a tile id to the keys of listeners registered for that tile; a tile whose set becomes
     * empty is removed by unregister.
     */
    private final Map<Long, Set<RegistrationKey>> listenersByTile;
    /**
     * Maps a tile id to entries for features that have a tile key and are relevant to the viewport
     * state at the time they were added.
     */
    private final LongSparseArray<dp_2<FeatureEntry>> tileFeatures;
    private final Canvas2 viewport;
    private final a_2<String> idSupplier;
    private final com.google.android.libraries.navigation.internal.aig.a_2<RateLimiter> eventSink;
    /**
     * Added to a tile's state in place of a feature's transform ids when that feature's transform
     * is unknown for the current viewport state.
     */
    private static final ImmutableSet<Integer> UNKNOWN_TRANSFORM_TYPE =
            ImmutableSet.of(Integer.valueOf(FeatureTransform.Type.TRANSFORM_UNKNOWN.number));

    private TileListenerRegistry(
            boolean enabled,
            Canvas2 viewport,
            a_2<String> idSupplier,
            com.google.android.libraries.navigation.internal.aig.a_2<RateLimiter> eventSink) {
        this.enabled = enabled;
        this.listenersByTile = new HashMap<>();
        this.tileFeatures = new LongSparseArray<>();
        this.viewport = viewport;
        this.idSupplier = idSupplier;
        this.eventSink = eventSink;
    }

    public static TileListenerRegistry create(
            TimeProvider timeProvider,
            a_2<String> idSupplier,
            com.google.android.libraries.navigation.internal.aig.a_2<RateLimiter> eventSink) {

        // Read once at creation: tracking is off if the setting is disabled or the canvas is
        // suspended. With tracking off, updateListeners does nothing.
        boolean enabled = (timeProvider.getSettings().isTileStateTrackingEnabled() && !timeProvider.getCanvas().isSuspended());
        return new TileListenerRegistry(enabled, timeProvider.getCanvas(), idSupplier, eventSink);
    }

    @Override
    public TransformSet getTileState(long tileId) {
        String id = idSupplier.a();
        TransformSet state = viewport.getState();
        // computeTileState reads tileFeatures without locking, so every caller holds this lock.
        synchronized (tileFeatures) {
            return computeTileState(state, tileId);
        }
    }

    private void notifyTiles(List<Long> tileIds) {
        // Collected into a set, so a key registered on several touched tiles is checked and
        // notified only once.
        Set<RegistrationKey> keysToNotify = new fa_2<>();
        ArrayList<Feature> features = new ArrayList<>();
        synchronized (listenersByTile) {
            for (Long tileId : tileIds) {
                Set<RegistrationKey> keys = listenersByTile.get(tileId);
                if (keys != null) keysToNotify.addAll(keys);
            }
        }

        LongSparseArray<ImmutableSet<Integer>> tileTransformMap = new LongSparseArray<>(tileIds.size());
        String id = idSupplier.a();
        TransformSet state = viewport.getState();

        synchronized (tileFeatures) {
            for (Long tileId : tileIds) {
                dp_2<FeatureEntry> entries = tileFeatures.get(tileId);
                if (entries != null) {
                    // Every feature on the touched tiles is gathered here for the log call at the
                    // end.
                    FluentIterable.from(entries).transform(entry -> entry.feature).copyInto(features);

                    dt_2<Integer> transformTypes = ImmutableSet.builderWithExpectedSize(entries.size() * 2);
                    for (FeatureEntry entry : entries) {
                        if (CameraHelper.isUnknownTransform(entry.feature, state)) {
                            transformTypes.a(UNKNOWN_TRANSFORM_TYPE);
                        } else {
                            FeatureStyle style = entry.feature.d;
                            if (style == null) {
                                style = FeatureStyle.DEFAULT_INSTANCE;
                            }
                            TransformIds transforms = style.e;
                            if (transforms == null) {
                                transforms = TransformIds.DEFAULT_INSTANCE;
                            }
                            transformTypes.a(transforms.b);
                        }
                    }
                    tileTransformMap.append(tileId, (ImmutableSet<Integer>) transformTypes.a());
                }
            }
        }

        if (!keysToNotify.isEmpty()) {
            for (RegistrationKey key : keysToNotify) {
                // A listener is called only if one of the states its update recorded differs from
                // the state recomputed now.
                if (hasStateChanged(key.getTileStates())) {
                    key.listener.onTileStateChanged(key.getUpdateInfo());
                }
            }
            // Logging runs only when at least one listener watches the touched tiles.
            CameraHelper.logFeatures(features, state, eventSink.a());
        }
    }

    private TransformSet computeTileState(TransformSet state, long tileId) {
        dp_2<FeatureEntry> tileFeatureList = tileFeatures.get(tileId);

        // A tile with no entries has the shared EMPTY state.
        if (tileFeatureList == null) {
            return TransformSets.EMPTY;
        }

        TransformSetBuilder tileState = new TransformSetBuilder(tileFeatureList.size() * 2);
        for (FeatureEntry feature : tileFeatureList) {
            if (CameraHelper.isUnknownTransform(feature.feature, state)) {
                tileState.addAll(UNKNOWN_TRANSFORM_TYPE);
            } else {
                FeatureStyle style = feature.feature.d;
                // Known transforms count only when bit 4 of the style's b field is set, so
                // flagless features add nothing to the tile state.
                if (((style == null ? FeatureStyle.DEFAULT_INSTANCE : style).b & 4) != 0) {
                    if (style == null) {
                        style = FeatureStyle.DEFAULT_INSTANCE;
                    }
                    TransformIds transforms = style.e;
                    if (transforms == null) {
                        transforms = TransformIds.DEFAULT_INSTANCE;
                    }
                    tileState.addAll(transforms.b);
                }
            }
        }

        // An empty builder also maps to EMPTY, so a tile holding only flagless features compares
        // equal to a tile with no features.
        if (!tileState.isEmpty()) {
            return TransformSets.of(tileState);
        } else {
            return TransformSets.EMPTY;
        }
    }
    /**
     * Returns true at the first tile whose recorded state differs from the recomputed one.
     * Example: an update recorded EMPTY for tile 7, and a flagged feature has since been added
     * there, so the method returns true. It always returns false when tracking is disabled.
     */
    private boolean hasStateChanged(ImmutableMap<Long, TransformSet> tileStates) {
        if (!enabled) {
            return false;
        }
        String id = idSupplier.a();
        TransformSet state = viewport.getState();

        synchronized (tileFeatures) {
            for (Map.Entry<Long, TransformSet> entry : tileStates.entrySet()) {
                TransformSet currentState = computeTileState(state, entry.getKey());
                if (!currentState.equals(entry.getValue())) {
                    return true;
                }
            }
            return false;
        }
    }

    private void removeFeatures(ImmutableList<Feature> features) {
        List<Long> tilesWithRemovals = new ArrayList<>();

        synchronized (tileFeatures) {
            for (int i = 0, l = features.size(); i < l; i++) {
                Feature feature = features.get(i);
                TileKey tileKey = feature.c;
                if (tileKey == null) {
                    tileKey = TileKey.DEFAULT_INSTANCE;
                }
                // Features whose tile key lacks bit 0x01 of b are skipped.
                if ((tileKey.b & 0x01) != 0) {
                    ju_2<FeatureEntry> entry = tileFeatures.get(tileKey.c);
                    // A tile is reported as changed only when the removal call returns 1.
                    if (entry != null && entry.b(new FeatureEntry(feature), 1) == 1) {
                        tilesWithRemovals.add(tileKey.c);
                    }
                }
            }
        }

        notifyTiles(tilesWithRemovals);
    }

    private void register(TileOverlayListener listener, TileUpdate update) {
        if (!enabled) {
            return;
        }
        ImmutableMap<Long, TransformSet> tileStates = update.getTileStates();

        // The listener is told at once if its update's recorded states already differ from the
        // current features, before it is indexed.
        if (hasStateChanged(tileStates)) {
            listener.onTileStateChanged(update.getRenderInfo());
        }

        synchronized (listenersByTile) {
            for (Map.Entry<Long, TransformSet> entry : tileStates.entrySet()) {
                Set<RegistrationKey> value = listenersByTile.get(entry.getKey());
                if (value == null) {
                    value = new HashSet<>();
                    listenersByTile.put(entry.getKey(), value);
                }
                // Equal keys collapse in the HashSet, so registering the same pair again adds no
                // duplicate.
                value.add(new RegistrationKey(listener, update));
            }
        }

        // Features are added after the keys are indexed, so the notifyTiles call this triggers
        // also reaches this listener.
        addFeatures(update.getFeatures());
    }

    private void addFeatures(ImmutableList<Feature> features) {
        List<Long> tilesWithAdditions = new ArrayList<>();

        String id = idSupplier.a();
        TransformSet state = viewport.getState();

        synchronized (tileFeatures) {
            for (int i = 0, l = features.size(); i < l; i++) {
                Feature feature = features.get(i);
                TileKey tileKey = feature.c;
                if (tileKey == null) {
                    tileKey = TileKey.DEFAULT_INSTANCE;
                }
                // A feature is kept only if its tile key has bit 0x01 of b set and
                // CameraHelper.isRelevant accepts it for the current state.
                if ((tileKey.b & 0x01) != 0 && CameraHelper.isRelevant(feature, state)) {
                    long tileId = tileKey.c;
                    dp_2<FeatureEntry> tileFeatureList = tileFeatures.get(tileId);
                    if (tileFeatureList == null) {
                        tileFeatureList = dp_2.b(3);
                        tileFeatures.put(tileId, tileFeatureList);
                    }
                    // A tile is reported only when the add call returns 0.
                    if (tileFeatureList.a(new FeatureEntry(feature), 1) == 0) {
                        tilesWithAdditions.add(tileId);
                    }
                }
            }
        }

        notifyTiles(tilesWithAdditions);
    }


    public void updateListeners(TileOverlayListener listener, List<TileUpdate> overlaysToAdd,
                                List<TileUpdate> overlaysToRemove) {
        if (!enabled) {
            return;
        }

        // Additions run before removals, so an update that appears in both lists ends up
        // unregistered.
        for (TileUpdate toAdd : overlaysToAdd) {
            register(listener, toAdd);
        }
        for (TileUpdate toRemove : overlaysToRemove) {
            unregister(listener, toRemove);
        }
    }

    private void unregister(TileOverlayListener listener, TileUpdate update) {
        if (!enabled) {
            return;
        }

        // Features are removed while the keys are still indexed, so the resulting notifyTiles call
        // can still reach this listener.
        removeFeatures(update.getFeatures());

        synchronized (listenersByTile) {
            for (Map.Entry<Long, TransformSet> entry : update.getTileStates().entrySet()) {
                Set<RegistrationKey> keys = listenersByTile.get(entry.getKey());

                if (keys != null) keys.remove(new RegistrationKey(listener, update));

                // The tile is dropped from the map when no keys remain, and also when it was never
                // present.
                if (keys == null || keys.isEmpty()) {
                    listenersByTile.remove(entry.getKey());
                }
            }
        }
    }
}
