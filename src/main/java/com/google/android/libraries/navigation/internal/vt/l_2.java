/*
 * Singleton binder returning a() of a vp.b_2 state.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class l_2 implements cz_2 {
    public static final l_2 a = new l_2(0);

    private l_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.vp.b_2) item).a();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public l_2(int i) {}
}
