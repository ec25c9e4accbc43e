/*
 * Provides xv.d_2. Each a() call reads the outer supplier and hands its as_2 to d_2.c, whose
 * default is e_2.a, and the result goes through k_2.b. Nothing is cached, so each call resolves
 * the value again.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class q_2 implements g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xv.d_2>>> a;

    private q_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xv.d_2>>> supplier) {
        this.a = supplier;
    }

    public static q_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xv.d_2>>> supplier) {
        return new q_2(supplier);
    }

    /**
     * Delegates the choice to d_2.c and passes what it returns through k_2.b.
     */
    private static com.google.android.libraries.navigation.internal.xv.d_2 a(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.xv.d_2>> supplier) {
        return k_2.b(d_2.c(supplier));
    }

    @Override
    public final Object a() {
        return b();
    }

    /**
     * The outer supplier is consulted again on every call rather than once at construction.
     */
    private final com.google.android.libraries.navigation.internal.xv.d_2 b() {
        return a(this.a.a());
    }
}
