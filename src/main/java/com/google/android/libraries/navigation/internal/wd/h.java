/*
 * Binding singleton that gives d_2's second text line its color. The value is the same for every
 * item: it comes from d_2.access$19300, which returns am.a_2.n().
 */
package com.google.android.libraries.navigation.internal.wd;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class h implements cz_2 {
    public static final h a = new h(0);

    private h() {
    }

    @Override
    public final Object a(cq_2 item) {
        // The cast only checks the item's type, and an item that is not a vp.a_2 throws
        // ClassCastException.
        com.google.android.libraries.navigation.internal.vp.a_2 state = (com.google.android.libraries.navigation.internal.vp.a_2) item;
        return d_2.access$19300();
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    public h(int i) {
    }
}
