package com.google.android.libraries.navigation.internal.cache4;

import androidx.collection.SimpleArrayMap;

/**
 * A map from a class to a registered subclass of it.
 */
public final class ClassRegistry<T> {

  private final SimpleArrayMap<Class<? extends T>, Class<? extends T>> mappings =
      new SimpleArrayMap<>();

  /**
   * Returns the registered subclass, if any, for the given class.
   */
  @SuppressWarnings("unchecked")
  public <U extends T> Class<? extends U> get(Class<U> clazz) {
    // Returns null when nothing is registered. The unchecked cast relies on put having stored a
    // matching pair.
    return (Class<? extends U>) mappings.get(clazz);
  }

  /**
   * Registers a subclass of a given class.
   *
   * @param wrappedClass the class
   * @param subclass a subclass of the given class
   */
  public <U extends T> void put(Class<U> wrappedClass,
      Class<? extends U> subclass) {
    // A second registration for the same class replaces the first.
    mappings.put(wrappedClass, subclass);
  }

}
