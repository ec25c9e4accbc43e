/*
 * Casts the bound item to wc.d_2 and returns its a(); the boolean query reports dc_2.a()
 * unchanged, and a is the shared instance.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ap_2 implements cz_2 {
    public static final ap_2 a = new ap_2(0);

    private ap_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.wc.d_2) item).a();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    /**
     * The int argument is ignored; the shared instance a is built through it.
     */
    public ap_2(int i) {}
}
