/*
 * Builds a new xx.a_2 from xx.a_2.d() with nothing set, on each a() call.
 */
package com.google.android.libraries.navigation.internal.xj;

public final class h implements com.google.android.libraries.navigation.internal.ajg.a_2 {
    public static final h a = new h(0);

    private h() {
    }

    /**
     * Ignores its argument; the shared instance a is created through it.
     */
    public h(int i) {
    }

    @Override
    public final Object a() {
        return com.google.android.libraries.navigation.internal.xx.a_2.d().a();
    }
}
