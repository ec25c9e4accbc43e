package com.google.android.libraries.navigation.internal.geometry;

import androidx.annotation.VisibleForTesting;

import java.util.Arrays;

/** A polyline represents a chain of line segments defined by a sequence of two-dimensional points. */
public final class Polyline {

  /** The packed vertex data of the polyline geometry. */
  public final int[] coords;

  /**
   * Never read or written here.
   */
  private volatile float cachedAngle = -1f;

  /**
   * Computed lazily without locking; racing threads may each build an equal box, which is
   * harmless.
   */
  private volatile BoundingBox bounds;

  private Polyline(int[] coords) {
    this.coords = coords;
  }

  /**
   * Points are stored as interleaved x, y pairs, so point i occupies coords[2i] and coords[2i+1].
   */
  public Point2 getPoint(int i) {
    int coordinateIndex = i * 2;
    return new Point2(coords[coordinateIndex], coords[coordinateIndex + 1]);
  }

  public void copyPoint(int index, Point2 target) {
    int coordinateIndex = index * 2;
    target.x = coords[coordinateIndex];
    target.y = coords[coordinateIndex + 1];
  }

  /**
   * Throws on an empty polyline because the index becomes -2.
   */
  public Point2 getLastPoint() {
    int coordinateIndex = coords.length - 2;
    return new Point2(coords[coordinateIndex], coords[coordinateIndex + 1]);
  }

  public boolean isClosed() {
    // The length check guards the last-element reads; a single point counts as closed.
    return 0 < coords.length
        && coords[0] == coords[coords.length - 2]
        && coords[1] == coords[coords.length - 1];
  }

  /**
   * Skips zero-length segments; throws when fewer than two distinct consecutive vertices exist.
   */
  public float firstSegmentAngle() {
    int numVertices = coords.length / 2;

    for (int segmentStart = 0; segmentStart + 1 < numVertices; segmentStart++) {
      if (!equalVertices(segmentStart, segmentStart + 1)) {
        return segmentAngle(segmentStart);
      }
    }
    throw new IllegalStateException("all segments are degenerate");
  }

  public float lastSegmentAngle() {
    for (int segmentStart = coords.length / 2 - 2; segmentStart >= 0; segmentStart--) {
      if (!equalVertices(segmentStart, segmentStart + 1)) {
        return segmentAngle(segmentStart);
      }
    }
    throw new IllegalStateException("all segments are degenerate");
  }

  /**
   * Angle in radians of the segment from the vertex at index to the vertex at index + 1.
   */
  @VisibleForTesting
  private float segmentAngle(int index) {
    int offset = index * 2;
    // Int subtraction can overflow for points more than 2^31 apart; world coordinates stay within
    // range.
    int relativeX = coords[offset + 2] - coords[offset];
    int relativeY = coords[offset + 3] - coords[offset + 1];

    return (float) Math.atan2((float) relativeY, (float) relativeX);
  }

  private boolean equalVertices(int index1, int index2) {
    int vertexOffset1 = index1 * 2;
    int vertexOffset2 = index2 * 2;
    return coords[vertexOffset1] == coords[vertexOffset2]
        && coords[vertexOffset1 + 1] == coords[vertexOffset2 + 1];
  }

  public static Polyline of(int[] coords) {
    return new Polyline(coords);
  }

  private BoundingBox getBounds() {
    if (bounds == null) {
      int numVertices = coords.length / 2;
      if (numVertices > 0) {
        bounds = BoundingBox.fromPolyline(this);
      } else {
        // An empty polyline gets a degenerate box at the origin.
        bounds = new BoundingBox(new Point2(), new Point2());
      }
    }
    return bounds;
  }

  public boolean intersects(Quad quad) {
    int numVertices = coords.length / 2;
    if (numVertices <= 1) {
      return false;
    }
    // Two reused points avoid allocating per segment; p trails q by one vertex.
    Point2 p = new Point2();
    copyPoint(0, p);
    Point2 q = new Point2();
    for (int i = 1; i < numVertices; i++) {
      copyPoint(i, q);
      if (quad.intersects(p, q)) {
        return true;
      }
      p.set(q);
    }
    return false;
  }

  /**
   * Even-odd point-in-polygon test treating the vertices as a ring; needs at least two vertices.
   */
  public boolean containsPoint(Point2 inputPoint) {
    int numVertices = coords.length / 2;
    if (numVertices > 1) {
      // Quick rejection using the bounding box.
      BoundingBox boundingBox = getBounds();
      if (boundingBox.contains(inputPoint)) {
        // Edges are walked starting from the segment that closes the ring. When the polyline is
        // already closed, its repeated last vertex is skipped.
        int vertexCount;
        Point2 inputPoint1;
        if (isClosed()) {
          // Drops the duplicate closing vertex so that edge is not counted twice.
          vertexCount = numVertices - 1;
          // Starting from the final vertex makes the first edge the one that closes the ring.
          inputPoint1 = getPoint(vertexCount - 1);
        } else {
          vertexCount = numVertices;
          inputPoint1 = getLastPoint();
        }
        Point2 outputPoint1 = new Point2();
        int crossingCount = 0;
        // Count how many edges a ray from inputPoint crosses.
        for (int i = 0; i < vertexCount; i++) {
          copyPoint(i, outputPoint1);
          if (Point2.isRayCrossing(inputPoint1, outputPoint1, inputPoint)) {
            crossingCount++;
          }
          inputPoint1.set(outputPoint1);
        }
        // If there was an even number of crossings, the target is outside the polygon.
        return ((crossingCount & 1) == 1);
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(coords);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Polyline) {
      Polyline that = (Polyline) obj;
      return Arrays.equals(coords, that.coords);
    }
    return false;
  }
}
