/*
 * Stateless cz_2 implementation: a() returns dc_2.a(), and a(cq_2) casts the item to vp.a_2 and
 * returns its own f() value.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class an
        implements cz_2 {

    public static final an a = new an(0);

    private an() {
    }

    @Override
    public boolean a() {
        return dc_2.a();
    }

    @Override
    public Object a(cq_2 chipItem) {
        // Any cq_2 that is not a vp.a_2 makes this cast throw ClassCastException before f() runs.
        return ((com.google.android.libraries.navigation.internal.vp.a_2) chipItem).f();
    }

    public an(int i) {
    }
}
