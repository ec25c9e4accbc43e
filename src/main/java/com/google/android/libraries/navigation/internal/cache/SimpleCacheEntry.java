package com.google.android.libraries.navigation.internal.cache;

/**
 * Cache entry with only an index and a name.
 */
public final class SimpleCacheEntry extends CacheKeyBase {
  /**
   * p and n are stored as index and name.
   */
  public SimpleCacheEntry(int p, String n) {
    super(p, n);
  }
}
