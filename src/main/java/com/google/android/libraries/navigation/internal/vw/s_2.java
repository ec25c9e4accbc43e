/*
 * Stateless cz_2 adapter that always returns n_2.e(), the constant 0, as one of the first text
 * view's TEXT_STYLE values. a() reports dc_2.a().
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class s_2 implements cz_2 {
    public static final s_2 a = new s_2(0);

    private s_2() {
    }

    public s_2(int i) {
    }

    @Override // com.google.android.libraries.navigation.internal.ok.cz_2
    public final Object a(cq_2 chipItem) {
        // No cast is made, so any cq_2 item, of any type, yields 0.
        return n_2.e();
    }

    @Override // com.google.android.libraries.navigation.internal.ok.cz_2
    public final boolean a() {
        return dc_2.a();
    }
}
