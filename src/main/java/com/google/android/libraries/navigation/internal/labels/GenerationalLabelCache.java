package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.legend.Itinerary;
import com.google.android.libraries.navigation.internal.objectmap.BoundedMap;
import com.google.android.libraries.navigation.internal.objectmap.ValueCollection;

import java.util.Iterator;

/**
 * A cache for labels that tracks a stamp/generation value for each key. Entries that are looked up
 * are marked with the current stamp value. Whenever stale entries are evicted, the entries without
 * the current stamp value are removed and the stamp is incremented.
 */
final class GenerationalLabelCache {

  private int generation = 0;
  public final BoundedMap<LabelKey, StampedValue> entries =
      new BoundedMap<LabelKey, StampedValue>(1000);

  /**
   * Reused for lookups so that get does not allocate. It is mutated on each call, so it must never
   * be stored in the map.
   */
  private final LabelKey lookupKey = new LabelKey(0, Itinerary.DEFAULT_INSTANCE);

  int lookup(int labelProgressChunk, Itinerary feature) {
    lookupKey.index = labelProgressChunk;
    lookupKey.feature = feature;
    StampedValue entry = entries.get(lookupKey);
    // A hit renews the entry's stamp to the current generation, which protects it from the next
    // evictStale.
    return entry == null ? CacheState.MISSING : entry.touch(generation);
  }

  /**
   * Removes every entry that was neither stored nor looked up since the last call, then moves to a
   * new generation.
   */
  void evictStale() {
    for (Iterator iter = ((ValueCollection) entries.values()).valueIterator(); iter.hasNext(); ) {
      if (((StampedValue) iter.next()).stamp != generation) {
        iter.remove();
      }
    }
    generation++;
  }

  void store(int labelProgressChunk, Itinerary feature, boolean isPersistent) {
    StampedValue entry =
        new StampedValue(generation, isPersistent ? CacheState.PERSISTENT : CacheState.TRANSIENT);
    // A fresh key is allocated here because lookupKey is mutated on every lookup.
    entries.put(new LabelKey(labelProgressChunk, feature), entry);
  }
}
