package com.google.android.libraries.navigation.internal.resources2;

import android.util.LruCache;

/** LRU cache of animation resources. */
final class AnimationCache extends LruCache<Integer, AnimationSpec> {
  AnimationCache(int maxSize) {
    // Capacity counts entries, since sizeOf is not overridden: maxSize animations.
    super(maxSize);
  }

  @Override
  protected AnimationSpec create(Integer key) {
    return createAnimation(key);
  }

  private static AnimationResource createAnimation(Integer key) {
    return new AnimationResource(key);
  }
}
