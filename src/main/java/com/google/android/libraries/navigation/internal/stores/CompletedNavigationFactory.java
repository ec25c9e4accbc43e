/*
 * Supplies CompletedNavigationStore objects to the injection code. create keeps the Storage
 * provider, and each get resolves it and builds a new store around the result.
 */
package com.google.android.libraries.navigation.internal.stores;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.persistence.Storage;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

/**
 * Factory for {@link CompletedNavigationStore}.
 *
 */
public final class CompletedNavigationFactory implements Factory {

  /**
   * Resolved on each get, so the store never holds a stale Storage from construction time.
   */
  private final Provider2<Storage> storage;

  private CompletedNavigationFactory(Provider2<Storage> storage) {
    this.storage = storage;
  }

  @Override
  public Object get() {
    return provideStore();
  }

  public static CompletedNavigationFactory create(Provider2<Storage> storage) {
    return new CompletedNavigationFactory(storage);
  }

  /**
   * Returns a new instance of {@link CompletedNavigationStore}.
   *
   */
  private static CompletedNavigationStore newStore(Storage storage) {
    return new CompletedNavigationStore(storage);
  }

  private CompletedNavigationStore provideStore() {
    // CompletedNavigationStore does not reject null, so a provider returning null fails only
    // later, when the store reads or writes.
    return newStore(storage.get());
  }
}
