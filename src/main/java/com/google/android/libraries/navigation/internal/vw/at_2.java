/*
 * Reads a() from each item cast to bd.a_2; the no-argument a() forwards dc_2.a(), and field a is
 * the shared instance.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class at_2 implements cz_2 {
    public static final at_2 a = new at_2(0);

    private at_2() {
    }

    public at_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        // A null item throws NullPointerException at a(), and an item of another type throws
        // ClassCastException.
        return ((com.google.android.libraries.navigation.internal.bd.a_2) item).a();
    }
}
