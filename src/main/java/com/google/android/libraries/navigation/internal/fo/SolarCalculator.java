/*
 * Works out from latitude, longitude and the current clock which PolarState value applies, and
 * caches the last result. getPolarState converts degrees to radians for computeState. computeState
 * derives the solar declination from the days elapsed since EQUINOX_MILLIS, then compares the
 * hour-angle bound with the offset from the nearest solar transit.
 */
package com.google.android.libraries.navigation.internal.fo;

import com.google.android.libraries.navigation.internal.el.LocationUpdate2;

/** Low overhead implementation to return whether it's polar day or polar night. */
public final class SolarCalculator {
  private static final float MILLIS_PER_DAY = 1000 * 60 * 60 * 24f;
  private static final long EQUINOX_MILLIS = 946728000000L;
  // Sine of the Earth's axial tilt in radians.
  private static final float OBLIQUITY_SIN = (float) Math.sin(0.409280002117157);
  private final float horizonSin;

  /**
   * Holds the cache of the last computation. lastResult stays 0 until the first one, because both
   * PolarState values are nonzero.
   */
  private long lastComputedMillis;
  private int lastResult;
  private LocationUpdate2 lastLocation;

  public SolarCalculator() {
    // -3 degrees in radians.
    this(-0.05235988f);
  }

  private SolarCalculator(float horizon) {
    horizonSin = (float) Math.sin(horizon);
  }

  /**
   * Computes the sun state for the given location at this moment. A result is reused for two
   * minutes while the location moves less than 0.1 degrees.
   */
  public final int getPolarState(LocationUpdate2 location) {
    long millis = System.currentTimeMillis();
    // Compares against the location of the last computation, not the last call, so slow drift
    // still forces a recompute once it reaches 0.1 degrees.
    if (lastResult != 0
        && Math.abs(millis - lastComputedMillis) < 2 * 60 * 1000
        && lastLocation != null
        && Math.abs(location.latitude - lastLocation.latitude) < 0.1
        && Math.abs(location.longitude - lastLocation.longitude) < 0.1) {
      return lastResult;
    }
    lastLocation = location;
    lastComputedMillis = millis;
    // Degrees become radians when multiplied by 2π/360, so 90 degrees becomes about 1.5708.
    lastResult =
        computeState(
            (float) location.latitude * (float) Math.PI * 2 / 360,
            (float) location.longitude * (float) Math.PI * 2 / 360,
            millis);
    return lastResult;
  }

  private final int computeState(
      float latitudeRadians, float longitudeRadians, long unixTimestampMs) {
    if (Math.abs(latitudeRadians) >= Math.PI
        || Math.abs(longitudeRadians) > 2 * (float) Math.PI
        || unixTimestampMs < EQUINOX_MILLIS) {
      // Out of bounds value
      return PolarState.POLAR_NIGHT;
    }
    float daysSinceEquinox = (unixTimestampMs - EQUINOX_MILLIS) / MILLIS_PER_DAY;
    float meanAnomaly = 2 * (float) Math.PI * daysSinceEquinox / 365.25638f + 6.24006f;
    float meanLongitude = meanAnomaly + 0.0334196f * (float) Math.sin(meanAnomaly);
    meanLongitude += 0.000349066f * (float) Math.sin(meanAnomaly * 2);
    meanLongitude += 5.236e-06f * (float) Math.sin(meanAnomaly * 3);
    meanLongitude += 1.7966f;
    float eclipticLongitude = meanLongitude + (float) Math.PI;
    float solarDeclination = (float) Math.asin(OBLIQUITY_SIN * Math.sin(eclipticLongitude));
    // Holds a cosine ratio until it is replaced by its arc cosine below. horizonSin moves the
    // threshold from 0 to -3 degrees.
    float hourAngle =
        (horizonSin - (float) (Math.sin(latitudeRadians) * Math.sin(solarDeclination)))
            / (float) (Math.cos(latitudeRadians) * Math.cos(solarDeclination));
    // Ratios outside (-1, 1) have no arc cosine, so those cases return here.
    if (hourAngle >= 1) {
      return PolarState.POLAR_DAY;
    } else if (hourAngle <= -1) {
      return PolarState.POLAR_NIGHT;
    }
    hourAngle = (float) Math.acos(hourAngle);
    float meridianTransitTime =
        -longitudeRadians / ((float) Math.PI * 2)
            + 0.0009f
            + 0.0053f * (float) Math.sin(meanAnomaly)
            - 0.0069f * (float) Math.sin(2 * eclipticLongitude);
    // Subtracting the rounded value leaves the signed day fraction from the nearest transit, so
    // 3.3 gives 0.3 and 3.8 gives -0.2.
    float julianCycle = daysSinceEquinox - meridianTransitTime;
    float transit = julianCycle - Math.round(julianCycle);
    float hourAngleFraction = hourAngle / (float) (Math.PI * 2);
    // With an arc cosine of π/2 the fraction is 0.25, so a transit offset of 0.1 returns
    // POLAR_NIGHT and 0.3 returns POLAR_DAY.
    if (transit >= -hourAngleFraction && transit <= hourAngleFraction) {
      return PolarState.POLAR_NIGHT;
    }
    return PolarState.POLAR_DAY;
  }
}
