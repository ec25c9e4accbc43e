/*
 * Passes ao_2.access$16000, false only when c() and e() both hold, to j_2.c for the second text
 * child; the boolean query reports dc_2.a().
 */
package com.google.android.libraries.navigation.internal.wa;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class as_2 implements cz_2 {
    public static final as_2 a = new as_2(0);

    private as_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ao_2.access$16000((com.google.android.libraries.navigation.internal.wc.g_2) item);
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public as_2(int i) {}
}
