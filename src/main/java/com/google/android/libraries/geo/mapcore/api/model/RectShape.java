/*
 * Axis-aligned rectangle in integer coordinates that may straddle the x seam, in which case min.x
 * is greater than max.x. init copies the corners from a Bounds, sets wrapped, and precomputes a
 * shifted x range so containsPoint can test x with one mask. Extra corner points are made lazily
 * and cleared by reset. A wrapped rectangle presents six vertices and six edges split at the seam
 * so AbstractRegion's generic tests can walk it, and intersects has a direct path for Bounds.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import java.util.Arrays;

public final class RectShape extends AbstractRegion {
    /**
     * The Bounds this shape was built from; setBounds writes through to it.
     */
    public Bounds rect;
    /**
     * Added to x so that the lower bound lands at 0 or the upper bound at 2^30; loBound and
     * hiBound are the shifted edges.
     */
    private int offset;
    private int loBound;
    private int hiBound;
    /**
     * Lazily created points, reused until reset clears them so they are rebuilt from the new
     * corners.
     */
    private volatile IntPoint3 cachedPoint0;
    private volatile IntPoint3 cachedPoint1;
    private volatile IntPoint3 cachedPoint2;
    private volatile IntPoint3 cachedPoint3;
    private volatile IntPoint3 cachedPoint4;
    private volatile IntPoint3 cachedPoint5;
    public final IntPoint3 min = new IntPoint3();
    public final IntPoint3 max = new IntPoint3();

    private RectShape(Bounds bounds) {
        init(this.min, this.max, bounds);
    }

    public int getHeight() {
        return this.max.y - this.min.y;
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public int getVertexCount() {
        return this.wrapped ? 6 : 4;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RectShape)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        RectShape rectShape = (RectShape) obj;
        // Compares the copied corners and the Bounds objects; wrapped follows from the corners, so
        // it needs no separate check.
        return this.min.equals(rectShape.min) && this.max.equals(rectShape.max) && this.rect.equals(rectShape.rect);
    }

    public int hashCode() {
        IntPoint3 intPoint3 = this.min;
        IntPoint3 intPoint32 = this.max;
        Bounds bounds = this.rect;
        return Arrays.hashCode(new Object[]{intPoint3, intPoint32, bounds});
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public IntPoint3 getVertex(int i) {
        // Vertices run (max.x, min.y), max, (min.x, max.y), min; indices 0 and 2 are built once
        // and reused, and any index outside 0 to 3 throws.
        if (i == 0) {
            if (this.cachedPoint0 == null) {
                this.cachedPoint0 = new IntPoint3(this.max.x, this.min.y);
            }
            return this.cachedPoint0;
        }
        if (i == 1) {
            return this.max;
        }
        if (i == 2) {
            if (this.cachedPoint1 == null) {
                this.cachedPoint1 = new IntPoint3(this.min.x, this.max.y);
            }
            return this.cachedPoint1;
        }
        if (i != 3) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.min;
    }

    public void reset(Bounds bounds) {
        // The cached points must be cleared before init changes min and max, or getVertex and
        // getEdge would keep returning corners of the old rectangle.
        this.cachedPoint0 = this.cachedPoint1 = this.cachedPoint2 = this.cachedPoint3 = this.cachedPoint4 = this.cachedPoint5 = null;
        init(this.min, this.max, bounds);
    }

    public static RectShape copyOf(RectShape rectShape) {
        return of(Bounds.copyOf((Bounds) rectShape.getShape()));
    }

    public static RectShape of(Bounds bounds) {
        return new RectShape(bounds);
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public void getEdge(int i, IntPoint3[] intPoint3Arr) {
        // Wrapped, the top and bottom sides each split at the seam. Edge 1 runs from max to
        // (-536870913, max.y) and edge 2 from (536870912, max.y) to vertex 2. Edge 4 runs from min
        // to (536870912, min.y) and edge 5 from (-536870913, min.y) to vertex 0. An index above 5
        // leaves the array unchanged.
        if (this.wrapped) {
            if (i == 0) {
                intPoint3Arr[0] = getVertex(0);
                intPoint3Arr[1] = getVertex(1);
                return;
            }
            if (i == 1) {
                intPoint3Arr[0] = getVertex(1);
                IntPoint3 intPoint3 = this.cachedPoint2;
                if (intPoint3 == null) {
                    intPoint3 = new IntPoint3(-536870913, this.max.y);
                }
                this.cachedPoint2 = intPoint3;
                intPoint3Arr[1] = intPoint3;
                return;
            }
            if (i == 2) {
                IntPoint3 intPoint32 = this.cachedPoint3;
                if (intPoint32 == null) {
                    intPoint32 = new IntPoint3(536870912, this.max.y);
                }
                this.cachedPoint3 = intPoint32;
                intPoint3Arr[0] = intPoint32;
                intPoint3Arr[1] = getVertex(2);
                return;
            }
            if (i == 3) {
                intPoint3Arr[0] = getVertex(2);
                intPoint3Arr[1] = getVertex(3);
                return;
            }
            if (i == 4) {
                intPoint3Arr[0] = getVertex(3);
                IntPoint3 intPoint33 = this.cachedPoint4;
                if (intPoint33 == null) {
                    intPoint33 = new IntPoint3(536870912, this.min.y);
                }
                this.cachedPoint4 = intPoint33;
                intPoint3Arr[1] = intPoint33;
                return;
            }
            if (i == 5) {
                IntPoint3 intPoint34 = this.cachedPoint5;
                if (intPoint34 == null) {
                    intPoint34 = new IntPoint3(-536870913, this.min.y);
                }
                this.cachedPoint5 = intPoint34;
                intPoint3Arr[0] = intPoint34;
                intPoint3Arr[1] = getVertex(0);
                return;
            }
            return;
        }
        // Unwrapped, edge i joins vertex i to vertex (i+1) mod 4.
        intPoint3Arr[0] = getVertex(i);
        intPoint3Arr[1] = getVertex((i + 1) % 4);
    }

    public void setBounds(int i, int i2, int i3, int i4) {
        // Mutates the shared Bounds, then resets from it so the cached points and the shifted
        // range follow the new values.
        this.rect.setBounds(i, i2, i3, i4);
        reset(this.rect);
    }

    private void init(IntPoint3 intPoint3, IntPoint3 intPoint32, Bounds bounds) {
        this.rect = bounds;
        IntPoint3 lo = bounds.lo;
        IntPoint3 hi = bounds.hi;
        // Example: lo.x = -100 and hi.x = 200 give offset 100, loBound 0 and hiBound 300; with
        // lo.x ≥ 0 and hi.x ≤ 2^30 the offset stays 0.
        this.offset = 0;
        int i = lo.x;
        if (i < 0) {
            this.offset = -i;
        } else {
            int i2 = hi.x;
            if (i2 > 1073741824) {
                this.offset = 1073741824 - i2;
            }
        }
        lo.copyTo(intPoint3);
        hi.copyTo(intPoint32);
        // Wrapped means the lower x corner lies to the right of the upper one, so the x range
        // crosses the seam.
        this.wrapped = intPoint3.x > intPoint32.x;
        this.loBound = lo.x + this.offset;
        this.hiBound = hi.x + this.offset;
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public boolean containsPoint(IntPoint3 intPoint3) {
        // Shift x by the offset and wrap it into [0, 2^30)
        int i = (intPoint3.x + this.offset) & 1073741823;
        // With offset 100 and range 0 to 300 as above, a point at x = -50 maps to 50 and passes; y
        // is then checked against min.y and max.y, both inclusive.
        if (i >= this.loBound && i <= this.hiBound) {
            int i2 = intPoint3.y;
            IntPoint3 intPoint32 = this.min;
            if (i2 >= intPoint32.y) {
                IntPoint3 intPoint33 = this.max;
                return i2 <= intPoint33.y;
            }
        }
        return false;
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public boolean intersects(Shape2 shape2) {
        // Unwrapped rectangles defer to Bounds.intersects; wrapped ones tested against other shape
        // types fall back to AbstractRegion's vertex and edge test.
        if (!this.wrapped) {
            return this.rect.intersects(shape2);
        }
        if (!(shape2 instanceof Bounds)) {
            return super.intersects(shape2);
        }
        // A wrapped rectangle covers x from min.x up to 536870912 and from -536870912 up to max.x.
        // Once the y ranges overlap, the other box only needs to meet either piece.
        Bounds bounds = (Bounds) shape2;
        IntPoint3 intPoint3 = this.min;
        IntPoint3 intPoint32 = bounds.hi;
        if (intPoint3.y > intPoint32.y) {
            return false;
        }
        IntPoint3 intPoint33 = this.max;
        IntPoint3 intPoint34 = bounds.lo;
        if (intPoint33.y < intPoint34.y) {
            return false;
        }
        int i = intPoint3.x;
        int i2 = intPoint32.x;
        if (i <= i2 && 536870912 > intPoint34.x) {
            return true;
        }
        return -536870912 <= i2 && intPoint33.x >= intPoint34.x;
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public Shape2 getShape() {
        return this.rect;
    }

    @Override // com.google.android.libraries.geo.mapcore.api.model.AbstractRegion
    public RectShape getBounds() {
        // A rectangle is its own bounds, so the bounding check in AbstractRegion.intersects
        // compares it directly.
        return this;
    }

    public String toString() {
        return "[" + this.min + "," + this.max + "]";
    }
}
