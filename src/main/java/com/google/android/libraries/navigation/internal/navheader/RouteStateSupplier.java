/*
 * Singleton cz_2 whose a(item) returns k_2.access$28900 for the item cast to a_2, and whose a()
 * simply forwards to dc_2.a().
 */
package com.google.android.libraries.navigation.internal.navheader;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.navui.a_2;

public final class RouteStateSupplier implements cz_2 {
    /**
     * Built through the int constructor, whose argument is ignored; the class keeps no fields.
     */
    public static final RouteStateSupplier INSTANCE = new RouteStateSupplier(0);

    private RouteStateSupplier() {}

    @Override
    public Object a(final cq_2 item) {
        // Items other than a_2 fail the cast with ClassCastException.
        return k_2.access$28900((a_2)item);
    }

    @Override
    public boolean a() {
        return dc_2.a();
    }

    public RouteStateSupplier(int unused) {}
}
