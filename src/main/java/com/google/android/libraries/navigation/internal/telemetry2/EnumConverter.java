/*
 * Converts a boxed Integer to a Consent.ConsentType, turning numbers fromNumber does not know into
 * UNRECOGNIZED instead of null. For example, 2 becomes ALLOWLIST_TOS and 9 becomes UNRECOGNIZED.
 */
package com.google.android.libraries.navigation.internal.telemetry2;

import com.google.android.libraries.navigation.internal.style.RequestConfig;

final class EnumConverter implements RequestConfig {
    EnumConverter() {
    }

    private static Consent.ConsentType toConsentType(Integer num) {
        Consent.ConsentType fromNumber = Consent.ConsentType.fromNumber(num.intValue());
        return fromNumber == null ? Consent.ConsentType.UNRECOGNIZED : fromNumber;
    }

    @Override // com.google.android.libraries.navigation.internal.style.RequestConfig
    public final Object convert(Object obj) {
        return toConsentType((Integer) obj);
    }
}
