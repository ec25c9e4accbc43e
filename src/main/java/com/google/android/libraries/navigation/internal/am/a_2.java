/*
 * Builds paired color values for the other classes in this package. Each method looks up two color
 * ids from ak.b_2 through ot.a_2.b and passes both, in a fixed order, to az.c_2.a. The methods
 * hold no state and can be called in any order. Several methods use the same two ids in reverse
 * order, so changing an id in one of them usually calls for the same change in its mirror. Most
 * methods return w_2, but a() and b() are declared as az.b_2, so callers get different static
 * types from the same builder.
 */
package com.google.android.libraries.navigation.internal.am;

import com.google.android.libraries.navigation.internal.resources2.w_2;

public final class a_2 {

    /**
     * Uses ak.b_2.D for both arguments, so the two entries of the pair are the same color. Like
     * b(), it is declared as az.b_2 rather than w_2.
     */
    public static com.google.android.libraries.navigation.internal.az.b_2 a() {
        int colorId = com.google.android.libraries.navigation.internal.ak.b_2.D;
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(colorId), com.google.android.libraries.navigation.internal.ot.a_2.b(colorId));
    }

    /**
     * Passes E first and y second, and o() passes the same ids the other way round. b_2.c() in
     * this package uses this result as its second argument.
     */
    public static com.google.android.libraries.navigation.internal.az.b_2 b() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.E), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.y));
    }

    /**
     * Shares E with b() and o(), but here E comes second, after e.
     */
    public static w_2 c() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.e), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.E));
    }

    public static w_2 d() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.g), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.f));
    }

    public static w_2 e() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.j), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.z));
    }

    public static w_2 f() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.l), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.Q));
    }

    public static w_2 g() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.o), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.k));
    }

    public static w_2 h() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.q), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.R));
    }

    /**
     * All three b_2 methods use this pair. n() holds the same ids swapped.
     */
    public static w_2 i() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.r), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.x));
    }

    /**
     * b_2.a() passes this pair as its first argument, ahead of i().
     */
    public static w_2 j() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.s), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.w));
    }

    public static w_2 k() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.t), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.S));
    }

    /**
     * J and u appear nowhere else in this class, so changing either id affects only this method.
     */
    public static w_2 l() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.J), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.u));
    }

    /**
     * This is the mirror of j(), with w first and s second. The static block in b_2 passes it to
     * ab.a_2.a when that class loads.
     */
    public static w_2 m() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.w), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.s));
    }

    /**
     * This is the mirror of i(), with x first and r second. d_2.e() binds this pair as the text
     * color.
     */
    public static w_2 n() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.x), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.r));
    }

    /**
     * This is the mirror of b(), with y first and E second.
     */
    public static w_2 o() {
        return com.google.android.libraries.navigation.internal.az.c_2.a(com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.y), com.google.android.libraries.navigation.internal.ot.a_2.b(com.google.android.libraries.navigation.internal.ak.b_2.E));
    }
}
