/*
 * Turns Long values into Counter stats, diffs counters and reads their names, all through
 * HealthStatsConverter. The private constructor leaves INSTANCE as the only handler.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.style.StatValue;
import com.google.android.libraries.navigation.internal.tracing2.LaneCodes;

/** Handler for long values. */
final class LongHandler extends ValueHandler {
  public static final LongHandler INSTANCE = new LongHandler();

  @Override
  @Nullable
  final StatValue convert(String name, Object value) {
    return toLongValue(name, (Long) value);
  }

  @Override
  @Nullable
  final StatValue diff(@Nullable StatValue left, @Nullable StatValue right) {
    return HealthStatsConverter.diffCounter((LaneCodes.Counter) left, (LaneCodes.Counter) right);
  }

  @Override
  final String getName(StatValue value) {
    LaneCodes.Name counterName = ((LaneCodes.Counter) value).name;
    // A missing name falls back to the default Name's name.
    return (counterName == null ? LaneCodes.Name.DEFAULT_INSTANCE : counterName).name;
  }

  @Nullable
  private static LaneCodes.Counter toLongValue(String name, Long value) {
    // intValue keeps only the low 32 bits, so 4294967297L becomes 1. A null Long throws
    // NullPointerException on unboxing.
    return HealthStatsConverter.buildCounter(name, value.intValue());
  }

  private LongHandler() {}
}
