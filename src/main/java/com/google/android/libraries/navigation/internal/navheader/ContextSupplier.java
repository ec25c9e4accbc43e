/*
 * Shared singleton br_2 that ignores the chip item's contents and returns k_2.b applied to the
 * given Context.
 */
package com.google.android.libraries.navigation.internal.navheader;

import android.content.Context;

import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.navui.a_2;

public final class ContextSupplier implements br_2 {
    public static final ContextSupplier INSTANCE = new ContextSupplier(0);

    private ContextSupplier() {}

    @Override
    public Object a(final cq_2 chipItem, final Context context) {
        // The cast still requires the item to be an a_2; any other cq_2 throws ClassCastException.
        final a_2 initialize = (a_2)chipItem;
        return k_2.b(context);
    }

    public ContextSupplier(int unused) {}
}
