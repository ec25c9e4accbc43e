/*
 * Accepts an incident-type number only when IncidentType.forNumber maps it to a constant, so 0
 * through 10 pass and 11 or -1 fail; one shared INSTANCE serves all callers.
 */
package com.google.android.libraries.navigation.internal.messages3;

final class IncidentTypeVerifier implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 INSTANCE = new IncidentTypeVerifier();

    private IncidentTypeVerifier() {}

    @Override
    public final boolean a(int number) {
        return IncidentReport.IncidentEntry.IncidentType.forNumber(number) != null;
    }
}
