package com.google.android.libraries.navigation.internal.healthstats;

/** Base class for trackers. */
public class TrackerBase {
  /**
   * Package-private constructor limits subclasses to this package.
   */
  TrackerBase() {}
}
