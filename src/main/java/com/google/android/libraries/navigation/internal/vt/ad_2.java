/*
 * Stateless br_2 implementation: a(cq_2, Context) casts the item to vp.a_2 and returns
 * k_2.access$30000 of it, without passing the Context on.
 */
package com.google.android.libraries.navigation.internal.vt;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;

public final class ad_2
        implements br_2 {

    public static final ad_2 a = new ad_2(0);

    private ad_2() {
    }

    @Override
    public Object a(
            cq_2 chipItem,
            Context context) {
        // Any cq_2 that is not a vp.a_2 throws ClassCastException before k_2 is called.
        return k_2.access$30000((com.google.android.libraries.navigation.internal.vp.a_2) chipItem);
    }

    public ad_2(int i) {
    }
}
