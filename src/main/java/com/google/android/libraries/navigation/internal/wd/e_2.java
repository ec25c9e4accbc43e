/*
 * Binding singleton that casts each item to vp.a_2 and returns its E(), which d_2 uses as the text
 * of its second line; a() defers to dc_2.a().
 */
package com.google.android.libraries.navigation.internal.wd;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class e_2 implements cz_2 {
    public static final e_2 a = new e_2(0);

    private e_2() {
    }

    @Override
    public final Object a(cq_2 item) {
        // An item that is not a vp.a_2 throws ClassCastException here.
        return ((com.google.android.libraries.navigation.internal.vp.a_2) item).E();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public e_2(int i) {
    }
}
