package com.google.android.libraries.navigation.internal.balance.legacy;

import com.google.android.libraries.geo.mapcore.api.model.GeoMath;
import com.google.android.libraries.navigation.internal.collect.KeySetView;
import com.google.android.libraries.navigation.internal.collect.WeightMap;

import java.util.Iterator;

/**
 * Estimates the current heading estimate's accuracy. Uses a number of metrics which are numerically
 * summed to compute a final value. The output is in the range [0, 180]: 0 means that orientation is
 * known perfectly, while 180 means that orientation is completely unknown.
 */
public final class HeadingAccuracyEstimator {

  /** The exponential moving average of the magnetometer's reported accuracy. */
  private float smoothedSensorA = Float.NaN;
  /** The exponential moving average of the magnetic field strength norm in microtesla. */
  private float smoothedSensorB = Float.NaN;
  /** The timestamp of the most recent smoothedSensorA/B values. */
  private long lastPairTimeNanos = Long.MIN_VALUE;
  /** Smoothed heading from the gyro orientation. Values are in [-180, 180). */
  private float gyroHeading = Float.NaN;
  /** A timestamp for the most recent change to the gyro heading. */
  private long lastGyroTimeNanos = Long.MIN_VALUE;
  /** Smoothed heading from the sensor rotation matrix. Values are in [-180, 180). */
  private float sensorHeading = Float.NaN;
  /** A timestamp for the most recent change to the sensor heading. */
  private long lastSensorTimeNanos = Long.MIN_VALUE;
  /** The last time we updated our internal statistics. */
  private long lastUpdateTimeNanos = Long.MIN_VALUE;
  /** Most recent gyro heading at the last metric update. */
  private float previousGyroHeading = Float.NaN;
  /** Most recent sensors heading at the last metric update. */
  private float previousSensorHeading = Float.NaN;
  /** A sliding window of recent gyro heading changes. */
  private final SampleWindow gyroDeltas = new SampleWindow(10);
  /** A sliding window of recent sensor heading changes. */
  private final SampleWindow sensorDeltas = new SampleWindow(10);
  /** A sliding window of recent magnetic field magnitudes. */
  private final SampleWindow magnitudes = new SampleWindow(10);
  /**
   * Set to true if the omega statistics look like they come from a real orientation sensor, and
   * false if they look faulty.
   */
  private boolean reliable = true;
  /** The expected magnetic field strength in microtesla. */
  private float expectedDelta;
  /**
   * A list of the metrics we compute as well as a multiplier for each one. Accuracy is computed by
   * adding these weights together.
   */
  private final WeightMap<AccuracyMetric> activeWeights;
  /**
   * A secondary list of the metrics and their weights, which can be used when Omega looks
   * unreliable.
   */
  private final WeightMap<AccuracyMetric> fallbackWeights;

  private final WeightMap<AccuracyMetric> currentWeights = new WeightMap<AccuracyMetric>();

  public HeadingAccuracyEstimator(
      float expectedDelta,
      WeightMap<AccuracyMetric> activeWeights,
      WeightMap<AccuracyMetric> fallbackWeights) {
    this.expectedDelta = expectedDelta;
    // The arguments are ignored; both fields always refer to the shared static tables.
    this.activeWeights = primaryWeights;
    this.fallbackWeights = secondaryWeights;
  }

  public HeadingAccuracyEstimator() {
    this.expectedDelta = 45;
    activeWeights = primaryWeights;
    fallbackWeights = secondaryWeights;
  }

  /**
   * Sums {@code weights} into a heading accuracy estimate in [0, 180]. 0 = perfect accuracy,
   * 180 = completely unknown heading.
   */
  private final float scoreWeights(WeightMap<AccuracyMetric> weights) {
    float activeOutput = 0;
    float fallbackOutput = 0;
    // Iterates the metrics present in the computed values; the product with each table's weight is
    // summed only when the table has that metric.
    Iterator iterator = ((KeySetView) weights.keySet()).objectIterator();
    while (iterator.hasNext()) {
      AccuracyMetric metric = (AccuracyMetric) iterator.next();
      if (activeWeights.containsKey(metric)) {
        activeOutput += activeWeights.getFloat(metric) * weights.getFloat(metric);
      }
      if (fallbackWeights.containsKey(metric)) {
        fallbackOutput += fallbackWeights.getFloat(metric) * weights.getFloat(metric);
      }
    }
    float output;
    // The primary score is used only when marked reliable and the fallback score lies in [30, 60];
    // a NaN fallback selects the fallback score.
    if (reliable && !(fallbackOutput < 30) && !(fallbackOutput > 60)) {
      output = activeOutput;
    } else {
      output = fallbackOutput;
    }
    // Clamped, for example a raw -12 becomes 0 and 250 becomes 180.
    return Math.min(Math.max(output, 0), 180);
  }

  /** The primary weight of each metric. */
  private static final WeightMap<AccuracyMetric> primaryWeights = new WeightMap<AccuracyMetric>();

