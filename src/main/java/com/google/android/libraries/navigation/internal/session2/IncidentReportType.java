/*
 * Maps incident-report type codes 0 to 5 to enum constants and back, and exposes a verifier that
 * accepts the same contiguous range.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum IncidentReportType implements EnumLite {
    UNKNOWN_USER_INCIDENT_REPORT_TYPE(0),

    INCIDENT_CREATE(1),
    INCIDENT_MODIFY(2),
    INCIDENT_TAKEDOWN(3),
    INCIDENT_UNSURE(4),
    INCIDENT_CONFIRM(5);

    public final int number;
    IncidentReportType(int number) {
        this.number = number;
    }
    @Override
    public final int getNumber() {
        return this.number;
    }
    @Override
    public final String toString() {
        final Class<IncidentReportType> ignored = IncidentReportType.class;
        // Shows the class name, the identity hash, the wire number and the constant name.
        return "<" + ignored.getName() + '@' +
                Integer.toHexString(System.identityHashCode(this)) +
                " number=" + this.number + " name=" + this.name() + '>';
    }

    /**
     * Codes 0 to 2 are matched by the outer switch and 3 to 5 by the inner one; anything else,
     * such as 6 or -1, yields null rather than an exception.
     */
    public static IncidentReportType fromNumber(int number) {
        switch (number) {
            case 0:
                return UNKNOWN_USER_INCIDENT_REPORT_TYPE;
            case 1:
                return INCIDENT_CREATE;
            case 2:
                return INCIDENT_MODIFY;
            default:
                switch (number) {
                    case 3:
                        return INCIDENT_TAKEDOWN;
                    case 4:
                        return INCIDENT_UNSURE;
                    case 5:
                        return INCIDENT_CONFIRM;
                    default:
                        return null;
                }
        }
    }

    /**
     * Returns one shared verifier that delegates its range check to fromNumber, so adding a case
     * there widens what the verifier accepts.
     */
    public static EnumVerifier typeVerifier() {
        return IncidentReportTypeVerifier.instance;
    }
}
