/*
 * Range check for EventInfo.EventName numbers, backed by EventName.forNumber.
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class NameVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new NameVerifier();

    @Override
    public final boolean isInRange(int name) {
        return EventInfo.EventName.forNumber(name) != null;
    }

    private NameVerifier() {
    }
}
