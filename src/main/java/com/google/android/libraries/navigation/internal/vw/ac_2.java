/*
 * Returns the argument-free n_2.access$16000() for every item that passes a vy.a_2 cast, so the
 * item never affects the value; a() forwards dc_2.a().
 */
package com.google.android.libraries.navigation.internal.vw;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ac_2 implements cz_2 {
    public static final ac_2 a = new ac_2(0);

    private ac_2() {
    }

    public ac_2(int i) {
    }

    @Override
    public final boolean a() {
        return dc_2.a();
    }

    @Override
    public final Object a(cq_2 item) {
        // The cast only checks the item's type; the value is not used.
        com.google.android.libraries.navigation.internal.vy.a_2 typed = (com.google.android.libraries.navigation.internal.vy.a_2) item;
        // A wrong-typed item fails the cast with ClassCastException first, while a null item
        // passes the cast and still gets this result.
        return n_2.access$16000();
    }
}
