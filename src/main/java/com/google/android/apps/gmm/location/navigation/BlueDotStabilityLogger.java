/*
 * Measures how far the blue dot moves between consecutive updates and records those distances as
 * metrics, once for a control list and once for an experiment list. Each distance comes from
 * converting a pair of updates' latitude and longitude to GeoPoints and asking GeoMath for meters.
 * The totals path sums those distances into a counter per list, while the distribution path sorts
 * each distance into a JumpDistanceBucket and records the bucket's value once per jump. Both
 * logging methods catch any exception and report it through DebugLog, so a failure never reaches
 * the caller.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.geo.mapcore.api.model.GeoMath;
import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.debug.DebugLog;
import com.google.android.libraries.navigation.internal.location.BlueDotUpdate;
import com.google.android.libraries.navigation.internal.metricdefs.MetricDefinitions;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.metrics2.CounterMetric;
import com.google.android.libraries.navigation.internal.metrictypes.IntMetric;
import com.google.android.libraries.navigation.internal.primitivecollections.ObjectIntMap;

import java.util.List;

/** Facilitates the calculation and logging of blue dot stability metrics. */
public final class BlueDotStabilityLogger {
  // Connected dependencies.
  private final MetricsRecorder clearcutClient;

  /**
   * Only the recorder is kept; each logging call looks up its counters through it by metric enum.
   */
  public BlueDotStabilityLogger(MetricsRecorder metricsRecorder) {
    this.clearcutClient = metricsRecorder;
  }

  /** Computes the distance between two blue dot updates in meters. */
  private static double distanceBetween(BlueDotUpdate first, BlueDotUpdate second) {
    GeoPoint pos1 = new GeoPoint(first.latitude, first.longitude);
    GeoPoint pos2 = new GeoPoint(second.latitude, second.longitude);
    return GeoMath.distanceMeters(pos1, pos2);
  }

  /** Computes the sum of distances between successive blue dot updates. */
  private static long totalJumpDistance(List<BlueDotUpdate> blueDotUpdates){
    double jumpDistance = 0;
    // Stops at size - 1 so each adjacent pair (i, i + 1) is visited once; an empty or
    // single-element list runs no iterations and yields 0.
    for (int i = 0; i < blueDotUpdates.size()-1; i++) {
      jumpDistance += distanceBetween(blueDotUpdates.get(i), blueDotUpdates.get(i + 1));
    }
    // Only the final sum is truncated to whole meters, not each jump: three jumps of 0.6 m give
    // 1.8, logged as 1.
    return (long) jumpDistance;

  }

  /**
   * Counts adjacent-pair distances per bucket: at most 0.05 m is ZERO, up to 1 m is ZERO_TO_ONE,
   * 128 m or more is the top bucket, and anything between goes to a power-of-two bucket.
   */
  private static ObjectIntMap<JumpDistanceBucket> buildDistanceHistogram(
      List<BlueDotUpdate> blueDotUpdates){
    // Every bucket is seeded with 0 so increments and the later reads in logJumpDistribution never
    // depend on how the map treats absent keys, and empty buckets still appear.
    ObjectIntMap<JumpDistanceBucket> histogram = new ObjectIntMap<>();
    for (JumpDistanceBucket bucket : JumpDistanceBucket.values()) {
      histogram.put(bucket, 0);
    }
    for (int i = 0; i < blueDotUpdates.size() - 1; i++) {
      double dist = distanceBetween(blueDotUpdates.get(i), blueDotUpdates.get(i+1));
      // We do a weird checking of the magnitude of the distance to categorize it into a bucket.
      if (dist <= 0.05) histogram.put(JumpDistanceBucket.ZERO, (histogram.getInt(JumpDistanceBucket.ZERO) + 1));
      else if (dist <= 1.0) histogram.put(JumpDistanceBucket.ZERO_TO_ONE, histogram.getInt(JumpDistanceBucket.ZERO_TO_ONE) + 1);
      else if (dist >= 128.0) histogram.put(JumpDistanceBucket.GREATER_THAN_HUNDRED_AND_TWENTY_EIGHT, histogram.getInt(JumpDistanceBucket.GREATER_THAN_HUNDRED_AND_TWENTY_EIGHT) + 1);
      else {
        // Floor of log2 for a distance strictly between 1 and 128 m, giving 0 to 6 for the cases
        // below; for example 5.0 m gives log2 of about 2.32, truncated to 2, so it lands in
        // FOUR_TO_EIGHT, and 1.5 m gives 0, ONE_TO_TWO.
        int dist2 = (int) (Math.log(dist)/Math.log(2));
        switch (dist2) {
            case 0:
            histogram.put(JumpDistanceBucket.ONE_TO_TWO, histogram.getInt(JumpDistanceBucket.ONE_TO_TWO) + 1);
                break;
            case 1:
            histogram.put(JumpDistanceBucket.TWO_TO_FOUR, histogram.getInt(JumpDistanceBucket.TWO_TO_FOUR) + 1);
                break;
            case 2:
            histogram.put(JumpDistanceBucket.FOUR_TO_EIGHT, histogram.getInt(JumpDistanceBucket.FOUR_TO_EIGHT) + 1);
                break;
            case 3:
            histogram.put(JumpDistanceBucket.EIGHT_TO_SIXTEEN, histogram.getInt(JumpDistanceBucket.EIGHT_TO_SIXTEEN) + 1);
                break;
            case 4:
            histogram.put(JumpDistanceBucket.SIXTEEN_TO_THIRTY_TWO, histogram.getInt(JumpDistanceBucket.SIXTEEN_TO_THIRTY_TWO) + 1);
                break;
              case 5:
              histogram.put(JumpDistanceBucket.THIRTY_TWO_TO_SIXTY_FOUR, histogram.getInt(JumpDistanceBucket.THIRTY_TWO_TO_SIXTY_FOUR) + 1);
                  break;
              case 6:
              histogram.put(JumpDistanceBucket.SIXTY_FOUR_TO_HUNDRED_AND_TWENTY_EIGHT, histogram.getInt(JumpDistanceBucket.SIXTY_FOUR_TO_HUNDRED_AND_TWENTY_EIGHT) + 1);
                  break;
            // Any index outside 0 to 6 is left uncounted.
            default:
                break;
        }
      }
    }
    return histogram;
  }

