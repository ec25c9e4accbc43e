/*
 * Value object with final fields: a required stroke style plus three optional texture keys for the
 * line and its start and end caps. Equality and hashing cover all four fields.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.c_2;

import java.util.Objects;

final class g_2 extends k_2 {

    private final com.google.android.libraries.navigation.internal.afh.du_2 a;
    private final c_2 b;
    private final c_2 c;
    private final c_2 d;

    g_2(com.google.android.libraries.navigation.internal.afh.du_2 strokeStyle,
                         c_2 lineTextureKey,
                         c_2 startCapTextureKey,
                         c_2 endCapTextureKey) {
        // Only the stroke style is checked. A null here throws NullPointerException with this
        // message, while any texture key may be null.
        Objects.requireNonNull(strokeStyle, "Null strokeStyle");
        this.a = strokeStyle;
        this.b = lineTextureKey;
        this.c = startCapTextureKey;
        this.d = endCapTextureKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is checked against any k_2 through its accessors, not just g_2, so another k_2
        // with the same four values compares equal. A null key matches only a null key.
        if (o instanceof k_2) {
            k_2 other = (k_2) o;
            if (a.equals(other.d())) {
                c_2 lineKey = this.b;
                if (lineKey == null ? other.b() == null : lineKey.equals(other.b())) {
                    c_2 startKey = this.c;
                    if (startKey == null ? other.c() == null : startKey.equals(other.c())) {
                        c_2 endKey = this.d;
                        if (endKey == null ? other.a() == null : endKey.equals(other.a())) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the next field's hash into the running value and multiplies by the
        // constant, with a null key contributing 0. This keeps two g_2 that are equal under equals
        // hashing alike.
        int hash = (a.hashCode() ^ 0xF4243) * 1000003;
        c_2 lineKey = this.b;
        int lineHash = (lineKey == null ? 0 : lineKey.hashCode()) ^ hash;
        int result = lineHash * 1000003;
        c_2 startKey = this.c;
        int startHash = (startKey == null ? 0 : startKey.hashCode()) ^ result;
        int result2 = startHash * 1000003;
        c_2 endKey = this.d;
        return (endKey == null ? 0 : endKey.hashCode()) ^ result2;
    }

    /**
     * Accessor mapping: a() is the end cap key, b() the line key, c() the start cap key and d()
     * the stroke style.
     */
    @Override
    final c_2 a() {
        return this.d;
    }

    @Override
    final c_2 b() {
        return this.b;
    }

    @Override
    final c_2 c() {
        return this.c;
    }

    @Override
    final com.google.android.libraries.navigation.internal.afh.du_2 d() {
        return this.a;
    }

    @Override
    public final String toString() {
        return "BitmapLineDefinitionInternal{" +
                "strokeStyle=" + this.a +
                ", lineTextureKey=" + this.b +
                ", startCapTextureKey=" + this.c +
                ", endCapTextureKey=" + this.d +
                "}";
    }
}
