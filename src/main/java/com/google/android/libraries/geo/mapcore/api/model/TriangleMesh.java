/*
 * Holds a triangulated 2D shape whose integer vertices are stored compactly as x,y pairs and
 * turned into absolute coordinates by a shift and an offset per axis. Triangles are read either
 * through index triples or, when there are none, as consecutive vertex triples, and both paths go
 * through the same offset lookup. Bounds are computed lazily and cached, and containsPoint and
 * intersects use them as a quick reject before their per-triangle tests. Static helpers build fan
 * and strip index lists, and buildPolylines turns the vertex sequence into outline polylines split
 * at ring ends and edge breaks.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import com.google.android.libraries.navigation.internal.legend.cz_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TriangleMesh implements Shape {
    /**
     * Fan indices for a four-vertex fan pivoting on 0, returned shared by triangleFanIndices; the
     * triangles (0,2,1) and (0,3,2) match what its general loop would produce.
     */
    private static final int[] QUAD_INDICES = {0, 2, 1, 0, 3, 2};
    private static final float[] EMPTY_FLOATS = new float[0];
    public final float[] auxValues;
    public final float[] coords;
    /**
     * Cached result of getBounds; volatile so a value written by one thread is seen whole by
     * others, and a race only computes the same bounds twice.
     */
    private volatile Bounds bounds = null;
    /**
     * offsetX, offsetY and shift map a stored value v to an absolute coordinate as v shifted left
     * by shift (or right by -shift) plus the offset; see shiftOffset.
     */
    private final int offsetX;
    private final int offsetY;
    private final int shift;
    /**
     * Three entries per triangle, each a vertex number; null or empty means vertices are taken
     * three at a time in order.
     */
    public final int[] triangleIndices;
    /**
     * Interleaved x,y integers in the mesh's stored units, so vertex n sits at 2n and 2n+1.
     */
    public final int[] vertexIndices;
    /**
     * Counts ints of vertex data, twice the number of points; fromIndices passes the length of
     * vertexIndices.
     */
    private final int vertexCount;

    TriangleMesh(int[] vertexIndices, float[] coords, float[] auxValues, int[] triangleIndices, int vertexCount, int offsetX, int offsetY, int shift) {
        this.vertexIndices = vertexIndices;
        this.coords = coords;
        this.auxValues = auxValues;
        this.triangleIndices = triangleIndices;
        this.vertexCount = vertexCount;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shift = shift;
    }

    /** Returns the array offset of the given corner of a triangle; without triangle indices the vertices are taken in order. */
    private final int vertexOffset(int triangle, int corner) {
        int[] indices = this.triangleIndices;
        // Vertex numbers are doubled because each vertex takes two array slots; e.g. triangle 2,
        // corner 1 without indices gives vertex 7 and offset 14.
        return (indices == null || indices.length <= 0) ? (triangle * 3) + corner << 1 : indices[(triangle * 3) + corner] << 1;
    }

    public final int getTriangleCount() {
        int countTriangles = countTriangles();
        // Falls back to six coords floats per triangle only when neither triangle indices nor
        // vertex data yield a triangle.
        return countTriangles == 0 ? this.coords.length / 6 : countTriangles;
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.Shape
    public final Bounds getBounds() {
        if (this.bounds != null) {
            return this.bounds;
        }
        // Less than one full x,y pair gives a degenerate box at the origin, cached like any other
        // result.
        if (this.vertexIndices.length < 2) {
            this.bounds = new Bounds(new IntPoint3(0, 0), new IntPoint3(0, 0));
            return this.bounds;
        }
        // Seeds min and max with the first vertex so the loop can start at the second pair.
        int firstX = shiftOffset(this.vertexIndices[0], this.shift, this.offsetX);
        int firstY = shiftOffset(this.vertexIndices[1], this.shift, this.offsetY);
        int maxY = firstY;
        int index = 2;
        int minY = firstY;
        int minX = firstX;
        int maxX = firstX;
        while (index < this.vertexIndices.length) {
            int x = shiftOffset(this.vertexIndices[index], this.shift, this.offsetX);
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            int y = shiftOffset(this.vertexIndices[index + 1], this.shift, this.offsetY);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
            index += 2;
        }
        this.bounds = new Bounds(new IntPoint3(minX, minY), new IntPoint3(maxX, maxY));
        return this.bounds;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Only vertex and triangle indices take part, matching equals; offsets, shift and coords
        // are ignored, so meshes differing only there compare equal.
        return Arrays.hashCode(this.vertexIndices) + Arrays.hashCode(this.triangleIndices);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof TriangleMesh) {
            TriangleMesh triangleMesh = (TriangleMesh) obj;
            if (Arrays.equals(this.vertexIndices, triangleMesh.vertexIndices) && Arrays.equals(this.triangleIndices, triangleMesh.triangleIndices)) {
                return true;
            }
        }
        return false;
    }

    private final IntPoint3 vertexAt(int vertex) {
        // Returns the stored values, not absolute coordinates; buildPolylines hands them to
        // PolylineBuilder together with shift and offsets.
        int index = vertex << 1;
        return new IntPoint3(this.vertexIndices[index], this.vertexIndices[index + 1], 0);
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.Shape
    public final boolean intersects(ProtoMessage other) {
        // Cheap bounding box reject before any per-edge work.
        if (!getBounds().intersects((ProtoMessage) other.getBounds())) {
            return false;
        }
        // Catches the case where this mesh lies wholly inside the other shape so that no edges
        // cross; the next test catches the reverse.
        IntPoint3 point = new IntPoint3(shiftOffset(this.vertexIndices[0], this.shift, this.offsetX), shiftOffset(this.vertexIndices[1], this.shift, this.offsetY), 0);
        if (other.containsPoint(point)) {
            return true;
        }
        if (containsPoint(other.getPoint(0))) {
            return true;
        }
        IntPoint3 first = new IntPoint3();
        IntPoint3 second = new IntPoint3();
        IntPoint3 third = new IntPoint3();
        // Starting from the last point makes the first edge tested the one that closes the other
        // shape back to its first point.
        IntPoint3 previous = other.getLastPoint();
        new IntPoint3();
        // Tests every edge of the other shape against every triangle edge.
        for (int i = 0; i < other.getPointCount(); i++) {
            point = other.getPoint(i);
            for (int triangle = 0; triangle < getTriangleCount(); triangle++) {
                getTriangleVertices(triangle, first, second, third);
                if (GeoMath.segmentsIntersect(first, second, previous, point)) {
                    return true;
                }
                if (GeoMath.segmentsIntersect(second, third, previous, point)) {
                    return true;
                }
                if (GeoMath.segmentsIntersect(third, first, previous, point)) {
                    return true;
                }
            }
            previous = point;
        }
        return false;
    }

    private final int countTriangles() {
        // Without triangle indices, each six ints of vertex data form one triangle; e.g. 18 ints
        // give 3 triangles.
        return (this.triangleIndices == null || this.triangleIndices.length <= 0) ? this.vertexIndices.length > 0 ? this.vertexIndices.length / 6 : 0 : this.triangleIndices.length / 3;
    }

    public static TriangleMesh fromIndices(int[] vertexIndices, int offsetX, int offsetY, int shift) {
        // Treats the vertices as one outline and fans it from vertex 0 into count minus 2
        // triangles; coords stay empty.
        return new TriangleMesh(vertexIndices, EMPTY_FLOATS, null, triangleFanIndices(0, vertexIndices.length / 2), vertexIndices.length, offsetX, offsetY, shift);
    }

    public static TriangleMesh tessellate(cz_2 source, TessellationOptions options, boolean flag, int offsetX, int offsetY, int shift) throws IOException {
        // Delegates to NativeTessellator with the same arguments.
        return NativeTessellator.tessellate(source, options, flag, offsetX, offsetY, shift);
    }

    /**
     * Builds the outlines of the mesh. {@code ringEnds} holds the vertex index that ends each ring,
     * {@code edgeBreaks} the vertices after which the outline is interrupted.
     */
    public final List<com.google.android.libraries.geo.mapcore.api.model.Polyline> buildPolylines(int[] edgeBreaks, int[] ringEnds) {
        List<Polyline> polylines = new ArrayList<>();
        // vertexCount counts ints, so halving gives points; fewer than two points cannot form a
        // line.
        int pointCount = this.vertexCount / 2;
        if (pointCount < 2) {
            return polylines;
        }
        // Both arrays are needed; if either is null the result is empty.
        if (ringEnds != null && edgeBreaks != null) {
            int ringIndex = 0;
            IntPoint3 ringStart = vertexAt(0);
            // A ring end is exclusive: a value e means vertex e-1 is the ring's last one. -1 marks
            // that no more ends or breaks remain, which no vertex index can match.
            int nextRingEnd = ringEnds.length > 0 ? ringEnds[0] : -1;
            PolylineBuilder polylineBuilder = new PolylineBuilder(this.shift, this.offsetX, this.offsetY);
            int nextBreak = edgeBreaks.length > 0 ? edgeBreaks[0] : -1;
            int breakIndex;
            // A break at vertex 0 skips adding it, so the edge from vertex 0 to 1 is left out and
            // the first polyline starts at vertex 1.
            if (nextBreak == 0) {
                nextBreak = edgeBreaks.length > 1 ? edgeBreaks[1] : -1;
                breakIndex = 1;
            } else {
                polylineBuilder.add(ringStart);
                breakIndex = 0;
            }
            for (int index = 1; index < pointCount; index++) {
                IntPoint3 point = vertexAt(index);
                // After a ring closes, the first vertex seen becomes the start of the next ring.
                if (ringStart == null) {
                    ringStart = point;
                }
                // Last vertex of a ring: it is added, the ring is closed back to its start unless
                // a break also falls here, and the polyline is emitted. E.g. four points with
                // ringEnds {4} and no breaks yield one polyline 0,1,2,3,0.
                if (nextRingEnd == index + 1) {
                    ringIndex++;
                    nextRingEnd = ringIndex < ringEnds.length ? ringEnds[ringIndex] : -1;
                    polylineBuilder.add(point);
                    if (nextBreak == index) {
                        breakIndex++;
                        nextBreak = breakIndex < edgeBreaks.length ? edgeBreaks[breakIndex] : -1;
                    } else {
                        polylineBuilder.add(ringStart);
                    }
                    // A polyline needs at least two points; a lone point is dropped.
                    if (polylineBuilder.size > 1) {
                        polylines.add(polylineBuilder.build());
                    }
                    polylineBuilder = new PolylineBuilder(this.shift, this.offsetX, this.offsetY);
                    ringStart = null;
                } else if (nextBreak == index) {
                    polylineBuilder.add(point);
                    breakIndex++;
                    nextBreak = breakIndex < edgeBreaks.length ? edgeBreaks[breakIndex] : -1;
                    if (polylineBuilder.size > 1) {
                        polylines.add(polylineBuilder.build());
                    }
                    polylineBuilder = new PolylineBuilder(this.shift, this.offsetX, this.offsetY);
                } else {
                    polylineBuilder.add(point);
                }
            }
            // A ring still open at the end is closed to its start unless a break is still pending.
            if (nextBreak == -1 && ringStart != null) {
                polylineBuilder.add(ringStart);
            }
            if (polylineBuilder.size > 1) {
                polylines.add(polylineBuilder.build());
            }
        }
        return polylines;
    }

    /**
     * Copies the three corners' coords pairs into out[0..5]; leaves out untouched when coords is
     * empty or out holds fewer than six floats.
     */
    public final void getTriangleCoords(int triangle, float[] out) {
        int vertexOffset = vertexOffset(triangle, 0);
        int vertexOffset2 = vertexOffset(triangle, 1);
        int vertexOffset3 = vertexOffset(triangle, 2);
        if (this.coords == null || this.coords.length <= 0 || out.length < 6) {
            return;
        }
        out[0] = this.coords[vertexOffset];
        out[1] = this.coords[vertexOffset + 1];
        out[2] = this.coords[vertexOffset2];
        out[3] = this.coords[vertexOffset2 + 1];
        out[4] = this.coords[vertexOffset3];
        out[5] = this.coords[vertexOffset3 + 1];
    }

    /**
     * Writes absolute coordinates with z 0 into the three caller-supplied points so intersects can
     * reuse them across triangles; does nothing without vertex data.
     */
    public final void getTriangleVertices(int triangle, IntPoint3 first, IntPoint3 second, IntPoint3 third) {
        int vertexOffset = vertexOffset(triangle, 0);
        int vertexOffset2 = vertexOffset(triangle, 1);
        int vertexOffset3 = vertexOffset(triangle, 2);
        if (this.vertexIndices == null || this.vertexIndices.length <= 0) {
            return;
        }
        first.x = shiftOffset(this.vertexIndices[vertexOffset], this.shift, this.offsetX);
        first.y = shiftOffset(this.vertexIndices[vertexOffset + 1], this.shift, this.offsetY);
        first.z = 0;
        second.x = shiftOffset(this.vertexIndices[vertexOffset2], this.shift, this.offsetX);
        second.y = shiftOffset(this.vertexIndices[vertexOffset2 + 1], this.shift, this.offsetY);
        second.z = 0;
        third.x = shiftOffset(this.vertexIndices[vertexOffset3], this.shift, this.offsetX);
        third.y = shiftOffset(this.vertexIndices[vertexOffset3 + 1], this.shift, this.offsetY);
        third.z = 0;
    }

    /** Writes the triangle indices of the fans followed by those of the strips into {@code indices}. */
    static void fillTriangleIndices(int fanVertexCount, List<Integer> fanEnds, int stripVertexCount, List<Integer> stripEnds, int baseVertex, int[] indices, int offset) throws IOException {
        // Nothing to write when both groups are empty.
        if (fanVertexCount == 0 && stripVertexCount == 0) {
            return;
        }
        // indices must have room for three entries per triangle from offset on, fans and strips
        // together.
        int fanIndex = 0;
        int fanStart = 0;
        // Runs once more than there are fan ends, so the last fan extends to fanVertexCount; a fan
        // of n vertices gives n-2 triangles sharing its first vertex, e.g. vertices 0..4 give
        // (0,1,2), (0,2,3), (0,3,4).
        while (fanIndex <= fanEnds.size()) {
            int fanEnd = fanIndex < fanEnds.size() ? fanEnds.get(fanIndex).intValue() : fanVertexCount;
            for (int fanVertex = fanStart; fanVertex < fanEnd - 2; fanVertex++) {
                indices[offset++] = baseVertex + fanStart;
                indices[offset++] = baseVertex + fanVertex + 1;
                indices[offset++] = baseVertex + fanVertex + 2;
            }
            fanIndex++;
            fanStart = fanEnd;
        }
        // Strip vertices follow the fan vertices, so their numbers are shifted past them.
        int stripBase = baseVertex + fanVertexCount;
        int stripIndex = 0;
        int stripVertex = 0;
        while (stripIndex <= stripEnds.size()) {
            int stripEnd = stripIndex < stripEnds.size() ? stripEnds.get(stripIndex).intValue() : stripVertexCount;
            // Every second strip triangle is flipped to keep the winding order.
            boolean flipped = false;
            // Strip ends are exclusive like fan ends and flipping restarts with each strip; a
            // strip of four vertices gives (0,1,2) then (2,1,3).
            for (; stripVertex < stripEnd - 2; stripVertex++) {
                if (flipped) {
                    indices[offset++] = stripBase + stripVertex + 1;
                    indices[offset++] = stripBase + stripVertex;
                } else {
                    indices[offset++] = stripBase + stripVertex;
                    indices[offset++] = stripBase + stripVertex + 1;
                }
                indices[offset++] = stripBase + stripVertex + 2;
                flipped = !flipped;
            }
            stripIndex++;
            stripVertex = stripEnd;
        }
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.Shape
    public final boolean containsPoint(IntPoint3 point) {
        // Null or empty vertex data, or a point outside the bounds, answers false without any
        // triangle test.
        if (this.vertexIndices == null || this.vertexIndices.length == 0 || !getBounds().contains(point)) {
            return false;
        }
        // Moves the query point into the mesh's stored units once, so triangles are tested on raw
        // vertex values; e.g. shift 2 and offset 100 map x 112 to 3.
        int relativeX = shiftRelative(point.x, this.shift, this.offsetX);
        int relativeY = shiftRelative(point.y, this.shift, this.offsetY);
        for (int i = 0; i < getTriangleCount(); i++) {
            int vertexOffset = vertexOffset(i, 0);
            int vertexOffset2 = vertexOffset(i, 1);
            int vertexOffset3 = vertexOffset(i, 2);
            if (pointInTriangle(relativeX, relativeY, this.vertexIndices[vertexOffset], this.vertexIndices[vertexOffset + 1], this.vertexIndices[vertexOffset2], this.vertexIndices[vertexOffset2 + 1], this.vertexIndices[vertexOffset3], this.vertexIndices[vertexOffset3 + 1])) {
                return true;
            }
        }
        return false;
    }

    static int[] triangleFanIndices(int start, int count) {
        // Returns fan triangles over vertices 0..count-1, pivoting on start and wrapping with
        // modulo; fewer than three vertices give an empty array. E.g. start 0, count 5 gives
        // (0,2,1), (0,3,2), (0,4,3); start 1, count 4 gives (1,3,2), (1,0,3).
        if (count < 3) {
            return new int[0];
        }
        if (count == 4 && start == 0) {
            // The shared constant is returned, so callers must not write into the result.
            return QUAD_INDICES;
        }
        int triangles = count - 2;
        int[] indices = new int[triangles * 3];
        int position = 0;
        for (int triangle = 0; triangle < triangles; triangle++) {
            indices[position++] = start;
            indices[position++] = (start + triangle + 2) % count;
            indices[position++] = (start + triangle + 1) % count;
        }
        return indices;
    }

    private static int shiftRelative(int value, int shift, int offset) {
        int relative = value - offset;
        // Inverse of shiftOffset: a negative shift scales up, a positive one scales down and drops
        // the low bits.
        return shift < 0 ? relative << (-shift) : relative >> shift;
    }

    /** Barycentric test; points on an edge count as inside. */
    private static boolean pointInTriangle(int px, int py, int x1, int y1, int x2, int y2, int x3, int y3) {
        // The weights are barycentric coordinates scaled by the determinant, with weight3 derived
        // so the three sum to it.
        int dy23 = y2 - y3;
        int dx13 = x1 - x3;
        int dx32 = x3 - x2;
        double determinant = dy23 * dx13 + (y1 - y3) * dx32;
        int dxp = px - x3;
        int dyp = py - y3;
        double weight1 = dy23 * dxp + dx32 * dyp;
        double weight2 = (y3 - y1) * dxp + dx13 * dyp;
        double weight3 = determinant - weight1 - weight2;
        // Flipping all signs for a negative determinant lets clockwise and counterclockwise
        // triangles share one range test.
        if (determinant < 0.0d) {
            determinant = -determinant;
            weight1 = -weight1;
            weight2 = -weight2;
            weight3 = -weight3;
        }
        return 0.0d <= weight1 && weight1 <= determinant && 0.0d <= weight2 && weight2 <= determinant && 0.0d <= weight3 && weight3 <= determinant;
    }

    private static int shiftOffset(int value, int shift, int offset) {
        // E.g. shift 2, offset 100 and value 3 give (3 << 2) + 100 = 112; a negative shift divides
        // by a power of two instead.
        return (shift < 0 ? value >> (-shift) : value << shift) + offset;
    }
}
