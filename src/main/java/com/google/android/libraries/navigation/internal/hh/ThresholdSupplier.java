/*
 * Supplies the ratio that MemoryManager passes to onTrimLevel for THRESHOLD_REACHED, taken from
 * the minAccuracy field of the timing settings. Because that level is not persistent, a
 * non-negative value replaces the 0.8 default.
 */
package com.google.android.libraries.navigation.internal.hh;

import com.google.android.libraries.navigation.internal.aak.Supplier;
import com.google.android.libraries.navigation.internal.messages6.TimingSettings;
import com.google.android.libraries.navigation.internal.ajg.Provider2;

/** Reads the threshold trim ratio from the timing settings. */
final class ThresholdSupplier implements Supplier<Float> {

  private final Provider2<TimingSettings> provider;

  ThresholdSupplier(Provider2<TimingSettings> provider) {
    this.provider = provider;
  }

  @Override
  public Float get() {
    // Reads the provider on every call; a negative value keeps the 0.8 default.
    return provider.get().minAccuracy;
  }
}
