/*
 * a() returns aak.a_2.a after k_2.b, recast to an as_2 of vm.d_2; nothing is stored between calls.
 */
package com.google.android.libraries.navigation.internal.uf;

import com.google.android.libraries.navigation.internal.aak.as_2;

public final class z_2 implements com.google.android.libraries.navigation.internal.aih.g_2 {
    @Override
    public final Object a() {
        as_2<com.google.android.libraries.navigation.internal.vm.d_2> result = b();
        return result;
    }

    private static as_2<com.google.android.libraries.navigation.internal.vm.d_2> b() {
        // The cast to the raw as_2 drops any type arguments, so the cast to as_2 of vm.d_2
        // compiles. Because of erasure, no element type is checked at run time.
        return (as_2<com.google.android.libraries.navigation.internal.vm.d_2>) (as_2) com.google.android.libraries.navigation.internal.aih.k_2.b(com.google.android.libraries.navigation.internal.aak.a_2.a);
    }
}
