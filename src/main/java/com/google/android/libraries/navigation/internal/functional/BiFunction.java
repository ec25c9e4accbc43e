package com.google.android.libraries.navigation.internal.functional;

/**
 * A function with two parameters.
 *
 * <p><em>Functional interface</em>
 */
public interface BiFunction<U, V, R> {
  /**
   * Returns the result of applying this function to both arguments.
   */
  R apply(U u, V v);
}
