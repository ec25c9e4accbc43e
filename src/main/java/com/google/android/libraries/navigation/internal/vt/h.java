/*
 * Singleton binder for the header label's layout height, delegating to b_2.access$18200.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class h implements cz_2 {
    public static final h a = new h(0);

    private h() {}

    @Override
    public final Object a(cq_2 item) {
        return b_2.access$18200((com.google.android.libraries.navigation.internal.vp.b_2) item);
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public h(int i) {}
}
