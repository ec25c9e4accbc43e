package com.google.android.libraries.navigation.internal.balance.legacy;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.sensorfusion.Quaternion;

import java.util.concurrent.TimeUnit;

/**
 * A sensor fusion filter that estimates the orientation of an Android device in three dimensions.
 */
public abstract class OrientationFilter {

  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/eq/a");

  /** The identity rotation matrix. */
  private static final float[] IDENTITY_MATRIX = {1, 0, 0, 0, 1, 0, 0, 0, 1};


  /** The heading in degrees angle east of north in the horizontal plane. */
  public float heading;
  private float lastHeading;
  /** Most recent gyro readings. */
  private final float[] gyroscopeReading = new float[3];
  /** Quaternion from most recent gyro readings. */
  private final Quaternion gyroQuaternion = new Quaternion();
  /** Rotation change over the most recent sensor step. */
  public final Quaternion deltaQuaternion = new Quaternion();
  /**
   * A rotation matrix computed from integration of gyroscope readings alone. This matrix takes a
   * vector in the phone coordinate frame and maps it to the navigation frame, with X as east, Y as
   * north, and Z as up.
   */
  public float[] rotationMatrix = new float[9];
  /** Fused rotation estimate as a quaternion. */
  public final Quaternion fusedQuaternion = new Quaternion();
  /** Fused rotation estimate as a matrix. */
  public final float[] fusedMatrix = new float[9];
  /** Last rotation estimate from the sensors. */
  private final Quaternion sensorQuaternion = new Quaternion();
  /**
   * Last rotation estimate from sensors. This matrix transforms the last vector in the phone
   * frame to the world frame, with X as east, Y as north, and Z as up.
   */
  public float[] sensorMatrix = null;
  /** The time of the most recent usable sensor vector. */
  private long lastSensorTimeNanos = Long.MIN_VALUE;
  /** The time of the most recent gyro reading. */
  private long lastGyroTimeNanos = Long.MIN_VALUE;
  /** The time of the most recent sensor fusion step. */
  private long lastFuseTimeNanos = Long.MIN_VALUE;
  /** True once we have at least one gyroscope reading. */
  public boolean initialized = false;
  /** True once we have at least one heading estimate. */
  private boolean hasEstimate = false;
  /** The current filter gain. */
  private float filterGain = 0.02f;
  /** A timer which tracks the delta between gyro readings. */
  private DeltaTimer deltaTimer = null;

  /** Estimates the accuracy of the sensor-derived heading. */
  public HeadingAccuracyEstimator accuracyEstimator = null;
  /**
   * The current magnetic field strength in microtesla as computed by {@link GeomagneticField},
   * or {@code Float.NaN} if there is no current magnetic field strength available.
   */
  public float magneticFieldStrength = Float.NaN;
  /** The time in milliseconds of the last heading accuracy update. */
  public long lastAccuracyUpdateMillis = 0;
  private float smoothedAccuracy = Float.NaN;

  /**
   * Computes the heading in degrees from {@code rotationMatrix} for the given screen rotation.
   */
  protected abstract float computeHeading(int screenRotation, float[] rotationMatrix);

  /**
   * Updates the magnetic field parameters used for sensor fusion.
   */
  protected abstract void setFieldParameters(float paramFloat1, float paramFloat2, float paramFloat3, long paramLong);

  /**
   * Euclidean norm of the first three components; extra elements are ignored and shorter arrays
   * throw.
   */
  private static float vectorMagnitude(float[] v) {
    return (float) Math.sqrt((v[0] * v[0]) + (v[1] * v[1]) + (v[2] * v[2]));
  }

  /**
   * Invalidate the sensor-derived orientation estimate, if there is one. This will cause a fusion
   * step to be skipped.
   */
  private final void resetSensorState() {
    // Null makes fuseGyro, integrateGyro and onRotationVector skip their work until the next
    // onRotationMatrix.
    sensorMatrix = null;
    lastSensorTimeNanos = Long.MIN_VALUE;
  }

  /**
   * Resets the internal state of the fusion step.
   */
  private final void resetFusion() {
    // Both quaternions go back to identity so the next integrateGyro re-seeds the fused estimate
    // from sensorMatrix.
    gyroQuaternion.setIdentity();
    fusedQuaternion.setIdentity();
    initialized = false;
    hasEstimate = false;
    lastFuseTimeNanos = Long.MIN_VALUE;
    // Restores the default gain in case the last fusion step zeroed it.
    filterGain = 0.02f;
    deltaTimer = null;
  }

