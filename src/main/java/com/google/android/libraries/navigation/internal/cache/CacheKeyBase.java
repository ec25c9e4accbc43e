package com.google.android.libraries.navigation.internal.cache;

/**
 * Base of cache entries, holding an index and a name.
 */
class CacheKeyBase {
  public final String name;

  public final int index;

  /**
   * p is stored as index and n as name; subclasses pass them through in that order.
   */
  protected CacheKeyBase(int p, String n) {
    index = p;
    name = n;
  }
}
