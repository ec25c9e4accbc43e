package com.google.android.libraries.navigation.internal.sensorfusion;

import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.balance.legacy.OrientationMath;
import com.google.android.libraries.navigation.internal.sensorevents.SensorFix;

import java.util.concurrent.TimeUnit;

/**
 * Helper object for estimating user heading. Takes in sensor updates and interpolates between them.
 */
public final class HeadingEstimator {
  /**
   * -1 means no estimate; headings are otherwise in degrees [0, 360).
   */
  public float heading = -1;
  /** The heading accuracy, expressed as +/- max degrees of error. */
  public float accuracy = Float.MAX_VALUE;

  /**
   * Long.MIN_VALUE marks that no estimate is held yet.
   */
  private long lastUpdateTime = Long.MIN_VALUE;
  private long lastFixTime = Long.MIN_VALUE;

  // Helper method to blend h1 and h2, where 0 <= alpha <= 1. 1 => all h1. 0 => all h2.
  private static float blendHeading(float h1, float h2, float alpha) {
    // A negative h1 means no prior estimate, so alpha is ignored.
    if (h1 < 0) {
      // No valid value to start from, just use h2
      return h2;
    }

    // Linear interpolation might hit 360/0 degree boundary, so check first
    if (Math.abs(h2 - h1) < 180) {
      return (alpha * h1) + ((1 - alpha) * h2);
    } else if (h2 > h1) {
      // Shift h2 down by 360 so both lie on the same side of 0. Example: h1=350, h2=10, alpha=.9
      // gives .9*350 + .1*(-350) = 280; wrap leaves 280.
      return OrientationMath.wrap((alpha * h1) + ((1 - alpha) * (h2 - 360)), 0, 360);
    } else {
      return OrientationMath.wrap((alpha * (h1 - 360)) + ((1 - alpha) * h2), 0, 360);
    }
  }

  // Uncertainty that grows with the time between two timestamps, given in milliseconds.
  private static float speedFromDelta(long now, long then) {
    // Clamped so that a timestamp from the future adds no error. Example: 2000 ms gives
    // 1.5*2000/1000 = 3.
    long deltaMillis = Math.max(0, now - then);
    // Assumes a speed of 1.5 per second.
    return (1.5f * deltaMillis) / TimeUnit.SECONDS.toMillis(1);
  }

  /** Update the internal estimate with the given location and sensor updates. */
  public final void update(long timestamp, LocationUpdate2 locationUpdate, SensorFix sensorFix) {
    float locationHeading = -1;
    // Estimate accuracy of the location update based on how stale it is
    float curAccuracy = Float.MAX_VALUE;
    // Timestamp of the original location update, or LONG_MIN if we don't have a valid update.
    long sourceTime = Long.MIN_VALUE;
    if (locationUpdate != null) {
      // Staleness alone decides whether the update is usable: 10 s or more of age gives 15, which
      // the next check rejects.
      curAccuracy = speedFromDelta(timestamp, locationUpdate.getTime());
      // Too stale or unusable location updates are ignored.
      if (curAccuracy < 15 && hasUsableFix(locationUpdate)) {
        locationHeading = locationUpdate.getBearing();
        // Faster movement adds less error: at speed 1 this adds about 57.3, at speed 10 about 5.7.
        // hasUsableFix guarantees the speed is positive.
        curAccuracy += (float) Math.toDegrees(1d / (double) locationUpdate.speed);
        sourceTime = locationUpdate.getTime();
      } else {
        curAccuracy = Float.MAX_VALUE;
      }
    }
    // Without sensor data the estimate comes from the location or is cleared; earlier state is
    // never kept.
    if (sensorFix == null
        || sensorFix.getHeadingAccuracy() == Float.MAX_VALUE
        || sensorFix.getRotationRate() == 0) {
      // We have no usable sensor data.
      // If curAccuracy is at most 15, we'll trust the location estimate.
      if (curAccuracy <= 15) {
        heading = blendHeading(heading, locationHeading, 0.9f);
        accuracy = curAccuracy;
        lastUpdateTime = timestamp;
      } else {
        heading = -1;
        accuracy = Float.MAX_VALUE;
        lastUpdateTime = Long.MIN_VALUE;
      }
      return;
    }
    // Mark the first time we got sensor data
    if (lastFixTime == Long.MIN_VALUE || timestamp - lastFixTime > 5000 /*ms*/) {
      lastFixTime = timestamp;
    }

    if (sensorFix.hasHeading() && sensorFix.getHeadingAccuracy() <= 15) {
      // We've got heading accuracy
      heading = blendHeading(heading, sensorFix.getHeading(), 0.9f);
      accuracy = sensorFix.getHeadingAccuracy();
      lastUpdateTime = timestamp;
    } else if (curAccuracy <= 15) {
      // Extrapolate heading from a source that we already trust, as of its timestamp
      float srcTimeHeading =
          locationHeading + ((-sensorFix.getRotationRate() * (float) (timestamp - sourceTime)) / 1000);
      // We're trusting the new location, use it.
      heading = blendHeading(heading, srcTimeHeading, 0.9f);
      accuracy = curAccuracy;
      lastUpdateTime = timestamp;
    } else {
      // Trust our estimate, combine new data with old heading.
      if (heading != -1 && accuracy != Float.MAX_VALUE) {
        if (Math.abs(sensorFix.getRotationRate()) > 100) {
          // We've spun too fast, start from scratch
          heading = -1;
          accuracy = Float.MAX_VALUE;
          lastUpdateTime = Long.MIN_VALUE;
        } else {
          // Estimate how much we've moved since the last estimate
          float sensorDeltaHeading =
              (-sensorFix.getRotationRate() * (float) (timestamp - lastUpdateTime)) / 1000;
          float sensorTimeHeading = heading + sensorDeltaHeading;
          heading = blendHeading(heading, sensorTimeHeading, 0.1f);
          // Accuracy grows by 0.25 degrees per second of dead reckoning, for example 1000 ms adds
          // 0.25.
          accuracy = accuracy + (0.00025f * (timestamp - lastUpdateTime));
          lastUpdateTime = timestamp;
        }
      }
    }
  }

  private static boolean hasUsableFix(LocationUpdate2 update) {
    if (update == null) {
      return false;
    }

    return update.hasBearing() && update.hasSpeed() && update.speed > 0;
  }
}
