package com.google.android.libraries.navigation.internal.stores;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.persistence.Storage;
import com.google.android.libraries.navigation.internal.persistence.StorageKey;
import com.google.android.libraries.navigation.internal.routing3.Placemark;

/**
 * A library that wraps around {@link Storage} to manage Storage keys in regrards to the Navigation
 * payload when a user arrives at a placemark.
 *
 * <p>This class centralizes the storage key's associated with the class functionality.
 *
 */
public final class ArrivedAtPlacemarkStore {
  private final Storage storage;

  public ArrivedAtPlacemarkStore(Storage storage) {
    // Rejects null storage at construction, so later calls can dereference it directly.
    this.storage = Checks.checkNotNull(storage, "storage");
  }

  public Placemark getPlacemark() {
    // Unchecked cast: anything stored under ARRIVED_AT_PLACEMARK must be a Placemark, or this
    // throws ClassCastException. A null value passes through as null.
    return (Placemark) storage.get(StorageKey.ARRIVED_AT_PLACEMARK);
  }

  public void setPlacemark(Placemark value) {
    storage.put(StorageKey.ARRIVED_AT_PLACEMARK, value);
  }

  public void clearPlacemark() {
    storage.remove(StorageKey.ARRIVED_AT_PLACEMARK);
  }
}
