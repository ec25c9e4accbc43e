package com.google.android.libraries.navigation.internal.resources2;

import android.util.LruCache;

/** Drawable cache to avoid unnecessary re-loading of things from resources. */
final class DrawableCache extends LruCache<Integer, ChipIcon> {
  DrawableCache(int maxSize) {
    // Entries count as one each, so up to maxSize drawables are kept.
    super(maxSize);
  }

  @Override
  protected ChipIcon create(Integer key) {
    return createDrawable(key);
  }

  private static ChipIcon createDrawable(Integer resId) {
    return new ColorResource(resId);
  }
}
