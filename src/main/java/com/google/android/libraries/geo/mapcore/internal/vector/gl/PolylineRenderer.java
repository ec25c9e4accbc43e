/*
 * Turns map polylines into vertex and triangle data written through a LogUtils sink.
 * drawFloatPolyline and drawIndexedStroke wrap their coordinates in a PointSequence and pass it to
 * drawStroke. drawStroke walks the points, keeping style in a StrokeContext and the current three
 * points in a SegmentState, and emits a start piece, one join per interior point from
 * emitSegmentCaps, then an end piece; emitStrokeVertex packs every vertex. drawPolylineSegments
 * builds simpler per-segment quads with explicit triangles, and drawDashedPath places square
 * markers at spaced distances along a path. Several methods borrow scratch vectors from the
 * per-thread Vec2Pool and return them with release before they exit, and the drawing entry points
 * end with log.finish once they pass their input checks.
 */
package com.google.android.libraries.geo.mapcore.internal.vector.gl;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.geo.mapcore.api.model.Vec2Pool;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.logging.Logger2;

/** Utility class for building the vertices of polylines and path markers. */
public class PolylineRenderer {

  private static final Logger2 logger = Logger2.forName("com/google/android/libraries/geo/mapcore/internal/vector/gl/b");

  /** Coordinate slots of the end cap vertices. */
  private static final int[] capIndices = {
    CoordSlot.ONE_COORD_START.index,
    CoordSlot.ZERO_COORD_START.index,
    CoordSlot.ONE_COORD_END.index,
    CoordSlot.ZERO_COORD_END.index
  };

  /** Coordinate slots of the start cap vertices. */
  private static final int lineIndices[] = {
    CoordSlot.ONE_COORD_END.index,
    CoordSlot.ZERO_COORD_END.index,
    CoordSlot.ONE_COORD_START.index,
    CoordSlot.ZERO_COORD_START.index
  };

  /** Coordinate slots used for miter, round and bevel joins. */
  private static final int[] flatCapIndices = {
    CoordSlot.ONE_COORD_NONE.index,
    CoordSlot.ZERO_COORD_NONE.index,
    CoordSlot.HALF_COORD_NONE.index,
    CoordSlot.ONE_COORD_NONE.index,
    CoordSlot.ZERO_COORD_NONE.index
  };

  /** Coordinate slots used for joins drawn directly at the miter point. */
  private static final int[] flatIndices = {
    CoordSlot.ONE_COORD_NONE.index, CoordSlot.ZERO_COORD_NONE.index
  };

  /** Mutable state while walking the points of a stroke. */
  private static final class SegmentState {
    /**
     * Index into the per-entry style arrays of StrokeContext (offsetIndices, alphaValues,
     * colorCodes); emitSegmentCaps advances it when a join reaches endIndex.
     */
    public int segIndex;
    /**
     * Point index, not coordinate index, at which the current style entry ends; taken from the
     * stop array or, past its end, the point count.
     */
    public int endIndex;
    /**
     * Three consecutive points of the walk: pointA before the corner, pointB the corner being
     * joined, pointC the next point; emitSegmentCaps shifts them down by one after each join.
     */
    public Vec2 pointA = new Vec2();
    public Vec2 pointB = new Vec2();
    public Vec2 pointC = new Vec2();
    /**
     * Normal of the segment from pointA to pointB, length 255 after updateNormal or
     * emitSegmentCaps.
     */
    public Vec2 offsetPrev = new Vec2();
    /**
     * Normal of the segment from pointB to pointC, also length 255; becomes offsetPrev after each
     * join.
     */
    public Vec2 offsetNext = new Vec2();
    /**
     * Holds the sum of the two normals while a join is tested, then the miter vector computed from
     * them.
     */
    public Vec2 normalCache = new Vec2();
    /**
     * pointB minus pointA, the incoming segment; its length is added to distance for the last
     * segment.
     */
    public Vec2 direction = new Vec2();
    /**
     * pointC minus pointB, the outgoing segment; copied into direction at the end of each join.
     */
    public Vec2 normalScaled = new Vec2();
    /**
     * Point index of pointB; drawStroke sets it to 1 before the interior loop and increments it
     * after each join, and emitSegmentCaps uses it to index cumulative lengths.
     */
    public int segmentStep;
    /**
     * Cumulative path length at pointB, and at the last point once the end piece is drawn.
     */
    public float distance;
    private final StrokeContext owner;
    private final float maxLength;

    SegmentState(StrokeContext owner, float maxLength) {
      this.owner = owner;
      // maxLength is always 255, whatever value the caller passes.
      this.maxLength = 255.0F;
    }

    /**
     * Sets direction to pointB minus pointA and offsetPrev to its perpendicular scaled to
     * maxLength; pointA and pointB must be loaded first.
     */
    final void updateNormal() {
      Vec2.subtract(pointB, pointA, direction);
      // With wrapping on, a difference across the seam of wrapCoordinate is taken the short way
      // round, e.g. an x step of 1.07e9 becomes a small negative one.
      if (owner.wrapAngles) direction.x = PolylineRenderer.wrapCoordinate(direction.x);
      Vec2.perpendicular(direction, offsetPrev);
      Vec2.scale(Vec2.normalize(offsetPrev, offsetPrev), maxLength, offsetPrev);
    }
  }

  /** Style and source data of one stroke. */
  private static final class StrokeContext {
    /**
     * Texture range packed by packColor, or null when no range was given; selects the textured
     * vertex variants in emitStrokeVertex.
     */
    public PackedColor packedRange;
    public PointSequence source;
    /**
     * Cap modes for each end and the join mode; isCapType decides the cap modes and arcPoints
     * interprets the join mode.
     */
    public int startMode;
    public int endMode;
    public int joinMode;
    /**
     * Point indices at which each style entry ends, one per entry except the last, which runs to
     * pointCount.
     */
    public int[] offsetIndices;
    /**
     * Number of points, half the sequence size.
     */
    public int pointCount;
    /**
     * Dashed strokes get a zero lateral offset and never use the flat miter join.
     */
    public boolean dashed;
    /**
     * Chooses the compact vertex format, where distance is packed together with the normal, and
     * plain slot numbers at a capped end.
     */
    public boolean fillMode;
    /**
     * True when the first and last points coincide; suppresses caps and adds a closing join at the
     * end.
     */
    public boolean isClosed;
    /**
     * When set, x differences between points are wrapped before lengths and normals are computed.
     */
    public boolean wrapAngles;
    /**
     * Precomputed bytes 1 and 2 of the vertex color word, used when the sink does not ask for
     * per-vertex progress.
     */
    public int packedColor;
    /**
     * Per style entry, the lateral offset applied to vertex positions through
     * VertexParams.offsetValue.
     */
    public float[] alphaValues;
    public int styleBits;
    /**
     * Per style entry, the value whose low byte becomes the vertex color index.
     */
    public int colorCodes[];

    /**
     * Arguments are bound under other names: searchStart receives the color bits, lengths the stop
     * array, indices the color codes and fractions the offsets; segmentFlags is the sink's flags
     * word.
     */
    StrokeContext(
        PointSequence source,
        int segmentFlags,
        int styleBits,
        int searchStart,
        float[] packedRange,
        int[] lengths,
        int[] indices,
        float[] fractions) {
      this.source = source;
      this.styleBits = styleBits;
      this.offsetIndices = lengths;
      this.colorCodes = indices;
      this.alphaValues = fractions;
      // Bit 0x40 of the flags picks the compact vertex format.
      this.fillMode = (segmentFlags & 0x40) != 0;
      // Style bits go to byte 1 and color bits to byte 2, each cut to 8 bits; e.g. styleBits 3 and
      // color bits 5 give 0x00050300.
      this.packedColor = styleBits << 8 & 0xFF00 | searchStart << 16 & 0xFF0000;
      if (packedRange == null) {
        this.packedRange = null;
      } else {
        this.packedRange = PolylineRenderer.packColor(packedRange);
      }
      // Bit 1 of the flags marks a dashed stroke.
      this.dashed = (segmentFlags & 1) != 0;
      this.pointCount = source.size() / 2;
      // isSamePoint compares single coordinate values, so x of the first point is checked against
      // x of the last and y against y.
      this.isClosed =
          (source.isSamePoint(0, source.size() - 2)
              && source.isSamePoint(1, source.size() - 2 + 1));
    }
  }

  /**
   * Two 32-bit words holding the high and low bytes of four 16-bit values, as produced by
   * packColor.
   */
  private static final class PackedColor {
    public int packedHigh;
    public int packedLow;

