/*
 * Reads g() from each item cast to vy.c_2.c_3; a() forwards dc_2.a(), and field a is the shared
 * instance.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class aw_2 implements cz_2 {
    public static final aw_2 a = new aw_2(0);

    private aw_2() {
    }

    public aw_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        // A null item throws NullPointerException at g(), and an item of another type throws
        // ClassCastException.
        return ((com.google.android.libraries.navigation.internal.vy.c_2.c_3) item).g();
    }
}
