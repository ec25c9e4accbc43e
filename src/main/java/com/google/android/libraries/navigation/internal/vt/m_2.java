/*
 * Singleton binder returning b() of a vp.a_2 state, unlike i_2, which reads b() of a vp.b_2.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class m_2 implements cz_2 {
    public static final m_2 a = new m_2(0);

    private m_2() {}

    @Override
    public final Object a(cq_2 item) {
        return ((com.google.android.libraries.navigation.internal.vp.a_2) item).b();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public m_2(int i) {}
}
