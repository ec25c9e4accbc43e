/*
 * Builds a new yc.r_2 from yc.r_2.f() with nothing set, on each a() call.
 */
package com.google.android.libraries.navigation.internal.xj;

public final class j_2 implements com.google.android.libraries.navigation.internal.ajg.a_2 {
    public static final j_2 a = new j_2(0);

    private j_2() {
    }

    /**
     * Ignores its argument; the shared instance a is created through it.
     */
    public j_2(int i) {
    }

    @Override
    public final Object a() {
        return com.google.android.libraries.navigation.internal.yc.r_2.f().a();
    }
}
