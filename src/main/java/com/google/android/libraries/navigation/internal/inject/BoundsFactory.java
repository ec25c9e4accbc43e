/*
 * Exposes the ScheduledExecutor held by a MapDependencies: each get fetches the MapDependencies
 * from the provider, reads getScheduledExecutor from it and returns that after
 * Providers2.checkNotNull. The factory stores nothing but the provider, so every get repeats the
 * lookup, and instances come only from create because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

public final class BoundsFactory implements Factory {
  private final Provider2<MapDependencies> provider;

  private BoundsFactory(Provider2<MapDependencies> provider) {
    this.provider = provider;
  }

  private static ScheduledExecutor extractBounds(MapDependencies mutableState) {
    return Providers2.checkNotNull(mutableState.getScheduledExecutor());
  }

  public static BoundsFactory create(Provider2<MapDependencies> provider) {
    return new BoundsFactory(provider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final ScheduledExecutor provide() {
    return extractBounds(this.provider.get());
  }
}
