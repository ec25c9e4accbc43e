/*
 * Stateless cz_2 implementation: a() returns dc_2.a(), and a(cq_2) returns k_2.access$30500(),
 * which takes no argument, so the item does not change the result.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ay_2
        implements cz_2 {

    public static final ay_2 a = new ay_2(0);

    private ay_2() {
    }

    @Override
    public boolean a() {
        return dc_2.a();
    }

    @Override
    public Object a(cq_2 chipItem) {
        // The cast still checks the type, so any cq_2 that is not a vp.a_2 throws
        // ClassCastException before k_2 is called.
        com.google.android.libraries.navigation.internal.vp.a_2 state = (com.google.android.libraries.navigation.internal.vp.a_2) chipItem;
        return k_2.access$30500();
    }

    public ay_2(int i) {
    }
}
