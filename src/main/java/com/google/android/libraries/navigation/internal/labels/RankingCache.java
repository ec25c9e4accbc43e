package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.aje.fv_2;
import com.google.android.libraries.navigation.internal.aje.fx_2;
import com.google.android.libraries.navigation.internal.legend.Itinerary;

import java.util.Collection;
import java.util.Iterator;

/**
 * Caches a result per feature, valid for as long as the feature keeps the same set of candidates.
 */
public final class RankingCache {
    /**
     * Only entries stamped with this generation survive the next evictStale.
     */
    private int generation = 0;
    private int hitCount = 0;
    private int rejectCount = 0;
    private int missCount = 0;

    public final fx_2<Feature, CacheEntry> entries = new fx_2<>(1000);

    /**
     * Looks up the cached result of {@code feature}.
     *
     * <p>The result is only returned if it was stored with exactly the same set of
     * {@code candidates}; otherwise returns {@code null}. A hit marks the entry as used in the
     * current generation.
     *
     * @return the cached result, or {@code null} if not found.
     */
    public final Feature lookup(Feature feature, Collection<Itinerary> candidates) {
        CacheEntry entry = entries.get(feature);
        if (entry == null) {
            missCount++;
            return null;
        }
        // A size mismatch rejects at once; otherwise every candidate must be among the stored
        // labels.
        if (candidates.size() != entry.labels.size()) {
            rejectCount++;
            return null;
        }
        for (Itinerary i : candidates) {
            if (!entry.labels.contains(i)) {
                rejectCount++;
                return null;
            }
        }
        hitCount++;
        // Restamping on a hit keeps the entry alive through the next evictStale.
        entry.generation = generation;
        return entry.result;
    }

    /**
     * Prunes all the entries that were not used in the current generation, then starts a new one.
     */
    public final void evictStale() {
        // Removal goes through the iterator, so the map is not changed underneath the loop.
        for (Iterator<?> i = entries.d().b();
                i.hasNext(); ) {
            CacheEntry e = (CacheEntry) ((fv_2) i.next()).getValue();
            if (e.generation != generation) {
                i.remove();
            }
        }
        entries.size();
        // Survivors now carry the previous generation and are dropped next time unless looked up
        // or stored again.
        generation++;
    }

    /**
     * Associates {@code score} with {@code feature}, when added to a set of {@code candidates}.
     */
    public final void store(
            Feature feature, Collection<Itinerary> candidates, Feature score) {
        // Both branches stamp the current generation, so a freshly stored result survives the next
        // eviction.
        CacheEntry entry = entries.get(feature);
        if (entry == null) {
            entries.put(feature, new CacheEntry(score, candidates, generation));
        } else {
            entry.update(score, candidates, generation);
        }
    }
}
