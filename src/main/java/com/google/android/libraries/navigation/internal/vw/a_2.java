/*
 * Casts each item to vy.c_2 and returns its k(), while a() forwards dc_2.a(); the static field a
 * holds a shared instance.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class a_2 implements cz_2 {
    public static final a_2 a = new a_2(0);

    private a_2() {
    }

    /**
     * The int argument is ignored, so every instance behaves alike and the shared field a can
     * stand in for any of them.
     */
    public a_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.vy.c_2) item).k();
    }
}
