/*
 * Reads h() from each item cast to vy.c_2.b_2; a() forwards dc_2.a(), and field a is the shared
 * instance.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class an implements cz_2 {
    public static final an a = new an(0);

    private an() {
    }

    public an(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        // A null item throws NullPointerException when h() is called, and another type throws
        // ClassCastException.
        return ((com.google.android.libraries.navigation.internal.vy.c_2.b_2) item).h();
    }
}
