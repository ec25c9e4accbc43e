/*
 * Prompt asking the user to report an incident, with the fixed kind REPORT_INCIDENT, interruptive
 * and persistent. Because it keeps no constructor input, every instance behaves alike: expiry
 * stays Long.MAX_VALUE, it is never silent, and only the consumed flag differs from one instance
 * to another.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.routemodel.DistanceOptions;
import com.google.android.libraries.navigation.internal.session2.SessionInfo;

/** Event prompting the user to report an incident. */
public final class ReportIncidentEvent extends AbstractNavEvent {

  public ReportIncidentEvent(LocationUpdate2 lastUpdate,
      boolean isReportable, DistanceOptions options, SessionInfo info) {
    // The arguments are not stored.
  }

  @Override
  public final PromptKind getEventType() {
    return PromptKind.REPORT_INCIDENT;
  }

  @Override
  public final boolean isInterruptive() {
    return true;
  }

  @Override
  public final boolean isPersistent() {
    return true;
  }
}
