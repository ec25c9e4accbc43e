/*
 * Feeds each item, cast to vy.c_2.b_2, into ab_2.access$16000 and returns its value; a() forwards
 * dc_2.a().
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ai_2 implements cz_2 {
    public static final ai_2 a = new ai_2(0);

    private ai_2() {
    }

    /**
     * The int argument is ignored, so instances differ in nothing and field a can be shared.
     */
    public ai_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        return ab_2.access$16000((com.google.android.libraries.navigation.internal.vy.c_2.b_2) item);
    }
}
