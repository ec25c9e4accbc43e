/*
 * Answers isInRange for OverviewStatus numbers by asking forNumber for a constant: 0 to 3 pass,
 * and anything else, such as 4 or -1, fails.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class OverviewStatusVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new OverviewStatusVerifier();

    private OverviewStatusVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return PhotoOverlayConfig.OverviewStatus.forNumber(number) != null;
    }
}
