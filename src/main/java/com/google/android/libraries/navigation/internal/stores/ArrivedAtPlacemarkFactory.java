/*
 * Supplies ArrivedAtPlacemarkStore objects to the injection code. create captures a Storage
 * provider, and each call to get resolves that provider and wraps the result in a new store.
 */
package com.google.android.libraries.navigation.internal.stores;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.persistence.Storage;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

/**
 * Factory for {@link ArrivedAtPlacemarkStore}.
 *
 */
public final class ArrivedAtPlacemarkFactory implements Factory {

  /**
   * Read on every get rather than once, so each store wraps whatever Storage the provider returns
   * at that call.
   */
  private final Provider2<Storage> storage;

  private ArrivedAtPlacemarkFactory(Provider2<Storage> storage) {
    this.storage = storage;
  }

  @Override
  public Object get() {
    // Declared to return Object, so callers cast the result to ArrivedAtPlacemarkStore.
    return provideStore();
  }

  public static ArrivedAtPlacemarkFactory create(Provider2<Storage> storage) {
    return new ArrivedAtPlacemarkFactory(storage);
  }

  /**
   * Returns a new instance of {@link ArrivedAtPlacemarkStore}.
   *
   */
  private static ArrivedAtPlacemarkStore newStore(Storage storage) {
    return new ArrivedAtPlacemarkStore(storage);
  }

  private ArrivedAtPlacemarkStore provideStore() {
    return newStore(storage.get());
  }
}
