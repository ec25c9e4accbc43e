/*
 * cz_2 singleton mapping an a_2 item to k_2.access$29000 of it, with a() delegating to dc_2.a().
 */
package com.google.android.libraries.navigation.internal.navheader;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.navui.a_2;

public final class StepStateSupplier implements cz_2 {
    public static final StepStateSupplier INSTANCE = new StepStateSupplier(0);

    private StepStateSupplier() {}

    @Override
    public Object a(final cq_2 item) {
        // The downcast throws ClassCastException for any cq_2 that is not an a_2; no other checks
        // are made.
        return k_2.access$29000((a_2)item);
    }

    @Override
    public boolean a() {
        return dc_2.a();
    }

    public StepStateSupplier(int unused) {}
}