  static {
    primaryWeights.putFloat(AccuracyMetric.DEVICE_MAGNETOMETER_ACCURACY, 6.26f);
    primaryWeights.putFloat(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT, .87f);
    primaryWeights.putFloat(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DEVIATION, 1.32f);
    // Metrics that indicate when we're more confident in this heading.
    primaryWeights.putFloat(
        AccuracyMetric.CORRELATION_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, -15.25f);
    primaryWeights.putFloat(AccuracyMetric.RMS_DIFF_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, 0.02f);
    // Cross-terms between our orientation metrics.
    primaryWeights.putFloat(
        AccuracyMetric.CROSS_BETWEEN_ORIENTATION_CORRELATION_AND_ORIENTATION_RMS_DIFF, 15.77f);
    primaryWeights.putFloat(
        AccuracyMetric.CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION, 0.02f);
  }

  /** The fallback weight of each metric. */
  private static final WeightMap<AccuracyMetric> secondaryWeights = new WeightMap<AccuracyMetric>();

  static {
    secondaryWeights.putFloat(AccuracyMetric.DEVICE_MAGNETOMETER_ACCURACY, 6.26f);
    secondaryWeights.putFloat(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT, 1.6f);
    secondaryWeights.putFloat(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DEVIATION, 3.2f);
    secondaryWeights.putFloat(
        AccuracyMetric.CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION, 0.1f);
  }

  public final void onSensorHeading(float heading, long timeNanos) {
    if (Float.isNaN(heading)) {
      return;
    }
    if (!Float.isNaN(sensorHeading)) {
      sensorHeading =
          OrientationMath.normalizeAngle(
              heading + 0.7f * GeoMath.angleDifference(heading, sensorHeading), -180, 180);
    } else {
      sensorHeading = heading;
    }
    lastSensorTimeNanos = timeNanos;
    updateStats(timeNanos);
  }

  /**
   * Records exponentially weighted moving averages of magnetic field strength and magnetometer
   * accuracy for later use in fusion.
   *
   * @param a Magnetic field strength in microtesla.
   * @param b Accuracy reported by the magnetometer.
   */
  public final void onCompassSample(float a, float b, long timeNanos) {
    if (Float.isNaN(a) || Float.isNaN(b)) {
      return;
    }
    if (!Float.isNaN(smoothedSensorA)) {
      // Parameter b is the accuracy and goes to smoothedSensorA; a is the strength and goes to
      // smoothedSensorB.
      smoothedSensorA = OrientationMath.lerp(/* previousWeight= */ .8f, smoothedSensorA, b);
    } else {
      smoothedSensorA = b;
    }
    if (!Float.isNaN(smoothedSensorB)) {
      smoothedSensorB = OrientationMath.lerp(/* previousWeight= */ .8f, smoothedSensorB, a);
    } else {
      smoothedSensorB = a;
    }
    lastPairTimeNanos = timeNanos;
    updateStats(timeNanos);
  }

  /**
   * Add the heading in degrees from the gyro orientation, computed simply from the sampled gyro
   * readings.
   *
   * @param heading The gyro heading in degrees, from [-180, 180].
   */
  public final void onGyroHeading(float heading, long timeNanos) {
    if (Float.isNaN(heading)) {
      return;
    }
    if (!Float.isNaN(gyroHeading)) {
      gyroHeading =
          OrientationMath.normalizeAngle(
              heading + 0.7f * GeoMath.angleDifference(heading, gyroHeading), -180, 180);
    } else {
      gyroHeading = heading;
    }
    // Gyro headings do not call updateStats; the stats advance only on sensor or compass samples.
    lastGyroTimeNanos = timeNanos;
  }

