/*
 * Value class that pairs a style with a type, as the g_2.d_2 implementation. The constructor
 * rejects null for either part. Equality, hashing and toString all use both parts.
 */
package com.google.android.libraries.navigation.internal.rb;

final class b_2 extends g_2.d_2 {
    private final com.google.android.libraries.navigation.internal.rf.ah_2 a;
    private final g_2.b_2 b;

    /**
     * Each argument is checked before it is stored, so a() and b() never return null.
     */
    b_2(com.google.android.libraries.navigation.internal.rf.ah_2 style, g_2.b_2 type) {
        if (style == null) {
            throw new NullPointerException("Null style");
        }
        this.a = style;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.b = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any g_2.d_2 through its accessors, so other implementations can still
        // be equal to this one.
        if (!(obj instanceof g_2.d_2)) {
            return false;
        }
        g_2.d_2 other = (g_2.d_2) obj;
        if (this.a.equals(other.b()) && this.b.equals(other.a())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the style hash, then the type hash, each through the 1000003 multiplier, so
        // swapping the parts changes the result.
        return (this.a.hashCode() ^ 1000003) * 1000003 ^ this.b.hashCode();
    }

    @Override
    final g_2.b_2 a() {
        return this.b;
    }

    @Override
    final com.google.android.libraries.navigation.internal.rf.ah_2 b() {
        return this.a;
    }

    @Override
    public final String toString() {
        return "TypedStyle{style=" + String.valueOf(this.a) + ", type=" + String.valueOf(this.b) + "}";
    }
}
