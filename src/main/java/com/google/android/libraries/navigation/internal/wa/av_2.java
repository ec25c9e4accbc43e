/*
 * Returns ao_2.e() as the second text child's style, the same for every item; the cast still
 * requires a g_2 item, or it throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class av_2 implements cz_2 {
    public static final av_2 a = new av_2(0);

    private av_2() {}

    @Override
    public final Object a(cq_2 item) {
        com.google.android.libraries.navigation.internal.wc.g_2 model = (com.google.android.libraries.navigation.internal.wc.g_2) item;
        return ao_2.e();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public av_2(int i) {}
}
