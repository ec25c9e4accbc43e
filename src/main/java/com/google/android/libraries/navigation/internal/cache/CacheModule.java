/*
 * Builds the disk tile cache and the two helpers it needs: a storage supplier backed by a config
 * holder, and a statistics view backed by config and stats providers. The provider classes in this
 * package call these static methods, and the disk cache takes the supplier and statistics built
 * here as arguments. The cache is initialized before it is handed back.
 */
package com.google.android.libraries.navigation.internal.cache;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.Clock;
import com.google.android.libraries.geo.mapcore.internal.store.diskcache.DiskCache;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.deferred.DataProvider;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.messages6.TileStats;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.executor.SerialExecutor;
import com.google.android.libraries.navigation.internal.storage.StorageRoot;
import com.google.android.libraries.navigation.internal.tilecache.TileCache;

/** Provides the disk tile cache and its dependencies. */
public final class CacheModule {
  public static StorageSupplier createStorageSupplier(Provider<ConfigHolder> holder) {
    // The lambda calls holder.get() each time the supplier is used, not when it is created, so it
    // returns whatever config the holder has at that moment.
    return () -> holder.get().get();
  }

  public static CacheStats createStats(
      Provider<TileCacheConfig> configProvider, Provider<TileStats> statsProvider) {
    // Keeps the providers without calling them; the values are read later, when each getter runs.
    return new CacheStatsImpl(configProvider, statsProvider);
  }

  public static TileCache createDiskCache(
      Context context,
      StorageRoot storageRoot,
      DataProvider<MetricsSession> tileEnvironment,
      CacheStats stats,
      StorageSupplier storageSupplier,
      SerialExecutor storagePolicy,
      Clock clock,
      ScheduledExecutor taskExecutor) {
    // The arguments go in the DiskCache constructor's own order, which differs from this method's
    // parameter order, so check the order if parameters are added.
    DiskCache cache =
        new DiskCache(
            context,
            stats,
            clock,
            storageRoot,
            storagePolicy,
            tileEnvironment,
            taskExecutor,
            storageSupplier);
    // Runs before the return so that callers never receive a cache that has not been initialized.
    cache.initialize();
    return cache;
  }
}
