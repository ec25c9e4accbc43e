/*
 * Builds DirectionsStore objects for the injection code from four providers: storage, application
 * context, executor and clock. create only captures the providers. Each get resolves all four and
 * constructs a new store, which in turn builds its own SavedDirectionsStore from the context and
 * executor.
 */
package com.google.android.libraries.navigation.internal.stores;

import android.content.Context;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.persistence.Storage;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

/** Factory for {@link DirectionsStore}. */
public final class DirectionsStoreFactory implements Factory {

  private final Provider2<Storage> storage;
  private final Provider2<Context> appContext;
  /**
   * Passed to the store only so it can construct its SavedDirectionsStore.
   */
  private final Provider2<Executor> routeFetcherExecutor;
  private final Provider2<Clock> clock;

  private DirectionsStoreFactory(
      Provider2<Storage> storage,
      Provider2<Context> appContext,
      Provider2<Executor> routeFetcherExecutor,
      Provider2<Clock> clock) {
    this.storage = storage;
    this.appContext = appContext;
    this.routeFetcherExecutor = routeFetcherExecutor;
    this.clock = clock;
  }

  @Override
  public Object get() {
    // Returns Object to match the Factory interface; callers cast to DirectionsStore.
    return provideStore();
  }

  public static DirectionsStoreFactory create(
      Provider2<Storage> storage,
      Provider2<Context> appContext,
      Provider2<Executor> routeFetcherExecutor,
      Provider2<Clock> clock) {
    return new DirectionsStoreFactory(storage, appContext, routeFetcherExecutor, clock);
  }

  /**
   * Returns a new instance of {@link DirectionsStore}.
   *
   */
  private static DirectionsStore newStore(
      Storage storage, Context appContext, Executor executor, Clock clock) {
    return new DirectionsStore(storage, appContext, executor, clock);
  }

  private DirectionsStore provideStore() {
    // All four providers are resolved on every call, so each new store gets the values they return
    // at that moment. Even so, the stores share the static cached route.
    return newStore(storage.get(), appContext.get(), routeFetcherExecutor.get(), clock.get());
  }
}
