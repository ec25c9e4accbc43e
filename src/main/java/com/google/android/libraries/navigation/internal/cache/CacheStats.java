/*
 * Read-only view of tile cache statistics: timestamp, size, limit, latency and a count.
 */
package com.google.android.libraries.navigation.internal.cache;

/** Cache statistics. */
public interface CacheStats {
  long getTimestamp();

  long getSize();

  long getLimit();

  double getAverageLatency();

  double getMinLatency();

  double getMaxLatency();

  int getCount();
}
