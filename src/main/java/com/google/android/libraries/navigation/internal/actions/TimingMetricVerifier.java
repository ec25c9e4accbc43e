package com.google.android.libraries.navigation.internal.actions;

final class TimingMetricVerifier implements com.google.android.libraries.navigation.internal.style.EnumVerifier {
  public static final com.google.android.libraries.navigation.internal.style.EnumVerifier INSTANCE = new TimingMetricVerifier();

  private TimingMetricVerifier() {
  }

  @Override
  public final boolean isInRange(int number) {
    return TimingStats.Metric.forNumber(number) != null;
  }

}
