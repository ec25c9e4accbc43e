/*
 * Range check for the ClientType enum: isInRange is true only for numbers that
 * ClientType.forNumber maps, which its switch makes 0 through 11, so 12 or -1 give false.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ClientTypeVerifier implements EnumVerifier {
    public static final EnumVerifier instance = new ClientTypeVerifier();

    private ClientTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int value) {
        return RequestContext.ClientType.forNumber(value) != null;
    }
}
