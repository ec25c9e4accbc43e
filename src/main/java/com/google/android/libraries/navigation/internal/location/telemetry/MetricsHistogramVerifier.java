/*
 * Singleton range check that accepts exactly the numbers MetricsHistogram.forNumber resolves: 0 to
 * 5 pass, while 6 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class MetricsHistogramVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new MetricsHistogramVerifier();

  private MetricsHistogramVerifier() {}

  @Override
  public final boolean isInRange(int n) {
    return MetricsHistogram.forNumber(n) != null;
  }
}
