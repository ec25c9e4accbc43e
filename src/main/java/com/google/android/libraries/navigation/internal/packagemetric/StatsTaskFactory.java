/*
 * Supplies a PackageMetricBase on each call to a(). It is derived from a PackageMetricTask
 * provider that is passed along without being read here.
 */
package com.google.android.libraries.navigation.internal.packagemetric;

/**
 * Factory for the {@link PackageMetricBase} provided from the {@link PackageMetricTask}.
 */
public final class StatsTaskFactory implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<PackageMetricTask> provider;

  private StatsTaskFactory(com.google.android.libraries.navigation.internal.ajg.a_2<PackageMetricTask> provider) {
    this.provider = provider;
  }

  public static StatsTaskFactory create(com.google.android.libraries.navigation.internal.ajg.a_2<PackageMetricTask> provider) {
    return new StatsTaskFactory(provider);
  }

  @Override
  public final Object a() {
    return provideTask(this.provider);
  }

  private static PackageMetricBase provideTask(com.google.android.libraries.navigation.internal.ajg.a_2<PackageMetricTask> task) {
    // m_2.a builds the value from the provider, and aih.k_2.b handles that result before it is
    // returned.
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.yc.m_2.a(task));
  }
}
