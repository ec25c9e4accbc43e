/*
 * Adapts StatsConverter to basic stats. convert builds one BasicStats from a named HealthStats
 * through DeviceCapability.buildBasicStats. mergePair passes a current and baseline pair to
 * DeviceCapability.diffBasicStats. keyOf supplies the name that mergeAll uses to match the two.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import android.os.health.HealthStats;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.tracing2.LaneCodes;

/** Converts named {@link HealthStats} into basic-stats messages. */
final class HealthStatsConverter2 extends StatsConverter<HealthStats, cj_2> {

  /**
   * Single shared instance; the private constructor stops others from being made.
   */
  public static final HealthStatsConverter2 INSTANCE = new HealthStatsConverter2();

  private HealthStatsConverter2() {}

  @Override
  @Nullable
  cj_2 convert(String fieldName, HealthStats stats) {
    return DeviceCapability.buildBasicStats(fieldName, stats);
  }

  @Override
  @Nullable
  cj_2 mergePair(@Nullable cj_2 current, @Nullable cj_2 baseline) {
    return DeviceCapability.diffBasicStats(
        (LaneCodes.BasicStats) current, (LaneCodes.BasicStats) baseline);
  }

  @Override
  String keyOf(cj_2 stat) {
    LaneCodes.StatKey key = ((LaneCodes.BasicStats) stat).key;
    // A null key falls back to the default StatKey, so keyOf returns a name instead of throwing.
    if (key == null) {
      key = LaneCodes.StatKey.DEFAULT_INSTANCE;
    }
    return key.name;
  }
}
