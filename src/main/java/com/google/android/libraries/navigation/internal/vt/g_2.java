/*
 * Context-aware singleton binder behind b_2's flag a: it ignores the item and returns
 * b_2.access$26800(context).
 */
package com.google.android.libraries.navigation.internal.vt;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;

public final class g_2 implements br_2 {
    public static final g_2 a = new g_2(0);

    private g_2() {}

    @Override
    public final Object a(cq_2 item, Context context) {
        com.google.android.libraries.navigation.internal.vp.b_2 state = (com.google.android.libraries.navigation.internal.vp.b_2) item;
        return b_2.access$26800(context);
    }

    public g_2(int i) {}
}
