/*
 * Injection factory that builds a disk tile cache from eight providers. It holds the providers
 * without resolving them. On each get() call it resolves them and hands the values to
 * CacheModule.createDiskCache. That method builds and initializes a new cache each time, so two
 * calls to get() give two separate caches. Instances are built only through the static of()
 * method, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.cache;

import android.content.Context;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.deferred.DataProvider;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Preconditions;
import com.google.android.libraries.navigation.internal.navlist.Providers;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.executor.SerialExecutor;
import com.google.android.libraries.navigation.internal.storage.StorageRoot;
import com.google.android.libraries.navigation.internal.tilecache.TileCache;

public final class DiskCacheProvider implements Factory {
  /**
   * Each field keeps one provider exactly as given; none of them is called until getDiskCache
   * runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<StorageRoot> storageRootProvider;
  private final Provider<MetricsSession> tileEnvironmentProvider;
  private final Provider<CacheStats> cacheStatsProvider;
  private final Provider<StorageSupplier> storageSupplierProvider;
  private final Provider<SerialExecutor> storagePolicyProvider;
  private final Provider<com.google.android.libraries.geo.mapcore.api.model.Clock> clockProvider;
  private final Provider<ScheduledExecutor> taskExecutorProvider;

  /**
   * Private, so of() is the only way to build an instance; it only stores the providers.
   */
  private DiskCacheProvider(Provider<Context> contextProvider,
                            Provider<StorageRoot> storageRootProvider,
                            Provider<MetricsSession> tileEnvironmentProvider,
                            Provider<CacheStats> cacheStatsProvider,
                            Provider<StorageSupplier> storageSupplierProvider,
                            Provider<SerialExecutor> storagePolicyProvider,
                            Provider<com.google.android.libraries.geo.mapcore.api.model.Clock> clockProvider,
                            Provider<ScheduledExecutor> taskExecutorProvider) {
    this.contextProvider = contextProvider;
    this.storageRootProvider = storageRootProvider;
    this.tileEnvironmentProvider = tileEnvironmentProvider;
    this.cacheStatsProvider = cacheStatsProvider;
    this.storageSupplierProvider = storageSupplierProvider;
    this.storagePolicyProvider = storagePolicyProvider;
    this.clockProvider = clockProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  /**
   * Declared to return Object by the Factory interface, so callers must cast the result to
   * TileCache.
   */
  @Override
  public final Object get() {
    return getDiskCache();
  }

  /**
   * Resolves seven providers at call time. The metrics session provider is not resolved here: it
   * is wrapped with Providers.of and passed on as a DataProvider. The argument order must match
   * createDiskCache's parameter order.
   */
  private final TileCache getDiskCache() {
    return createDiskCache(contextProvider.get(), storageRootProvider.get(),
                           Providers.of(tileEnvironmentProvider), cacheStatsProvider.get(),
                           storageSupplierProvider.get(), storagePolicyProvider.get(), clockProvider.get(),
                           taskExecutorProvider.get());
  }

  /**
   * Takes the same eight providers, in the same order as the constructor, and builds a new
   * instance on each call.
   */
  public static DiskCacheProvider of(Provider<Context> contextProvider,
                                     Provider<StorageRoot> storageRootProvider,
                                     Provider<MetricsSession> tileEnvironmentProvider,
                                     Provider<CacheStats> cacheStatsProvider,
                                     Provider<StorageSupplier> storageSupplierProvider,
                                     Provider<SerialExecutor> storagePolicyProvider,
                                     Provider<com.google.android.libraries.geo.mapcore.api.model.Clock> clockProvider,
                                     Provider<ScheduledExecutor> taskExecutorProvider) {
    return new DiskCacheProvider(contextProvider,
                                 storageRootProvider,
                                 tileEnvironmentProvider,
                                 cacheStatsProvider,
                                 storageSupplierProvider,
                                 storagePolicyProvider,
                                 clockProvider,
                                 taskExecutorProvider);
  }

  /**
   * Passes its arguments unchanged to CacheModule.createDiskCache and checks the returned cache
   * with Preconditions.checkNotNull before returning it.
   */
  private static TileCache createDiskCache(
      Context context,
      StorageRoot storageRoot,
      DataProvider<MetricsSession> tileEnvironment,
      CacheStats cacheStats,
      StorageSupplier storageSupplier,
      SerialExecutor storagePolicy,
      com.google.android.libraries.geo.mapcore.api.model.Clock clock,
      ScheduledExecutor taskExecutor) {
    return Preconditions.checkNotNull(
        CacheModule.createDiskCache(
            context,
            storageRoot,
            tileEnvironment,
            cacheStats,
            storageSupplier,
            storagePolicy,
            clock,
            taskExecutor));
  }
}
