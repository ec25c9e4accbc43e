/*
 * Injection factory that wraps a config holder provider into a StorageSupplier through
 * CacheModule, building a new supplier on each get() call.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Preconditions;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class StorageSupplierProvider implements Factory {
  private final Provider<ConfigHolder> supplier;

  private StorageSupplierProvider(Provider<ConfigHolder> supplier) {
    this.supplier = supplier;
  }

  @Override
  public final Object get() {
    return createSupplier(supplier);
  }

  public static StorageSupplierProvider of(Provider<ConfigHolder> supplier) {
    return new StorageSupplierProvider(supplier);
  }

  /**
   * The holder provider is passed through without being called. The supplier that comes back reads
   * it only when the supplier itself is used.
   */
  private static StorageSupplier createSupplier(Provider<ConfigHolder> holder) {
    return Preconditions.checkNotNull(CacheModule.createStorageSupplier(holder));
  }
}
