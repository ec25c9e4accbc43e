/*
 * Supplies the second text child's TEXT, model.g(), to ao_2; a is the shared instance and the
 * boolean query reports dc_2.a() unchanged.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ba_2 implements cz_2 {
    public static final ba_2 a = new ba_2(0);

    private ba_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.wc.g_2) item).g();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public ba_2(int i) {}
}
