package com.google.android.libraries.navigation.internal.imagecache;

import android.graphics.Bitmap;

import androidx.core.graphics.BitmapCompat;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.cache.SizedCache;

final class BitmapSizer extends SizedCache {
  // The cache size is the limit argument, in bytes.
  BitmapSizer(
      int limit, SizedCache.EvictionPolicy evictionPolicy, MemoryManager memoryManager) {
    // The limit argument sets the byte budget, so each instance holds the budget its caller
    // passes.
    super(limit, evictionPolicy, memoryManager);
  }

  @Override
  public int sizeOf(Object object) {
    // Entries are assumed to be Bitmaps; any other object fails the cast here. Size is the
    // allocated byte count, which can exceed the visible pixel bytes.
    return BitmapCompat.getAllocationByteCount((Bitmap) object);
  }
}
