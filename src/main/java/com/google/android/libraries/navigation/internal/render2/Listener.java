package com.google.android.libraries.navigation.internal.render2;

/** Listener for changes in a collection. */
public interface Listener<T> {

  /** Called when an item is added to the collection. */
  void onAdded(T element);

  /** Called when an item is removed from the collection. */
  void onRemoved(T element);
}
