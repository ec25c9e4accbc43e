/*
 * Supplies the used-heap fraction above which MemoryManager trims, taken from the minDistance
 * field of the timing settings. A negative value makes shouldTrim fall back to 0.5.
 */
package com.google.android.libraries.navigation.internal.hh;

import com.google.android.libraries.navigation.internal.aak.Supplier;
import com.google.android.libraries.navigation.internal.messages6.TimingSettings;
import com.google.android.libraries.navigation.internal.ajg.Provider2;

/** Reads the minimum ratio from the timing settings. */
final class MinRatioSupplier implements Supplier<Float> {

  private final Provider2<TimingSettings> provider;

  MinRatioSupplier(Provider2<TimingSettings> provider) {
    this.provider = provider;
  }

  @Override
  public Float get() {
    // Reads the provider on every call; the memoized wrapper in MemoryManager decides how often
    // that happens.
    return provider.get().minDistance;
  }
}
