/*
 * Models a four-corner region in integer coordinates for containment and overlap tests. The
 * caller's corner array is kept as corners, while vertices hold copies. rebuild re-copies them
 * after the corner points change and refreshes the loop and the bounds rectangle. When the bounds
 * rectangle reports wrapped, buildEdgeCache splits the outline into six edges at the x =
 * ±536870913 seam, and getEdge, containsPoint and getVertexCount switch to that six-edge form.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class QuadShape extends AbstractRegion {
    /**
     * Six edges, each a start and an end point; getEdge and containsPoint read it only while
     * wrapped is true, so a cache left from an earlier wrapped state is ignored.
     */
    private IntPoint3[][] edgeCache;
    public final IntPoint3[] vertices;
    public final IntPoint3[] corners;
    private final Loop loop;
    public final Bounds bounds;
    private final RectShape boundsRect;

    public QuadShape(IntPoint3[] intPoint3Arr) {
        // Only the first four input points are copied; an input with fewer than four throws
        // ArrayIndexOutOfBoundsException.
        this.vertices = new IntPoint3[intPoint3Arr.length];
        for (int i = 0; i < 4; i++) {
            this.vertices[i] = new IntPoint3();
            intPoint3Arr[i].copyTo(this.vertices[i]);
        }
        // The caller's array is kept rather than copied, so rebuild can pick up later changes to
        // these points; equality and hashing also use it.
        this.corners = intPoint3Arr;
        this.loop = new Loop(this.corners);
        this.bounds = this.loop.getBounds();
        this.boundsRect = RectShape.of(this.bounds);
        this.wrapped = this.boundsRect.wrapped;
        if (this.wrapped) {
            buildEdgeCache();
        }
    }

    /**
     * Linear interpolation of y at x along the line through the two points; e.g. (0,0) and
     * (10,100) at x = 5 give 0.5 × 100 + 0 = 50.
     */
    private static int interpolate(IntPoint3 intPoint3, IntPoint3 intPoint32, int i) {
        return (int) (((double) (i - intPoint3.x) / (intPoint32.x - intPoint3.x)) * (intPoint32.y - intPoint3.y) + intPoint3.y);
    }

    /**
     * Opens a new cache edge at each of the four vertices, and each vertex also closes the edge
     * before it. Whenever the vertex-versus-corner comparison differs from that of the previous
     * vertex, addWrapEdge inserts a seam split that closes one edge and opens another. If fewer
     * than six edges were opened, the closing side from corner 3 to corner 0 is split too, and
     * edge 5 always ends at vertex 0.
     */
    private final void buildEdgeCache() {
        if (this.edgeCache == null) {
            this.edgeCache = (IntPoint3[][]) Array.newInstance((Class<?>) IntPoint3.class, 6, 2);
        }
        IntPoint3[][] intPoint3Arr = this.edgeCache;
        boolean z = false;
        int i = 0;
        for (int i2 = 0; i2 < 4; i2++) {
            boolean z2 = !this.vertices[i2].equals(this.corners[i2]);
            if (z2 != z) {
                if (i2 > 0 && i < 5) {
                    addWrapEdge(this.corners[i2 - 1], this.corners[i2], i, intPoint3Arr);
                    i++;
                }
                z = z2;
            }
            if (i2 > 0) {
                intPoint3Arr[i - 1][1] = this.vertices[i2];
            }
            intPoint3Arr[i][0] = this.vertices[i2];
            i++;
        }
        if (i < 6) {
            addWrapEdge(this.corners[3], this.corners[0], i, intPoint3Arr);
        }
        intPoint3Arr[5][1] = this.vertices[0];
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadShape)) {
            return false;
        }
        QuadShape quadShape = (QuadShape) obj;
        return Arrays.equals(this.corners, quadShape.corners);
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public IntPoint3 getVertex(int i) {
        return this.vertices[i];
    }

    private static void addWrapEdge(IntPoint3 intPoint3, IntPoint3 intPoint32, int i, IntPoint3[][] intPoint3ArrArr) {
        // The seam side follows whichever endpoint lies farther from x = 0: positive x picks
        // 536870913, otherwise -536870913, and y is interpolated there.
        int interpolate = interpolate(intPoint3, intPoint32, (Math.abs(intPoint32.x) > Math.abs(intPoint3.x) ? intPoint32 : intPoint3).x > 0 ? 536870913 : -536870913);
        // When the first point has the larger x, the previous edge ends at -536870913 and the next
        // starts at 536870913; otherwise the reverse. Both points share the interpolated y, so the
        // split outline meets across the seam.
        if (intPoint3.x > intPoint32.x) {
            intPoint3ArrArr[i - 1][1] = new IntPoint3(-536870913, interpolate);
            intPoint3ArrArr[i][0] = new IntPoint3(536870913, interpolate);
        } else {
            intPoint3ArrArr[i - 1][1] = new IntPoint3(536870913, interpolate);
            intPoint3ArrArr[i][0] = new IntPoint3(-536870913, interpolate);
        }
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public void getEdge(int i, IntPoint3[] intPoint3Arr) {
        IntPoint3[][] intPoint3Arr2 = this.edgeCache;
        // Unwrapped, edge i runs from vertex i to vertex (i+1) mod 4, so edge 3 closes the loop
        // back to vertex 0.
        if (!this.wrapped || intPoint3Arr2 == null) {
            intPoint3Arr[0] = getVertex(i);
            intPoint3Arr[1] = getVertex((i + 1) % 4);
        } else {
            intPoint3Arr[0] = intPoint3Arr2[i][0];
            intPoint3Arr[1] = intPoint3Arr2[i][1];
        }
    }

    /**
     * Call after changing the corner points in place. The wrapped flag is read only after the
     * bounds rectangle is reset, because it comes from that rectangle, and the edge cache is
     * rebuilt only when wrapped.
     */
    public void rebuild() {
        for (int i = 0; i < 4; i++) {
            this.corners[i].copyTo(this.vertices[i]);
        }
        this.loop.update(this.corners);
        this.boundsRect.reset(this.bounds);
        this.wrapped = this.boundsRect.wrapped;
        if (this.wrapped) {
            buildEdgeCache();
        }
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public boolean containsPoint(IntPoint3 intPoint3) {
        IntPoint3[][] intPoint3Arr = this.edgeCache;
        // Wrapped shapes count ray crossings over the six cached edges: the point is inside only
        // when exactly one edge crosses its ray, and any missing endpoint makes the answer false.
        if (!this.wrapped || intPoint3Arr == null) {
            return this.loop.containsPoint(intPoint3);
        }
        int i = 0;
        for (int i2 = 0; i2 < 6; i2++) {
            IntPoint3[] intPoint3Arr2 = intPoint3Arr[i2];
            if (intPoint3Arr2[0] == null || intPoint3Arr2[1] == null) {
                return false;
            }
            if (GeoMath.edgeCrossesRay(intPoint3Arr2[0], intPoint3Arr2[1], intPoint3)) {
                i++;
            }
        }
        return i == 1;
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public int getVertexCount() {
        // Six while wrapped, matching the six cached edges that getEdge returns.
        return this.wrapped ? 6 : 4;
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public Shape2 getShape() {
        return this.loop;
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public RectShape getBounds() {
        return this.boundsRect;
    }

    public int hashCode() {
        return Arrays.hashCode(this.corners);
    }

    public String toString() {
        return "[" + this.corners[0] + "," + this.corners[1] + "," + this.corners[2] + "," + this.corners[3] + "]";
    }
}
