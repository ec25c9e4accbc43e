/*
 * Maps each item, cast to vy.a_2, through the static n_2.access$18200, while a() forwards
 * dc_2.a(); field a holds one shared instance.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class aa_2 implements cz_2 {
    public static final aa_2 a = new aa_2(0);

    private aa_2() {
    }

    public aa_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        // An item of any other type throws ClassCastException before n_2 is reached.
        return n_2.access$18200((com.google.android.libraries.navigation.internal.vy.a_2) item);
    }
}
