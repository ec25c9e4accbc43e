/*
 * Passes each item, cast to vy.c_2.c_3, to the static ab_2.c_2.access$16000 and returns its
 * result; a() forwards dc_2.a().
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class av_2 implements cz_2 {
    public static final av_2 a = new av_2(0);

    private av_2() {
    }

    public av_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        // An item of another type throws ClassCastException before ab_2.c_2 is called.
        return ab_2.c_2.access$16000((com.google.android.libraries.navigation.internal.vy.c_2.c_3) item);
    }
}
