/*
 * Adapts android HealthStats to PowerStats values by delegating conversion and diffing to
 * HealthStatsConverter. Only the shared INSTANCE exists, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import android.os.health.HealthStats;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.style.StatValue;
import com.google.android.libraries.navigation.internal.tracing2.LaneCodes;

/** Handler for {@link android.os.health.HealthStats} values. */
final class HealthStatsHandler extends ValueHandler {
  public static final HealthStatsHandler INSTANCE = new HealthStatsHandler();

  private HealthStatsHandler() {}

  @Override
  @Nullable
  final StatValue convert(String name, Object value) {
    // value must be a HealthStats, otherwise the cast throws ClassCastException.
    return HealthStatsConverter.buildPowerStats(name, (HealthStats) value);
  }

  @Override
  @Nullable
  final StatValue diff(@Nullable StatValue left, @Nullable StatValue right) {
    return HealthStatsConverter.diffPowerStats(
        (LaneCodes.PowerStats) left, (LaneCodes.PowerStats) right);
  }

  @Override
  final String getName(StatValue value) {
    LaneCodes.Name statsName = ((LaneCodes.PowerStats) value).name;
    // A PowerStats with no name falls back to the default Name's name.
    return (statsName == null ? LaneCodes.Name.DEFAULT_INSTANCE : statsName).name;
  }
}
