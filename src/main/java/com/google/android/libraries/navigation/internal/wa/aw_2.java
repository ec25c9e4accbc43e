/*
 * Supplies the value text's size from ao_2.access$27400, one of g, h, i or j picked by c() and
 * d(); a is the shared instance.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class aw_2 implements cz_2 {
    public static final aw_2 a = new aw_2(0);

    private aw_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ao_2.access$27400((com.google.android.libraries.navigation.internal.wc.g_2) item);
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public aw_2(int i) {}
}
