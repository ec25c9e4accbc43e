/*
 * Returns ab_2.access$27400 for each item cast to vy.c_2.b_2, with a() forwarding dc_2.a().
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class am_2 implements cz_2 {
    public static final am_2 a = new am_2(0);

    private am_2() {
    }

    /**
     * The int argument is ignored; field a is created through this constructor and shared by
     * callers.
     */
    public am_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        return ab_2.access$27400((com.google.android.libraries.navigation.internal.vy.c_2.b_2) item);
    }
}
