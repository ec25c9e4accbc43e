/*
 * Factory that builds a new PictureCache each time get() is called, taking the MemoryManager from
 * the wrapped provider at that moment rather than once when the factory is built.
 */
package com.google.android.libraries.navigation.internal.imagecache;

import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;

/**
 * A factory for {@link PictureCache}, built from a {@link MemoryManager} provider.
 */
public final class PaintParameterProvider implements Factory {

  /**
   * Queried on every get(), so the memory manager is not captured when the factory is created.
   */
  private final Provider2<MemoryManager> memoryManagerProvider;

  private PaintParameterProvider(Provider2<MemoryManager> memoryManagerProvider) {
    this.memoryManagerProvider = memoryManagerProvider;
  }

  private static PictureCache toParameter(MemoryManager memoryManager) {
    return new PictureCache(memoryManager);
  }

  public static PaintParameterProvider create(Provider2<MemoryManager> memoryManagerProvider) {
    return new PaintParameterProvider(memoryManagerProvider);
  }

  @Override
  public final Object get() {
    // Nothing is memoized here: two calls yield two separate caches.
    return newParameter();
  }

  private final PictureCache newParameter() {
    return toParameter(memoryManagerProvider.get());
  }
}
