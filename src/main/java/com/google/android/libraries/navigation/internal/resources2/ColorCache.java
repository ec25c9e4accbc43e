package com.google.android.libraries.navigation.internal.resources2;

import android.util.LruCache;

/** LRU cache of Color objects from color resources so we avoid re-loading them */
final class ColorCache extends LruCache<Integer, ColorSource> {
  ColorCache(int maxSize) {
    // sizeOf is not overridden, so capacity counts entries, up to maxSize.
    super(maxSize);
  }

  @Override
  protected ColorSource create(Integer colorRes) {
    return createColor(colorRes);
  }

  private static ColorSource createColor(Integer colorRes) {
    return new ColorResource(colorRes);
  }
}
