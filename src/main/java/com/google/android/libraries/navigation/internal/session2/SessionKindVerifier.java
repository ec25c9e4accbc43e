/*
 * Singleton range check for SessionKind numbers: isInRange is true exactly when
 * SessionKind.forNumber(i) returns a constant.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class SessionKindVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new SessionKindVerifier();

    private SessionKindVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return SessionKind.forNumber(i) != null;
    }
}
