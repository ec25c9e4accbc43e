package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;
import com.google.android.libraries.navigation.internal.inject.MapDependencies;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.time.Clock;

/**
 * Yields the dependencies' Clock. The provider is queried on every get(), and nothing is cached in
 * this factory.
 */
public final class ServiceFactory implements Factory {
  private final Provider2<MapDependencies> provider;

  private ServiceFactory(Provider2<MapDependencies> provider) {
    this.provider = provider;
  }

  private static Clock extractService(MapDependencies mutableState) {
    // Fails at lookup time if the dependencies hold no clock.
    return Providers2.checkNotNull(mutableState.getClock());
  }

  public static ServiceFactory create(Provider2<MapDependencies> provider) {
    return new ServiceFactory(provider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  private final Clock provide() {
    Clock e = extractService(this.provider.get());
    return e;
  }
}
