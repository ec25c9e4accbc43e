package com.google.android.libraries.navigation.internal.routing7;

import com.google.android.libraries.navigation.internal.aak.at_2;
import com.google.android.libraries.navigation.internal.aak.v_2;
import com.google.android.libraries.navigation.internal.aax.o_2;
import com.google.android.libraries.navigation.internal.acd.h;
import com.google.android.libraries.navigation.internal.guidance2.bw_2;
import com.google.android.libraries.navigation.internal.guidance2.w_2;

/**
 * Utilities for RouteStep.
 */
public final class RouteStepUtils {

  /** Computes a hash for a (prefix, suffix) pair of values. */
  public static int hashLongString(long suffix, String prefix) {
    // A null-or-empty prefix hashes to 0 whatever the suffix is, so such pairs all collide.
    if (at_2.d(prefix)) {
      return 0;
    }
    // The long is appended in decimal, so ("ab", 12) hashes the string "ab12", the same as ("a",
    // 212) would hash "a212" only if the text matched exactly.
    return hashString(prefix + suffix);
  }

  /** Computes a hash for a (prefix, suffix) pair of values. */
  public static int hashStringLong(long suffix, String prefix) {
    // Identical to hashLongString; both methods give the same result for the same arguments.
    if (at_2.d(prefix)) {
      return 0;
    }
    return hashString(prefix + suffix);
  }

  public static int hashString(String value) {
    if (at_2.d(value)) {
      return 0;
    }
    // Hashes the text after o_2.a.a converts it with v_2.b rather than the raw string, so the
    // result depends on that conversion.
    return o_2.a.a(value, v_2.b).hashCode();
  }

  /**
   * Return a string built from the routing information in the given step
   *
   * @param guidanceStep the step to use
   * @return a string made of the step's lane text, maneuver, turn, heading and signals
   */
  public static String describeStep(bw_2 guidanceStep) {
    StringBuilder sb = new StringBuilder();
    bw_2.g_2 lane = guidanceStep.f_2;
    // A missing lane is replaced by the default g_2.a, whose presence bit is then tested, so a
    // null lane adds nothing unless the default has bit 2 set.
    if (((lane == null ? bw_2.g_2.a : lane).b & 2) != 0) {
      sb.append((lane == null ? bw_2.g_2.a : lane).d);
    }
    // Each bit in b marks an optional field as present; unset fields are left out, so the text
    // only holds fields that were set.
    if ((guidanceStep.b & 64) != 0) {
      h maneuver = h.a(guidanceStep.i);
      sb.append((maneuver == null ? h.MANEUVER_UNKNOWN : maneuver).F);
    }
    if ((guidanceStep.b & 128) != 0) {
      bw_2.i_2 turn = bw_2.i_2.a(guidanceStep.j);
      sb.append((turn == null ? bw_2.i_2.TURN_UNKNOWN : turn).j);
    }
    if ((guidanceStep.b & 512) != 0) {
      bw_2.b_2 heading = bw_2.b_2.a(guidanceStep.l);
      sb.append((heading == null ? bw_2.b_2.HEADING_UNKNOWN : heading).b);
    }
    // Parts are appended with no separator, so different steps can produce the same text.
    for (w_2 signal : guidanceStep.o) {
      if ((signal.b & 1) != 0) {
        w_2.c_2 signalType = w_2.c_2.a(signal.c);
        // An unrecognised signal type code falls back to TYPE_TO_ROAD_NAME.
        w_2.c_2 resolvedType = signalType == null ? w_2.c_2.TYPE_TO_ROAD_NAME : signalType;
        sb.append(resolvedType.o);
      }
      if ((signal.b & 2) != 0) {
        sb.append(signal.d);
      }
    }
    return sb.toString();
  }
}
