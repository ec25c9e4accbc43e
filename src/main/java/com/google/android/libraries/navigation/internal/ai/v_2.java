/*
 * Supplies aak.a_2.a, passed through k_2.b and typed as as_2<pj.s_2>; it keeps no state.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;

public final class v_2 implements g_2 {
    @Override
    public final Object a() {
        return b();
    }

    /**
     * The raw as_2 cast is needed to retype the result; it is unchecked, so nothing is verified at
     * run time.
     */
    private static as_2<com.google.android.libraries.navigation.internal.pj.s_2> b() {
        return (as_2<com.google.android.libraries.navigation.internal.pj.s_2>) (as_2) k_2.b(com.google.android.libraries.navigation.internal.aak.a_2.a);
    }
}
