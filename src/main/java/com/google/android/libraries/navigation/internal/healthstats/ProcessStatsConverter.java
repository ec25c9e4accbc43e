/*
 * Adapts StatsConverter to stats groups. convert builds one StatsGroup from a named HealthStats
 * through DeviceCapability.buildStatsGroup. mergePair passes a current and baseline pair to
 * DeviceCapability.diffStatsGroup. keyOf supplies the name that mergeAll uses to match the two.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import android.os.health.HealthStats;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.tracing2.LaneCodes;

/** Converts named {@link HealthStats} into stats-group messages. */
final class ProcessStatsConverter extends StatsConverter<HealthStats, cj_2> {

  /**
   * Single shared instance; the private constructor stops others from being made.
   */
  public static final ProcessStatsConverter INSTANCE = new ProcessStatsConverter();

  private ProcessStatsConverter() {}

  @Override
  @Nullable
  cj_2 convert(String name, HealthStats stats) {
    return DeviceCapability.buildStatsGroup(name, stats);
  }

  @Override
  @Nullable
  cj_2 mergePair(@Nullable cj_2 current, @Nullable cj_2 baseline) {
    return DeviceCapability.diffStatsGroup(
        (LaneCodes.StatsGroup) current, (LaneCodes.StatsGroup) baseline);
  }

  @Override
  String keyOf(cj_2 group) {
    LaneCodes.StatKey key = ((LaneCodes.StatsGroup) group).key;
    // A null key falls back to the default StatKey, so keyOf returns a name instead of throwing.
    if (key == null) {
      key = LaneCodes.StatKey.DEFAULT_INSTANCE;
    }
    return key.name;
  }
}
