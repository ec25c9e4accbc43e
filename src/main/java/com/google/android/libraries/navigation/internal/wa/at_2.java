/*
 * Supplies the value text's content, model.h(), as its TEXT property in ao_2; a is the shared
 * instance and the boolean query reports dc_2.a().
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class at_2 implements cz_2 {
    public static final at_2 a = new at_2(0);

    private at_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.wc.g_2) item).h();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public at_2(int i) {}
}
