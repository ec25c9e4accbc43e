/*
 * Wraps a bitmap-created resource in a ref-counted pool entry; when the last reference goes, the
 * entry drops its immutable bitmap from the pool's bitmap map.
 */
package com.google.android.libraries.navigation.internal.labelstyle;

import android.graphics.Bitmap;

/** A pool entry for the resource created from a bitmap. */
final class BitmapEntry extends RefCountedEntry {
  private final ResourcePool pool;
  private final Bitmap bitmap;

  BitmapEntry(ResourcePool pool, Bitmap bitmap) {
    super(pool, pool.source.createFromBitmap(bitmap));
    this.pool = pool;
    this.bitmap = bitmap;
  }

  @Override
  protected final void onReleased() {
    // ResourcePool.acquireBitmap puts only immutable bitmaps in bitmapEntries, so a mutable one
    // has nothing to remove.
    if (!bitmap.isMutable()) {
      synchronized (pool) {
        pool.bitmapEntries.remove(bitmap);
      }
    }
  }
}
