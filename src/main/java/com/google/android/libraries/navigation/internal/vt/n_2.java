/*
 * Singleton binder returning n() of a vp.a_2 state.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class n_2 implements cz_2 {
    public static final n_2 a = new n_2(0);

    private n_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.vp.a_2) item).n();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public n_2(int i) {}
}
