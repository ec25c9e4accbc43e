/*
 * Computes the smallest axis-aligned rectangle around integer points, from either a Polyline's
 * packed coordinates or a Point2 array, by scanning for each axis's minimum and maximum. contains
 * tests a point inclusively against both corners, and equality and hashing compare both corners.
 */
package com.google.android.libraries.navigation.internal.geometry;

/** An axis-aligned bounding box on the 2D plane. */
public final class BoundingBox extends Shape {
  private Point2 min;
  private Point2 max;

  public BoundingBox(Point2 min, Point2 max) {
    this.min = min;
    this.max = max;
  }

  /**
   * The polyline needs at least one vertex, because getPoint(0) reads coords[0] before any check.
   */
  public static BoundingBox fromPolyline(Polyline polyline) {
    Point2 temp = polyline.getPoint(0);
    int xMin = temp.x;
    int xMax = temp.x;
    int yMin = temp.y;
    int yMax = temp.y;

    // coords.length / 2 counts vertices, and an odd trailing value is ignored.
    for (int i = 1; i < polyline.coords.length / 2; i++) {
      polyline.copyPoint(i, temp);
      if (temp.x < xMin) {
        xMin = temp.x;
      }
      if (temp.x > xMax) {
        xMax = temp.x;
      }
      if (temp.y < yMin) {
        yMin = temp.y;
      }
      if (temp.y > yMax) {
        yMax = temp.y;
      }
    }
    // temp is a fresh Point2 from getPoint, so reusing it as the min corner shares nothing with
    // the polyline.
    temp.set(xMin, yMin);
    return new BoundingBox(temp, new Point2(xMax, yMax));
  }

  /**
   * The array must be non-empty. For example, (3,1) and (0,5) give min (0,1) and max (3,5).
   */
  public static BoundingBox fromPoints(Point2[] points) {
    int xMin = points[0].x, xMax = points[0].x, yMin = points[0].y, yMax = points[0].y;
    for (int i = 1; i < points.length; i++) {
      Point2 vertex = points[i];
      if (vertex.x < xMin) {
        xMin = vertex.x;
      }
      if (vertex.x > xMax) {
        xMax = vertex.x;
      }
      if (vertex.y < yMin) {
        yMin = vertex.y;
      }
      if (vertex.y > yMax) {
        yMax = vertex.y;
      }
    }
    return new BoundingBox(new Point2(xMin, yMin), new Point2(xMax, yMax));
  }

  /**
   * Points on an edge count as inside, so box [(0,0),(2,2)] contains (2,0).
   */
  public boolean contains(Point2 p) {
    return p.x >= min.x && p.x <= max.x
        && p.y >= min.y && p.y <= max.y;
  }

  @Override
  public int hashCode() {
    int prime = 31;
    int result = prime + max.hashCode();
    return prime * result + min.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof BoundingBox) {
      BoundingBox other = (BoundingBox) obj;
      if (other.max.equals(this.max) && other.min.equals(this.min)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    return "[" + min + ", " + max + "]";
  }
}
