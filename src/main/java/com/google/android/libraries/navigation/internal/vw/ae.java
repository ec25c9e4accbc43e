/*
 * Passes each item, cast to vy.c_2.b_2, to the static ab_2.access$19300 and returns its result;
 * a() forwards dc_2.a().
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ae implements cz_2 {
    public static final ae a = new ae(0);

    private ae() {
    }

    /**
     * The int argument is ignored, so the shared instance in field a matches any other.
     */
    public ae(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        return ab_2.access$19300((com.google.android.libraries.navigation.internal.vy.c_2.b_2) item);
    }
}
