/*
 * Reads model.c() from a bound g_2 item; ao_2 uses a as the condition that chooses the root
 * padding group and the background height.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ar_2 implements cz_2 {
    public static final ar_2 a = new ar_2(0);

    private ar_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.wc.g_2) item).c();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public ar_2(int i) {}
}
