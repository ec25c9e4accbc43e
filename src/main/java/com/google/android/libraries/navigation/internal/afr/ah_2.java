/*
 * Converts a boxed Integer to an ad_2.h through ad_2.h.a and gives
 * UNKNOWN_PERSONAL_FEATURE_PROVIDER when no constant matches; a null argument fails at intValue
 * and a non-Integer argument fails at the cast.
 */
package com.google.android.libraries.navigation.internal.afr;

final class ah_2 implements com.google.android.libraries.navigation.internal.agt.bc_2 {
    private static ad_2.h a(Integer integer) {
        ad_2.h personalFeatureProvider =
            ad_2.h.a(integer.intValue());
        return personalFeatureProvider == null
            ? ad_2.h.UNKNOWN_PERSONAL_FEATURE_PROVIDER
            : personalFeatureProvider;
    }

    @Override
    public final Object a(Object obj) {
        return a((Integer) obj);
    }
}
