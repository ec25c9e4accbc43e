/*
 * Union of shapes: a point or shape hits the union if it hits any member region, tested in list
 * order and stopping at the first hit. A single bounding box guards both tests, so misses outside
 * the box are rejected before any member is visited.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import java.util.ArrayList;
import java.util.List;

public final class RegionUnion implements Shape {
    private static final Bounds EMPTY_BOUNDS = emptyRect();
    public final List<Shape> regions = new ArrayList();
    private Bounds bounds = EMPTY_BOUNDS;

    /**
     * Both corners sit at (Integer.MIN_VALUE, Integer.MIN_VALUE), a zero-size box at the extreme
     * corner that serves as the starting bounds.
     */
    private static Bounds emptyRect() {
        IntPoint3 intPoint3 = new IntPoint3(Integer.MIN_VALUE, Integer.MIN_VALUE);
        return new Bounds(intPoint3, intPoint3);
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.Shape
    public boolean containsPoint(IntPoint3 intPoint3) {
        if (!this.bounds.containsPoint(intPoint3)) {
            return false;
        }
        for (int i = 0; i < this.regions.size(); i++) {
            if (this.regions.get(i).containsPoint(intPoint3)) {
                return true;
            }
        }
        return false;
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.Shape
    public boolean intersects(Shape2 shape2) {
        if (!this.bounds.intersects((Shape2) shape2.getBounds())) {
            return false;
        }
        // An empty member list gives false even when the boxes overlap.
        for (int i = 0; i < this.regions.size(); i++) {
            if (this.regions.get(i).intersects(shape2)) {
                return true;
            }
        }
        return false;
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.Shape
    public Bounds getBounds() {
        return this.bounds;
    }
}
