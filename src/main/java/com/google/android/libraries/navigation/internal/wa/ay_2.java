/*
 * Supplies the value text's bottom padding from ao_2.access$26800: k, l or zero, depending on c()
 * and e(); a is the shared instance.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ay_2 implements cz_2 {
    public static final ay_2 a = new ay_2(0);

    private ay_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ao_2.access$26800((com.google.android.libraries.navigation.internal.wc.g_2) item);
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public ay_2(int i) {}
}
