/*
 * Accepts a number as valid exactly when RouteRequestMode.RouteRequestModeValue.forNumber returns
 * non-null for it, through one shared INSTANCE that the private constructor keeps unique.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ItemTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ItemTypeVerifier();

    private ItemTypeVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.EnumVerifier
    public final boolean isValid(int number) {
        return RouteRequestMode.RouteRequestModeValue.forNumber(number) != null;
    }
}
