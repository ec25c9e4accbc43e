/*
 * Accepts a number exactly when AttributionNote.NoteType.forNumber maps it to a constant, so only
 * 0 and 1 pass. VERIFIER is the single shared instance.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class NoteTypeVerifier implements EnumVerifier {
    public static final EnumVerifier VERIFIER = new NoteTypeVerifier();

    private NoteTypeVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.EnumVerifier
    public final boolean isValid(int number) {
        return AttributionNote.NoteType.forNumber(number) != null;
    }
}