  /**
   * Registers a compass sensor change.
   *
   * @param values   Magnetic field components in microtesla.
   * @param accuracy The accuracy reported by the magnetometer.
   * @param timeNanos The sensor timestamp.
   */
  public final void onMagneticSample(float[] values, int accuracy, long timeNanos) {
    if (accuracyEstimator != null) {
      // The field magnitude is passed as the first argument and the magnetometer accuracy as the
      // second.
      accuracyEstimator.onCompassSample(vectorMagnitude(values), accuracy, timeNanos);
    }
    fuseGyro(timeNanos);
  }
  /**
   * Adds new data from the accelerometer/magnetometer fusion.
   *
   * @param matrix
   *          Rotation matrix that transforms the phone frame to the world frame, with X as east, Y
   *          as north, and Z as up. See
   *          {@link android.hardware.SensorManager#getRotationMatrix(float [], float [], float[],
   *          float[])}.
   * @param timeNanos
   *          The time at which the rotation sensors were sampled.
   * @param screenRotation
   *          The current value of {@code WindowManager#getDefaultDisplay().getRotation()}.
   */
  public final void onRotationMatrix(float[] matrix, long timeNanos, int screenRotation) {
    // Allocated lazily so that null can keep meaning "no sensor estimate yet".
    if (sensorMatrix == null) {
      sensorMatrix = new float[9];
    }
    // Copied rather than kept, so the caller may reuse its array.
    System.arraycopy(matrix, 0, sensorMatrix, 0, 9);
    lastSensorTimeNanos = timeNanos;
    sensorQuaternion.setFromRotationMatrix(sensorMatrix);
    if (accuracyEstimator != null) {
      lastHeading = computeHeading(screenRotation, sensorMatrix);
      accuracyEstimator.onSensorHeading(lastHeading, lastSensorTimeNanos);
    }
    fuseGyro(timeNanos);
  }

  /**
   * Performs a sensor fusion step.
   *
   * @param timeNanos
   *          The sensor timestamp.
   */
  protected final void fuseGyro(long timeNanos) {
    // Fusion needs both a seeded gyro state and a sensor estimate; otherwise the call does
    // nothing.
    if (initialized && sensorMatrix != null) {
      // Skip the fusion step if we just fused too recently.
      if (lastFuseTimeNanos == Long.MIN_VALUE
          || timeNanos - lastFuseTimeNanos >= TimeUnit.MILLISECONDS.toNanos(1000L / 33)) {
        filterGain = 0.02f;

        if (accuracyEstimator != null && accuracyEstimator.isReady()) {
          float sensorAccuracy = accuracyEstimator.estimateAccuracy();
          // The first accuracy value seeds the average; after that each new value gets weight
          // 0.012.
          if (Float.isNaN(smoothedAccuracy)) {
            smoothedAccuracy = sensorAccuracy;
          } else {
            float gain = 0.988f;
            smoothedAccuracy = OrientationMath.lerp(gain, smoothedAccuracy, sensorAccuracy);
          }
          // If we're really uncertain of our estimate, throw away the sensor estimate, using
          // the gyro estimate alone.
          if (sensorAccuracy >= 40) {
            // Gain 0 leaves the fused quaternion unchanged by the sensor estimate.
            filterGain = 0;
          }
        }
        // Keep both quaternions in the same hemisphere before interpolating.
        if (fusedQuaternion.dot(sensorQuaternion) < 0) {
          // q and -q are the same rotation; flipping makes slerp take the shorter arc.
          sensorQuaternion.scale(-1);
        }
        // With gain 0.02 the fused estimate moves 2% of the way toward the sensor estimate each
        // step.
        Quaternion fusedResult = fusedQuaternion.slerp(fusedQuaternion, sensorQuaternion, filterGain);
        // Renormalizing keeps floating-point drift from building up over repeated steps.
        fusedResult.setNormalized(fusedResult);
        hasEstimate = true;
        lastFuseTimeNanos = timeNanos;
      }
    }
  }

  /**
   * Returns the fused rotation matrix if a usable estimate exists at {@code referenceTimeMs}.
   *
   * @param referenceTimeMs
   *          The current time, against which the measured time of the data will be compared.
   * @return The fused rotation matrix, or null if no usable data is available.
   */
  public final float[] getOrientationMatrix(long referenceTimeMs) {
    // The returned array is the shared fusedMatrix and is overwritten on every call.
    if (isFresh(TimeUnit.MILLISECONDS.toNanos(referenceTimeMs))) {
      fusedQuaternion.toRotationMatrix(fusedMatrix);
      return fusedMatrix;
    } else {
      return null;
    }
  }

/**
 * Returns the smoothed heading accuracy estimate, or {@code Float.NaN} if none is available.
 */
public final float getHeadingAccuracy() {
    if (hasHeadingAccuracy()) {
        return smoothedAccuracy;
    } else {
        return Float.NaN;
    }
}

  /**
   * Reacts to a change in location. The field model can be at a different scale depending on the
   * location, so this may cause the field model to be recomputed.
   *
   * @param latitude
   *          latitude in degrees in the range [-90, 90].
   * @param longitude
   *          longitude in degrees in the range [-180, 180].
   * @param altitude
   *          altitude in meters.
   * @param timeMillis
   *          the time in milliseconds since the epoch for which the model should be computed.
   */
  public final void setLocationAt(float latitude, float longitude, float altitude, Long timeMillis) {
    setFieldParameters(latitude, longitude, altitude, timeMillis);
  }

