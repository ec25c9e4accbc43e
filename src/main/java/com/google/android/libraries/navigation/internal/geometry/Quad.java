package com.google.android.libraries.navigation.internal.geometry;

import java.util.Arrays;

/**
 * A quad represents a region on the plane defined by four points, for which we can tell if a
 * line segment touches it.
 */
public final class Quad extends Shape {
  private final Point2[] vertices;

  /**
   * The vertex array is stored by reference, so the caller must not change it afterwards.
   */
  private Quad(Point2[] vertices) {
    this.vertices = vertices;
    // The computed box is discarded; this only fails fast on an empty vertex array.
    BoundingBox.fromPoints(vertices);
  }

  public static Quad create(Point2 p1, Point2 p2, Point2 p3, Point2 p4) {
    // p3 and p4 are swapped so the edges run p1, p2, p4, p3; the arguments are expected in an
    // order where p1 and p4 are diagonal.
    return new Quad(new Point2[] {p1, p2, p4, p3});
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof Quad) {
      Quad instance = (Quad) other;
      return Arrays.equals(vertices, instance.vertices);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(vertices);
  }

  @Override
  public String toString() {
    return "["
        + vertices[0]
        + ","
        + vertices[1]
        + ","
        + vertices[2]
        + ","
        + vertices[3]
        + "]";
  }

  /**
   * Exactly one crossing is required rather than an odd count; with four edges and a convex quad
   * this matches even-odd parity.
   */
  private boolean isInside(Point2 p) {
    int numCrossings = 0;
    if (Point2.isRayCrossing(vertices[0], vertices[1], p)) {
      numCrossings++;
    }

    if (Point2.isRayCrossing(vertices[1], vertices[2], p)) {
      numCrossings++;
    }

    if (Point2.isRayCrossing(vertices[2], vertices[3], p)) {
      numCrossings++;
    }

    if (Point2.isRayCrossing(vertices[3], vertices[0], p)) {
      numCrossings++;
    }

    // The point counts as inside when a ray from it crosses exactly one edge.
    return (numCrossings == 1);
  }

  public boolean intersects(Point2 p, Point2 q) {
    // A segment touches the quad if either endpoint is inside or it crosses any of the four edges.
    return isInside(p)
        || isInside(q)
        || Point2.segmentsIntersect(p, q, vertices[0], vertices[1])
        || Point2.segmentsIntersect(p, q, vertices[1], vertices[2])
        || Point2.segmentsIntersect(p, q, vertices[2], vertices[3])
        || Point2.segmentsIntersect(p, q, vertices[3], vertices[0]);
  }
}
