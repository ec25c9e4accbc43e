/*
 * Orders map entries by delegating each comparison to SegmentGraph.compareEntryValues, and offers
 * one shared instance, since the class holds no state.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import java.util.Comparator;
import java.util.Map;

/** Compares map entries using {@link SegmentGraph#compareEntryValues}. */
public final class EntryValueComparator implements Comparator {

  public static final EntryValueComparator INSTANCE = new EntryValueComparator();

  @Override
  public int compare(Object lhs, Object rhs) {
    // Both arguments must be Map.Entry, or these casts throw ClassCastException.
    return SegmentGraph.compareEntryValues(
        (Map.Entry) lhs,
        (Map.Entry) rhs);
  }
}
