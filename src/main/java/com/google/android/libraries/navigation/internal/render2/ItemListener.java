package com.google.android.libraries.navigation.internal.render2;

/** Listens for added items. */
public interface ItemListener<T extends ManagedOverlay<T, ?>> {
  /** Add an item. */
  void add(T item);

  /** Reset all items. */
  void clear();
}
