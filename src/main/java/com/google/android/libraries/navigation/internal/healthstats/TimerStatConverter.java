/*
 * Adapts StatsConverter to timers. convert builds a TimerRecord from a named TimerStat through
 * DeviceCapability.buildTimer, and mergePair passes a current and baseline pair to
 * DeviceCapability.diffTimer. Unlike the other converters, the matching key can fall back to a
 * numeric key.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import android.os.health.TimerStat;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.tracing2.LaneCodes;

/** Converts named {@link TimerStat} values into timer messages. */
final class TimerStatConverter extends StatsConverter<TimerStat, cj_2> {

  /**
   * Single shared instance; the private constructor stops others from being made.
   */
  public static final TimerStatConverter INSTANCE = new TimerStatConverter();

  private TimerStatConverter() {}

  @Override
  @Nullable
  cj_2 convert(String timerKey, TimerStat stat) {
    return DeviceCapability.buildTimer(timerKey, stat);
  }

  @Override
  @Nullable
  cj_2 mergePair(@Nullable cj_2 current, @Nullable cj_2 baseline) {
    return DeviceCapability.diffTimer(
        (LaneCodes.TimerRecord) current, (LaneCodes.TimerRecord) baseline);
  }

  @Override
  String keyOf(cj_2 timer) {
    return timerKey((LaneCodes.TimerRecord) timer);
  }

  /** Uses the key's name when it is set, else its numeric key in hex. */
  private static String timerKey(LaneCodes.TimerRecord stat) {
    LaneCodes.StatKey key = stat.key;
    if (key == null) {
      key = LaneCodes.StatKey.DEFAULT_INSTANCE;
    }
    // Bit 2 marks a set name. Without it, numericKey 255 gives "ff", so a named timer and an
    // unnamed one never match unless the name happens to equal that hex text.
    return (key.presenceBits & 2) != 0
        ? key.name
        : Long.toHexString(key.numericKey);
  }
}
