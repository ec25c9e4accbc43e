package com.google.android.libraries.navigation.internal.indoorcache;

/**
 * A callback that will be invoked after the value corresponding to the key has been generated or
 * fetched.
 */
public interface KeyedCallback<K, V> {

  /**
   * Invoked once the value for 'key' is available.
   *
   * @param key the original key of the cached data.
   * @param value the cached data.
   */
  void accept(K key, V value);
}
