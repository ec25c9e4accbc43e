/*
 * Reads b() from each item cast to bd.a_2; a() forwards dc_2.a(), and field a holds the shared
 * instance.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class au_2 implements cz_2 {
    public static final au_2 a = new au_2(0);

    private au_2() {
    }

    /**
     * The int argument is ignored, so every instance acts like field a.
     */
    public au_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.bd.a_2) item).b();
    }
}
