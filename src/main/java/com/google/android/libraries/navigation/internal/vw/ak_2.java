/*
 * Passes each item, cast to vy.c_2.b_2, to the static ab_2.b and returns its result; a() forwards
 * dc_2.a().
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ak_2 implements cz_2 {
    public static final ak_2 a = new ak_2(0);

    private ak_2() {
    }

    /**
     * The int argument is ignored, so the shared field a behaves like any new instance.
     */
    public ak_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        return ab_2.b((com.google.android.libraries.navigation.internal.vy.c_2.b_2) item);
    }
}
