/*
 * Returns ab_2.access$18200 applied to each item cast to vy.c_2.b_2; a() forwards dc_2.a() and
 * field a is the shared instance.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ah_2 implements cz_2 {
    public static final ah_2 a = new ah_2(0);

    private ah_2() {
    }

    public ah_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        // Items of another type throw ClassCastException here, before ab_2 sees them.
        return ab_2.access$18200((com.google.android.libraries.navigation.internal.vy.c_2.b_2) item);
    }
}
