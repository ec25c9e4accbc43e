/*
 * Reports a number as in range when TierInfo.Tier.forNumber finds a constant, so 0, 1 and 2 pass
 * and any other number fails.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class TierVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new TierVerifier();

    private TierVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return TierInfo.Tier.forNumber(number) != null;
    }
}
