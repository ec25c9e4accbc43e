/*
 * Singleton range check for SessionStatus numbers: isInRange is true exactly when
 * SessionStatus.forNumber(i) returns a constant.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class SessionStatusVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new SessionStatusVerifier();

    private SessionStatusVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return SessionStatus.forNumber(i) != null;
    }
}