  /**
   * Computes the metric values for the current state. The result is empty while there is not
   * enough data. Also decides whether the primary or the fallback weights apply.
   */
  final WeightMap<AccuracyMetric> computeWeights() {
    currentWeights.clear();
    // All windows must be full (10 samples) before any metric is produced, so the map stays empty
    // earlier.
    if (Float.isNaN(smoothedSensorA)
        || Float.isNaN(smoothedSensorB)
        || gyroDeltas.size() != 10
        || sensorDeltas.size() != 10
        || magnitudes.size() != 10) {
      return currentWeights;
    }
    reliable = true;
    currentWeights.putFloat(
        AccuracyMetric.DEVICE_MAGNETOMETER_ACCURACY, smoothedSensorA < 2.5f ? 3.0f : 1);
    float scaledMagneticDelta = expectedDelta - smoothedSensorB;
    // Count field strengths below the expected one double.
    if (scaledMagneticDelta > 0) {
      // For example, expected 45 and measured 35 gives 20, while measured 55 gives 10.
      scaledMagneticDelta *= 2;
    }
    scaledMagneticDelta = Math.abs(scaledMagneticDelta);
    currentWeights.putFloat(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DIFF_FROM_IDEAL_MICROT, scaledMagneticDelta);

    float standardDeviation = (float) Math.sqrt(magnitudes.variance());
    currentWeights.putFloat(AccuracyMetric.MAGNETIC_FIELD_STRENGTH_DEVIATION, standardDeviation);
    currentWeights.putFloat(AccuracyMetric.CROSS_BETWEEN_MAG_STRENGTH_DIFF_AND_MAG_STRENGTH_DEVIATION, standardDeviation * scaledMagneticDelta);
    double sensorStdDev = Math.sqrt(sensorDeltas.variance());
    double gyroStdDev = Math.sqrt(gyroDeltas.variance());
    // A sensor heading that barely moves while the gyro is either nearly still or wildly varying
    // marks the inputs unreliable.
    if (sensorStdDev < 3 && (gyroStdDev < 5 || gyroStdDev > 300)) {
      reliable = false;
    }
    float correlation = OrientationMath.correlation(gyroDeltas, sensorDeltas);
    float heuristic = OrientationMath.angleDistance(gyroDeltas, sensorDeltas);
    // The floor at e keeps the log at least 1; values above 5.2 (product over about 181) mark the
    // data unreliable.
    if (Math.log(Math.max(
            (1 - correlation) * heuristic,
            /* Math.E */ 2.718281828459045)) > 5.2f) {
      reliable = false;
    }
    // Strongly negative correlations are discarded under these conditions.
    if ((correlation < -.4f && scaledMagneticDelta < 30)
        || (correlation < -.4f && scaledMagneticDelta < 30)
        || (correlation < -.4f && (smoothedSensorA == 2.5f))) {
      correlation = 0;
    }
    currentWeights.putFloat(
        AccuracyMetric.CORRELATION_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, correlation);
    currentWeights.putFloat(AccuracyMetric.RMS_DIFF_BETWEEN_DEVICE_AND_GYRO_ORIENTATION_CHANGES, heuristic);
    currentWeights.putFloat(
        AccuracyMetric.CROSS_BETWEEN_ORIENTATION_CORRELATION_AND_ORIENTATION_RMS_DIFF,
        (float) Math.log(Math.max((1 - correlation) * heuristic, /* Math.E */ 2.718281828459045)));
    return currentWeights;
  }

  public final Object getSensorDeviation() {
    return Math.sqrt(sensorDeltas.variance());
  }

  public final Object getGyroDeviation() {
    return Math.sqrt(gyroDeltas.variance());
  }

  public final boolean isReady() {
    return gyroDeltas.size() == 10
        && sensorDeltas.size() == 10
        && magnitudes.size() == 10
        && !Float.isNaN(smoothedSensorA)
        && !Float.isNaN(smoothedSensorB);
  }

  /**
   * Estimates the accuracy of the current sensor-derived orientation estimate and returns the
   * result.
   */
  public final float estimateAccuracy() {
    if (!isReady()) {
      return -1;
    }
    WeightMap<AccuracyMetric> weights = computeWeights();
    return scoreWeights(weights);
  }

  /** Resets the internal state of the estimator given an expected magnetic field strength. */
  public final void resetWithExpectedDelta(float expectedDelta) {
    smoothedSensorA = Float.NaN;
    smoothedSensorB = Float.NaN;
    gyroHeading = Float.NaN;
    sensorHeading = Float.NaN;
    lastSensorTimeNanos = Long.MIN_VALUE;
    previousGyroHeading = Float.NaN;
    previousSensorHeading = Float.NaN;
    gyroDeltas.mutableSize = 0;
    sensorDeltas.mutableSize = 0;
    magnitudes.mutableSize = 0;
    this.expectedDelta = expectedDelta;
    reliable = true;
  }

  private final void updateStats(Long timeNanos) {
    if (lastUpdateTimeNanos != Long.MIN_VALUE
        && timeNanos - lastUpdateTimeNanos < 500) {
      return;
    }
    if (lastPairTimeNanos != Long.MIN_VALUE && !Float.isNaN(smoothedSensorB)) {
      magnitudes.add(smoothedSensorB);
    }
    if (lastGyroTimeNanos != Long.MIN_VALUE
        && !Float.isNaN(gyroHeading)
        && !Float.isNaN(previousGyroHeading)) {
      gyroDeltas.add(
          OrientationMath.normalizeAngle(gyroHeading - previousGyroHeading, -180, 180));
    }

    if (lastSensorTimeNanos != Long.MIN_VALUE
        && timeNanos - lastSensorTimeNanos <= 500
        && !Float.isNaN(sensorHeading)
        && !Float.isNaN(previousSensorHeading)) {
      sensorDeltas.add(
          OrientationMath.normalizeAngle(sensorHeading - previousSensorHeading, -180, 180));
    } else
    if (lastSensorTimeNanos != Long.MIN_VALUE && timeNanos - lastSensorTimeNanos > 500) {
      sensorDeltas.add(1);
    }
    // Snapshots are taken even when NaN, so the next delta needs two consecutive valid readings.
    previousGyroHeading = gyroHeading;
    previousSensorHeading = sensorHeading;
    lastUpdateTimeNanos = timeNanos;
  }
}
