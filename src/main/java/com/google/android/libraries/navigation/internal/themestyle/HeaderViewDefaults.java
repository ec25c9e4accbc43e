/*
 * Builds a fresh header view configuration on each create() call from fixed sizes, a fill color
 * and constant numbers.
 */
package com.google.android.libraries.navigation.internal.themestyle;

import com.google.android.libraries.navigation.internal.resources2.w_2;

/**
 * Default configuration for the header view.
 */
public final class HeaderViewDefaults {

    /**
     * The default header configuration.
     */
    public static com.google.android.libraries.geo.navcore.ui.header.views.k_2 create() {
        // Arguments are positional: the four sizes 30, 28, 16 and 24, then 1.5f, true, the fill
        // color, 0.6f, 0.6f, 0.75f, an ok.w_2 constant, 5 and a zero dimension.
        // StyleFactory.createDefaultMarker passes the same 0.6f, 0.6f and 0.75f.
        return new com.google.android.libraries.geo.navcore.ui.header.views.k_2(
                LARGE_SIZE,
                MEDIUM_SIZE,
                SMALL_SIZE,
                ICON_SIZE,
                1.5f,
                true,
                FILL_COLOR,
                0.6f,
                0.6f,
                0.75f,
                com.google.android.libraries.navigation.internal.ok.w_2.e,
                5,
                com.google.android.libraries.navigation.internal.ot.b_2.a(0.0));
    }

    /**
     * These static fields sit below create() but are initialized when the class loads, before
     * create() can run, so it never sees them null.
     */
    private static final com.google.android.libraries.navigation.internal.ot.b_2 LARGE_SIZE =
            com.google.android.libraries.navigation.internal.ot.b_2.a(30.0);
    private static final com.google.android.libraries.navigation.internal.ot.b_2 MEDIUM_SIZE =
            com.google.android.libraries.navigation.internal.ot.b_2.a(28.0);
    private static final com.google.android.libraries.navigation.internal.ot.b_2 SMALL_SIZE =
            com.google.android.libraries.navigation.internal.ot.b_2.a(16.0);
    private static final com.google.android.libraries.navigation.internal.ot.b_2 ICON_SIZE =
            com.google.android.libraries.navigation.internal.ot.b_2.a(24.0);
    private static final w_2 FILL_COLOR = com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.fk.b_2.a);
}
