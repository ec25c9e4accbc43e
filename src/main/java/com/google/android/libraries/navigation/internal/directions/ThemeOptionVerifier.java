/*
 * Treats an int as in range exactly when RequestContext.Context2.forNumber returns a non-null
 * value for it, and keeps one shared instance in INSTANCE.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ThemeOptionVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ThemeOptionVerifier();

    private ThemeOptionVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return RequestContext.Context2.forNumber(i) != null;
    }
}
