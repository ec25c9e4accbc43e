package com.google.android.libraries.geo.mapcore.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Clips polylines against the edges of a shape, splitting them into the pieces that lie inside it.
 */
public final class LineSimplifier {

  /**
   * If true, the polylines produced get a distance offset of zero instead of the distance along
   * the input polyline.
   */
  public boolean resetWidth = false;

  // The shape polylines are clipped to.
  private Shape2 polyline;

  // The previous point seen at each edge of the shape.
  private IntPoint3[] vectors;

  // The number of vertices of the shape.
  private int vertexCount;

  // Builders for the output polylines, reused between calls.
  final private List<PolylineBuilder> segments = new ArrayList<>();

  /**
   * Kept parallel to segments: addVertex grows both lists together, so index i pairs builder i
   * with list i.
   */
  final private List<LongArrayList> extras = new ArrayList<>();

  // The number of builders in use during the current run.
  private int outputCount;

  // If true, save parallel index information.
  private boolean withIndices;

  /** Initializes the line simplifier with the specifed shape. */
  public LineSimplifier(Shape2 shape) {
    // The shape is set only here, so each instance clips against one shape for its lifetime.
    setPath(shape);
  }

  /** Clips a polyline and adds the resulting pieces to the results. */
  public void simplify(Polyline input, List<Polyline> results) {
    simplifyWithIndices(input, null, results, null);
  }

  /**
   * Clips a polyline with parallel index information, and adds the resulting pieces and their
   * indices to the results.
   */
  public void simplifyWithIndices(
      Polyline input, long[] inputidx, List<Polyline> results, List<long[]> parRefs) {
    outputCount = 0;
    // Index lists are kept only when both index arguments are given; otherwise the idx values
    // passed along are 0 and ignored.
    withIndices = (inputidx != null && parRefs != null);
    Bounds bounds = input.getBounds();

    // Completely outside the area of interest.
    if (!polyline.intersects(bounds)) {
      // Disjoint bounds add nothing to results or parRefs.
      return;
    }

    // Completely inside the area of interest.
    if (polyline.contains(bounds)) {
      if (resetWidth) {
        // Covers all vertices: coords holds two values per vertex, e.g. 10 coords give 5 vertices.
        Polyline out = Polyline.slice(input, 0, input.coords.length / 2);
        out.distanceOffset = 0.0f;
        results.add(out);
      } else {
        results.add(input);
      }
      if (inputidx != null && parRefs != null) {
        // The whole index array is added unchanged, one entry per input vertex.
        parRefs.add(inputidx);
      }
      return;
    }

    // Initialize starting values for the first vertex.
    IntPoint3 vertex = new IntPoint3();
    IntPoint3 prev = new IntPoint3();
    input.getVertex(0, vertex);
    input.getVertex(0, prev);

    // Start clipping edges.
    float pathDist = !resetWidth ? input.distanceOffset : 0.0f;
    // begin is true for the first point, so values left in vectors by an earlier call are never
    // compared.
    simplifyRange(
        0,
        vertex,
        inputidx != null && parRefs != null ? inputidx[0] : 0,
        true,
        pathDist);
    // inputidx, when used, needs at least one entry per vertex.
    for (int segment = 1; segment < input.coords.length / 2; segment++) {
      input.getVertex(segment, vertex);
      // Distance is added before prev moves on. With offset 0 and vertices 0, 3 and 7 units along
      // a line, pathDist runs 0, 3, 7.
      pathDist += vertex.distanceTo(prev);
      input.getVertex(segment, prev);
      simplifyRange(
          0,
          vertex,
          inputidx != null && parRefs != null ? inputidx[segment] : 0,
          false,
          pathDist);
    }

    // Collects the built polylines and resets the builders.
    for (int i = 0; i < outputCount; i++) {
      PolylineBuilder builder = segments.get(i);

      // A piece with fewer than two points is dropped; every builder is still reset for the next
      // call.
      if (builder.count > 1) {
        Polyline out = builder.build();
        if (resetWidth) {
          out.distanceOffset = 0.0f;
        }
        results.add(out);
      }
      builder.count = 0;
      if (inputidx != null && parRefs != null) {
        LongArrayList list = extras.get(i);
        if (list.size > 1) {
          parRefs.add(list.toArray());
        }
        list.size = 0;
      }
    }
  }

  /**
   * Clips a point against edge v of the shape and passes what remains on to the following edges.
   * If begin is true, the point starts a new output polyline.
   */
  private void simplifyRange(int v, IntPoint3 point, long idx, boolean begin, float pathDist) {
    // All edges passed: the point lies inside the shape.
    if (v == vertexCount) {
      addVertex(point, idx, begin, pathDist);
      return;
    }

    // The two end points of edge v.
    IntPoint3 polylineA, polylineB;
    // Edge 0 runs from the last vertex to vertex 0, closing the shape.
    if (v == 0) {
      polylineA = polyline.getLastVertex();
      polylineB = polyline.getVertex(0);
    } else {
      polylineA = polyline.getVertex(v - 1);
      polylineB = polyline.getVertex(v);
    }

    // The point is on the kept side of this edge.
    if (GeoMath.sideOfLine(polylineA, polylineB, point) >= 0) {

      // The previous point was on the other side: start a new piece at the crossing point.
      if (!begin && GeoMath.sideOfLine(polylineA, polylineB, vectors[v]) < 0) {
        IntPoint3 cross = new IntPoint3();
        GeoMath.intersection(polylineA, polylineB, point, vectors[v], cross);
        // The crossing lies before the point, e.g. pathDist 10 with the point 4 units past the
        // crossing gives 6.
        simplifyRange(v + 1, cross, idx, true, pathDist - point.distanceTo(cross));
      }
      simplifyRange(v + 1, point, idx, begin, pathDist);

      // The point is on the clipped side of this edge.
    } else {

      // The previous point was on the kept side: end the piece at the crossing point.
      if (!begin && GeoMath.sideOfLine(polylineA, polylineB, vectors[v]) >= 0) {
        IntPoint3 cross = new IntPoint3();
        GeoMath.intersection(polylineA, polylineB, vectors[v], point, cross);
        // The exit crossing ends the current piece; the next kept point starts a new one.
        simplifyRange(v + 1, cross, idx, false, pathDist - point.distanceTo(cross));
      }
    }

    // Recorded on both sides so the next point tested against edge v compares with this one, which
    // may be a crossing from an earlier edge.
    vectors[v].set(point);
  }

  /** Adds a point to the current output polyline, or starts a new one if begin is true. */
  private void addVertex(IntPoint3 v, long idx, boolean begin, float distance) {
    if (begin) {
      // Builders are added only when all are in use and are reused across calls, so instances must
      // not run calls concurrently.
      if (outputCount == segments.size()) {
        segments.add(new PolylineBuilder());
        extras.add(new LongArrayList());
      }
      outputCount += 1;
    }
    PolylineBuilder builder = segments.get(outputCount - 1);
    boolean accepted = builder.add(v);
    // Indices are stored only for points the builder accepted.
    if (accepted && withIndices) {
      LongArrayList extra = extras.get(outputCount - 1);
      extra.add(idx);
    }
    if (begin) {
      // Only a piece's first point sets its distance offset.
      builder.distanceOffset = distance;
    }
  }

  /** Sets a new shape to clip against. */
  private void setPath(Shape2 shape) {
    polyline = shape;
    vertexCount = shape.getVertexCount();
    vectors = new IntPoint3[vertexCount];
    for (int i = 0; i < vectors.length; i++) {
      vectors[i] = new IntPoint3();
    }
  }
}