    PackedColor(int packedHigh, int packedLow) {
      this.packedHigh = packedHigh;
      this.packedLow = packedLow;
    }
  }

  /**
   * Style values copied into each vertex: colorIndex (low byte used), progress as the fraction of
   * the current style entry covered, span as that entry's length, offsetValue as the lateral
   * offset, and start as the cumulative distance where the entry begins.
   */
  private static final class VertexParams {
    public int colorIndex;
    public float progress;
    public float span;
    public float offsetValue;
    public float start;

    VertexParams(int cursor) {
      colorIndex = cursor;
    }

    /**
     * Copy used to keep the finishing entry's values for the first vertices of a join after params
     * has moved on to the next entry.
     */
    VertexParams(VertexParams base) {
      colorIndex = base.colorIndex;
      progress = base.progress;
      span = base.span;
      offsetValue = base.offsetValue;
      start = base.start;
    }
  }

  /**
   * Reusable temporaries for one stroke: tmpA takes scaled lateral offsets, tmpB negated normals,
   * sums and projection work, tmpC projection work, and tmpD miter or closing-join positions.
   */
  private static final class ScratchPoints {
    public Vec2 tmpA = new Vec2();
    public Vec2 tmpB = new Vec2();
    public Vec2 tmpC = new Vec2();
    public Vec2 tmpD = new Vec2();

    ScratchPoints() {}
  }

  /**
   * Vertex slot numbers written into the top byte of the color word; at a capped end in the
   * non-compact format selectOffset adds 8 to them.
   */
  private enum CoordSlot {
    ZERO_COORD_END(0),
    ONE_COORD_END(1),
    ZERO_COORD_START(2),
    ONE_COORD_START(3),
    ZERO_COORD_NONE(4),
    ONE_COORD_NONE(5),
    HALF_COORD_NONE(6);

    public final int index;

    CoordSlot(int index) {
      this.index = index;
    }
  }

  /**
   * Maps a value of plus or minus NORMAL_RANGE onto plus or minus 0.5, so adding 0.5 gives the [0,
   * 1] range used by toByteUnit and toShortUnit.
   */
  private static final float texelScale = 0.5f / GeometryUtil.NORMAL_RANGE;

  /** Returns the angle between 2 vectors in the range (-PI, PI]. */
  private static float angleBetween(Vec2 v1, Vec2 v2) {
    // atan2 of the cross product (orientation around zero) and the dot product gives the signed
    // turn from v1 to v2; perpendicular vectors give plus or minus PI/2, parallel ones 0.
    return (float) Math.atan2(Vec2.orientation(Vec2.ZERO, v1, v2), v1.dot(v2));
  }

  /** Clamps the value to [-131068, 131068] and maps it onto [0, 65535]. */
  private static int encodeClamped(float f) {
    // Keeps the sign so clamping limits only the magnitude; e.g. -200000 clamps to -131068 and
    // maps to 0, 0 maps to 32767 and 131068 to 65534.
    double sign = f >= 0 ? 1.0 : -1.0;

    double absolute = sign * Math.min(f * sign, 131068.0);
    double offset = (absolute + 131068.0) * 0.25;

    // The outer min guards the top end; the largest clamped input already gives 65534.
    return (int) Math.min(65535.0, offset);
  }

  /** Returns the projection of (p2 - p0) onto (p1 - p0), as a fraction of the length of the latter. */
  private static float projectOntoNormal(
      Vec2 p0, Vec2 p1, Vec2 p2, Vec2 scratch1, Vec2 scratch2) {
    // Dividing by the squared length of p1 - p0 gives the fraction directly: a point halfway along
    // that segment gives 0.5, one behind p0 a negative value.
    Vec2.subtract(p1, p0, scratch1);
    Vec2.subtract(p2, p0, scratch2);

    return scratch2.dot(scratch1) / scratch1.dot(scratch1);
  }

  /** Returns the normalized sum of the two vectors, scaled by 255 / cos(angle / 2). */
  private static Vec2 miterOffset(Vec2 v1, Vec2 v2) {
    Vec2 sum = new Vec2();
    Vec2.add(v1, v2, sum);

    double alpha = Math.abs(255.0 / Math.cos(angleBetween(v1, v2) / 2.0f));
    Vec2 normalized = Vec2.normalize(sum, sum);
    return Vec2.scale(normalized, (float) alpha, normalized);
  }

  /**
   * Packs the vector into the two high bytes and the clamped product of {@code z} and {@code w}
   * into the low 16 bits.
   */
  private static int packSegmentColor(Vec2 vec, float z, float w) {
    // Low 16 bits hold the clamped product of distance and scale; bytes 2 and 3 hold x and y of
    // the vector via toByteUnit, so a zero vector gives 0x7F7F in the top half.
    int low = encodeClamped(w * z);
    int high = toByteUnit(vec.y) << 24 & 0xFF000000;

    return toByteUnit(vec.x) << 16 & 0x00FF0000 | high | low;
  }

  /** Rescales the vector to length 'mag'. */
  private static Vec2 scaleToLength(Vec2 v, float mag, Vec2 result) {
    // A zero target length gives a zero vector; a zero input is copied unchanged, since it has no
    // direction. Example: (3, 4) with mag 10 gives (6, 8).
    if (mag == 0) {
      return result.setXY(0, 0);
    }

    float length = v.length();
    if (length == 0) {
      return result.setFrom(v);
    }
    return Vec2.scale(v, mag / length, result);
  }

