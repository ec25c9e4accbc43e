package com.google.android.libraries.navigation.internal.cache4;

/**
 * Object which has a {@link #cleanup} method that removes itself from any data
 * structures which are still reachable.
 */
interface Cleanable {
  /**
   * Runs on the cleanup thread, so implementations must lock any structure they modify.
   */
  void cleanup();
}
