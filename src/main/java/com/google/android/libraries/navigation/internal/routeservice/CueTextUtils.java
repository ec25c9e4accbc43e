/*
 * Static helpers for cue text: a validity check on a ta.a_2 state, distance formatting that yields
 * an empty string for non-positive values, duration text clamped to a minimum, and delay type
 * selection.
 */
package com.google.android.libraries.navigation.internal.routeservice;

import android.content.res.Resources;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.guidance2.ab_2;
import com.google.android.libraries.navigation.internal.guidance2.ce_2;
import com.google.android.libraries.navigation.internal.time.l_2;

/**
 * Utils for CUE rendering.
 */
public final class CueTextUtils {

  public static boolean isValid(com.google.android.libraries.navigation.internal.ta.a_2 state) {
    // Valid only when both c() and field g differ from -1.
    return state.c() != -1 && state.g != -1;
  }

  public static CharSequence formatIfPositive(int meters, ab_2.a_2 units, com.google.android.libraries.navigation.internal.jy.c_2 formatter, com.google.android.libraries.navigation.internal.jy.i_2.c_2 numericStyle, com.google.android.libraries.navigation.internal.jy.i_2.c_2 unitStyle) {
    // A value of 0 or less yields "" without calling the formatter.
    return isPositive(meters) ? formatter.a(meters, units, true, true, numericStyle, unitStyle) : "";
  }

  private static boolean isPositive(int value) {
    return value > 0;
  }

  /** Formats a duration of at least 60. */
  public static Spanned formatLimitedText(Resources resources, int metersRemaining, com.google.android.libraries.navigation.internal.jy.i_2.c_2 styleBuilder) {
    // Values below 60 are raised to 60, so 45 formats as 60 while 90 is unchanged.
    final int secondsRemaining = Math.max(metersRemaining, 60);
    return l_2.a(resources, secondsRemaining, l_2.c_2.b, styleBuilder);
  }

  public static ce_2.b_2 getDelayType(com.google.android.libraries.navigation.internal.ta.a_2 trafficContext, boolean srDelta) {
    if (srDelta) {
      // When srDelta is false, trafficContext is not read at all.
      return trafficContext.a.u();
    } else {
      return ce_2.b_2.DELAY_NODATA;
    }
  }
}
