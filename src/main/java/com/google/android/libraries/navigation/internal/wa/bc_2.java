/*
 * Returns ao_2.access$19300() as the value text's style for every g_2 item, so the result never
 * depends on the model's state; a wrong item type still fails at the cast.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class bc_2 implements cz_2 {
    public static final bc_2 a = new bc_2(0);

    private bc_2() {}

    @Override
    public final Object a(cq_2 item) {
        com.google.android.libraries.navigation.internal.wc.g_2 model = (com.google.android.libraries.navigation.internal.wc.g_2) item;
        return ao_2.access$19300();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public bc_2(int i) {}
}
