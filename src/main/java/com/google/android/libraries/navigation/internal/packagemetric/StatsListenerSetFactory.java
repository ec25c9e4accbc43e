/*
 * Supplies a Set of v_2 listeners on each call to a(). The set is derived from a PackageMetricTask
 * provider that is passed along without being read here.
 */
package com.google.android.libraries.navigation.internal.packagemetric;

import com.google.android.libraries.navigation.internal.xt.v_2;

import java.util.Set;

/**
 * Factory for the set of listeners provided from the {@link PackageMetricTask}.
 */
public final class StatsListenerSetFactory implements com.google.android.libraries.navigation.internal.aih.g_2 {
  private final com.google.android.libraries.navigation.internal.ajg.a_2<PackageMetricTask> provider;

  private StatsListenerSetFactory(com.google.android.libraries.navigation.internal.ajg.a_2<PackageMetricTask> provider) {
    this.provider = provider;
  }

  public static StatsListenerSetFactory create(com.google.android.libraries.navigation.internal.ajg.a_2<PackageMetricTask> provider) {
    return new StatsListenerSetFactory(provider);
  }

  @Override
  public final Object a() {
    return provideStatsListeners(this.provider);
  }

  private static Set<v_2> provideStatsListeners(com.google.android.libraries.navigation.internal.ajg.a_2<PackageMetricTask> task) {
    // m_2.b builds the set from the provider, and aih.k_2.b handles that result before it is
    // returned.
    return com.google.android.libraries.navigation.internal.aih.k_2.b(
        com.google.android.libraries.navigation.internal.yc.m_2.b(task));
  }
}