  /** Draws polyline segments for a polyline with the specified information. */
  static void drawPolylineSegments(
      int[] indices,
      int indexStart,
      float alpha,
      int drawOffsetX,
      int drawOffsetY,
      float rowScale,
      float constantDistance,
      boolean useDistance,
      LogUtils log) {
    // indexStart is the number of points in indices, stored as x,y pairs; fewer than two points
    // draw nothing and skip finish.
    if (indexStart <= 1) {
      return;
    }

    // Vertex number of the first vertex this call emits; the triangle indices below count on each
    // segment's five vertices following it in order.
    int baseIndex = log.vertexBase;

    // All positions are made relative to the draw offset before they are emitted.
    IntPoint3 offsetVec = new IntPoint3(drawOffsetX, drawOffsetY);
    IntPoint3 startPos = new IntPoint3(indices[0], indices[1]);
    IntPoint3 vec1Buf = new IntPoint3();
    IntPoint3 vec2Buf = new IntPoint3();
    IntPoint3 vec3Buf = new IntPoint3();
    IntPoint3 vec4Buf = new IntPoint3();
    IntPoint3 normalBuf = new IntPoint3();
    IntPoint3 pointN = new IntPoint3();
    IntPoint3 pointP = new IntPoint3();
    IntPoint3 pointO = new IntPoint3();
    IntPoint3 pointQ = new IntPoint3();

    IntPoint3.subtract(startPos, offsetVec, startPos);

    float cursor = 0f;
    for (int index = 1; index < indexStart; index++) {
      int pairIndex = index * 2;
      vec1Buf.setXY(indices[pairIndex], indices[pairIndex + 1]);
      IntPoint3.subtract(vec1Buf, offsetVec, vec1Buf);
      IntPoint3.subtract(vec1Buf, startPos, vec3Buf);
      // Segment length in coordinate units, used both for the normal scale and the running
      // distance.
      float magnitude = (float) Math.hypot(vec3Buf.x, vec3Buf.y);

      // A zero-length segment has no direction, so a horizontal normal of length alpha is used.
      if (magnitude == 0) {
        normalBuf.setXY((int) alpha, 0);
      } else {
        // Rotates the segment a quarter turn and scales it to length alpha, truncating to int;
        // e.g. a step (10, 0) with alpha 4 gives (0, 10) and then (0, 4).
        perpendicularOf(vec3Buf, normalBuf);

        Vec2 converted = new Vec2(normalBuf.x, normalBuf.y);
        float scale = alpha / magnitude;
        Vec2.scale(converted, scale, converted);

        normalBuf.setXY((int) converted.x, (int) converted.y);
      }

      // With useDistance, the two ends carry the cumulative length times rowScale; e.g. segment
      // lengths 10 and 20 with rowScale 0.5 give 0 to 5 and then 5 to 15. Otherwise both ends
      // carry constantDistance.
      float leadingValue = useDistance ? cursor : constantDistance;
      cursor += magnitude * rowScale;
      float trailingValue = useDistance ? cursor : constantDistance;

      // Corners of the segment's quad: pointN and pointP on either side of its start, pointO and
      // pointQ on either side of its end.
      IntPoint3.subtract(startPos, normalBuf, pointN);
      IntPoint3.add(startPos, normalBuf, pointP);
      IntPoint3.subtract(vec1Buf, normalBuf, pointO);
      IntPoint3.add(vec1Buf, normalBuf, pointQ);

      // Five vertices per segment in fixed order: start +normal, start -normal, end -normal, end
      // +normal, and the end point itself with across-coordinate 0.5, used as the center of corner
      // wedges.
      log.emitQuadPoint(pointP, 0.0f, leadingValue);
      log.emitQuadPoint(pointN, 1.0f, leadingValue);
      log.emitQuadPoint(pointO, 1.0f, trailingValue);
      log.emitQuadPoint(pointQ, 0.0f, trailingValue);
      log.emitQuadPoint(vec1Buf, 0.5f, trailingValue);

      startPos.setFrom(vec1Buf);
    }

    // Each segment's quad is split into two triangles over its first four vertices.
    int segments = indexStart - 1;
    for (int i = 0; i < segments; ++i) {
      int start = baseIndex + i * 5;
      log.emitTriangle(start, start + 1, start + 2);
      log.emitTriangle(start, start + 2, start + 3);
    }

    // Fills the wedge at each interior corner between segment j and j+1, using segment j's end
    // center (offset 4) and the side vertex of both segments on the outer side of the turn, chosen
    // by the sign of the cross product of the two edges.
    for (int j = 0; j < segments - 1; ++j) {
      int vertex = j * 2;
      // These raw indices are not shifted by the draw offset; differences and orientation do not
      // depend on it.
      startPos.setXY(indices[vertex], indices[vertex + 1]);
      vec1Buf.setXY(indices[vertex + 2], indices[vertex + 3]);
      vec2Buf.setXY(indices[vertex + 4], indices[vertex + 5]);

      IntPoint3.subtract(vec1Buf, startPos, vec3Buf);
      IntPoint3.subtract(vec2Buf, vec1Buf, vec4Buf);

      Vec2 edgeSum = new Vec2(vec3Buf.x, vec3Buf.y);
      Vec2 edgeDiff = new Vec2(vec4Buf.x, vec4Buf.y);
      boolean ccw = Vec2.orientation(Vec2.ZERO, edgeSum, edgeDiff) > 0;

      int triStart = baseIndex + j * 5;
      if (ccw) {
        log.emitTriangle(triStart + 2, triStart + 6, triStart + 4);
      } else {
        log.emitTriangle(triStart + 3, triStart + 4, triStart + 5);
      }
    }

    // A ring whose first and last points match gets one more wedge between the last segment and
    // the first, built like the corner wedges but with the first segment's start vertices.
    if (indices[0] == indices[indexStart * 2 - 2]
        && indices[1] == indices[indexStart * 2 - 2 + 1]) {
      startPos.setXY(indices[indexStart * 2 - 2], indices[indexStart * 2 - 2 + 1]);
      vec1Buf.setXY(indices[0], indices[1]);
      vec2Buf.setXY(indices[2], indices[3]);
      IntPoint3.subtract(vec1Buf, startPos, vec3Buf);
      IntPoint3.subtract(vec2Buf, vec1Buf, vec4Buf);

      Vec2 edgeSum = new Vec2(vec3Buf.x, vec3Buf.y);
      Vec2 edgeDiff = new Vec2(vec4Buf.x, vec4Buf.y);

      boolean ccw = Vec2.orientation(Vec2.ZERO, edgeSum, edgeDiff) > 0;
      int capIndex = baseIndex + (segments - 1) * 5;

      if (ccw) {
        log.emitTriangle(capIndex + 2, 1 + baseIndex, capIndex + 4);
      } else {
        log.emitTriangle(capIndex + 3, capIndex + 4, baseIndex);
      }
    }

    log.finish();
  }

  /** Computes cumulative lengths of the provided shape. */
  private static float[] computeCumulativeLengths(
      PointSequence points, boolean wrapAngles, float startDistance) {
    // lengths[i] is startDistance plus the path length up to point i; e.g. points (0,0), (3,4),
    // (3,10) with startDistance 2 give 2, 7, 13. At least one point is required for lengths[0].
    int pointCount = points.size() / 2;
    float[] lengths = new float[pointCount];
    lengths[0] = startDistance;

    Vec2 p0 = new Vec2();
    Vec2 p1 = new Vec2();

    for (int i = 1; i < pointCount; ++i) {
      points.getPoint((i - 1) * 2, p0);
      points.getPoint(i * 2, p1);
      Vec2 delta = Vec2.subtract(p1, p0, new Vec2());
      if (wrapAngles) {
        delta.x = wrapCoordinate(delta.x);
      }
      lengths[i] = lengths[i - 1] + delta.length();
    }

    return lengths;
  }

  /**
   * Returns intermediate points on the arc from vector {@code v1} towards vector {@code v2}, each
   * with the length of {@code v1}.
   *
   * <p>Join type 1 yields the middle point; join type 2 yields one point less than the number of
   * tenths of PI in the angle. Other join types yield no points.
   */
  private static Vec2[] arcPoints(int joinIndex, Vec2 v1, Vec2 v2) {
    if (joinIndex == 0) {
      return new Vec2[0];
    }
    float alpha = angleBetween(v1, v2);

    int steps;
    switch (joinIndex) {
      case 1:
        steps = 2;
        break;
      case 2:
        // steps is the whole number of tenths of PI in the angle; e.g. a right-angle turn gives 5
        // steps and 4 points at 18, 36, 54 and 72 degrees from v1. Angles under PI/10 give no
        // points.
        steps = (int) (10 * Math.abs(alpha) / Math.PI);

        if (steps <= 0) {
          return new Vec2[0];
        }
        break;
      default:
        return new Vec2[0];
    }

    Vec2[] result = new Vec2[steps - 1];
    for (int i = 1; i < steps; i++) {
      Vec2 vec = new Vec2();
      // Standard rotation of v1 by i/steps of the angle, which keeps its length.
      vec.x = (float) (v1.x * Math.cos(i * alpha / steps) - v1.y * Math.sin(i * alpha / steps));
      vec.y = (float) (v1.x * Math.sin(i * alpha / steps) + v1.y * Math.cos(i * alpha / steps));
      result[i - 1] = vec;
    }

    return result;
  }

  /** Adds or subtracts 2^30 as many times as necessary to bring the coordinate into [-2^29, 2^29]. */
  public static float wrapCoordinate(float coordinate) {
    // The float constants are 2^29 and 2^30; e.g. 6e8 becomes about -4.74e8. Inputs several widths
    // away take several passes of the loop.
    while (coordinate > 5.368709E08F) {
      coordinate -= 1.0737418E09F;
    }
    while (coordinate < -5.368709E08F) {
      coordinate += 1.0737418E09F;
    }
    return coordinate;
  }

  /** Adds or subtracts 2^30 as many times as necessary to bring the coordinate into [-2^29, 2^29]. */
  public static int wrapCoordinateInt(int coordinate) {
    // Exact integer version; 536870912 and -536870912 themselves are left unchanged.
    while (coordinate > 536870912) {
      coordinate -= 1073741824;
    }
    while (coordinate < -536870912) {
      coordinate += 1073741824;
    }
    return coordinate;
  }

  /** Draws a stroke along a float coordinate array, offset by the given amounts. */
  static void drawFloatPolyline(
      float[] points,
      int[] segmentStops,
      float offsetX,
      float offsetY,
      float[] alphaValues,
      int startCap,
      int endCap,
      int joinType,
      int styleBits,
      int[] colorCodes,
      int colorBits,
      float startDistance,
      LogUtils log) {
    // The whole array is the sequence, so its length counts coordinates; no cap points, texture
    // range or wrapping apply.
    ArrayPointSequence sequence = new ArrayPointSequence(points, points.length, offsetX, offsetY);
    drawStroke(
        sequence,
        alphaValues,
        startCap,
        endCap,
        joinType,
        styleBits,
        colorCodes,
        colorBits,
        null,
        segmentStops,
        false,
        startDistance,
        log);
    // drawStroke does not call finish itself.
    log.finish();
  }

