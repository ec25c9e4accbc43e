/*
 * Stateless cz_2 singleton that, unlike the k_2-backed suppliers beside it, reads the value
 * straight from the item's own x() method.
 */
package com.google.android.libraries.navigation.internal.navheader;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.navui.a_2;

public final class ViewportSupplier implements cz_2 {
    public static final ViewportSupplier INSTANCE = new ViewportSupplier(0);

    private ViewportSupplier() {}

    @Override
    public Object a(final cq_2 item) {
        // The cast to a_2 throws ClassCastException for other cq_2 items; a() defers to dc_2.a().
        return ((a_2)item).x();
    }

    @Override
    public boolean a() {
        return dc_2.a();
    }

    public ViewportSupplier(int unused) {}
}
