/*
 * Range check for EventInfo.Family numbers, true only where Family.forNumber finds a constant.
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class FamilyVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new FamilyVerifier();

    @Override
    public final boolean isInRange(int family) {
        return EventInfo.Family.forNumber(family) != null;
    }

    private FamilyVerifier() {
    }
}
