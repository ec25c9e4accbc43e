/*
 * Immutable pair of a report waiting to be taken and its sender timestamp. The tracker compares
 * both fields, the report by reference, to spot a repeat.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.guidance2.AlertSettings;

final class PendingReport {
    PendingReport(AlertSettings pendingAlert, long timestamp) {
        this.report = pendingAlert;
        this.timestamp = timestamp;
    }

    public final AlertSettings report;
    public final long timestamp;
}