  /**
   * Emits square markers along the path. Marker sizes, gaps and start offsets are multiplied by
   * {@code scale}; the next entry of the size and gap arrays is taken after each index in {@code
   * segmentStops}. Stops after 20 markers for which {@link #emitSquareMarker} returned true.
   */
  static void drawDashedPath(
      float[] coords,
      float offsetX,
      float offsetY,
      int[] segmentStops,
      float[] markerSizes,
      float[] markerGaps,
      float[] startOffsets,
      float scale,
      float distanceOffset,
      LogUtils log) {
    // At least two points are needed to form a first segment.
    if (coords.length < 4) {
      return;
    }

    int coordCount = coords.length / 2;
    // Point index after which the next entry of sizes and gaps takes over; without stops the first
    // entry covers the whole path.
    int nextBreakIndex;
    if (segmentStops != null && segmentStops.length != 0) {
      nextBreakIndex = segmentStops[0];
    } else {
      nextBreakIndex = coordCount;
    }

    // Only the first start offset is read; sizes and gaps change at stops.
    float markerSize = markerSizes[0] * scale;
    float gap = markerGaps[0] * scale;
    float startOffset = startOffsets[0] * scale;

    // A non-positive first size draws nothing and returns before finish and before taking pooled
    // vectors.
    if (markerSize <= 0f) {
      return;
    }

    Vec2Pool pool = Vec2Pool.forCurrentThread();
    Vec2 pDraw = pool.acquire();
    Vec2 p0 = pool.acquire();
    Vec2 p1 = pool.acquire();

    // distLength is the next marker's distance including distanceOffset, which is written into its
    // vertices; markerDistance below removes the offset again to measure along the path.
    float distLength = startOffset + distanceOffset;
    pDraw.x = wrapCoordinate(coords[0] - offsetX);
    pDraw.y = coords[1] - offsetY;

    // pDraw is the start of the current segment, p0 its end and p1 the wrapped difference, with
    // mainDist its length.
    p0.x = wrapCoordinate(coords[2] - offsetX);
    p0.y = coords[3] - offsetY;
    Vec2.subtract(p0, pDraw, p1);
    p1.x = wrapCoordinate(p1.x);
    float mainDist = p1.length();

    Vec2 pStart = pool.acquire();
    Vec2 pDrawn = pool.acquire();

    int lineIndex = 0;
    int drawnMarkers = 0;
    float passedLength = 0;
    int nextPoint = 1;
    boolean exitNow = false;
    int clipIndex = 0;

    // Stops at the end of the path or after 20 markers counted by emitSquareMarker's result.
    while (lineIndex < coordCount && drawnMarkers < 20) {
      float markerDistance = distLength - distanceOffset;
      float remaining = markerDistance - passedLength;
      // Moves to later segments until the marker falls within the current one, adding each passed
      // segment's length to passedLength.
      while (remaining > mainDist) {
        int nextLine = nextPoint + 1;
        // No point follows, so the marker lies past the end and the outer loop ends without
        // drawing it.
        if (nextLine == coordCount) {
          lineIndex = nextPoint;
          exitNow = true;
          nextPoint = nextLine;
          break;
        }
        int coordIndex = nextLine * 2;
        pDraw.setFrom(p0);

        p0.x = wrapCoordinate(coords[coordIndex] - offsetX);
        p0.y = coords[coordIndex + 1] - offsetY;

        Vec2.subtract(p0, pDraw, p1);
        p1.x = wrapCoordinate(p1.x);
        passedLength += mainDist;
        mainDist = p1.length();
        remaining = markerDistance - passedLength;
        lineIndex = nextPoint;
        nextPoint = nextLine;
      }

      if (exitNow) {
        break;
      }

      // Interpolates along the current segment; e.g. from (0, 0) to (10, 0) with 4 remaining gives
      // (4, 0).
      Vec2.scale(p1, remaining / mainDist, pStart);
      pStart.addInPlace(pDraw);
      pStart.x = wrapCoordinate(pStart.x);
      // emitSquareMarker normalizes and rotates its tangent argument in place, so it gets a copy
      // and p1 stays the segment difference for the next marker.
      pDrawn.setFrom(p1);
      if (emitSquareMarker(pStart, distLength, markerSize, log, pDrawn)) {
        ++drawnMarkers;
      }
      // Once the current segment starts at or beyond the break point, the next size and gap apply
      // from the following marker; missing entries keep the previous values.
      if (lineIndex >= nextBreakIndex) {
        ++clipIndex;
        if (segmentStops != null && clipIndex < segmentStops.length) {
          nextBreakIndex = segmentStops[clipIndex];
        } else {
          nextBreakIndex = coordCount;
        }
        if (clipIndex < markerSizes.length) {
          markerSize = scale * markerSizes[clipIndex];
        }
        if (clipIndex < markerGaps.length) {
          gap = markerGaps[clipIndex] * scale;
        }
      }

      // The next marker lies one size plus one gap further; e.g. size 2, gap 3 and start offset 1
      // put markers at 1, 6, 11 and so on.
      distLength += markerSize + gap;
    }

    log.finish();

    pool.release(pStart);
    pool.release(pDrawn);
    pool.release(pDraw);
    pool.release(p0);
    pool.release(p1);
  }

  /** Emits square markers along an integer coordinate path, offset by the given amounts. */
  static void drawDashedPath(
      int[] coords,
      int offsetX,
      int offsetY,
      int[] segmentStops,
      float[] markerSizes,
      float[] markerGaps,
      float[] startOffsets,
      float scale,
      float distanceOffset,
      LogUtils log) {
    if (coords.length < 4) {
      return;
    }

    // Subtracts the offset in int arithmetic before converting to float, then calls the float
    // version with zero offsets; x is still wrapped there.
    float[] localCoords = new float[coords.length];
    for (int i = 0; i < coords.length; i += 2) {
      localCoords[i] = coords[i] - offsetX;
      localCoords[i + 1] = coords[i + 1] - offsetY;
    }
    drawDashedPath(
        localCoords,
        0.0F,
        0.0F,
        segmentStops,
        markerSizes,
        markerGaps,
        startOffsets,
        scale,
        distanceOffset,
        log);
  }

  /** Draws a stroke along a slice of an integer coordinate array. */
  static void drawIndexedStroke(
      int pointCount,
      int[] coords,
      int coordOffset,
      int xOffset,
      int yOffset,
      float[] alphaValues,
      int startCap,
      int endCap,
      int joinType,
      int styleBits,
      int[] colorCodes,
      int colorBits,
      float[] textureRange,
      int[] segmentStops,
      boolean wrapAngles,
      float startDistance,
      int[] startCapPoint,
      int[] endCapPoint,
      LogUtils log) {
    // The first argument becomes the sequence size, which drawStroke reads as a count of
    // coordinates, two per point; coordOffset is where the slice begins.
    IndexedPointSequence sequence =
        new IndexedPointSequence(
            coords, pointCount, coordOffset, xOffset, yOffset, wrapAngles, startCapPoint, endCapPoint);
    drawStroke(
        sequence,
        alphaValues,
        startCap,
        endCap,
        joinType,
        styleBits,
        colorCodes,
        colorBits,
        textureRange,
        segmentStops,
        wrapAngles,
        startDistance,
        log);
    log.finish();
  }

  /** Draws a pair of vertices with the specified indices. */
  static void emitIndexPair(int indexA, int indexB, LogUtils log) {
    log.emitPair(indexA, indexB);
  }

  /** Draws a pair of vertices with the specified indices and a packed color range. */
  static void emitColoredPair(int idxa, int idxb, float[] packedRange, LogUtils log) {
    // packColor requires exactly four entries, each at most 255.
    PackedColor packed = packColor(packedRange);
    log.emitSizedPair(idxa, idxb, packed.packedHigh, packed.packedLow);
  }

  /**
   * A point stream that reads from a slice of an integer coordinate array, applying a local offset
   * and returning explicit cap points when provided.
   */
  private static final class IndexedPointSequence implements PointSequence {
    private final int[] indices;
    private final int count;
    /**
     * Array position of the first coordinate; every index passed to this sequence is added to it.
     */
    private final int start;
    private final int xOffset;
    private final int yOffset;
    /**
     * Wraps local x values with IntPoint3.wrap when set.
     */
    private final boolean wrapX;
    /**
     * Optional x,y pairs of extra points before the first and after the last point; null when
     * absent.
     */
    private final int[] startCapIndices;
    private final int[] endCapIndices;

    IndexedPointSequence(
        int[] indices,
        int end,
        int start,
        int xOffset,
        int yOffset,
        boolean wrapX,
        int[] startCapIndices,
        int[] endCapIndices) {
      this.indices = indices;
      this.count = end;
      this.start = start;
      this.xOffset = xOffset;
      this.yOffset = yOffset;
      this.wrapX = wrapX;
      this.startCapIndices = startCapIndices;
      this.endCapIndices = endCapIndices;
    }

    @Override
    public final int size() {
      return count;
    }

