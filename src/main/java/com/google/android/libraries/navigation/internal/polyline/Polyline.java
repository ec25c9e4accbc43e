package com.google.android.libraries.navigation.internal.polyline;

import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.navigation.internal.base.Checks;

/**
 * A path through 2D space.
 *
 * <p>Mutable object with value semantics.
 */
public final class Polyline {

  /** Raw coordinates. Stored as x, y, x, y, ... Invalid data at the end is allowed. */
  private float[] coords;

  /** Buffer for cumulative lengths. */
  private float[] cumulativeLengths = new float[0];

  /** Whether cumulativeLengths is up to date. */
  private boolean lengthsValid = false;

  /** The number of points in the polyline. */
  public int pointCount = 0;

  public Polyline() {
    this(/* capacity= */ 16);
  }

  private Polyline(int capacity) {
    coords = ensureCapacity(capacity, new float[0]);
  }

  /**
   * Computes cumulative lengths of the Polyline. The lengths are cached until the next mutate
   * operation.
   */
  private void updateLengths() {
    if (lengthsValid) return;

    // The buffer grows but never shrinks; extra slots past pointCount hold stale values.
    if (cumulativeLengths.length < pointCount) {
      cumulativeLengths = new float[pointCount];
    }
    // Assumes at least one point; with an empty buffer this throws, so callers check pointCount
    // first.
    cumulativeLengths[0] = 0.0f;
    for (int i = 1; i < pointCount; ++i) {
      int pos = 2 * (i - 1);
      float x0 = coords[pos];
      float y0 = coords[pos + 1];
      float x1 = coords[pos + 2];
      float y1 = coords[pos + 3];
      cumulativeLengths[i] = cumulativeLengths[i - 1] + (float) Math.hypot(x1 - x0, y1 - y0);
    }
    lengthsValid = true;
  }

  /** Computes the angle of the vector from the first point to the last point. */
  public float overallBearing() {
    if (pointCount < 2) return 0.0f;

    float x0 = coords[0];
    float y0 = coords[1];
    float x1 = coords[2 * pointCount - 2];
    float y1 = coords[2 * pointCount - 1];
    return (float) Math.atan2(y1 - y0, x1 - x0);
  }

  /** Computes the total length of the Polyline. */
  public float getLength() {
    if (pointCount < 2) return 0.0f;

    updateLengths();
    return cumulativeLengths[pointCount - 1];
  }

  /**
   * Finds the point at the given distance along the path, interpolating within a segment,
   * stores the result in p, and returns the index of the segment's first point.
   */
  private int pointAtDistance(float distance, Vec2 p) {
    updateLengths();
    int i;
    // Stops at the first segment whose end is at or beyond the distance, and never goes past the
    // last segment, so distances beyond the length extrapolate along the last segment.
    for (i = 0; i < (pointCount - 2); ++i) {
      if (!(cumulativeLengths[i + 1] < distance)) {
        break;
      }
    }
    float dx = cumulativeLengths[i + 1] - cumulativeLengths[i];
    // A zero-length segment yields its first point.
    float t = dx > 0.0f ? (distance - cumulativeLengths[i]) / dx : 0.0f;
    int pos = i * 2;
    float x0 = coords[pos];
    float y0 = coords[pos + 1];
    float x1 = coords[pos + 2];
    float y1 = coords[pos + 3];
    p.setXY((x1 - x0) * t + x0, (y1 - y0) * t + y0);
    return i;
  }

  /** Clears the Polyline. */
  public void clear() {
    pointCount = 0;
    lengthsValid = false;
  }

  /** Finds the point at the given fraction of the length and stores it in the given Vec2 object. */
  public int pointAtFraction(float fraction, Vec2 p) {
    if (pointCount < 2) return 0;

    if (fraction <= 0.0f) {
      pointAt(0, p);
      return 0;
    }
    if (fraction >= 1.0f) {
      pointAt(pointCount - 1, p);
      // Returns the index of the last segment, not of the last point.
      return pointCount - 2;
    }
    float length = getLength();
    return pointAtDistance(fraction * length, p);
  }

  /** Returns the point with given index and stores it in the given Vec2 object. */
  public Vec2 pointAt(int index, Vec2 p) {
    int pos = index * 2;
    p.setXY(coords[pos], coords[pos + 1]);
    return p;
  }

  /** Ensures that the coordinate buffer can hold at least the given number of points. */
  public void reserve(int pointCapacity) {
    coords = ensureCapacity(pointCapacity, coords);
  }

