package com.google.android.libraries.navigation.internal.resources2;

import android.util.LruCache;

/** LRU Cache of {@link StringResourceText} objects */
final class TextCache extends LruCache<Integer, StringResourceText> {
  TextCache(int maxSize) {
    // Counted by entries, since sizeOf is not overridden: at most maxSize texts.
    super(maxSize);
  }

  @Override
  protected StringResourceText create(Integer key) {
    return createText(key);
  }

  private static StringResourceText createText(Integer resId) {
    return new StringResourceText(resId);
  }
}
