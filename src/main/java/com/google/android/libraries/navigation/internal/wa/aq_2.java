/*
 * Supplies the value text's top padding to ao_2 by casting the item to g_2 and calling
 * access$27000, which yields m or zero; a is the shared instance.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class aq_2 implements cz_2 {
    public static final aq_2 a = new aq_2(0);

    private aq_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ao_2.access$27000((com.google.android.libraries.navigation.internal.wc.g_2) item);
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public aq_2(int i) {}
}
