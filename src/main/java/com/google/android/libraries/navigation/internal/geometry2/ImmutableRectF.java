/*
 * Float counterpart of the integer rectangle: holds four final float edges and defines equality,
 * hashing and text for them. Equality and hashing both work on the raw bit patterns of the floats,
 * which keeps the two consistent with each other.
 */
package com.google.android.libraries.navigation.internal.geometry2;

final class ImmutableRectF extends RectF2 {
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    ImmutableRectF(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Compares bit patterns from Float.floatToIntBits instead of using ==, so NaN edges match each
     * other while 0.0f and -0.0f do not. Any RectF2 with matching edges counts as equal, and null
     * or other types give false.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof RectF2) {
            RectF2 rect = (RectF2) object;
            if (Float.floatToIntBits(this.left) == Float.floatToIntBits(rect.left()) && Float.floatToIntBits(this.top) == Float.floatToIntBits(rect.top()) && Float.floatToIntBits(this.right) == Float.floatToIntBits(rect.right()) && Float.floatToIntBits(this.bottom) == Float.floatToIntBits(rect.bottom())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same fold as the integer version, over the bits of each edge: XOR in, multiply by
     * 1000003, wrap on overflow. Using floatToIntBits here matches equals, so rectangles that are
     * equal by bits hash alike; for example, two rectangles with all-NaN edges get the same hash.
     */
    @Override
    public final int hashCode() {
        return ((((((Float.floatToIntBits(this.left) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.top)) * 1000003) ^ Float.floatToIntBits(this.right)) * 1000003) ^ Float.floatToIntBits(this.bottom);
    }

    @Override // com.google.android.libraries.navigation.internal.geometry2.RectF2
    public final float bottom() {
        return this.bottom;
    }

    @Override // com.google.android.libraries.navigation.internal.geometry2.RectF2
    public final float left() {
        return this.left;
    }

    @Override // com.google.android.libraries.navigation.internal.geometry2.RectF2
    public final float right() {
        return this.right;
    }

    @Override // com.google.android.libraries.navigation.internal.geometry2.RectF2
    public final float top() {
        return this.top;
    }

    /**
     * Yields text like ImmutableRectF{left=1.0, top=2.0, right=3.5, bottom=4.0}, with each float
     * in Java's default float formatting. The 134 only presizes the builder.
     */
    @Override
    public final String toString() {
        float left = this.left;
        float top = this.top;
        float right = this.right;
        float bottom = this.bottom;
        StringBuilder sb = new StringBuilder(134);
        sb.append("ImmutableRectF{left=");
        sb.append(left);
        sb.append(", top=");
        sb.append(top);
        sb.append(", right=");
        sb.append(right);
        sb.append(", bottom=");
        sb.append(bottom);
        sb.append("}");
        return sb.toString();
    }
}
