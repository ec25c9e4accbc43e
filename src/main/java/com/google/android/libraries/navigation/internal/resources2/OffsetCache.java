package com.google.android.libraries.navigation.internal.resources2;

import android.util.LruCache;

/** LRU cache for offset resources to be shared across all usages. */
final class OffsetCache extends LruCache<Integer, OffsetValue> {
  OffsetCache(int maxSize) {
    // Each entry counts as one, so up to maxSize offsets are kept.
    super(maxSize);
  }

  @Override
  protected OffsetValue create(Integer key) {
    return createOffset(key);
  }

  private static OffsetValue createOffset(Integer key) {
    return new OffsetValue(key);
  }
}
