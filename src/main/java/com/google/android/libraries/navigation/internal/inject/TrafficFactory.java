/*
 * Exposes the MemoryManager held by a MapDependencies: each get fetches the MapDependencies from
 * the provider, reads getMemoryManager and returns it after Providers2.checkNotNull. Nothing but
 * the provider is kept, so each get repeats the lookup, and instances are built only through
 * create since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class TrafficFactory implements Factory {
  private final Provider2<MapDependencies> provider;

  private TrafficFactory(Provider2<MapDependencies> provider) {
    this.provider = provider;
  }

  private static MemoryManager extractTraffic(MapDependencies mutableState) {
    return Providers2.checkNotNull(mutableState.getMemoryManager());
  }

  public static TrafficFactory create(Provider2<MapDependencies> provider) {
    return new TrafficFactory(provider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final MemoryManager provide() {
    MemoryManager mmanager = extractTraffic(this.provider.get());
    return mmanager;
  }
}
