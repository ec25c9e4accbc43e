/*
 * Singleton binder that forwards a vp.a_2 item to k_2.access$30100 and returns its result
 * unchanged.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class o_2 implements cz_2 {
    public static final o_2 a = new o_2(0);

    private o_2() {}

    @Override
    public final Object a(cq_2 item) {
        return k_2.access$30100((com.google.android.libraries.navigation.internal.vp.a_2) item);
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public o_2(int i) {}
}
