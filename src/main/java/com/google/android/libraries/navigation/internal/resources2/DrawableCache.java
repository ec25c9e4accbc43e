package com.google.android.libraries.navigation.internal.resources2;

import android.util.LruCache;

/** Drawable cache to avoid unnecessary re-loading of things from resources. */
final class DrawableCache extends LruCache<Integer, ChipIcon> {
  DrawableCache(int maxSize) {
    // Entries count as one each, so up to 16384 drawables are kept.
    super(16384);
  }

  @Override
  protected ChipIcon create(Integer key) {
    return createDrawable(key);
  }

  private static ChipIcon createDrawable(Integer resId) {
    return new ColorResource(resId);
  }
}
