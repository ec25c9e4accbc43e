/*
 * Serves cache statistics by reading two injected providers each time a getter is called, so
 * values are never held between calls. Every getter except getCount reads a field of the TileStats
 * message. getCount reads the TileCacheConfig message instead.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.messages6.TileStats;

final class CacheStatsImpl implements CacheStats {

  @Override
  public final double getAverageLatency() {
    return statsProvider.get().averageLatency;
  }

  @Override
  public final double getMaxLatency() {
    return statsProvider.get().maxLatency;
  }

  @Override
  public final double getMinLatency() {
    return statsProvider.get().minLatency;
  }

  @Override
  public final int getCount() {
    // This is the only getter that reads the config provider, and it returns that message's
    // version field.
    return configProvider.get().version;
  }

  @Override
  public final long getTimestamp() {
    return statsProvider.get().timestamp;
  }

  @Override
  public final long getSize() {
    return statsProvider.get().size;
  }

  @Override
  public final long getLimit() {
    return statsProvider.get().limit;
  }
  /** Creates an object that wraps data containing cache statistics. */
  CacheStatsImpl(Provider<TileCacheConfig> configProvider, Provider<TileStats> statsProvider) {
    this.configProvider = configProvider;
    this.statsProvider = statsProvider;
  }

  /**
   * Set once in the constructor; get() is called on each read.
   */
  private final Provider<TileCacheConfig> configProvider;
  private final Provider<TileStats> statsProvider;
}
