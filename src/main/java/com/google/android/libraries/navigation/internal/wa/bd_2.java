/*
 * Reads model.b(); ao_2 uses it as the condition that switches text appearance and color on both
 * text children together.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class bd_2 implements cz_2 {
    public static final bd_2 a = new bd_2(0);

    private bd_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.wc.g_2) item).b();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public bd_2(int i) {}
}
