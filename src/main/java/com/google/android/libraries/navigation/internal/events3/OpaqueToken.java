package com.google.android.libraries.navigation.internal.events3;

/** Element type of the stop and waypoint lists of a trip request. */
public final class OpaqueToken {
  /**
   * Calling toString always throws, so string concatenation or logging of a token fails.
   */
  @Override
  public final String toString() {
    throw new NoSuchMethodError();
  }
}
