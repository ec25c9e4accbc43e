package com.google.android.libraries.navigation.internal.functional;

/**
 * A consumer with two parameters.
 *
 * <p><em>Functional interface</em>
 */
public interface BiConsumer<T, V> {

  /**
   * Performs the operation on the given values.
   */
  void accept(T t, V v);
}