  /**
   * Returns true if there is a usable orientation estimate at {@code timeNanos}.
   */
  public final boolean isFresh(long timeNanos) {
    if (!hasEstimate) {
      return false;
    }
    // Because toSeconds truncates, differences up to just under 2 seconds still count as 1 and
    // pass; negative differences always pass.
    return TimeUnit.NANOSECONDS.toSeconds(timeNanos - lastSensorTimeNanos) <= 1;
  }

  /**
   * Find the change between the last gyroscope reading and this one, then use that change to
   * update the last known orientation.
   *
   * @param timeNanos      The time corresponding to {@code gyroscope}.
   * @param screenRotation The value of Display.getRotation().
   */
  protected void integrateGyro(long timeNanos, int screenRotation) {
    long timeMillis = TimeUnit.NANOSECONDS.toMillis(timeNanos);
    if (sensorMatrix == null) {
      return;
    } else if (!initialized) {
      // The gyro-only estimate starts from identity, so its heading is relative to the first
      // reading.
      rotationMatrix = IDENTITY_MATRIX.clone();
      gyroQuaternion.setFromRotationMatrix(rotationMatrix);
      heading = 0;
      deltaTimer = new DeltaTimer(timeNanos);
      // The fused estimate starts from the latest sensor orientation.
      System.arraycopy(sensorMatrix, 0, fusedMatrix, 0, 9);
      fusedQuaternion.setFromRotationMatrix(fusedMatrix);
      initialized = true;
      // The first reading only seeds state; a rate needs a previous timestamp.
      return;
    }
    // dT is in seconds, clamped by DeltaTimer when readings are more than 0.04 s apart.
    float dT = Checks.checkNotNull(deltaTimer).nextDelta(timeNanos);
    // Rotate the gyro-only and fused estimates by the change measured since the last reading.
    deltaQuaternion.setIdentity();
    deltaQuaternion.setFromGyro(gyroscopeReading, dT);
    // Right-multiplying applies the delta in the device frame.
    Quaternion gyroResult = gyroQuaternion.multiply(gyroQuaternion, deltaQuaternion);
    gyroResult.setNormalized(gyroResult);

    Quaternion fusedResult = fusedQuaternion.multiply(fusedQuaternion, deltaQuaternion);
    fusedResult.setNormalized(fusedResult);

    gyroQuaternion.toRotationMatrix(rotationMatrix);
    heading = computeHeading(screenRotation, rotationMatrix);

    if (accuracyEstimator != null) {
      accuracyEstimator.onGyroHeading(heading, timeMillis);
    }
    long millis = 1000;
    // Runs at most about once a second; the return values here are discarded.
    if (timeMillis - lastAccuracyUpdateMillis > millis) {
      fusedQuaternion.toRotationMatrix(fusedMatrix);
      computeHeading(screenRotation, fusedMatrix);
      if (accuracyEstimator != null) {
        accuracyEstimator.estimateAccuracy();
        accuracyEstimator.computeWeights();
        accuracyEstimator.getSensorDeviation();
        accuracyEstimator.getGyroDeviation();
      }
      lastAccuracyUpdateMillis = timeMillis;
    }
    // Nanoseconds are passed here, as onRotationMatrix passes to the same method.
    fuseGyro(timeNanos);
  }

  /**
   * Resets the filter state for a given location. This is useful when the location has changed
   * enough that the magnetic field orientation is completely different.
   *
   * @param latitude  Latitude in degrees (-90:90).
   * @param longitude Longitude in degrees (-180:180).
   * @param altitude  Altitude in meters above the WGS84 reference ellipsoid.
   * @param timeMs    Current time.
   */
  public final void resetLocation(float latitude, float longitude, float altitude, Long timeMs) {
    // Fusion is reset before the field parameters so the estimator restarts against the new
    // expected strength.
    resetFusion();
    resetSensorState();
    setFieldParameters(latitude, longitude, altitude, timeMs);
    smoothedAccuracy = Float.NaN;
  }

  public final void onGyroscope(float[] values, long timeNanos, int screenRotation) {
    // A large gap between gyro readings resets the filter state.
    if (lastGyroTimeNanos > 0
        && TimeUnit.NANOSECONDS.toSeconds(timeNanos - lastGyroTimeNanos) > 1) {
      resetFusion();
    }
    System.arraycopy(values, 0, gyroscopeReading, 0, gyroscopeReading.length);
    lastGyroTimeNanos = timeNanos;
    // The reading must be stored before integrating, since integrateGyro reads gyroscopeReading.
    integrateGyro(timeNanos, screenRotation);
  }

  private final boolean hasHeadingAccuracy() {
    return !Float.isNaN(smoothedAccuracy);
  }
}
