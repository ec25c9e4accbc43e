/*
 * Accepts an integer as a provenance exactly when StopInfo.Provenance.forNumber returns a
 * constant, so 0, 1 and 2 pass and all others fail.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ProvenanceVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ProvenanceVerifier();

    @Override
    public final boolean isValid(int number) {
        return StopInfo.Provenance.forNumber(number) != null;
    }

    private ProvenanceVerifier() {
    }
}
