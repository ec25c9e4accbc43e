/*
 * Factory whose a() reads an as_2 holding an optional hu.a_2 from the stored provider and returns
 * a new d_2 built on it, as Object for aih.g_2.
 */
package com.google.android.libraries.navigation.internal.iu;

import com.google.android.libraries.navigation.internal.aak.as_2;

/** Creates {@link d_2} instances. */
public final class f implements com.google.android.libraries.navigation.internal.aih.g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.hu.a_2>> a;

    private f(com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.hu.a_2>> supplier) {
        this.a = supplier;
    }

    public static f a(com.google.android.libraries.navigation.internal.ajg.a_2<as_2<com.google.android.libraries.navigation.internal.hu.a_2>> supplier) {
        return new f(supplier);
    }

    /**
     * Each call builds a separate d_2, so each result has its own pending bu_2 and its own
     * listener.
     */
    private d_2 b() {
        return a(a.a());
    }

    @Override
    public Object a() {
        return b();
    }

    private static d_2 a(as_2<com.google.android.libraries.navigation.internal.hu.a_2> supplier) {
        return new d_2(supplier);
    }
}
