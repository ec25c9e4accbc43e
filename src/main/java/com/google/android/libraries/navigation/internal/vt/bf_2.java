/*
 * Context-aware singleton binder whose result depends only on the Context, which it passes to
 * k_2.access$30600.
 */
package com.google.android.libraries.navigation.internal.vt;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;

public final class bf_2 implements br_2 {
    public static final bf_2 a = new bf_2(0);

    private bf_2() {}

    @Override
    public final Object a(cq_2 item, Context context) {
        com.google.android.libraries.navigation.internal.vp.a_2 state = (com.google.android.libraries.navigation.internal.vp.a_2) item;
        return k_2.access$30600(context);
    }

    public bf_2(int i) {}
}
