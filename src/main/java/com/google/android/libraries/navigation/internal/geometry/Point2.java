package com.google.android.libraries.navigation.internal.geometry;

import com.google.android.gms.maps.model.LatLng;

/**
 * A point on the 2D plane defined by integral x, y values, such as Mercator world coordinates.
 */
public final class Point2 implements Comparable {
  public int x;
  public int y;

  /** Constructs a point at (0, 0). */
  public Point2() {
    this(0, 0);
  }

  /** Converts a LatLng into a point. */
  public Point2(LatLng latLng) {
    // The LatLng order (latitude, longitude) is swapped to (x, y) here.
    this(MercatorProjection.longitudeToX(latLng.longitude), MercatorProjection.latitudeToY(latLng.latitude));
  }

  public Point2(int x, int y) {
    this.x = x;
    this.y = y;
  }

  /** Convert point to latLng. */
  public LatLng toLatLng() {
      return new LatLng(MercatorProjection.yToLatitude(y), MercatorProjection.xToLongitude(x));
  }

  /** Interpolates between this point and the specified one by the given fraction. */
  public Point2 interpolate(Point2 rhs, float amount) {
    Point2 result = new Point2();
    interpolateInto(this, rhs, amount, result);
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Point2)) {
      return false;
    }
    Point2 that = (Point2) obj;
    return this.x == that.x && this.y == that.y;
  }

  @Override
  public int hashCode() {
    // c stays 0 before mixing, so the early steps with c have no effect; only x and y feed the
    // hash.
    int a = 0;
    int b = 0;
    int c = 0;

    a += x;
    b += y;
    // Bob Jenkins hash mixing.
    a -= b;
    a -= c;
    a ^= (c >> 13);
    b -= c;
    b -= a;
    b ^= (a << 8);
    c -= a;
    c -= b;
    c ^= (b >> 13);
    a -= b;
    a -= c;
    a ^= (c >> 12);
    b -= c;
    b -= a;
    b ^= (a << 16);
    c -= a;
    c -= b;
    c ^= (b >> 5);
    a -= b;
    a -= c;
    a ^= (c >> 3);
    b -= c;
    b -= a;
    b ^= (a << 10);
    c -= a;
    c -= b;
    c ^= (b >> 15);
    return c;
  }

  public void set(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public void set(Point2 p) {
    set(p.x, p.y);
  }

  private static void interpolateInto(Point2 lhs, Point2 rhs, float amount, Point2 result) {
    // The delta is truncated toward zero before adding, so amount 0.5 from 0 to 3 gives 1.
    result.x = (int) (amount * (rhs.x - lhs.x)) + lhs.x;
    result.y = (int) (amount * (rhs.y - lhs.y)) + lhs.y;
  }

  private int compareXY(Point2 other) {
    if (this.x == other.x) {
      // Subtraction can overflow for far-apart values and invert the order.
      return this.y - other.y;
    }
    return this.x - other.x;
  }

  /**
   * Argument order is latitude then longitude despite the name.
   */
  public static Point2 fromLngLat(double lat, double lng) {
    return new Point2(MercatorProjection.longitudeToX(lng), MercatorProjection.latitudeToY(lat));
  }

  public static boolean isRayCrossing(Point2 p0, Point2 p1, Point2 test) {
    int p0x = p0.x;
    int p0y = p0.y;
    int p1x = p1.x;
    int p1y = p1.y;
    int testX = test.x;
    int testY = test.y;

    // Only edges reaching strictly above testY count, so a vertex on the ray is counted once, not
    // twice.
    if (p0y <= testY && p1y <= testY) {
      // Neither endpoint lies beyond the test point's y value.
      return false;
    }

    // The ray runs toward decreasing x; an endpoint with x equal to testX counts as to the left.
    if (testX >= p0x && testX >= p1x) {
      // Segment entirely to the left of or at the X value.
      return false;
    }

    if (testX < p0x && testX < p1x) {
      // Segment entirely to the right of the X value.
      return false;
    }

    // Compare on which side of the segment the test point lies, taking the segment's direction
    // along x into account.
    if (p1x >= p0x) {
      // Cross products use long because int differences multiplied can reach about 2^62.
      return (long) (testX - p0x) * (p1y - p0y) > (long) (testY - p0y) * (p1x - p0x);
    } else {
      return (long) (testX - p0x) * (p1y - p0y) < (long) (testY - p0y) * (p1x - p0x);
    }
  }

  public static boolean segmentsIntersect(Point2 p0, Point2 p1, Point2 p2, Point2 p3) {
    int s1_x, s1_y, s2_x, s2_y;
    s1_x = p1.x - p0.x;
    s1_y = p1.y - p0.y;
    s2_x = p3.x - p2.x;
    s2_y = p3.y - p2.y;
    int p2_delta_p0_x = p2.x - p0.x;
    int p2_delta_p0_y = p2.y - p0.y;

    // Zero means the segments are parallel or one is degenerate.
    long st_denom = (long) s2_x * s1_y - (long) s2_y * s1_x;

    if (st_denom == 0) {
      // Segments are parallel.
      if (p2_delta_p0_x == 0 && p2_delta_p0_y == 0) {
        // p0 and p2 coincide.
        return true;
      }
      // A nonzero cross product of p0->p2 with p0->p1 means p2 is off the line through p0 and p1.
      if (p2_delta_p0_x * (long) s1_y - p2_delta_p0_y * (long) s1_x != 0) {
        // Segments are on distinct parallel lines.
        return false;
      }
      if (s1_x == 0 && s1_y == 0) {
        // p0-p1 is a single point.
        return isOnSegment(p2, p3, p0);
      }
      if (s2_x == 0 && s2_y == 0) {
        // p2-p3 is a single point.
        return isOnSegment(p0, p1, p2);
      }
      // Collinear segments overlap if an endpoint of one projects onto the other.
      return isProjectedOntoSegment(p0, p1, p2)
          || isProjectedOntoSegment(p0, p1, p3)
          || isProjectedOntoSegment(p2, p3, p0)
          || isProjectedOntoSegment(p2, p3, p1);
    }

    // s and t are the fractional positions of the intersection along each segment; both in [0, 1]
    // means they touch, endpoints included.
    double s = (double) (-p2_delta_p0_x * (long) s1_y + (long) s1_x * p2_delta_p0_y) / st_denom;
    if (s >= 0.0 && s <= 1.0) {
      double t = (double) (p2_delta_p0_x * (long) s2_y - p2_delta_p0_y * (long) s2_x) / -st_denom;
      if (t >= 0.0 && t <= 1.0) {
        return true;
      }
    }
    return false;
  }

  /** Returns true if p2 lies on the segment from p0 to p1. */
  private static boolean isOnSegment(Point2 p0, Point2 p1, Point2 p2) {
    long relativeX1 = p1.x - p0.x;
    long relativeY1 = p1.y - p0.y;
    long relativeX2 = p2.x - p0.x;
    long relativeY2 = p2.y - p0.y;
    double lengthP0P1 = Math.sqrt(relativeX1 * relativeX1 + relativeY1 * relativeY1);
    double lengthP0P2 = Math.sqrt(relativeX2 * relativeX2 + relativeY2 * relativeY2);

    // p2 is no farther than p1 and points in the same direction from p0.
    return lengthP0P2 <= lengthP0P1
        && relativeX1 * relativeY2 - relativeY1 * relativeX2 == 0
        && relativeX1 * relativeX2 + relativeY1 * relativeY2 >= 0;
  }

  private static boolean isProjectedOntoSegment(Point2 p0, Point2 p1, Point2 target) {
    long prod = (long) (p1.x - p0.x) * (long) (target.x - p0.x)
        + (long) (p1.y - p0.y) * (long) (target.y - p0.y);
    long slSq = (long) (p1.x - p0.x) * (long) (p1.x - p0.x)
        + (long) (p1.y - p0.y) * (long) (p1.y - p0.y);
    // True when the dot product lies in [0, |p1-p0|^2], i.e. target projects within the segment;
    // only valid once collinearity is known.
    return (prod >= 0 && prod <= slSq);
  }

  @Override
  public int compareTo(Object obj) {
    Point2 that = (Point2) obj;
    return compareXY(that);
  }

  @Override
  public String toString() {
    return "(" + x + "," + y + ")";
  }
}
