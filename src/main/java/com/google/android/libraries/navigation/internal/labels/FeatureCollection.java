package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.collect.EntryCollection;
import com.google.android.libraries.navigation.internal.legend.Itinerary;

import java.util.Iterator;

/**
 * An iterable over a set of indexed features, which allow point lookups, and a set of extra
 * features.
 */
public final class FeatureCollection implements Iterable<Itinerary> {

  /**
   * Indexed features, which support lookup by position through indexOf.
   */
  public final SubscriptionTable featureIndex;

  /** Features that do not support point lookups. */
  public final EntryCollection<Itinerary> extraFeatures;

  FeatureCollection(SubscriptionTable featureIndex, EntryCollection extraFeatures) {
    this.featureIndex = featureIndex;
    this.extraFeatures = extraFeatures;
  }

  /**
   * Looks up only the indexed features. Extra features are never found here.
   */
  int indexOf(Itinerary feature) {
    return featureIndex.entries.indexOf(feature);
  }

  public FeatureIterator newIterator() {
    return new FeatureIterator(this);
  }

  /**
   * Counts both sources, which matches the number of items the iterator returns.
   */
  int size() {
    return featureIndex.entries.size() + extraFeatures.size();
  }

  @Override
  public Iterator<Itinerary> iterator() {
    // Each call returns a fresh iterator with its own lastStamp.
    return this.newIterator();
  }
}
