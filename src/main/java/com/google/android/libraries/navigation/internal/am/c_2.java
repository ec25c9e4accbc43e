/*
 * Supplies layout values: a group of padding bindings from a(), and two fixed sets of four numbers
 * passed to ba.a_2.a by b() and c().
 */
package com.google.android.libraries.navigation.internal.am;

import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.binding.k_2;
import com.google.android.libraries.navigation.internal.binding.l_2;
import com.google.android.libraries.navigation.internal.resources2.ag_2;

public final class c_2 {

    /**
     * Bundles two bindings, PADDING_START and PADDING_END, each set to ot.b_2.a(20.0), so both
     * sides get the same amount. l_2.a receives them in array order, start first.
     */
    public static <T extends cq_2> l_2<T> a() {
        k_2[] scratchFunction = new k_2[2];
        scratchFunction[0] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_START, com.google.android.libraries.navigation.internal.ot.b_2.a(20.0));
        scratchFunction[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.PADDING_END, com.google.android.libraries.navigation.internal.ot.b_2.a(20.0));
        return l_2.a(scratchFunction);
    }

    public static ag_2 b() {
        // The arguments are fixed literals, so every call passes the same four values.
        return com.google.android.libraries.navigation.internal.ba.a_2.a(64.0, 64.0, 128.0, 72.0);
    }

    /**
     * Each argument is 48 less than the matching one in b(): 64-48=16, 64-48=16, 128-48=80 and
     * 72-48=24.
     */
    public static ag_2 c() {
        return com.google.android.libraries.navigation.internal.ba.a_2.a(16.0, 16.0, 80.0, 24.0);
    }
}
