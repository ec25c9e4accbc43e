/*
 * Stores an integer rectangle as four final edges and gives it value semantics. Equality is
 * checked against any Rect2 through its four accessors, the hash is mixed from the same four ints,
 * and there is a readable text form. Only code in this package, such as Rect2.of, can call the
 * constructor.
 */
package com.google.android.libraries.navigation.internal.geometry2;

final class ImmutableRect extends Rect2 {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    ImmutableRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Compares through the Rect2 accessors rather than fields, so this instance equals any other
     * Rect2 with the same four edges. Null and non-Rect2 objects fail the instanceof test and give
     * false.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Rect2) {
            Rect2 rect = (Rect2) object;
            if (this.left == rect.left() && this.top == rect.top() && this.right == rect.right() && this.bottom == rect.bottom()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Folds the edges in the order left, top, right, bottom: XOR the next value in, then multiply
     * by 1000003, letting int overflow wrap. For left = 1 the first step gives 1 ^ 1000003 =
     * 1000002 before the multiply. Equal rectangles have equal edges, so they get equal hashes.
     */
    @Override
    public final int hashCode() {
        return ((((((this.left ^ 1000003) * 1000003) ^ this.top) * 1000003) ^ this.right) * 1000003) ^ this.bottom;
    }

    @Override // com.google.android.libraries.navigation.internal.geometry2.Rect2
    public final int bottom() {
        return this.bottom;
    }

    @Override // com.google.android.libraries.navigation.internal.geometry2.Rect2
    public final int left() {
        return this.left;
    }

    @Override // com.google.android.libraries.navigation.internal.geometry2.Rect2
    public final int right() {
        return this.right;
    }

    @Override // com.google.android.libraries.navigation.internal.geometry2.Rect2
    public final int top() {
        return this.top;
    }

    /**
     * Produces text such as ImmutableRect{left=1, top=2, right=3, bottom=4}. The 96 is only the
     * builder's starting capacity, and the builder grows if the digits need more.
     */
    @Override
    public final String toString() {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        StringBuilder sb = new StringBuilder(96);
        sb.append("ImmutableRect{left=");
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
