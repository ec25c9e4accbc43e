/*
 * Stateless cz_2 adapter: a(cq_2) casts the item to vy.c_2 and returns that item's f() result, and
 * a() reports whatever dc_2.a() returns.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class bu_2 implements cz_2 {
    /**
     * Shared instance built through the public constructor, whose int argument is ignored.
     */
    public static final bu_2 a = new bu_2(0);

    private bu_2() {
    }

    public bu_2(int i) {
    }

    @Override // com.google.android.libraries.navigation.internal.ok.cz_2
    public final Object a(cq_2 chipItem) {
        // An item that is not a vy.c_2 makes this cast throw ClassCastException.
        return ((com.google.android.libraries.navigation.internal.vy.c_2) chipItem).f();
    }

    @Override // com.google.android.libraries.navigation.internal.ok.cz_2
    public final boolean a() {
        return dc_2.a();
    }
}
