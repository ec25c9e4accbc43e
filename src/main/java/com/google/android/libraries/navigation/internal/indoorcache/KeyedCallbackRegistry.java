package com.google.android.libraries.navigation.internal.indoorcache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

// Keeps track of all callbacks registered for a given key for a KeyedFilteredCache.
public final class KeyedCallbackRegistry<K, V> {

  public final KeyedFilteredCache<K, V> cache;

  public KeyedCallbackRegistry(KeyedFilteredCache<K, V> cache) {
    this.cache = cache;
  }

  // All registered callbacks keyed by indoor cache key.
  private final Map<K, Collection<KeyedCallback<K, V>>> pending = new HashMap<>();

  /**
   * Looks up the value corresponding to 'key' and passes it to the given callback. The callback is
   * invoked immediately if the value is already cached; otherwise it is kept until the value for
   * the key is delivered.
   *
   * @param key the original key of the cached data.
   * @param callback the callback that will be invoked when the value is available.
   */
  public final void fetch(K key, KeyedCallback<K, V> callback) {
    // Fast path: a cached value is delivered synchronously on the caller's thread without touching
    // the pending map.
    final V result = cache.getValue(key);
    if (result != null) {
      callback.accept(key, result);
      return;
    }

    // A value delivered between the cache lookup above and this lock leaves the callback waiting
    // until the key is delivered again.
    synchronized (pending) {
      Collection<KeyedCallback<K, V>> callbacks = pending.get(key);
      if (callbacks == null) {
        callbacks = new ArrayList<>();
        pending.put(key, callbacks);
      }
      callbacks.add(callback);
    }
  }

  /**
   * Stores the value for the given key. All callbacks waiting for the key will be notified.
   *
   * @param key the original key of the cached data.
   * @param value the generated cache contents.
   */
  public final void deliver(K key, V value) {
    // The value is cached before callbacks run, so fetches arriving during delivery hit the cache
    // instead of queuing.
    cache.put(key, value);

    synchronized (pending) {
      if (pending.containsKey(key)) {
        // Callbacks run while holding the pending lock; a callback that blocks stalls every fetch
        // and deliver on this registry.
        for (KeyedCallback<K, V> callback : pending.get(key)) callback.accept(key, value);
        pending.remove(key);
      }
    }
  }
}
