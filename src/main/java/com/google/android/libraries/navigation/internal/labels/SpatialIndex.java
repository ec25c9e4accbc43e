/*
 * Keeps one feature per screen tile at the current zoom. rebuild must run first: it records the
 * zoom, splits the items into keyed ones (non-zero feature id) and unkeyed ones, and clears the
 * tile index. collectInto then sends every stored feature through indexByTile, which derives a
 * tile key from the feature's render-style position and settles each tile by compareOrder.
 * Finally, collectInto appends what the tile index holds to the caller's list.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.abk.l_2;
import com.google.android.libraries.navigation.internal.ajd.cz_2;
import com.google.android.libraries.navigation.internal.ajd.de_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A labeler index.
 */
final class SpatialIndex {
    private int zoomShift;
    private final cz_2<Feature> keyedItems =
            new de_2<>();
    private final List<Feature> unkeyedItems = new ArrayList<>();
    private final cz_2<Feature> tileIndex =
            new de_2<>();

    /**
     * Compares depth with the arguments swapped, b before a, and then breaks ties by hashCode in
     * the normal order.
     */
    private static int compareOrder(Feature a, Feature b) {
        int delta = l_2.a(b.getDepth(), a.getDepth());
        if (delta != 0) {
            return delta;
        }
        return l_2.a(a.hashCode(), b.hashCode());
    }

    final void indexByTile(Feature feature) {
        av_2.a(feature);
        // Features that fail this render-style check are left out of every tile.
        if (!feature.getRenderStyle().d()) {
            return;
        }
        IntPoint3 location = av_2.a(feature.getRenderStyle().b()).position;
        // The tile side halves with each step of zoomShift; at zoomShift 10 it is 2^30 >> 10 =
        // 1048576, so x = 2097152 gives column 2 * 30 = 60. Masking the row keeps a negative value
        // from spilling sign bits into the column half of the key.
        float tileScale = (1 << 30) >> zoomShift;
        // Packs the tile column into the high and the tile row into the low 32 bits.
        long key =
                (((long) (int) (location.x / tileScale * 30)) << 32)
                        | ((int) (location.y / tileScale * 30) & 0xffffffffL);
        Feature existing = tileIndex.d(key);
        // The new feature replaces the held one only when compareOrder(existing, feature) is
        // positive, so on an equal order the first feature indexed keeps the tile.
        if (existing == null
                || compareOrder(existing, av_2.a(feature)) > 0) {
            tileIndex.a(key, feature);
        }
    }

    final Feature findByKey(Feature feature) {
        return keyedItems.a(feature.getFeatureId());
    }

    /**
     * Keyed items are indexed before unkeyed ones, so on an equal order a keyed feature keeps its
     * tile. The tile index is cleared only in rebuild, not here.
     */
    final void collectInto(List<Feature> output) {
        for (Iterator<?> i = keyedItems.b().a();
                i.hasNext(); ) {
            indexByTile((Feature) i.next());
        }
        for (Feature unit : unkeyedItems) {
            indexByTile(unit);
        }
        output.addAll(tileIndex.b());
    }

    final void rebuild(int zoom, List<Feature> items) {
        // A negative zoom is clamped to 0, so the shift in indexByTile is never negative.
        this.zoomShift = Math.max(0, zoom);
        this.keyedItems.clear();
        this.unkeyedItems.clear();

        for (Feature item : items) {
            if (item.getFeatureId() != 0) {
                this.keyedItems.a(item.getFeatureId(), item);
            } else {
                this.unkeyedItems.add(item);
            }
        }
        // Clearing here drops the tile winners of the previous collectInto, so they do not carry
        // over into the next one.
        this.tileIndex.clear();
    }
}
