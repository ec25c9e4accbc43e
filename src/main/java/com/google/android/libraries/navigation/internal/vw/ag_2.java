/*
 * Hands each item, cast to vy.c_2.b_2, to ab_2.access$27500 and returns the result, with a()
 * forwarding dc_2.a().
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ag_2 implements cz_2 {
    public static final ag_2 a = new ag_2(0);

    private ag_2() {
    }

    /**
     * The int argument is ignored; the static field a is built through this constructor and serves
     * as the shared instance.
     */
    public ag_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        return ab_2.access$27500((com.google.android.libraries.navigation.internal.vy.c_2.b_2) item);
    }
}