    @Override
    public final Vec2 getEndCapPoint() {
      // The cap point gets the same local offset and x wrap as ordinary points.
      if (endCapIndices == null) {
        return null;
      }
      return new Vec2(toLocalIndex(endCapIndices[0]), endCapIndices[1] - yOffset);
    }

    @Override
    public final Vec2 getStartCapPoint() {
      if (startCapIndices == null) {
        return null;
      }
      return new Vec2(toLocalIndex(startCapIndices[0]), startCapIndices[1] - yOffset);
    }

    /**
     * Subtracts the x offset and wraps if asked; it converts an x coordinate, not an index.
     */
    private int toLocalIndex(int x) {
      int localX = x - xOffset;
      return this.wrapX ? IntPoint3.wrap(localX) : localX;
    }

    @Override
    public final void getPoint(int index, Vec2 out) {
      // index is a coordinate index within the slice: 0 is x of the first point, 2 x of the
      // second.
      out.setXY(
          toLocalIndex(indices[this.start + index]), indices[this.start + index + 1] - yOffset);
    }

    @Override
    public final boolean isSamePoint(int i, int j) {
      // Compares one stored coordinate at each index, not a whole point.
      return indices[i + this.start] == indices[this.start + j];
    }
  }

  /** A point stream that reads directly from a packed coordinate array using an offset. */
  private static final class ArrayPointSequence implements PointSequence {
    /**
     * Reads coordinates from the start of the array; the offset is subtracted on each read and x
     * is never wrapped.
     */
    private float[] coords;
    private int count;
    private float offsetX;
    private float offsetY;

    ArrayPointSequence(float[] coords, int length, float offsetX, float offsetY) {
      this.coords = coords;
      this.count = length;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
    }

    @Override
    public final int size() {
      return count;
    }

    @Override
    public final void getPoint(int index, Vec2 out) {
      out.setXY(coords[index] - offsetX, coords[index + 1] - offsetY);
    }

    @Override
    public final boolean isSamePoint(int i, int j) {
      return coords[i] == coords[j];
    }

    @Override
    public final Vec2 getEndCapPoint() {
      return null;
    }

    @Override
    public final Vec2 getStartCapPoint() {
      return null;
    }
  }

  /** Minimal geometry feed abstraction used by {@link #drawStroke}. */
  private interface PointSequence {
    /**
     * Number of coordinates, twice the number of points.
     */
    int size();

    /**
     * index is a coordinate index (2 * point index); the point is written into out.
     */
    void getPoint(int index, Vec2 out);

    boolean isSamePoint(int i, int j);

    /**
     * Extra point past the end, or null; drawStroke then draws an end piece instead of one more
     * join.
     */
    Vec2 getEndCapPoint();

    Vec2 getStartCapPoint();
  }

  /** Draws a stroke along the given points, using the given cap and join modes. */
  private static void drawStroke(
      PointSequence points,
      float[] alphaValues,
      int startCap,
      int endCap,
      int joinType,
      int styleBits,
      int[] colorCodes,
      int colorBits,
      float[] textureRange,
      int[] segmentStops,
      boolean wrapAngles,
      float startDistance,
      LogUtils log) {
    // Fewer than four coordinates (two points) draw nothing; callers still call finish.
    if (points.size() < 4) {
      return;
    }

    // The sink's flags supply the fill and dash bits; colorBits fills byte 2 of packedColor and
    // segmentStops the per-entry end indices.
    StrokeContext state =
        new StrokeContext(
            points,
            log.flags,
            styleBits,
            colorBits,
            textureRange,
            segmentStops,
            colorCodes,
            alphaValues);
    state.startMode = startCap;
    state.endMode = endCap;
    state.joinMode = joinType;
    state.wrapAngles = wrapAngles;

    SegmentState segment = new SegmentState(state, 255.0F);
    segment.segmentStep = 0;
    segment.segIndex = 0;
    // segmentStops must not be null; an empty array lets one style entry run to the last point.
    if (segmentStops.length == 0) {
      segment.endIndex = state.pointCount;
    } else {
      segment.endIndex = segmentStops[0];
    }
    segment.distance = startDistance;
    float[] cumulativeLengths = computeCumulativeLengths(points, wrapAngles, startDistance);
    // colorCodes and, when not dashed, alphaValues need an entry for every style entry reached,
    // one more than the stops used.
    VertexParams params = new VertexParams(colorCodes[segment.segIndex]);
    params.start = startDistance;
    // The entry's length, from startDistance to the cumulative length at its end point, clamped to
    // the last point; e.g. lengths 0, 10, 25 and an end index of 5 give span 25.
    params.span =
        cumulativeLengths[Math.min(cumulativeLengths.length - 1, segment.endIndex)] - params.start;

    params.progress = 0.0f;

    // Dashed strokes are drawn without the entry's lateral offset.
    params.offsetValue = state.dashed ? 0.0f : alphaValues[segment.segIndex];

    ScratchPoints scratch = new ScratchPoints();

    Vec2Pool pool = Vec2Pool.forCurrentThread();
    Vec2 offsetBuf = pool.acquire();
    Vec2 offsetPrev = pool.acquire();

    Vec2 capPoint = points.getStartCapPoint();
    // Without a start cap point, the first segment runs from point 0 to point 1 and the start
    // piece is emitted at point 0, moved by the lateral offset along its normal.
    if (capPoint == null) {
      points.getPoint(0, segment.pointA);

      points.getPoint(2, segment.pointB);

      segment.updateNormal();

      // Turning the normal a quarter turn again lays it along the segment axis, length 255;
      // emitStartCap extends the cap along it.
      Vec2.perpendicular(segment.offsetPrev, offsetPrev);

      Vec2.add(
          segment.pointA,
          scaleToLength(segment.offsetPrev, params.offsetValue, scratch.tmpA),
          offsetBuf);

      emitStartCap(log, state, params, segment, 255.0F, offsetPrev, offsetBuf);
    } else {
      // With a start cap point, that point plays pointA and the first real point becomes the first
      // join; emitSegmentCaps with first set opens the strip through emitBevelJoin.
      segment.pointA = capPoint;

      points.getPoint(0, segment.pointB);

      points.getPoint(2, segment.pointC);

      segment.updateNormal();

      emitSegmentCaps(
          log,
          state,
          params,
          segment,
          scratch,
          255.0F,
          cumulativeLengths,
          offsetBuf,
          65025.0F,
          true);
    }

    // From here pointB is point 1, and segmentStep tracks its point index.
    segment.segmentStep = 1;
    if (points.size() > 4) {
      int pointIndex = 2;
      // Each pass loads the next point as pointC, joins at pointB, then emitSegmentCaps shifts the
      // points; the loop ends once the last point has been loaded.
      while (pointIndex < points.size() - 2) {
        pointIndex += 2;
        points.getPoint(pointIndex, segment.pointC);

        emitSegmentCaps(
            log,
            state,
            params,
            segment,
            scratch,
            255.0F,
            cumulativeLengths,
            offsetBuf,
            65025.0F,
            false);
        ++segment.segmentStep;
      }
    } else {
      // With only two points no interior point is loaded; pointC and the outgoing normal repeat
      // the last segment's end and normal for the end piece.
      segment.pointC.setFrom(segment.pointB);

      segment.offsetNext.setFrom(segment.offsetPrev);
    }

    // distance becomes the length up to the last point: the last join's distance plus the final
    // segment, or startDistance plus the only segment.
    segment.distance += segment.direction.length();
    params.progress = (segment.distance - params.start) / params.span;

    capPoint = points.getEndCapPoint();

    // Without an end cap point, the end piece goes at the last point, moved by the lateral offset;
    // with one, the last real point gets an ordinary join toward it.
    if (capPoint == null) {
      Vec2.add(
          segment.pointC,
          scaleToLength(segment.offsetNext, params.offsetValue, scratch.tmpA),
          offsetBuf);

      // The local offsetPrev is passed as capNormal; emitEndCap overwrites it before use when it
      // draws a cap.
      emitEndCap(log, state, params, segment, 255.0F, offsetPrev, offsetBuf, scratch);
    } else {
      segment.pointC = capPoint;

      emitSegmentCaps(
          log,
          state,
          params,
          segment,
          scratch,
          255.0F,
          cumulativeLengths,
          offsetBuf,
          65025.0F,
          false);
      log.endSegment();
    }

    pool.release(offsetBuf);
    pool.release(offsetPrev);
  }

