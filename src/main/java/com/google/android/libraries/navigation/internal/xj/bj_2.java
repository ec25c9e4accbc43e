/*
 * Picks the memory k_2 flags from the given override supplier, with a default built from
 * preferPrimary.
 */
package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.memory.k_2;

public class bj_2 {
    static k_2 a(com.google.android.libraries.navigation.internal.aak.as_2<com.google.android.libraries.navigation.internal.ajg.a_2<k_2>> overrideSupplier,
            boolean preferPrimary) {
        // The default lambda builds k_2 from k_2.k() with f(preferPrimary); a() on the returned
        // supplier produces the flags.
        k_2 flags = overrideSupplier.a((com.google.android.libraries.navigation.internal.ajg.a_2<k_2>) () -> k_2.k().f(preferPrimary).a()).a();
        // When preferPrimary is true and c() is DEFAULT, the flags are rebuilt through d() with
        // f(true); otherwise they are returned as they are.
        if (preferPrimary && flags.c() == com.google.android.libraries.navigation.internal.xr.a_2.DEFAULT) {
            return flags.d().f(true).a();
        }
        return flags;
    }
}
