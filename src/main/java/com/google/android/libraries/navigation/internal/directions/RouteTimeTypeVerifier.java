/*
 * Treats an int as in range exactly when RouteTimeTypeEnum.forNumber returns a non-null value for
 * it; nothing else is checked.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class RouteTimeTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new RouteTimeTypeVerifier();

    private RouteTimeTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return RouteTimeTypeEnum.forNumber(i) != null;
    }
}