  /** Emits a fan of vertices approximating the arc between two normals around the join center. */
  private static void emitArc(
      LogUtils log,
      StrokeContext state,
      Vec2 position,
      float distance,
      VertexParams params,
      Vec2 fromNormal,
      Vec2 toNormal,
      int coordIndex) {
    // Each arc point is followed by a vertex at the join center with zero normal and the half
    // slot, so points and center alternate into a fan.
    Vec2[] arc = arcPoints(state.joinMode, fromNormal, toNormal);
    for (Vec2 point : arc) {
      emitStrokeVertex(log, state, position, coordIndex, distance, point, params);
      emitStrokeVertex(log, state, position, flatCapIndices[2], distance, Vec2.ZERO, params);
    }
  }

  /** Emits one stroke vertex in the vertex format selected by the stroke style. */
  private static void emitStrokeVertex(
      LogUtils log,
      StrokeContext state,
      Vec2 position,
      int coordIndex,
      float distance,
      Vec2 normal,
      VertexParams params) {
    // The compact format packs the normal and distance into the second word; the other keeps
    // distance as a float and packs the normal with packCoords. A texture range adds its two words
    // in either format.
    PackedColor packedRange = state.packedRange;
    if (state.fillMode) {
      int x = packVertexColor(log, state, params, coordIndex);
      int y = packSegmentColor(normal, log.alphaScale, distance);
      if (packedRange == null) {
        log.emitColorVertex(position.x, position.y, x, y);
        return;
      }
      log.emitTexturedColorVertex(
          position.x, position.y, x, y, packedRange.packedHigh, packedRange.packedLow);
    } else {
      int x = packVertexColor(log, state, params, coordIndex);
      int y = packCoords(normal);

      if (packedRange != null) {
        log.emitWidthTexturedVertex(
            position.x, position.y, distance, x, y, packedRange.packedHigh, packedRange.packedLow);
        return;
      }
      log.emitWidthVertex(position.x, position.y, distance, x, y);
    }
  }

  /** Packs the coordinate slot, style bits, progress and color index of a vertex. */
  private static int packVertexColor(LogUtils log, StrokeContext state, VertexParams params, int position) {
    // Top byte: slot; byte 1: style bits; byte 0: low byte of the color index.
    int steps;

    // With useColor, byte 2 is progress times 255, truncated, keeping only its low 8 bits; e.g.
    // slot 5, progress 0.5, style bits 2 and color 7 give 0x057F0207. Otherwise byte 2 comes from
    // the color bits in packedColor.
    if (log.useColor) {
      steps =
          (position << 24) & 0xFF000000
              | (state.styleBits << 8) & 0x0000FF00
              | ((int) (params.progress * 255) << 16) & 0x00FF0000;
      steps |= params.colorIndex & 0xFF;

    } else {
      steps = (position << 24) & 0xFF000000 | state.packedColor;
      steps |= params.colorIndex & 0xFF;
    }
    return steps;
  }

  /** Converts a Vec2 to a packed normal for the vertex shader. */
  private static int packCoords(Vec2 vector) {
    // Each component becomes 16 bits with its low byte stored above its high byte: y's low byte in
    // byte 3 and high byte in byte 2, x's low byte in byte 1 and high byte in byte 0. A zero
    // vector gives 0xFF7FFF7F.
    int x = toShortUnit(vector.x);
    int y = toShortUnit(vector.y);
    int output = ((y << 8) & 0x00FF0000 | ((y << 24) & 0xFF000000));
    output |= (x << 8) & 0x0000FF00;
    output |= (x >> 8);
    return output;
  }

  /**
   * Packs four values in [0, 255] as 16-bit fractions; the high bytes go into the first integer and
   * the low bytes into the second.
   */
  private static PackedColor packColor(float[] buffer) {
    // Each value is scaled from [0, 255] to [0, 65535]; the first value ends up in the top byte of
    // each word, the last in the bottom byte.
    Checks.checkArgument(buffer.length == 4);
    int high = 0;
    int low = 0;
    int chunk;

    for (int i = 0; i < 4; ++i) {
      Checks.checkArgument((buffer[i] <= 255));
      chunk = ((int) (buffer[i] * (1.0f / 255.0f) * 65535f)) & 0xFFFF;

      high = (high << 8) | (chunk >> 8) & 0xFF;
      low = (low << 8) | chunk & 0xFF;
    }

    return new PackedColor(high, low);
  }

  /** Rotates the integer vector by 90 degrees into {@code output}. */
  private static void perpendicularOf(IntPoint3 vector, IntPoint3 output) {
    // Rotates (x, y) to (-y, x); output may be the same object as vector because x is saved first.
    int x = vector.x;
    output.x = -vector.y;
    output.y = x;
  }

  /**
   * Modes 1, 2 and 4 draw a cap; any other mode ends flat.
   */
  private static boolean isCapType(int type) {
    return type == 2 || type == 1 || type == 4;
  }

  /**
   * Called with the fill flag: the compact format keeps the slot, the other adds 8 to it; e.g.
   * slot 3 becomes 11.
   */
  private static int selectOffset(boolean firstPass, int offset) {
    return firstPass ? offset : 8 + offset;
  }

  /** Maps a value in the normal range onto a byte. */
  private static int toByteUnit(float value) {
    // Values outside plus or minus NORMAL_RANGE wrap because of the mask; zero maps to 127 and
    // +NORMAL_RANGE to 255.
    return (int) ((value * texelScale + 0.5F) * 255.0F) & 0xFF;
  }

  /** Maps a value in the normal range onto 16 bits. */
  private static int toShortUnit(float value) {
    // Same mapping onto 16 bits: zero gives 32767 and +NORMAL_RANGE gives 65535.
    return (int) ((value * texelScale + 0.5F) * 65535.0F) & 0xFFFF;
  }

  /**
   * Emits a square marker of the given size centered on {@code center} and aligned with {@code
   * tangent}, as two triangles. Returns the negated result of the flush check for six more
   * vertices.
   */
  private static boolean emitSquareMarker(
      Vec2 center, float distance, float segmentLength, LogUtils log, Vec2 tangent) {
    // The tangent is normalized and turned a quarter turn in place, so the caller's vector
    // changes; the four corners at plus or minus half the size are rotated by that perpendicular
    // direction.
    float halfLength = segmentLength / 2f;
    Vec2Pool pool = Vec2Pool.forCurrentThread();
    Vec2 unit = Vec2.normalize(tangent, tangent);
    Vec2 normal = Vec2.perpendicular(unit, unit);
    Vec2 p1 = pool.acquire();
    Vec2 p2 = pool.acquire();
    Vec2 p3 = pool.acquire();
    Vec2 p4 = pool.acquire();

    rotate(-halfLength, halfLength, normal, p1);
    rotate(-halfLength, -halfLength, normal, p2);
    rotate(halfLength, -halfLength, normal, p3);
    rotate(halfLength, halfLength, normal, p4);

    // needsFlush is asked about the index six vertices ahead before any of the six are emitted;
    // the marker is drawn either way.
    int vertexFrom = log.vertexBase + 2 * 3;
    boolean atFlushThreshold = !log.needsFlush(vertexFrom);

    // Two triangles (p1, p2, p3) and (p1, p3, p4), with texture corners (0,1), (0,0), (1,0) and
    // (1,1).
    log.emitMarkerVertex(center.x + p1.x, center.y + p1.y, distance, 0, 1);
    log.emitMarkerVertex(center.x + p2.x, center.y + p2.y, distance, 0, 0);
    log.emitMarkerVertex(center.x + p3.x, center.y + p3.y, distance, 1, 0);

    log.emitMarkerVertex(center.x + p1.x, center.y + p1.y, distance, 0, 1);
    log.emitMarkerVertex(center.x + p3.x, center.y + p3.y, distance, 1, 0);
    log.emitMarkerVertex(center.x + p4.x, center.y + p4.y, distance, 1, 1);

    pool.release(p1);
    pool.release(p2);
    pool.release(p3);
    pool.release(p4);

    return atFlushThreshold;
  }

