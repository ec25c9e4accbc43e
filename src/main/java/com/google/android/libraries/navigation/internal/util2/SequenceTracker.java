package com.google.android.libraries.navigation.internal.util2;

import java.util.HashMap;
import java.util.Map;

/**
 * A monotonic (non-negative, non-decreasing) sequence number tracker keyed by a particular object.
 */
public final class SequenceTracker<T> {
  private final Map<T, Long> lastSeen = new HashMap<>();
  private long counter = 0;

  /**
   * Returns a unique increasing ID. This number can be used to compare relative ages of events even
   * if they are delivered out of order.
   */
  public synchronized long nextId() {
    // The first ID is 1. The counter locks on this object.
    return ++this.counter;
  }
  /**
   * Returns true and records {@code inputId} if it is not older than the {@code inputId} last
   * recorded for {@code key}, and {@code false} if it is older.
   */
  public boolean putIfNewer(long inputId, T key) {
    // This uses a different lock from nextId. An ID equal to the one stored is still accepted and
    // replaces it.
    synchronized (lastSeen) {
      if (lastSeen.containsKey(key) && lastSeen.get(key) > inputId) {
        return false;
      }
      lastSeen.put(key, inputId);
      return true;
    }
  }
}
