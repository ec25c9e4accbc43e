/*
 * Supplies, through the Factory get method, a DaylightManagerAutoFactory bound to three stored
 * providers. No DaylightManager is built until create is called on that result.
 */
package com.google.android.libraries.navigation.internal.fo;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.je.ClientSettings;
import com.google.android.libraries.navigation.internal.hl.EventBus2;

import java.util.concurrent.Executor;

public final class DaylightManagerFactory implements Factory {
  private final Provider2<ClientSettings> eventBusProvider;

  private final Provider2<EventBus2> registryProvider;

  private final Provider2<Executor> executorProvider;

  /**
   * Providers are stored without null checks here. A null one only shows up when get builds the
   * auto factory, whose constructor then throws NullPointerException.
   */
  private DaylightManagerFactory(
      Provider2<ClientSettings> eventBusProvider,
      Provider2<EventBus2> registryProvider,
      Provider2<Executor> executorProvider) {
    this.eventBusProvider = eventBusProvider;
    this.registryProvider = registryProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Static entry point, and the only way to obtain an instance, since the constructor is private.
   */
  public static DaylightManagerFactory create(
      Provider2<ClientSettings> eventBusProvider,
      Provider2<EventBus2> registryProvider,
      Provider2<Executor> executorProvider) {
    return new DaylightManagerFactory(eventBusProvider, registryProvider, executorProvider);
  }

  private DaylightManagerAutoFactory createFactory() {
    return newAutoFactory(eventBusProvider, registryProvider, executorProvider);
  }

  private static DaylightManagerAutoFactory newAutoFactory(
      Provider2<ClientSettings> eventBusProvider,
      Provider2<EventBus2> registryProvider,
      Provider2<Executor> executorProvider) {
    return new DaylightManagerAutoFactory(eventBusProvider, registryProvider, executorProvider);
  }

  /**
   * Each call returns a new DaylightManagerAutoFactory, typed as Object to match the Factory
   * interface, so callers cast the result.
   */
  @Override
  public final Object get() {
    return createFactory();
  }
}
