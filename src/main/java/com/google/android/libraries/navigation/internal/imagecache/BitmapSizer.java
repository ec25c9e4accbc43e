package com.google.android.libraries.navigation.internal.imagecache;

import android.graphics.Bitmap;

import androidx.core.graphics.BitmapCompat;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.cache.SizedCache;

final class BitmapSizer extends SizedCache {
  // The cache size is always 1024000 bytes; the limit argument is not used.
  BitmapSizer(
      int limit, SizedCache.EvictionPolicy evictionPolicy, MemoryManager memoryManager) {
    // The limit argument is ignored, so every instance holds the same 1024000-byte budget
    // regardless of what callers pass.
    super(1024000, evictionPolicy, memoryManager);
  }

  @Override
  public int sizeOf(Object object) {
    // Entries are assumed to be Bitmaps; any other object fails the cast here. Size is the
    // allocated byte count, which can exceed the visible pixel bytes.
    return BitmapCompat.getAllocationByteCount((Bitmap) object);
  }
}
