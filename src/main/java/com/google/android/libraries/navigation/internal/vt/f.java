/*
 * Singleton binder for the header pager's layout height, delegating to b_2.access$19300.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class f implements cz_2 {
    public static final f a = new f(0);

    private f() {}

    @Override
    public final Object a(cq_2 item) {
        return b_2.access$19300((com.google.android.libraries.navigation.internal.vp.b_2) item);
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public f(int i) {}
}
