/*
 * Stateless cz_2 implementation: a() returns dc_2.a(), and a(cq_2) casts the item to vp.a_2 and
 * returns k_2.access$30900 of it.
 */
package com.google.android.libraries.navigation.internal.vt;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class at_2
        implements cz_2 {

    /**
     * Shared instance, created through the int constructor, whose argument is ignored by its empty
     * body.
     */
    public static final at_2 a = new at_2(0);

    private at_2() {
    }

    @Override
    public boolean a() {
        return dc_2.a();
    }

    @Override
    public Object a(cq_2 chipItem) {
        return k_2.access$30900((com.google.android.libraries.navigation.internal.vp.a_2) chipItem);
    }

    public at_2(int i) {
    }
}
