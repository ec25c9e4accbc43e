/*
 * Stateless cz_2 implementation: a() returns dc_2.a(), and a(cq_2) casts the item to vp.b_2 and
 * returns b_2.access$21500 of it.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class a_2
        implements cz_2 {

    public static final a_2 a = new a_2(0);

    private a_2() {
    }

    @Override
    public boolean a() {
        return dc_2.a();
    }

    @Override
    public Object a(cq_2 chipItem) {
        // Any cq_2 that is not a vp.b_2 makes this cast throw ClassCastException.
        return b_2.access$21500((com.google.android.libraries.navigation.internal.vp.b_2) chipItem);
    }

    public a_2(int i) {
    }
}
