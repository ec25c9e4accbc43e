/*
 * Keeps per-severity speed thresholds, an optional duration, and the clock time at which the
 * current minor-threshold violation began. a(float, float, double) sets the thresholds and the
 * duration, and a(float, int) takes speed samples that start or end a violation. b(int, int, ...)
 * answers the minor check and a(int, int, ...) the major check, which also passes once a minor
 * violation has lasted the duration. a() drops the thresholds and the duration, while b() drops
 * only the violation start.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.SpeedAlertSeverity;

import java.util.EnumMap;
import java.util.Map;

/** Tracks speed alert state. */
final class bq_2 implements com.google.android.libraries.navigation.internal.vz.k_2.a_2 {

  /** Holds the speed threshold for each alert severity. */
  private final Map<SpeedAlertSeverity, Float> a =
      new EnumMap<>(SpeedAlertSeverity.class);

  /**
   * Minimum time, in seconds, that a violation of the minor threshold has to last before it also
   * counts as a major one.
   */
  private com.google.android.libraries.navigation.internal.aak.as_2<Double> b =
      (com.google.android.libraries.navigation.internal.aak.as_2<Double>)
          (com.google.android.libraries.navigation.internal.aak.as_2)
              com.google.android.libraries.navigation.internal.aak.a_2.a;

  /** Time at which the current violation of the minor threshold started. */
  private com.google.android.libraries.navigation.internal.aak.as_2<Long> c =
      (com.google.android.libraries.navigation.internal.aak.as_2<Long>)
          (com.google.android.libraries.navigation.internal.aak.as_2)
              com.google.android.libraries.navigation.internal.aak.a_2.a;
  /**
   * Clock read both to stamp the start of a violation and to measure how long it has lasted.
   */
  private final com.google.android.libraries.navigation.internal.ob.a_2 d;

  bq_2(com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    this.d = com.google.android.libraries.navigation.internal.aak.av_2.a(clock);
  }

  /**
   * Leaves any recorded violation start in c; only b() clears that.
   */
  @Override
  public void a() {
    a.clear();
    b =
        (com.google.android.libraries.navigation.internal.aak.as_2<Double>)
            (com.google.android.libraries.navigation.internal.aak.as_2)
                com.google.android.libraries.navigation.internal.aak.a_2.a;
  }

  @Override
  public void b() {
    c =
        (com.google.android.libraries.navigation.internal.aak.as_2<Long>)
            (com.google.android.libraries.navigation.internal.aak.as_2)
                com.google.android.libraries.navigation.internal.aak.a_2.a;
  }

  /**
   * Minor check. Unlike the major check it never looks at the violation timer, and when no minor
   * threshold is set it falls back to xd.f.b.
   */
  @Override
  public boolean b(
      int speedLimitDistanceUnits,
      int speedLimitDistanceSourceUnits,
      com.google.android.libraries.navigation.internal.aft.ab_2.a_2 distanceSourceUnits) {
    Float minorThreshold = a.get(SpeedAlertSeverity.MINOR);
    if (minorThreshold == null) {
      return speedLimitDistanceUnits
          >= com.google.android.libraries.navigation.internal.xd.f.b(
              speedLimitDistanceSourceUnits, distanceSourceUnits);
    }
    return speedLimitDistanceUnits
        >= com.google.android.libraries.navigation.internal.xd.f.a(
            minorThreshold.floatValue(), speedLimitDistanceSourceUnits);
  }

  /**
   * Acts only when a duration and a minor threshold are both set; otherwise a violation already in
   * progress stays recorded as it is.
   */
  @Override
  public void a(float currentSpeedMetersPerSecond, int currentSpeedLimitMetersPerSec) {
    Float minorThresholdMetersPerSecond = a.get(SpeedAlertSeverity.MINOR);
    if (b.c() && minorThresholdMetersPerSecond != null) {
      float thresholdMetersPerSec =
          com.google.android.libraries.navigation.internal.xd.f.a(
              minorThresholdMetersPerSecond, currentSpeedLimitMetersPerSec);
      boolean atOrAboveThresholdMetersPerSec =
          (currentSpeedMetersPerSecond >= thresholdMetersPerSec);
      // A limit of -1 never starts a violation. Only the first sample at or above the threshold
      // records a start, so later samples keep the original time.
      if (currentSpeedLimitMetersPerSec != -1
          && !c.c()
          && atOrAboveThresholdMetersPerSec) {
        c = com.google.android.libraries.navigation.internal.aak.as_2.c(d.c());
      } else if (c.c()
          && (currentSpeedMetersPerSecond < thresholdMetersPerSec
              || currentSpeedLimitMetersPerSec == -1)) {
        // The violation ends when the speed drops under the threshold or the limit becomes -1; a
        // sample that is neither keeps the start time.
        c =
            (com.google.android.libraries.navigation.internal.aak.as_2<Long>)
                (com.google.android.libraries.navigation.internal.aak.as_2)
                    com.google.android.libraries.navigation.internal.aak.a_2.a;
      }
    }
  }

  /**
   * Replaces both thresholds and the duration together; a later call overwrites these values.
   */
  @Override
  public void a(float minorMps, float majorMps, double ttl) {
    a.put(SpeedAlertSeverity.MINOR, minorMps);
    a.put(SpeedAlertSeverity.MAJOR, majorMps);
    b = com.google.android.libraries.navigation.internal.aak.as_2.c(ttl);
  }

  /**
   * With no major threshold set, falls back to xd.f.a on the second and third arguments and
   * ignores the violation timer.
   */
  @Override
  public boolean a(
      int speedLimitDistanceUnits,
      int speedLimitDistanceSourceUnits,
      com.google.android.libraries.navigation.internal.aft.ab_2.a_2 distanceSourceUnits) {
    Float majorThreshold = a.get(SpeedAlertSeverity.MAJOR);
    if (majorThreshold == null) {
      return speedLimitDistanceUnits
          >= com.google.android.libraries.navigation.internal.xd.f.a(
              speedLimitDistanceSourceUnits, distanceSourceUnits);
    }
    if (speedLimitDistanceUnits
        >= com.google.android.libraries.navigation.internal.xd.f.a(
            majorThreshold.floatValue(), speedLimitDistanceSourceUnits)) {
      return true;
    }
    // The duration in seconds is scaled by 1000 to match the clock readings. With a duration of
    // 5.0 and a violation started at 10000, a reading of 15500 gives 5500 >= 5000 and passes,
    // while 14900 gives 4900 and fails.
    return b.c()
        && c.c()
        && d.c() - c.a() >= (b.a() * 1000.0);
  }
}
