/*
 * Provides the memory k_2 flags. Each a() call reads the override supplier and the preferPrimary
 * flag, lets bj_2.a pick or rebuild the flags, and passes the result through aih.k_2.b. Nothing is
 * cached, so every call resolves the flags again.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.memory.k_2;

public final class bl_2 implements g_2 {
    private final com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<k_2>>> a;
    /**
     * Supplier of the preferPrimary flag; a null Boolean would throw NullPointerException when it
     * is unboxed in b().
     */
    private final com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> b;

    private bl_2(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<k_2>>> overrideSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> preferPrimarySupplier) {
        this.a = overrideSupplier;
        this.b = preferPrimarySupplier;
    }

    public static bl_2 a(com.google.android.libraries.navigation.internal.ajg.a_2<com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<k_2>>> overrideSupplier,
            com.google.android.libraries.navigation.internal.ajg.a_2<Boolean> preferPrimarySupplier) {
        return new bl_2(overrideSupplier, preferPrimarySupplier);
    }

    /**
     * aih.k_2 is written out in full because the imported k_2 is the memory flags type returned
     * here.
     */
    private static k_2 a(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<k_2>> overrideSupplier,
            boolean preferPrimary) {
        return com.google.android.libraries.navigation.internal.aih.k_2.b(bj_2.a(overrideSupplier, preferPrimary));
    }

    @Override
    public final Object a() {
        return b();
    }

    private final k_2 b() {
        return a(this.a.a(), this.b.a().booleanValue());
    }
}
