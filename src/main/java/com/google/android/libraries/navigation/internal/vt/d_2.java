/*
 * Singleton binder for the header label's background color, delegating to b_2.access$16000.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class d_2 implements cz_2 {
    public static final d_2 a = new d_2(0);

    private d_2() {}

    @Override
    public final Object a(cq_2 item) {
        return b_2.access$16000((com.google.android.libraries.navigation.internal.vp.b_2) item);
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public d_2(int i) {}
}
