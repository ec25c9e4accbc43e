/*
 * Routes each vy.c_2.b_2 item through ab_2.access$26800 and returns what it gives; a() forwards
 * dc_2.a(), and field a holds a shared instance.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class af_2 implements cz_2 {
    public static final af_2 a = new af_2(0);

    private af_2() {
    }

    public af_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        // The cast throws ClassCastException for any other item type before ab_2 is called.
        return ab_2.access$26800((com.google.android.libraries.navigation.internal.vy.c_2.b_2) item);
    }
}
