/*
 * Singleton binder returning b() of a vp.b_2 state.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class i_2 implements cz_2 {
    public static final i_2 a = new i_2(0);

    private i_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.vp.b_2) item).b();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public i_2(int i) {}
}
