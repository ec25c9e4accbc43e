/*
 * Stateless cz_2 adapter: a(cq_2) casts the item to vy.c_2 and hands it to be_2.access$21500,
 * returning that result, while a() reports whatever dc_2.a() returns.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class bv_2 implements cz_2 {
    public static final bv_2 a = new bv_2(0);

    private bv_2() {
    }

    public bv_2(int i) {
    }

    @Override // com.google.android.libraries.navigation.internal.ok.cz_2
    public final Object a(cq_2 chipItem) {
        // The cast throws ClassCastException for any item that is not a vy.c_2.
        return be_2.access$21500((com.google.android.libraries.navigation.internal.vy.c_2) chipItem);
    }

    @Override // com.google.android.libraries.navigation.internal.ok.cz_2
    public final boolean a() {
        return dc_2.a();
    }
}
