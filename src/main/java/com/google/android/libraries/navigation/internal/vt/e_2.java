/*
 * Singleton binder returning state.c() through b_2.access$27000.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class e_2 implements cz_2 {
    public static final e_2 a = new e_2(0);

    private e_2() {}

    @Override
    public final Object a(cq_2 item) {
        return b_2.access$27000((com.google.android.libraries.navigation.internal.vp.b_2) item);
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public e_2(int i) {}
}
