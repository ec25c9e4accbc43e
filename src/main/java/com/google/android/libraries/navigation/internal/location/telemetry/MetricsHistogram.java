/*
 * Enumerates metrics histograms with wire numbers 0 to 5, which here equal the ordinals. It also
 * exposes a number lookup and a verifier built on that lookup.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum MetricsHistogram implements EnumLite {
  UNKNOWN_METRICS_HISTOGRAM(0),
  NAVIGATION_INERTIAL_HEADING_EVENTS(1),
  NAVIGATION_INERTIAL_HEADING_ERROR_DEGREES(2),
  NAVIGATION_INERTIAL_HEADING_COMPASS_ERROR_DEGREES(3),
  NAVIGATION_LOCATION_PIPELINE_RESULTS(4),
  NAVIGATION_ROUTE_AND_LOCATION_UPDATE(5);

  /**
   * Maps a wire number back to its constant. Any number outside 0 to 5, including negatives,
   * yields null rather than an exception, so callers must check the result.
   */
  public static MetricsHistogram forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_METRICS_HISTOGRAM;
      case 1: return NAVIGATION_INERTIAL_HEADING_EVENTS;
      case 2: return NAVIGATION_INERTIAL_HEADING_ERROR_DEGREES;
      case 3: return NAVIGATION_INERTIAL_HEADING_COMPASS_ERROR_DEGREES;
      case 4: return NAVIGATION_LOCATION_PIPELINE_RESULTS;
      case 5: return NAVIGATION_ROUTE_AND_LOCATION_UPDATE;
      default: return null;
    }
  }

  /**
   * Returns the shared verifier, which answers by calling forNumber.
   */
  public static EnumVerifier getVerifier()
  {
    return MetricsHistogramVerifier.INSTANCE;
  }

  @Override
  public final int getNumber() {
    return value;
  }

  @Override
  public final String toString() {
    return "<"
        + MetricsHistogram.class.getName()
        + "@"
        + Integer.toHexString(System.identityHashCode(this))
        + " number="
        + value
        + " name="
        + name()
        + '>';
  }

  public final int value;

  private MetricsHistogram(int value) {
    this.value = value;
  }
}
