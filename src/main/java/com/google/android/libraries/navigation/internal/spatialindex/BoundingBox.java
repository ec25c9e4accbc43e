/*
 * Axis-aligned integer rectangle over x and y that starts as one point and only grows; include and
 * includeBox widen it, and intersects tests overlap with Bounds, ignoring z.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

final class BoundingBox {
	private int minX;
    private int minY;
    private int maxX;
    private int maxY;

    BoundingBox(IntPoint3 origin) {
        minX = origin.x;
        minY = origin.y;
        maxX = origin.x;
        maxY = origin.y;
    }

   final void include(IntPoint3 pt) {
        includePoint(pt.x, pt.y);
    }

    /**
     * The two corners of b bound every point of b, so adding them is enough.
     */
    final void includeBox(BoundingBox b) {
        includePoint(b.minX, b.minY);
        includePoint(b.maxX, b.maxY);
    }

    private void includePoint(int x, int y) {
        if (x < minX) {
            minX = x;
        }
        if (y < minY) {
            minY = y;
        }
        if (x > maxX) {
            maxX = x;
        }
        if (y > maxY) {
            maxY = y;
        }
    }

    /**
     * Copying keeps a parent box from aliasing its child, so the child's box stays unchanged when
     * the parent calls includeBox.
     */
    BoundingBox(BoundingBox b) {
        minX = b.minX;
        minY = b.minY;
        maxX = b.maxX;
        maxY = b.maxY;
    }

    /**
     * Edges are inclusive: a box with maxX 5 meets bounds whose min.x is 5.
     */
    final boolean intersects(Bounds other) {
        IntPoint3 max = other.max;
        IntPoint3 min = other.min;
        return minX <= max.x && minY <= max.y && maxX >= min.x && maxY >= min.y;
    }

    @Override
  public String toString() {
    return "[(" + minX + "," + minY + "),(" + maxX + "," + maxY + ")]";
  }
}
