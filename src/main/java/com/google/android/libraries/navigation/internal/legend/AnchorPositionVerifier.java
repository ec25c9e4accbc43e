/*
 * Accepts an int exactly when AnchorPosition.forNumber maps it to a constant, so 1, 2 and 3 pass
 * and 0 fails.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class AnchorPositionVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new AnchorPositionVerifier();

    private AnchorPositionVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return AnchorOptions.AnchorPosition.forNumber(i) != null;
    }
}
