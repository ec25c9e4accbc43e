package com.google.android.libraries.navigation.internal.resources2;

import android.util.LruCache;

/** Basic LRU cache of IconSpecs */
final class IconCache extends LruCache<Integer, IconSpec> {
  IconCache(int maxSize) {
    // Holds up to maxSize entries, each counting as one.
    super(maxSize);
  }

  @Override
  protected IconSpec create(Integer key) {
    return createIcon(key);
  }

  private static IconSpec createIcon(Integer key) {
    return new IconSpec(key);
  }
}