  /**
   * Computes and returns the vector of the index-th segment, sets the results in the given Vec2
   * object.
   */
  public Vec2 segmentVector(int index, Vec2 vector) {
    // Valid indices run from 0 to pointCount - 2.
    Checks.checkIndex(index, pointCount - 1, "index");

    int pos = 2 * index;
    float x0 = coords[pos];
    float y0 = coords[pos + 1];
    vector.setXY(coords[pos + 2] - x0, coords[pos + 3] - y0);
    return vector;
  }

  /**
   * Returns the length of the index-th segment.
   *
   * <p>Aborts with exception if index is out of bounds.
   */
  public float segmentLength(int index) {
    Checks.checkIndex(index, pointCount - 1, "index");
    updateLengths();
    return cumulativeLengths[index + 1] - cumulativeLengths[index];
  }

  /** Adds a point with x and y coordinates to the Polyline. */
  public void addPoint(float x, float y) {
    reserve(pointCount + 1);
    coords[pointCount * 2] = x;
    coords[pointCount * 2 + 1] = y;
    ++pointCount;
    lengthsValid = false;
  }

  /** Reverses the Polyline. */
  public void reverse() {
    // Swaps pairs from both ends inward; with an odd count the middle point stays in place.
    for (int i = 0; i < pointCount / 2; ++i) {
      int i1 = i * 2;
      int i2 = (pointCount - i - 1) * 2;
      float x = coords[i1];
      float y = coords[i1 + 1];
      coords[i1] = coords[i2];
      coords[i1 + 1] = coords[i2 + 1];
      coords[i2] = x;
      coords[i2 + 1] = y;
    }
    lengthsValid = false;
  }

  /**
   * Trims the Polyline to the range between two arc lengths.
   *
   * <p>The end points of the range are stored in out0 and out1, using |scratch| as temp storage.
   * Nothing changes if there are fewer than two points or end is not after begin.
   *
   * <p>Modifies this.
   */
  public void extractRange(Vec2 out0, Vec2 out1, Vec2 scratch, float begin, float end) {
    if (pointCount < 2) {
      return;
    }
    if (end <= begin) {
      return;
    }
    // Both end points are found before coords is overwritten below, since the search reads the
    // current coordinates.
    int src = pointAtDistance(begin, out0);
    int destCount = pointAtDistance(end, out1);
    pointAt(destCount, scratch);
    // When out1 lands exactly on the segment's first point, that point is not copied again as an
    // interior point.
    if (!scratch.equals(out1)) {
      ++destCount;
    }
    // The range start replaces the first point; interior points then move down in place, which
    // works because dst never runs ahead of i.
    coords[0] = out0.x;
    coords[1] = out0.y;
    int dst = 1;
    for (int i = src + 1; i < destCount; ++i) {
      coords[dst * 2] = coords[i * 2];
      coords[dst * 2 + 1] = coords[i * 2 + 1];
      ++dst;
    }
    coords[dst * 2] = out1.x;
    coords[dst * 2 + 1] = out1.y;
    pointCount = dst + 1;
    lengthsValid = false;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof Polyline)) return false;

    Polyline lhs = (Polyline) other;
    if (pointCount != lhs.pointCount) {
      return false;
    }
    // Compares only the live coordinates, leaving stale buffer contents out of equality.
    for (int i = 0; i < pointCount * 2; ++i) {
      if (coords[i] != lhs.coords[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    for (int i = 0; i < pointCount * 2; ++i) {
      int bits = Float.floatToIntBits(coords[i] + 0.0f);
      // Folds the high bits into the low bits, matching Java's long hash pattern, over only the
      // live coordinates.
      int elementHash = bits ^ (bits >>> 16);
      hash = hash * 31 + elementHash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("{");
    for (int i = 0; i < pointCount; ++i) {
      float x = coords[i * 2];
      float y = coords[i * 2 + 1];
      sb.append("(");
      sb.append(x);
      sb.append(",");
      sb.append(y);
      sb.append(")");
      if (i < pointCount - 1) {
        sb.append(" ");
      }
    }
    sb.append("}");
    return sb.toString();
  }

  /** Ensures that |coords| can hold at least 2*|capacity| values. */
  private static float[] ensureCapacity(int pointCapacity, float[] coords) {
    int coordCapacity = coords.length / 2;
    if (coordCapacity < pointCapacity) {
      // At least doubles the capacity, so repeated addPoint calls take amortized constant time; 16
      // points become 32, then 64.
      float[] newcoords = new float[2 * Math.max(2 * coordCapacity, pointCapacity)];
      if (coords.length != 0) {
        System.arraycopy(coords, 0, newcoords, 0, coords.length);
      }
      coords = newcoords;
    }
    return coords;
  }
}
