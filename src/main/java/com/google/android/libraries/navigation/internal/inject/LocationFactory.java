/*
 * Exposes the MapHost held by a MapDependencies: each get fetches the MapDependencies from the
 * provider, reads getMapHost and returns it after Providers2.checkNotNull. Only the provider is
 * stored, so every get repeats the lookup, and the private constructor leaves create as the sole
 * way to obtain an instance.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.maphost.MapHost;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class LocationFactory implements Factory {
  private final Provider2<MapDependencies> provider;

  private LocationFactory(Provider2<MapDependencies> provider) {
    this.provider = provider;
  }

  private static MapHost extractLocation(MapDependencies mutableState) {
    return Providers2.checkNotNull(mutableState.getMapHost());
  }

  public static LocationFactory create(Provider2<MapDependencies> provider) {
    return new LocationFactory(provider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final MapHost provide() {
    return extractLocation(this.provider.get());
  }
}
