/*
 * Supplies the background child's width from ao_2.access$21500: d when c() holds, otherwise f; the
 * boolean query reports dc_2.a() unchanged.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ax_2 implements cz_2 {
    public static final ax_2 a = new ax_2(0);

    private ax_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ao_2.access$21500((com.google.android.libraries.navigation.internal.wc.g_2) item);
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public ax_2(int i) {}
}