  /** Logger routine to compare and log the jump distance totals for both experiment and control.  */
  final void logClearcutTotals(List<BlueDotUpdate> controlBlueDotUpdates,
                         MetricDefinitions.AtomicMetricEnum controlMetric,
                         List<BlueDotUpdate> experimentBlueDotUpdates,
                         MetricDefinitions.AtomicMetricEnum experimentMetric) {
    // One try covers both lists, so an exception while handling the control metric also skips the
    // experiment metric.
    try {
      long controlJumpDistance = totalJumpDistance(controlBlueDotUpdates);
      long experimentJumpDistance = totalJumpDistance(experimentBlueDotUpdates);
      // The cast means a recorder returning a different counter type throws ClassCastException,
      // which the catch below absorbs.
      CounterMetric controlTotalJumpDistance =
          (CounterMetric) clearcutClient.getCounter(controlMetric);
      controlTotalJumpDistance.add(controlJumpDistance);
      CounterMetric experimentTotalJumpDistance =
          (CounterMetric) clearcutClient.getCounter(experimentMetric);
      experimentTotalJumpDistance.add(experimentJumpDistance);
    } catch (Exception e) {
      DebugLog.logException(
          "Exception in clearcut logging of jump distance totals for blue dot stability: ", e);
    }
  }

  /** Logger routine to compute a jump distance histogram and log for both experiment and control. */
  final void logJumpDistribution(List<BlueDotUpdate> controlBlueDotUpdates,
                           MetricDefinitions.IntMetricEnum controlMetric,
                           List<BlueDotUpdate> experimentBlueDotUpdates,
                           MetricDefinitions.IntMetricEnum experimentMetric) {
    try {
      ObjectIntMap<JumpDistanceBucket> controlHistogram =
          buildDistanceHistogram(controlBlueDotUpdates);
      ObjectIntMap<JumpDistanceBucket> experimentHistogram =
          buildDistanceHistogram(experimentBlueDotUpdates);
      for (JumpDistanceBucket bucket : JumpDistanceBucket.values()) {
        // Records the bucket's value once per jump counted in it, so three jumps in TWO_TO_FOUR
        // produce three record calls; the counter is looked up again on each call.
        for (int i = 0; i < controlHistogram.getInt(bucket); i++) {
          ((IntMetric) clearcutClient.getCounter(controlMetric)).record(bucket.value);
        }
        for (int i = 0; i < experimentHistogram.getInt(bucket); i++) {
          ((IntMetric) clearcutClient.getCounter(experimentMetric)).record(bucket.value);
        }
      }
    } catch (Exception e) {
      // Swallows the exception after logging, so callers get no signal that metrics were partly or
      // wholly lost.
      DebugLog.logException("Exception in computing jump distance distribution: ", e);
    }
  }
}
