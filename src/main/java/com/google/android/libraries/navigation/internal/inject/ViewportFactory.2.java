package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

/**
 * Yields the dependencies' scheduled executor, the same object BoundsFactory returns. The provider
 * is queried on every get().
 */
public final class ViewportFactory implements Factory {
  private final Provider2<MapDependencies> provider;

  private ViewportFactory(Provider2<MapDependencies> provider) {
    this.provider = provider;
  }

  private static ScheduledExecutor extractViewport(
      MapDependencies mutableState) {
    // Fails at lookup time if the dependencies hold no scheduled executor.
    return Providers2.checkNotNull(mutableState.getScheduledExecutor());
  }

  public static ViewportFactory create(Provider2<MapDependencies> provider) {
    return new ViewportFactory(provider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final ScheduledExecutor provide() {
    return extractViewport(this.provider.get());
  }
}
