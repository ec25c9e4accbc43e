/*
 * Stateless cz_2 adapter returning a vy.a_2 item's c() value. n_2 binds it as TEXT_COLOR on both
 * of its text views, so they share one colour.
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class r_2 implements cz_2 {
    public static final r_2 a = new r_2(0);

    private r_2() {
    }

    public r_2(int i) {
    }

    @Override // com.google.android.libraries.navigation.internal.ok.cz_2
    public final Object a(cq_2 chipItem) {
        // Any item that is not a vy.a_2 makes this cast throw ClassCastException.
        return ((com.google.android.libraries.navigation.internal.vy.a_2) chipItem).c();
    }

    @Override // com.google.android.libraries.navigation.internal.ok.cz_2
    public final boolean a() {
        return dc_2.a();
    }
}
