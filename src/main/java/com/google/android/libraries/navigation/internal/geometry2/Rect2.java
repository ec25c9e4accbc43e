/*
 * Abstract integer rectangle whose factories return immutable instances; size and emptiness are
 * derived from the four edge accessors.
 */
package com.google.android.libraries.navigation.internal.geometry2;

public abstract class Rect2 {
    /**
     * Built through fromLtwh, so it equals of(0, 0, 0, 0): width and height are 0 and isEmpty is
     * true.
     */
    public static final Rect2 EMPTY = fromLtwh(0, 0, 0, 0);

    public static Rect2 of(int left, int top, int right, int bottom) {
        return new ImmutableRect(left, top, right, bottom);
    }

    /**
     * Turns an origin plus a size into edges: fromLtwh(10, 20, 30, 40) gives left 10, top 20,
     * right 40, bottom 60. The int additions wrap on overflow.
     */
    public static Rect2 fromLtwh(int left, int top, int width, int height) {
        return of(left, top, left + width, top + height);
    }

    public abstract int bottom();

    public abstract int left();

    public abstract int right();

    public abstract int top();

    /**
     * Can be negative, since neither factory orders the edges.
     */
    public final int height() {
        return bottom() - top();
    }

    public final int width() {
        return right() - left();
    }

    /**
     * Zero or negative extent on either axis counts as empty; for example, of(5, 0, 5, 10) is
     * empty because left equals right.
     */
    public final boolean isEmpty() {
        return left() >= right() || top() >= bottom();
    }
}
