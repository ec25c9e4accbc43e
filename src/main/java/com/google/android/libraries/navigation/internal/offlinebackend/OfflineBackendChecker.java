/*
 * Treats a number as valid exactly when OfflineBackend.forNumber finds a constant, so 0 to 4 pass
 * while 5 fails; INSTANCE is the only object.
 */
package com.google.android.libraries.navigation.internal.offlinebackend;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class OfflineBackendChecker implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new OfflineBackendChecker();

    private OfflineBackendChecker() {
    }

    @Override
    public final boolean isInRange(int number) {
        return OfflineBackend.forNumber(number) != null;
    }

}
