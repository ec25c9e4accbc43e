/*
 * Reads b() from each item cast to vy.c_2.b_2; a() forwards dc_2.a(), and field a holds the shared
 * instance.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class aj_2 implements cz_2 {
    public static final aj_2 a = new aj_2(0);

    private aj_2() {
    }

    public aj_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        // A null item throws NullPointerException at b(), and an item of another type throws
        // ClassCastException.
        return ((com.google.android.libraries.navigation.internal.vy.c_2.b_2) item).b();
    }
}
