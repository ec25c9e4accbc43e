/*
 * Reads q() from each item cast to vy.c_2.c_3; a() forwards dc_2.a(), and field a holds the shared
 * instance.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class az_2 implements cz_2 {
    public static final az_2 a = new az_2(0);

    private az_2() {
    }

    /**
     * The int argument is ignored, so every instance, field a included, gives the same results.
     */
    public az_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.vy.c_2.c_3) item).q();
    }
}
