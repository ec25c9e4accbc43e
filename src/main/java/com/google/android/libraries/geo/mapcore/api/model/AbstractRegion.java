package com.google.android.libraries.geo.mapcore.api.model;

/**
 * Base for regions that may cross the x seam. Subclasses keep wrapped consistent with their edge
 * and vertex counts.
 */
public abstract class AbstractRegion {
    public boolean wrapped;

    /**
     * Pairs every own edge with every edge of the other shape. The other shape's edges are walked
     * as (previous, current), starting from the last vertex so the closing edge is included. A
     * shape with no vertices never crosses.
     */
    private final boolean edgesCross(Shape2 shape2) {
        int vertexCount = getVertexCount();
        int vertexCount2 = shape2.getVertexCount();
        if (vertexCount != 0 && vertexCount2 != 0) {
            IntPoint3[] intPoint3Arr = new IntPoint3[2];
            IntPoint3 intPoint3FirstVertex = shape2.getVertex(vertexCount2 - 1);
            for (int i = 0; i < vertexCount; i++) {
                getEdge(i, intPoint3Arr);
                IntPoint3 intPoint3 = intPoint3FirstVertex;
                for (int i2 = 0; i2 < vertexCount2; i2++) {
                    IntPoint3 vertex = shape2.getVertex(i2);
                    if (GeoMath.edgesCross(intPoint3Arr[0], intPoint3Arr[1], intPoint3, vertex)) {
                        return true;
                    }
                    intPoint3 = vertex;
                }
            }
        }
        return false;
    }

    public boolean intersects(Shape2 shape2) {
        // The cheap bounds test runs first, then vertex containment both ways, then edge
        // crossings.
        return getBounds().intersects((Shape2) shape2.getBounds()) && (containsPoint(shape2.getVertex(0)) || shape2.containsPoint(getVertex(0)) || edgesCross(shape2));
    }

    public abstract void getEdge(int i, IntPoint3[] intPoint3Arr);

    public abstract RectShape getBounds();

    public abstract Shape2 getShape();

    public abstract int getVertexCount();

    public abstract boolean containsPoint(IntPoint3 intPoint3);

    public abstract IntPoint3 getVertex(int i);
}
