/*
 * Walks a FeatureCollection's indexed entries first and then its extra features, returning each
 * one as an Itinerary. As it goes, lastStamp records the stamp of the indexed entry just returned,
 * or 0 once iteration has moved on to the extra features.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.collect.EntryIterable;
import com.google.android.libraries.navigation.internal.legend.Itinerary;
import com.google.android.libraries.navigation.internal.objectmap.CountedEntry;
import com.google.android.libraries.navigation.internal.objectmap.EntryIterator;

import java.util.Iterator;

/**
 * A read-only iterator over the indexed features of a {@link FeatureCollection}, followed by its
 * extra features.
 */
public final class FeatureIterator extends EntryIterable {

  /** The stamp of the most recently returned feature, or 0 for extra features. */
  public int lastStamp = 0;

  private final EntryIterator<CountedEntry<Itinerary>> entryIterator;
  private final Iterator<Itinerary> extraIterator;

  FeatureIterator(FeatureCollection featureCollection) {
    entryIterator = featureCollection.featureIndex.entries.countedEntrySet().entryIterator();
    extraIterator = (EntryIterable) featureCollection.extraFeatures.iterator();
  }

  public Itinerary nextFeature() {
    if (entryIterator.hasNext()) {
      CountedEntry<Itinerary> next = entryIterator.next();
      // Read lastStamp right after each nextFeature call, because the next call overwrites it.
      lastStamp = next.getStamp();
      return next.getKey();
    } else {
      // Both sources are exhausted, so fail rather than return null.
      if (!extraIterator.hasNext()) {
        throw new IllegalStateException("Calling next() on an exhausted iterator");
      }
      lastStamp = 0;
      return extraIterator.next();
    }
  }

  @Override
  public boolean hasNext() {
    // The iterator is true while either cursor has items left, so an empty index still yields
    // every extra feature.
    return entryIterator.hasNext() || extraIterator.hasNext();
  }

  @Override
  public Object next() {
    // Delegates, so next and nextFeature advance the same two cursors and update lastStamp alike.
    return nextFeature();
  }
}
