/*
 * Lists the reads that IncidentReport and IncidentReportBuilder both provide, so code can read
 * radius, details, options, both lists and the two flags from either one.
 */
package com.google.android.libraries.navigation.internal.messages3;

import java.util.List;

public interface IncidentReportOrBuilder extends com.google.android.libraries.navigation.internal.agt.cl_2 {
    int getRadius();

    IncidentReport.ReportDetails getDetails();

    IncidentReport.ReportOptions getOptions();

    List<IncidentReport.IncidentEntry> getIncidents();

    List<IncidentReport.Anchor> getAnchors();

    boolean hasOptionsFlag();

    boolean hasDetailsFlag();
}
