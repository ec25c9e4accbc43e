/*
 * Context-aware singleton binder that forwards a vp.a_2 item to k_2.access$27600.
 */
package com.google.android.libraries.navigation.internal.vt;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;

public final class be_2 implements br_2 {
    public static final be_2 a = new be_2(0);

    private be_2() {}

    @Override
    public final Object a(cq_2 item, Context context) {
        return k_2.access$27600((com.google.android.libraries.navigation.internal.vp.a_2) item);
    }

    public be_2(int i) {}
}
