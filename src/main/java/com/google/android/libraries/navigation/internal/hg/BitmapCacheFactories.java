package com.google.android.libraries.navigation.internal.hg;

/** Holds the shared {@link BitmapCacheFactory}. */
public final class BitmapCacheFactories {

  /**
   * Process-wide shared factory; each get() makes a new cache.
   */
  public static final BitmapCacheFactory bitmapCacheFactory = new BitmapCacheFactory();
}
