/*
 * Immutable pair of fills copied from a FillStyleBuilder at build time. Each lookup returns its
 * fill when the flag is true and DEFAULT_FILL otherwise, so a false flag never yields a configured
 * color.
 */
package com.google.android.libraries.navigation.internal.themestyle;

import com.google.android.libraries.navigation.internal.resources2.w_2;

/**
 * Looks up the style for a mode.
 */
public final class FillStyleSet implements com.google.android.libraries.navigation.internal.vp.a_2.a_3 {

    private final w_2 fillA;
    private final w_2 fillB;

    /**
     * Create a FillStyle immutable with the given colors.
     */
    FillStyleSet(FillStyleBuilder builder) {
        fillA = builder.fillA;
        fillB = builder.fillB;
    }
    @Override
    public final w_2 a(boolean A) {
        return A ? fillA : DEFAULT_FILL;
    }

    @Override
    public final w_2 b(boolean B) {
        return B ? fillB : DEFAULT_FILL;
    }
    /**
     * FillStyleBuilder's field initializers also read this, which loads this class first.
     */
    public static final w_2 DEFAULT_FILL = com.google.android.libraries.navigation.internal.ot.a_2.b(
            com.google.android.libraries.navigation.internal.q.a_2.i);
}
