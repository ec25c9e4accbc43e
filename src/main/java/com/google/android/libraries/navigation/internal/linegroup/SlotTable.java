/*
 * Gives each distinct ColorRamp a short index in insertion order and appends the ramp to entries
 * at the same time, so entries.get(i) is the ramp with index i. Once capacity is reached, getOrAdd
 * stops adding and returns -1.
 */
package com.google.android.libraries.navigation.internal.linegroup;

import com.google.android.libraries.geo.mapcore.renderer.GlCapabilities;
import com.google.android.libraries.navigation.internal.linestyle.ColorRamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Maps color ramps to short indices, up to a fixed capacity. */
public final class SlotTable {

  /**
   * Read once when the class is initialised, so every table shares the same limit.
   */
  private static final int capacity = GlCapabilities.get().maxEntries;
  public final List<ColorRamp> entries = new ArrayList<>();
  private final Map<ColorRamp, Short> indexByKey = new HashMap<>();

  /**
   * Can be negative only if capacity itself is negative.
   */
  public final int remaining() {
    return capacity - indexByKey.size();
  }

  public final int size() {
    return indexByKey.size();
  }

  final synchronized short getOrAdd(ColorRamp key) {
    if (indexByKey.containsKey(key)) {
      return indexByKey.get(key);
    } else if (indexByKey.size() >= capacity) {
      return -1;
    } else {
      // The list and the map grow together, so the map's size before put equals the list position
      // just filled.
      entries.add(key);
      final short index = (short) indexByKey.size();
      indexByKey.put(key, index);
      return index;
    }
  }

  /**
   * An absent ramp gives 0, the same as the first ramp; use contains to tell them apart.
   */
  public final short indexOf(ColorRamp key) {
    if (indexByKey.containsKey(key)) {
      return indexByKey.get(key);
    } else {
      return 0;
    }
  }

  public final boolean contains(ColorRamp key) {
    return indexByKey.containsKey(key);
  }
}
