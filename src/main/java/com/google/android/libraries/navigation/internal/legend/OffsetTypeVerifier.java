/*
 * Tells whether an int is a defined StyleOptions.OffsetType number by asking OffsetType.forNumber,
 * so 0, 1 and 2 pass and any other value fails.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class OffsetTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new OffsetTypeVerifier();

    private OffsetTypeVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.EnumVerifier
    public final boolean isInRange(int number) {
        return StyleOptions.OffsetType.forNumber(number) != null;
    }
}
