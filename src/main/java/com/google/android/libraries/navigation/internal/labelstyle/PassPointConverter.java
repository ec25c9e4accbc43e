package com.google.android.libraries.navigation.internal.labelstyle;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.mathutil.ArrayStats;

/** Utility to normalize latitudes and longitudes. */
public final class PassPointConverter {

  /** Returns the distance on a circle between two angular values in degrees. */
  private static double angularDistance(double a, double b) {
    double c = Math.abs(b - a);
    // Folds the difference onto 0 to 180 degrees, so 170 and -170 are 20 degrees apart.
    if (c < 180) {
      return c;
    } else {
      return 360 - c;
    }
  }

  /**
   * Normalizes a series of points to their bounds, so that x and y each run between 0 and 1, with
   * y flipped.
   *
   * @param points A series of points, in alternating x and y values.
   * @return The normalized points, or an empty array if the input is empty or of odd length.
   */
  public static float[] normalizePoints(int[] points) {
    // Odd lengths are rejected, because the values must come as x and y pairs.
    if (points.length == 0 || points.length % 2 != 0) {
      return new float[0];
    }

    StatusBarComponent minsAndMaxes = computeBounds(points);
    IntPoint3 bottomLeft = new IntPoint3(minsAndMaxes.xStart, minsAndMaxes.yMin, 0);
    IntPoint3 topRight = new IntPoint3(minsAndMaxes.xEnd, minsAndMaxes.yMax, 0);

    // If every x or every y is the same, the span is 0 and the multiplier becomes Infinity, which
    // gives NaN or Infinity outputs.
    double xMultiplier = 1 / angularDistance(IntPoint3.toLongitude(topRight.x), IntPoint3.toLongitude(bottomLeft.x));
    double yMultiplier = 1 / (IntPoint3.toLatitude(topRight.y) - IntPoint3.toLatitude(bottomLeft.y));
    float[] normalizedPoints = new float[points.length];
    IntPoint3 point = new IntPoint3();
    for (int i = 0; i < points.length / 2; i++) {
      point.set(points[i * 2], points[i * 2 + 1]);
      normalizedPoints[i * 2] =
          (float) (angularDistance(IntPoint3.toLongitude(point.x), IntPoint3.toLongitude(bottomLeft.x)) * xMultiplier);
      normalizedPoints[i * 2 + 1] =
          (float) (1 - (IntPoint3.toLatitude(point.y) - IntPoint3.toLatitude(bottomLeft.y)) * yMultiplier);
    }
    return normalizedPoints;
  }

  /**
   * Computes the bounds of the points. In the case where the points wrap around longitude 180, the
   * x-coordinates of the bounds will be reversed.
   */
  private static StatusBarComponent computeBounds(int[] points) {
    StatusBarComponent minsAndMaxes = new StatusBarComponent();
    minsAndMaxes.yMin = points[1];
    minsAndMaxes.yMax = points[1];
    // Odd indices hold the y values.
    for (int i = 1; i < points.length; i += 2) {
      minsAndMaxes.yMin = Math.min(points[i], minsAndMaxes.yMin);
      minsAndMaxes.yMax = Math.max(points[i], minsAndMaxes.yMax);
    }

    // Distances beyond half the range are measured the other way around.
    int firstEnd = points[0];
    int secondEnd = points[0];
    int maxPointDistance = 0;
    for (int i = 0; i < points.length; i += 2) {
      int distanceOne = Math.abs(points[0] - points[i]);
      // 536870912 is half of the 1073741824 x range; larger gaps are measured the shorter way
      // around.
      if (distanceOne > 536870912) {
        distanceOne = 1073741824 - distanceOne;
      }
      // The first pass finds the point farthest from points[0]; the second finds the point
      // farthest from that one.
      if (distanceOne > maxPointDistance) {
        firstEnd = points[i];
        maxPointDistance = distanceOne;
      }
    }

    boolean wrapsAtTheDateLine = false;
    for (int i = 0; i < points.length; i += 2) {
      int distanceTwo = Math.abs(points[i] - firstEnd);
      if (distanceTwo > 536870912) {
        distanceTwo = 1073741824 - distanceTwo;
        wrapsAtTheDateLine = true;
      }
      if (distanceTwo > maxPointDistance) {
        secondEnd = points[i];
        maxPointDistance = distanceTwo;
      }
    }

    if (wrapsAtTheDateLine) {
      // When the span crosses the wrap, the larger x is the start and the smaller is the end.
      minsAndMaxes.xStart = Math.max(firstEnd, secondEnd);
      minsAndMaxes.xEnd = Math.min(firstEnd, secondEnd);
    } else {
      minsAndMaxes.xStart = Math.min(firstEnd, secondEnd);
      minsAndMaxes.xEnd = Math.max(firstEnd, secondEnd);
    }
    return minsAndMaxes;
  }

  /** Returns the start corner of the bounds of the points, or (0, 0, 0) for invalid input. */
  public static IntPoint3 origin(int[] paths) {
    // Uses the same pair check as normalizePoints, because computeBounds reads points[1].
    if (paths.length == 0 || paths.length % 2 != 0) {
      return new IntPoint3(0, 0, 0);
    }
    StatusBarComponent statusBarComponent = computeBounds(paths);
    return new IntPoint3(statusBarComponent.xStart, statusBarComponent.yMin, 0);
  }

  /**
   * Normalizes a series of points to their bounds, so that x and y each run between 0 and 1, with
   * y flipped.
   *
   * @param points A series of points, in alternating x and y values.
   * @return The normalized points, or an empty array if the input is empty or of odd length.
   */
  public static float[] normalize(float[] points) {
    if (points.length == 0 || points.length % 2 != 0) {
      return new float[0];
    }

    float[] normalizedPoints = new float[points.length];
    float[] xPoints = new float[points.length / 2];
    float[] yPoints = new float[points.length / 2];
    for (int i = 0, j = 0; i < points.length; i += 2, j++) {
      xPoints[j] = points[i];
      yPoints[j] = points[i + 1];
    }

    float minX = ArrayStats.min(xPoints);
    float maxX = ArrayStats.max(xPoints);
    float minY = ArrayStats.min(yPoints);
    float maxY = ArrayStats.max(yPoints);

    // If all x or all y values are equal, the span is 0 and the scale becomes Infinity.
    float xScale = 1 / (maxX - minX);
    float yScale = 1 / (maxY - minY);
    for (int i = 0; i < points.length / 2; i++) {
      normalizedPoints[i * 2] = (xPoints[i] - minX) * xScale;
      normalizedPoints[i * 2 + 1] = 1 - (yPoints[i] - minY) * yScale;
    }
    return normalizedPoints;
  }
}
