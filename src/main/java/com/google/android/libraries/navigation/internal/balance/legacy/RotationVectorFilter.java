package com.google.android.libraries.navigation.internal.balance.legacy;

import android.hardware.GeomagneticField;
import android.hardware.SensorManager;

import com.google.android.libraries.navigation.internal.sensorfusion.Quaternion;

import java.util.concurrent.TimeUnit;

/** Tracks Android 3D rotation in real time using a rotation vector sensor. */
public final class RotationVectorFilter extends OrientationFilter {
  /** A pre-allocated, reusable quaternion buffer. */
  private final float[] quaternionBuffer = new float[4];
  /** A quaternion for the last rotation vector reading. */
  private final Quaternion previousQuaternion = new Quaternion();
  /** A quaternion for the current rotation vector reading. */
  private final Quaternion currentQuaternion = new Quaternion();

  /**
   * Creates a new rotation vector filter.
   *
   * @param latitude  the latitude of the current location, in degrees [-90, 90].
   * @param longitude the longitude of the current location, in degrees [-180, 180].
   * @param altitude  the altitude of the current location, in meters above WGS84 Earth ellipsoid.
   */
  public RotationVectorFilter(float latitude, float longitude, float altitude, long timestamp) {
    setFieldParameters(latitude, longitude, altitude, timestamp);
  }

  @Override
  protected final float computeHeading(int screenRotation, float[] rotationMatrix) {
    // With rotation 0 this allocation is unused and the input array is read directly.
    float[] outputRotationMatrix = new float[9];
    // Screen rotations 0–3 correspond to 0°, 90°, 180° and 270°; the axes are remapped so heading
    // follows the display.
    if (screenRotation == 0) {
      outputRotationMatrix = rotationMatrix;
    } else {
      int axisX = SensorManager.AXIS_X;
      int axisY = SensorManager.AXIS_Y;
      if (screenRotation == 1) {
        axisX = SensorManager.AXIS_Y;
        axisY = SensorManager.AXIS_MINUS_X;
      } else if (screenRotation == 2) {
        axisX = SensorManager.AXIS_MINUS_X;
        axisY = SensorManager.AXIS_MINUS_Y;
      } else if (screenRotation == 3) {
        axisX = SensorManager.AXIS_MINUS_Y;
        axisY = SensorManager.AXIS_X;
      }
      // Any other rotation value remaps with the identity axes.
      SensorManager.remapCoordinateSystem(rotationMatrix, axisX, axisY, outputRotationMatrix);
    }
    // atan2(m[0], m[3]) - 90 is wrapped into [-180, 180); for example m[0]=0, m[3]=1 gives 0 - 90
    // = -90.
    return OrientationMath.normalizeAngle((float) Math.toDegrees(Math.atan2(outputRotationMatrix[0], outputRotationMatrix[3]))
                    - 90,
            /* min= */ -180,
            /* max= */ 180);
  }

  /**
   * Adds a rotation vector reading from the device sensors.
   *
   * @param vector         The rotation sensor vector.
   * @param timeNanos      The sensor timestamp.
   * @param screenRotation The current value of {@code WindowManager#getDefaultDisplay().getRotation()}.
   */
  public final void onRotationVector(float[] vector, long timeNanos, int screenRotation) {
    long timeMillis = TimeUnit.NANOSECONDS.toMillis(timeNanos);

    // Needs a sensorMatrix from onRotationMatrix to seed the fused estimate; readings before that
    // are dropped.
    if (sensorMatrix == null) {
      return;
    } else if (accuracyEstimator == null) {
      return;
    }

    SensorManager.getQuaternionFromVector(quaternionBuffer, vector);
    // Android returns w,x,y,z, but Quaternion.set takes x,y,z,w.
    currentQuaternion.set(quaternionBuffer[1], quaternionBuffer[2], quaternionBuffer[3], quaternionBuffer[0]);

    if (!initialized) {
      System.arraycopy(sensorMatrix, 0, fusedMatrix, 0, 9);
      fusedQuaternion.setFromRotationMatrix(fusedMatrix);
      previousQuaternion.copyFrom(currentQuaternion);
      initialized = true;
      return;
    }
    // Rotation change between the previous reading and this one.
    deltaQuaternion.setRotationBetween(previousQuaternion, currentQuaternion);
    previousQuaternion.copyFrom(currentQuaternion);

    Quaternion fusedResult = fusedQuaternion.multiply(fusedQuaternion, deltaQuaternion);
    fusedResult.setNormalized(fusedResult);

    SensorManager.getRotationMatrixFromVector(rotationMatrix, vector);
    heading = computeHeading(screenRotation, rotationMatrix);

    accuracyEstimator.onGyroHeading(heading, timeMillis);
    long millis = 1000;
    if (timeMillis - lastAccuracyUpdateMillis > millis) {
      fusedQuaternion.toRotationMatrix(fusedMatrix);
      // The result is discarded.
      computeHeading(screenRotation, fusedMatrix);
      lastAccuracyUpdateMillis = timeMillis;
    }
    fuseGyro(timeNanos);
  }

  @Override
  protected final void setFieldParameters(
          /* latitude= */  float latitude,
          /* longitude= */ float longitude,
          /* altitude= */ float altitude,
          long timestamp) {
    // 45 µT is the fallback when the location is unusable.
    float strength = 45;
    // Only build a GeomagneticField from valid coordinates; otherwise use the default strength.
    if (!Float.isNaN(latitude)
            && !Float.isNaN(longitude)
            && !Float.isNaN(altitude)
            && altitude >= 0) {
      GeomagneticField field = new GeomagneticField(latitude, longitude, altitude, timestamp);
      // GeomagneticField reports nanotesla; dividing by 1000 gives microtesla.
      strength = (float) (field.getFieldStrength() / 1000.0);
      magneticFieldStrength = strength;
    }
    if (accuracyEstimator == null) {
      // Weight arguments passed as null are ignored by the constructor.
      accuracyEstimator = new HeadingAccuracyEstimator(strength, null, null);
    } else {
      accuracyEstimator.resetWithExpectedDelta(strength);
    }
  }
}
