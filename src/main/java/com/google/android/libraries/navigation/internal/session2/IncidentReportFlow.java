/*
 * Maps incident-report flow codes to enum constants and back, and exposes a verifier that accepts
 * exactly the codes fromNumber recognises. Code 2 has no constant, so the valid set is 0, 1 and 3
 * to 7.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum IncidentReportFlow implements EnumLite {
    UNKNOWN_USER_INCIDENT_REPORT_FLOW(0),

    REPORT_NOT_CLOSED(1),

    REPORT_RAP_RMI(3),

    REPORT_TRICK_OR_TREAT(4),

    REPORT_INCIDENT_CARD(5),

    REPORT_MID_TRIP_CARD(6),
    REPORT_POST_TRIP_CARD(7);

    public final int number;
    IncidentReportFlow(int number) {
        this.number = number;
    }
    @Override
    public final int getNumber() {
        return this.number;
    }
    @Override
    public final String toString() {
        // The result shows the class name, the identity hash, the wire number and the constant
        // name, for example number=3 name=REPORT_RAP_RMI.
        final Class<IncidentReportFlow> ignored = IncidentReportFlow.class;
        return "<" + ignored.getName() + '@' +
                Integer.toHexString(System.identityHashCode(this)) +
                " number=" + this.number + " name=" + this.name() + '>';
    }

    /**
     * Returns null for an unrecognised code rather than throwing. For example, 2 falls through
     * both the outer and the inner default, and so does any negative code or any code above 7.
     */
    public static IncidentReportFlow fromNumber(int number) {
        switch (number) {
            case 0:
                return UNKNOWN_USER_INCIDENT_REPORT_FLOW;
            case 1:
                return REPORT_NOT_CLOSED;
            default:
                switch (number) {
                    case 3:
                        return REPORT_RAP_RMI;
                    case 4:
                        return REPORT_TRICK_OR_TREAT;
                    case 5:
                        return REPORT_INCIDENT_CARD;
                    case 6:
                        return REPORT_MID_TRIP_CARD;
                    case 7:
                        return REPORT_POST_TRIP_CARD;
                    default:
                        return null;
                }
        }
    }

    /**
     * The returned verifier's isInRange is true exactly when fromNumber gives a non-null constant.
     */
    public static EnumVerifier flowVerifier() {
        return ReportFlowVerifier.instance;
    }
}
