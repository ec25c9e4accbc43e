/*
 * Abstract float rectangle whose factories return immutable instances, with the edges read through
 * four abstract accessors.
 */
package com.google.android.libraries.navigation.internal.geometry2;

public abstract class RectF2 {
    public static RectF2 of(float left, float top, float right, float bottom) {
        return new ImmutableRectF(left, top, right, bottom);
    }

    /**
     * fromLtwh(1.5f, 2f, 3f, 4f) gives edges 1.5, 2, 4.5 and 6, and the additions follow float
     * rounding.
     */
    public static RectF2 fromLtwh(float left, float top, float width, float height) {
        return of(left, top, left + width, top + height);
    }

    public abstract float bottom();

    public abstract float left();

    public abstract float right();

    public abstract float top();
}
