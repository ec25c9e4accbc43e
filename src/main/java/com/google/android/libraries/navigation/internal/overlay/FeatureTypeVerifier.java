/*
 * Provides one shared EnumVerifier backed by Geometry.Feature.FeatureType.forNumber, which returns
 * a constant only for 1 through 5. So isInRange(3) is true and isInRange(0) or isInRange(6) is
 * false.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class FeatureTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE;

    static {
        FeatureTypeVerifier verifier = new FeatureTypeVerifier();
        INSTANCE = verifier;
    }

    private FeatureTypeVerifier() {}

    @Override
    public final boolean isInRange(int i) {
        return Geometry.Feature.FeatureType.forNumber(i) != null;
    }
}
