/*
 * Stateless cz_2 adapter: a(cq_2) casts the item to be.a_2, not vy.c_2, and returns that item's
 * a() result, while a() reports whatever dc_2.a() returns.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class o_2 implements cz_2 {
    public static final o_2 a = new o_2(0);

    private o_2() {
    }

    public o_2(int i) {
    }

    @Override // com.google.android.libraries.navigation.internal.ok.cz_2
    public final Object a(cq_2 chipItem) {
        // Any item that is not a be.a_2 makes this cast throw ClassCastException.
        return ((com.google.android.libraries.navigation.internal.be.a_2) chipItem).a();
    }

    @Override // com.google.android.libraries.navigation.internal.ok.cz_2
    public final boolean a() {
        return dc_2.a();
    }
}
