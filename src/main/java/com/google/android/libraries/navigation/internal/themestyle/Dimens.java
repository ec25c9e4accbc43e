package com.google.android.libraries.navigation.internal.themestyle;

import com.google.android.libraries.navigation.internal.resources2.ag_2;

/**
 * Key Dimensions for displays.
 */
public final class Dimens {

    /**
     * Six units.
     */
    public static final ag_2 SMALL_MARGIN = com.google.android.libraries.navigation.internal.ot.b_2.a(6.0);

    /**
     * Sixteen units.
     */
    public static final ag_2 LARGE_MARGIN = com.google.android.libraries.navigation.internal.ot.b_2.a(16.0);
}
