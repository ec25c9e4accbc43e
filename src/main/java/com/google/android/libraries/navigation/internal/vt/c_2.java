/*
 * Singleton binder returning e() of a vp.b_2 state; b_2 binds it as the header label's TEXT
 * attribute.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class c_2 implements cz_2 {
    public static final c_2 a = new c_2(0);

    private c_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.vp.b_2) item).e();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public c_2(int i) {}
}
