package com.google.android.libraries.navigation.internal.hh;

/** A memory throttle that can be applied and released. */
public interface Throttler {
  /**
   * Applies memory throttle.
   */
  void apply();

  /**
   * Remove the memory throttle. Does nothing if memory throttle is not applied.
   */
  void release();
}
