/*
 * Passes each item, cast to vy.c_2.b_2, to the static ab_2.c and returns its result; a() forwards
 * dc_2.a().
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ao_2 implements cz_2 {
    public static final ao_2 a = new ao_2(0);

    private ao_2() {
    }

    /**
     * The int argument is ignored, so every instance, including field a, behaves the same.
     */
    public ao_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        return ab_2.c((com.google.android.libraries.navigation.internal.vy.c_2.b_2) item);
    }
}
