/*
 * Checks whether an int is a defined RenderSettings.ContextType number by asking forNumber for it:
 * 0 through 7 pass, while 8 or -1 get null and fail.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ContextTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ContextTypeVerifier();

    private ContextTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return RenderSettings.ContextType.forNumber(i) != null;
    }
}
