/*
 * Singleton enum verifier that treats a number as in range when IncidentReportType.fromNumber maps
 * it to a constant, so 0 to 5 pass and, for example, 6 fails.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class IncidentReportTypeVerifier implements EnumVerifier {
    public static final EnumVerifier instance;
    private IncidentReportTypeVerifier() {
    }
    @Override
    public final boolean isInRange(int number) {
        return IncidentReportType.fromNumber(number) != null;
    }
    static {
        instance = new IncidentReportTypeVerifier();
    }
}
