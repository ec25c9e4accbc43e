/*
 * Supplies the trim fraction that MemoryManager uses as the override for the background and more
 * severe trim levels, taken from the density field of the tile cache config. Since those levels
 * are persistent, the value can only lower their default ratio.
 */
package com.google.android.libraries.navigation.internal.hh;

import com.google.android.libraries.navigation.internal.aak.Supplier;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.ajg.Provider2;

/** Reads the trim fraction from the tile cache configuration. */
final class TrimFractionSupplier implements Supplier<Float> {

  private final Provider2<TileCacheConfig> provider;

  TrimFractionSupplier(Provider2<TileCacheConfig> provider) {
    this.provider = provider;
  }

  @Override
  public Float get() {
    // Reads the provider on every call; a negative value leaves each level's default in place.
    return provider.get().density;
  }
}
