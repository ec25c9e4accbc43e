package com.google.android.libraries.navigation.internal.cache4;

/**
 * Provides the result of a WeakReference get(), allowing for substitution.
 *
 * @param <T> the return type of the reference
 */
interface Referent<T> {

  /**
   * See {@link java.lang.ref.WeakReference#get()}.
   */
  T get();

}