  /**
   * Emits a join around the corner vertex, with an arc of extra vertices for round joins. When
   * {@code addCap} is set, the last two vertices are repeated with {@code nextParams}.
   */
  private static void emitMiterJoin(
      LogUtils log,
      StrokeContext state,
      Vec2 position,
      Vec2 prevNormal,
      Vec2 outerNormal,
      Vec2 miterNormal,
      float distance,
      VertexParams params,
      VertexParams nextParams,
      boolean addCap,
      boolean reversedJoinWinding) {
    // All vertices share one position; only the normals differ, so the side vertices are offsets
    // of plus or minus prevNormal and outerNormal from it.
    Vec2Pool pool = Vec2Pool.forCurrentThread();
    Vec2 prevCopy = pool.acquire().setFrom(prevNormal);
    Vec2 prevNegated = Vec2.negate(prevCopy, prevCopy);
    Vec2 prevPositive = pool.acquire().setFrom(prevNormal);
    Vec2 center = pool.acquire().setXY(0, 0);
    Vec2 outerCopy = pool.acquire().setFrom(outerNormal);
    Vec2 outerNegated = Vec2.negate(outerCopy, outerCopy);
    Vec2 outerPositive = pool.acquire().setFrom(outerNormal);
    Vec2 miterCopy = pool.acquire().setFrom(miterNormal);
    Vec2 miterNegated = Vec2.negate(miterCopy, miterCopy);
    Vec2 miterPositive = pool.acquire().setFrom(miterNormal);

    // With reversed winding the fan is built on the negated side: the previous pair is followed by
    // a repeated negated vertex and the center, then the arc over the negated normals, then the
    // outgoing pair.
    if (reversedJoinWinding) {
      emitStrokeVertex(log, state, position, flatCapIndices[0], distance, prevNegated, params);
      emitStrokeVertex(log, state, position, flatCapIndices[1], distance, prevPositive, params);
      emitStrokeVertex(log, state, position, flatCapIndices[0], distance, prevNegated, params);
      emitStrokeVertex(log, state, position, flatCapIndices[2], distance, center, params);
      emitArc(
          log,
          state,
          position,
          distance,
          params,
          Vec2.negate(prevNormal, new Vec2()),
          Vec2.negate(outerNormal, new Vec2()),
          flatCapIndices[0]);
      emitStrokeVertex(log, state, position, flatCapIndices[3], distance, outerNegated, params);
      emitStrokeVertex(log, state, position, flatCapIndices[4], distance, outerPositive, params);
      // The outgoing pair is repeated with the next entry's values, so the new entry starts at the
      // same positions where the old one ends.
      if (addCap) {
        emitStrokeVertex(log, state, position, flatCapIndices[3], distance, outerNegated, nextParams);
        emitStrokeVertex(log, state, position, flatCapIndices[4], distance, outerPositive, nextParams);
      }
    } else {
      // Otherwise the arc runs over the positive normals from the center, and the outgoing pair is
      // emitted with its positive vertex before and after the negated one.
      emitStrokeVertex(log, state, position, flatCapIndices[0], distance, prevNegated, params);
      emitStrokeVertex(log, state, position, flatCapIndices[1], distance, prevPositive, params);
      emitStrokeVertex(log, state, position, flatCapIndices[2], distance, center, params);
      emitArc(log, state, position, distance, params, prevNormal, outerNormal, flatCapIndices[4]);
      emitStrokeVertex(log, state, position, flatCapIndices[4], distance, outerPositive, params);
      emitStrokeVertex(log, state, position, flatCapIndices[3], distance, outerNegated, params);
      emitStrokeVertex(log, state, position, flatCapIndices[4], distance, outerPositive, params);
      if (addCap) {
        emitStrokeVertex(log, state, position, flatCapIndices[3], distance, outerNegated, nextParams);
        emitStrokeVertex(log, state, position, flatCapIndices[4], distance, outerPositive, nextParams);
      }
    }

    pool.release(prevNegated);
    pool.release(prevPositive);
    pool.release(center);
    pool.release(outerNegated);
    pool.release(outerPositive);
    pool.release(miterNegated);
    pool.release(miterPositive);
  }

  /**
   * Emits the first two vertices of a stroke that starts at a given cap point, with a segment break
   * between them.
   */
  private static void emitBevelJoin(
      LogUtils log,
      StrokeContext state,
      Vec2 position,
      Vec2 prevNormal,
      Vec2 outerNormal,
      float distance,
      VertexParams params,
      boolean reversedJoinWinding) {
    // Used only for the first join after a start cap point; prevNormal there is the normal of the
    // segment leaving the first real point.
    Vec2 prevCopy = new Vec2(prevNormal);
    Vec2 prevNegated = Vec2.negate(prevCopy, prevCopy);
    Vec2 prevPositive = new Vec2(prevNormal);
    Vec2 outerCopy = new Vec2(outerNormal);
    Vec2.negate(outerCopy, outerCopy);
    new Vec2(outerNormal);

    emitStrokeVertex(log, state, position, flatCapIndices[3], distance, prevNegated, params);
    // A segment break separates the two vertices, as after the first cap vertex in emitStartCap.
    log.endSegment();
    emitStrokeVertex(log, state, position, flatCapIndices[4], distance, prevPositive, params);
  }

  /**
   * Emits the join between the current segment and the next one, moving to the next style entry
   * when the current one ends, and advances the segment state by one point.
   */
  private static void emitSegmentCaps(
      LogUtils log,
      StrokeContext state,
      VertexParams params,
      SegmentState seg,
      ScratchPoints scratch,
      float maxLength,
      float[] cumulativeLengths,
      Vec2 offsetBuf,
      float unusedParam,
      boolean first) {
    // A join at pointB finishes the current style entry when pointB's index has reached the
    // entry's end.
    boolean nextSegment = seg.segmentStep >= seg.endIndex;

    // Distance and progress come from the precomputed lengths at pointB rather than being
    // accumulated.
    seg.distance = cumulativeLengths[seg.segmentStep];
    params.progress = (cumulativeLengths[seg.segmentStep] - params.start) / params.span;

    Vec2.subtract(seg.pointC, seg.pointB, seg.normalScaled);

    if (state.wrapAngles) {
      seg.normalScaled.x = PolylineRenderer.wrapCoordinate(seg.normalScaled.x);
    }

    // offsetNext is the outgoing normal scaled to 255, matching offsetPrev.
    Vec2 scaleBuf = Vec2.perpendicular(seg.normalScaled, seg.offsetNext);
    scaleBuf = Vec2.normalize(scaleBuf, scaleBuf);
    Vec2.scale(scaleBuf, 255.0F, scaleBuf);

    // The sign of the cross product of incoming and outgoing segments tells which way the path
    // turns; it picks the miter side and the fan winding.
    boolean joinLeft = Vec2.orientation(Vec2.ZERO, seg.direction, seg.normalScaled) > 0;

    Vec2.add(seg.offsetPrev, seg.offsetNext, seg.normalCache);

    boolean drawDefaultJoin = true;

    // dist is 255 squared times (1 + cos of the turn), so scaling the normal sum by 65025 / dist
    // gives the miter vector of length 255 / cos(half turn); e.g. a right-angle turn gives dist
    // 65025, scale 1 and length about 360.6.
    float dist = seg.offsetNext.dot(seg.normalCache);

    // The flat join needs dist above 1, which excludes normals pointing nearly opposite, and a
    // turn of at most 90 degrees, where the segments' dot product is not negative.
    if (dist > 1 && seg.direction.dot(seg.normalScaled) >= 0) {
      Vec2.scale(seg.normalCache, 65025.0F / dist, seg.normalCache);
      // Miter point on the side chosen by the turn direction.
      Vec2 miterDir = (!joinLeft) ? Vec2.subtract(seg.pointB, seg.normalCache, scratch.tmpD)
                                 : Vec2.add(seg.pointB, seg.normalCache, scratch.tmpD);
      // Only for solid strokes whose miter point projects less than halfway along both
      // neighbouring segments, measured from pointB.
      if (!state.dashed
          && projectOntoNormal(seg.pointB, seg.pointA, miterDir, scratch.tmpB, scratch.tmpC) < 0.5f
          && projectOntoNormal(seg.pointB, seg.pointC, miterDir, scratch.tmpB, scratch.tmpC)
              < 0.5f) {
        drawDefaultJoin = false;

        // A single vertex pair at pointB carries plus and minus the miter vector as normals, so no
        // fan is needed.
        Vec2.add(
            seg.pointB,
            scaleToLength(seg.normalCache, params.offsetValue, scratch.tmpA),
            offsetBuf);

        emitStrokeVertex(
            log,
            state,
            offsetBuf,
            flatIndices[0],
            seg.distance,
            Vec2.negate(seg.normalCache, scratch.tmpB),
            params);

        emitStrokeVertex(
            log, state, offsetBuf, flatIndices[1], seg.distance, seg.normalCache, params);

        // At an entry end the pair is emitted again with the new entry's values, so both entries
        // meet at the same vertices.
        if (nextSegment) {
          ++seg.segIndex;

          seg.endIndex =
              seg.segIndex < state.offsetIndices.length
                  ? state.offsetIndices[seg.segIndex]
                  : state.pointCount;

          // This branch only runs for solid strokes, so the offset is read without the dashed
          // check used in the default path.
          params.offsetValue = state.alphaValues[seg.segIndex];
          params.colorIndex = state.colorCodes[seg.segIndex];
          params.progress = 0.0f;
          // The new entry spans from pointB's length to its end point, clamped; e.g. lengths 10 at
          // pointB and 40 at the end give span 30 and start 10.
          params.span =
              cumulativeLengths[Math.min(cumulativeLengths.length - 1, seg.endIndex)]
                  - cumulativeLengths[seg.segmentStep];
          params.start = cumulativeLengths[seg.segmentStep];

          Vec2.add(
              seg.pointB,
              scaleToLength(seg.normalCache, params.offsetValue, scratch.tmpA),
              offsetBuf);

          emitStrokeVertex(
              log,
              state,
              offsetBuf,
              flatIndices[0],
              seg.distance,
              Vec2.negate(seg.normalCache, scratch.tmpB),
              params);

          emitStrokeVertex(
              log, state, offsetBuf, flatIndices[1], seg.distance, seg.normalCache, params);
        }
      }
    }

    if (drawDefaultJoin) {
      // Snapshot of the finishing entry, used for the join's first vertices.
      VertexParams previousParams = new VertexParams(params);

      // The position uses the finishing entry's offset along the normal sum, computed before
      // params change.
      Vec2 offsetVec =
          Vec2.add(
              seg.pointB,
              scaleToLength(seg.normalCache, params.offsetValue, scratch.tmpA),
              scratch.tmpB);

      if (nextSegment) {
        ++seg.segIndex;

        seg.endIndex =
            seg.segIndex < state.offsetIndices.length
                ? state.offsetIndices[seg.segIndex]
                : state.pointCount;

        params.offsetValue = state.dashed ? 0.0f : state.alphaValues[seg.segIndex];
        params.colorIndex = state.colorCodes[seg.segIndex];
        params.progress = 0.0f;
        params.span =
            cumulativeLengths[Math.min(cumulativeLengths.length - 1, seg.endIndex)]
                - cumulativeLengths[seg.segmentStep];
        params.start = cumulativeLengths[seg.segmentStep];
      }

      seg.normalCache = miterOffset(seg.offsetPrev, seg.offsetNext);
      // The first join after a start cap point gets only a two-vertex start through emitBevelJoin;
      // later joins get a full fan through emitMiterJoin.
      if (first) {
        emitBevelJoin(
            log,
            state,
            offsetVec,
            seg.offsetNext,
            seg.normalCache,
            seg.distance,
            params,
            joinLeft);
      } else {
        emitMiterJoin(
            log,
            state,
            offsetVec,
            seg.offsetPrev,
            seg.offsetNext,
            seg.normalCache,
            seg.distance,
            previousParams,
            params,
            nextSegment,
            joinLeft);
      }
    }

    // Shifts the window forward; the caller must load the next pointC before the next call.
    seg.offsetPrev.setFrom(seg.offsetNext);
    seg.direction.setFrom(seg.normalScaled);
    seg.pointA.setFrom(seg.pointB);
    seg.pointB.setFrom(seg.pointC);
  }

