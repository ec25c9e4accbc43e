/*
 * Binding singleton that casts each item to vp.a_2 and returns its p(). d_2 passes it as the
 * condition that chooses text appearances for its primary and tertiary lines.
 */
package com.google.android.libraries.navigation.internal.wd;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class c_2 implements cz_2 {
    public static final c_2 a = new c_2(0);

    private c_2() {
    }

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.vp.a_2) item).p();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    /**
     * The int argument is ignored; the shared instance a is built through this constructor.
     */
    public c_2(int i) {
    }
}
