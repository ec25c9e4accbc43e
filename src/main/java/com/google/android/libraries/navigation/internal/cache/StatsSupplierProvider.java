/*
 * Injection factory for the cache statistics view. It stores the config and stats providers, and
 * on each get() it asks CacheModule to wrap them in a new statistics object. The providers
 * themselves are not called here; the statistics object reads them later, when its getters run.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.messages6.TileStats;

/** Factory for the cache statistics. */
public final class StatsSupplierProvider implements Factory {
  private final Provider<TileCacheConfig> configProvider;
  private final Provider<TileStats> statsProvider;

  private StatsSupplierProvider(Provider<TileCacheConfig> configProvider,
                                Provider<TileStats> statsProvider) {
    this.configProvider = configProvider;
    this.statsProvider = statsProvider;
  }

  /**
   * Builds a new statistics object on every call rather than reusing one.
   */
  private final CacheStats getStats() {
    return createStats(configProvider, statsProvider);
  }

  /**
   * Passes both providers unchanged to CacheModule.createStats and checks the result with
   * Preconditions.checkNotNull.
   */
  private static CacheStats createStats(Provider<TileCacheConfig> configProvider,
                                        Provider<TileStats> statsProvider) {
    return Preconditions.checkNotNull(CacheModule.createStats(configProvider, statsProvider));
  }

  public static StatsSupplierProvider of(Provider<TileCacheConfig> configProvider,
                                         Provider<TileStats> statsProvider) {
    return new StatsSupplierProvider(configProvider, statsProvider);
  }

  /**
   * Returns Object because of the Factory interface; callers cast the result to CacheStats.
   */
  @Override
  public final Object get() {
    return getStats();
  }
}
