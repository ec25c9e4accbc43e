/*
 * Holds five suppliers and builds a new ResourceCache from one value of each on every a() call, so
 * callers never share an instance through this factory. The field names do not match what the
 * suppliers hold: sourceSupplier gives the ConfigSource, cacheSupplier the ResourceSource and
 * configSupplier the PrefetchState. Because the constructor is private, create is the only way to
 * get a factory. Its parameters must arrive in the same order that the ResourceCache constructor
 * expects them.
 */
package com.google.android.libraries.navigation.internal.cache2;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.navstate2.NavStateSupplier;
import com.google.android.libraries.navigation.internal.prefetch.PrefetchState;
import com.google.android.libraries.navigation.internal.resources.ResourceSource;

import java.util.concurrent.Executor;

public final class ResourceCacheFactory implements g_2 {
  private final a_2<ConfigSource> sourceSupplier;
  private final a_2<ResourceSource> cacheSupplier;
  private final a_2<PrefetchState> configSupplier;
  private final a_2<NavStateSupplier> updateSupplier;
  private final a_2<Executor> executorSupplier;

  private ResourceCacheFactory(a_2<ConfigSource> sourceSupplier, a_2<ResourceSource> cacheSupplier, a_2<PrefetchState> configSupplier, a_2<NavStateSupplier> updateSupplier, a_2<Executor> executorSupplier) {
    this.sourceSupplier = sourceSupplier;
    this.cacheSupplier = cacheSupplier;
    this.configSupplier = configSupplier;
    this.updateSupplier = updateSupplier;
    this.executorSupplier = executorSupplier;
  }

  @Override
  public final Object a() {
    return new ResourceCache(this.sourceSupplier.a(), this.cacheSupplier.a(), this.configSupplier.a(), this.updateSupplier.a(), this.executorSupplier.a());
  }

  public static ResourceCacheFactory create(a_2<ConfigSource> sourceSupplier, a_2<ResourceSource> cacheSupplier, a_2<PrefetchState> configSupplier, a_2<NavStateSupplier> updateSupplier, a_2<Executor> executorSupplier) {
    return new ResourceCacheFactory(sourceSupplier, cacheSupplier, configSupplier, updateSupplier, executorSupplier);
  }
}
