/*
 * Maps each vy.c_2.b_2 item through ab_2.access$27000; a() forwards dc_2.a() and field a is the
 * shared instance.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class al_2 implements cz_2 {
    public static final al_2 a = new al_2(0);

    private al_2() {
    }

    public al_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        // The cast runs first, so an item of another type throws ClassCastException and ab_2 is
        // never called.
        return ab_2.access$27000((com.google.android.libraries.navigation.internal.vy.c_2.b_2) item);
    }
}
