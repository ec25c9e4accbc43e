/*
 * Maps each vy.c_2.b_2 item through ab_2.access$21500 and returns its result; a() forwards
 * dc_2.a() and field a is shared.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ar_2 implements cz_2 {
    public static final ar_2 a = new ar_2(0);

    private ar_2() {
    }

    public ar_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        // An item of another type throws ClassCastException at the cast, before ab_2 runs.
        return ab_2.access$21500((com.google.android.libraries.navigation.internal.vy.c_2.b_2) item);
    }
}
