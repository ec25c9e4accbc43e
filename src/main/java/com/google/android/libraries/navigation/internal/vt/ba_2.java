/*
 * Singleton binder that extracts A() from a vp.a_2 state item.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ba_2 implements cz_2 {
    public static final ba_2 a = new ba_2(0);

    private ba_2() {}

    @Override
    public final Object a(cq_2 item) {
        // The cast throws ClassCastException for any item that is not a vp.a_2; the public int
        // constructor ignores its argument.
        return ((com.google.android.libraries.navigation.internal.vp.a_2) item).A();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public ba_2(int i) {}
}
