/*
 * Singleton binder returning k_2.access$30200(), which is called with no argument taken from the
 * item.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class bb_2 implements cz_2 {
    public static final bb_2 a = new bb_2(0);

    private bb_2() {}

    @Override
    public final Object a(cq_2 item) {
        // The item is cast only, so a wrong type still fails with ClassCastException; the state
        // itself is never read.
        com.google.android.libraries.navigation.internal.vp.a_2 state = (com.google.android.libraries.navigation.internal.vp.a_2) item;
        return k_2.access$30200();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public bb_2(int i) {}
}
