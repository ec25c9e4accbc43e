/*
 * Singleton enum verifier that accepts a number when IncidentReportFlow.fromNumber maps it to a
 * constant, so 0, 1 and 3 to 7 pass while 2 fails.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ReportFlowVerifier implements EnumVerifier {
    public static final EnumVerifier instance;
    private ReportFlowVerifier() {
    }
    @Override
    public final boolean isInRange(int number) {
        return IncidentReportFlow.fromNumber(number) != null;
    }
    static {
        instance = new ReportFlowVerifier();
    }
}
