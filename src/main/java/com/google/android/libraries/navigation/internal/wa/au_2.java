/*
 * Returns ao_2.a as the second text child's size for every item, whatever its state; the cast
 * still requires the item to be a g_2, or it throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class au_2 implements cz_2 {
    public static final au_2 a = new au_2(0);

    @Override
    public final Object a(cq_2 item) {
        com.google.android.libraries.navigation.internal.wc.g_2 model = (com.google.android.libraries.navigation.internal.wc.g_2) item;
        return ao_2.a;
    }

    private au_2() {}

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public au_2(int i) {}
}