  /** Emits the vertices at the start of a stroke, with a cap when the start mode asks for one. */
  private static void emitStartCap(
      LogUtils log,
      StrokeContext state,
      VertexParams params,
      SegmentState segment,
      float maxLength,
      Vec2 capNormal,
      Vec2 position) {
    // capNormal lies along the segment axis and position is the start point moved by the lateral
    // offset.
    Vec2Pool pool = Vec2Pool.forCurrentThread();
    Vec2 prevCopy = pool.acquire().setFrom(segment.offsetPrev);
    Vec2 negated = Vec2.negate(prevCopy, prevCopy);
    Vec2 normal = segment.offsetPrev;
    // A cap adds two vertices at distance -1, offset by capNormal minus and plus offsetPrev, with
    // a segment break after the first; closed strokes never get a start cap.
    if (isCapType(state.startMode) && !state.isClosed) {
      Vec2 outer = Vec2.subtract(capNormal, segment.offsetPrev, new Vec2());
      emitStrokeVertex(log, state, position, lineIndices[0], -1.0F, outer, params);
      log.endSegment();
      Vec2 inner = pool.acquire();
      Vec2.add(capNormal, segment.offsetPrev, inner);
      emitStrokeVertex(log, state, position, lineIndices[1], -1.0F, inner, params);
      pool.release(inner);
    } else {
      // Without a cap the first body vertex is emitted one extra time.
      emitStrokeVertex(log, state, position, lineIndices[2], segment.distance, negated, params);
    }
    // Every start ends with the body pair: -offsetPrev and +offsetPrev at the current distance.
    emitStrokeVertex(log, state, position, lineIndices[2], segment.distance, negated, params);
    emitStrokeVertex(log, state, position, lineIndices[3], segment.distance, normal, params);
    pool.release(negated);
  }

  /**
   * Emits the vertices at the end of a stroke: a cap when the end mode asks for one, a join back to
   * the start for closed strokes, or a plain end otherwise.
   */
  private static void emitEndCap(
      LogUtils log,
      StrokeContext state,
      VertexParams params,
      SegmentState segment,
      float maxLength,
      Vec2 capNormal,
      Vec2 position,
      ScratchPoints scratch) {
    // Caps use selectOffset on their slot numbers, so the non-compact format receives slots 8
    // higher than at a flat end.
    if (isCapType(state.endMode) && !state.isClosed) {
      boolean fillMode = state.fillMode;
      emitStrokeVertex(
          log,
          state,
          position,
          selectOffset(fillMode, capIndices[0]),
          segment.distance,
          Vec2.negate(segment.offsetNext, scratch.tmpB),
          params);
      emitStrokeVertex(
          log,
          state,
          position,
          selectOffset(state.fillMode, capIndices[1]),
          segment.distance,
          segment.offsetNext,
          params);
      // Cap vertices get a negative distance two below the end distance; e.g. 100 becomes -102.
      float capDistance = -(segment.distance + 2.0F);
      // capNormal is overwritten with a vector along the last segment's axis, the negated
      // perpendicular of its normal.
      Vec2 perpendicular = Vec2.perpendicular(segment.offsetNext, capNormal);
      Vec2.negate(perpendicular, perpendicular);
      emitStrokeVertex(
          log,
          state,
          position,
          selectOffset(state.fillMode, capIndices[2]),
          capDistance,
          Vec2.subtract(capNormal, segment.offsetNext, scratch.tmpB),
          params);
      emitStrokeVertex(
          log,
          state,
          position,
          selectOffset(state.fillMode, capIndices[3]),
          capDistance,
          Vec2.add(capNormal, segment.offsetNext, scratch.tmpB),
          params);
      log.endSegment();
      return;
    }
    if (state.isClosed) {
      // For a closed stroke the last point equals the first, so point 1 serves as the next point
      // and the last point gets an ordinary join toward it, with the same values on both sides.
      state.source.getPoint(2, segment.pointC);
      Vec2 closingDirection = Vec2.subtract(segment.pointC, segment.pointB, scratch.tmpB);
      if (state.wrapAngles) {
        closingDirection.x = wrapCoordinate(closingDirection.x);
      }
      Vec2 closingNormal = Vec2.perpendicular(closingDirection, segment.offsetNext);
      Vec2 normalized = Vec2.normalize(closingNormal, closingNormal);
      Vec2.scale(normalized, 255.0F, normalized);
      boolean joinLeft = Vec2.orientation(Vec2.ZERO, segment.direction, closingDirection) > 0.0F;
      Vec2 miter = miterOffset(segment.offsetPrev, segment.offsetNext);
      emitMiterJoin(
          log,
          state,
          Vec2.add(
              segment.pointB,
              scaleToLength(miter, params.offsetValue, scratch.tmpA),
              scratch.tmpD),
          segment.offsetPrev,
          segment.offsetNext,
          miter,
          segment.distance,
          params,
          params,
          false,
          joinLeft);
      log.endSegment();
      return;
    }
    // Plain end: the negated and positive vertices at the last point, with no slot offset.
    emitStrokeVertex(
        log,
        state,
        position,
        capIndices[0],
        segment.distance,
        Vec2.negate(segment.offsetNext, scratch.tmpB),
        params);
    emitStrokeVertex(
        log, state, position, capIndices[1], segment.distance, segment.offsetNext, params);
    log.endSegment();
  }

  /**
   * Sets output to (x, y) rotated by the direction of rotation.
   */
  private static void rotate(float x, float y, Vec2 rotation, Vec2 output) {
    output.setXY(x, y);
    Vec2.rotate(output, rotation, output);
  }
}
