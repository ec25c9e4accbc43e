/*
 * Reads m() from each item cast to vy.c_2.c_3; a() forwards dc_2.a(), and field a holds the shared
 * instance.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ax_2 implements cz_2 {
    public static final ax_2 a = new ax_2(0);

    private ax_2() {
    }

    /**
     * The int argument is ignored, so field a behaves like any instance built here.
     */
    public ax_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.vy.c_2.c_3) item).m();
    }
}
