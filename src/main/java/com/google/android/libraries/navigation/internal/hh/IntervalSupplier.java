/*
 * Supplies the interval in milliseconds from the intervalMillis field of the injected timing
 * settings. MemoryManager memoizes it and passes it to GcWaiter before recording trim statistics.
 */
package com.google.android.libraries.navigation.internal.hh;

import com.google.android.libraries.navigation.internal.aak.Supplier;
import com.google.android.libraries.navigation.internal.messages6.TimingSettings;
import com.google.android.libraries.navigation.internal.ajg.Provider2;

/** Reads the interval (ms) from the timing settings. */
final class IntervalSupplier implements Supplier<Integer> {

  private final Provider2<TimingSettings> provider;

  IntervalSupplier(Provider2<TimingSettings> provider) {
    this.provider = provider;
  }

  @Override
  public Integer get() {
    // Reads the provider on each call; unboxed int becomes an Integer.
    return provider.get().intervalMillis;
  }
}
