/*
 * Reports a cue type number as valid exactly when CueEvent.CueKind.forNumber returns a constant
 * for it, so 0 to 3 pass and others fail.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class CueKindVerifier implements EnumVerifier {
    private CueKindVerifier() {
    }

    @Override
    public final boolean isValidNumber(int i) {
        return CueEvent.CueKind.forNumber(i) != null;
    }

    public static final EnumVerifier INSTANCE = new CueKindVerifier();
}
