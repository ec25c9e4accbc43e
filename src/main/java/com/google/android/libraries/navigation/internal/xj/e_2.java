/*
 * Builds a new xv.d_2 from xv.d_2.i() with nothing set, on each a() call.
 */
package com.google.android.libraries.navigation.internal.xj;

public final class e_2 implements com.google.android.libraries.navigation.internal.ajg.a_2 {
    public static final e_2 a = new e_2(0);

    private e_2() {
    }

    /**
     * Ignores its argument; the shared instance a is created through it.
     */
    public e_2(int i) {
    }

    @Override
    public final Object a() {
        return com.google.android.libraries.navigation.internal.xv.d_2.i().a();
    }
}
