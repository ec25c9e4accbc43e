/*
 * Supplies BACKGROUND for the background child from ao_2.access$18200, one of two d_2 resource
 * pairs chosen by c(); a is the shared instance.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class az_2 implements cz_2 {
    public static final az_2 a = new az_2(0);

    private az_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ao_2.access$18200((com.google.android.libraries.navigation.internal.wc.g_2) item);
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public az_2(int i) {}
}
