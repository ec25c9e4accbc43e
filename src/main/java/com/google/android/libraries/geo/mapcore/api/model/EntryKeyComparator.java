/*
 * Orders map entries by delegating each comparison to SegmentGraph.compareEntryKeys, and offers
 * one shared instance, since the class holds no state.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import java.util.Comparator;
import java.util.Map;

/** Compares map entries using {@link SegmentGraph#compareEntryKeys}. */
public final class EntryKeyComparator implements Comparator {

  public static final EntryKeyComparator INSTANCE = new EntryKeyComparator();

  @Override
  public int compare(Object lhs, Object rhs) {
    // Both arguments must be Map.Entry, or this cast throws ClassCastException.
    return SegmentGraph.compareEntryKeys((Map.Entry) lhs, (Map.Entry) rhs);
  }
}
