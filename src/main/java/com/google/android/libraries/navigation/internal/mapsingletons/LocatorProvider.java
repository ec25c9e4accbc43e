/*
 * Supplies a TurnFilter by passing an optional Transformer and a Host to
 * MapComponentFactory.createTaskScheduler. Each of the two comes from its own provider. Both
 * providers are read on every get(). The result is passed through Preconditions.checkNotNull and
 * returned as an Object that callers must cast.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Preconditions;
import com.google.android.libraries.navigation.internal.filters.TurnFilter;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.scheduling.Host;
import com.google.android.libraries.navigation.internal.mapcomponent.Transformer;

/** Provides an instance of {@link TurnFilter}. */
public final class LocatorProvider implements Factory {
  /**
   * This provider yields an Optional, so an absent Transformer is a valid value here. In that case
   * createTaskScheduler returns its plain DefaultFilter.
   */
  private final Provider2<Optional<Transformer>> platformsProvider;
  private final Provider2<Host> handlerProvider;

  private LocatorProvider(
      Provider2<Optional<Transformer>> platformsProvider,
      Provider2<Host> handlerProvider) {
    this.platformsProvider = platformsProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    return provideLocatorInstance();
  }

  /**
   * Nothing is cached here. Each call runs createTaskScheduler, which constructs a new
   * DefaultFilter every time.
   */
  private TurnFilter provideLocatorInstance() {
    return provideLocator(platformsProvider.get(), handlerProvider.get());
  }

  private static TurnFilter provideLocator(
      Optional<Transformer> platforms, Host handler) {
    return Preconditions.checkNotNull(MapComponentFactory.createTaskScheduler(platforms, handler));
  }

  public static LocatorProvider create(
      Provider2<Optional<Transformer>> platformsProvider,
      Provider2<Host> handlerProvider) {
    return new LocatorProvider(platformsProvider, handlerProvider);
  }
}
