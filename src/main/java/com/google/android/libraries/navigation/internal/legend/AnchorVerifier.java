/*
 * Accepts an int exactly when LayoutSpec.Anchor.forNumber maps it to a constant, so 0 through 15
 * pass and every other int fails.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class AnchorVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new AnchorVerifier();

    private AnchorVerifier() {
    }

    @Override
    public final boolean a(final int number) {
        return LayoutSpec.Anchor.forNumber(number) != null;
    }
}
