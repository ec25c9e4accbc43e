package com.google.android.libraries.navigation.internal.fn;

import com.google.android.libraries.navigation.internal.collect.FluentIterable;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.messages3.IncidentReport.IncidentEntry;
import com.google.android.libraries.navigation.internal.messages3.IncidentReport.IncidentEntry.IncidentType;
import com.google.android.libraries.navigation.internal.navstate2.NavState;

import java.util.HashSet;
import java.util.Set;

/** Class to process and extract unique incidents from a substate. */
public final class UniqueIncidents {

  /**
   * Pulls unique incidents from substate S2. Suspected closures are skipped, and only the first
   * incident of each type is kept.
   *
   * @param navState Navigation state holding substate S2.
   * @return An ImmutableList of IncidentEntry.
   */
  public static ImmutableList<IncidentEntry> uniqueIncidents(NavState navState) {
    // Holds the types already kept, so a later incident of the same type is dropped; it lives only
    // for this one call.
    Set<IncidentType> incidentHashTable = new HashSet<>();
    // Copying gives an immutable result; an empty incident list yields an empty list.
    return ImmutableList.copyOf(
        FluentIterable.from(navState.getSubstateS2().getIncidents())
            .filter(
                incident -> {
                  // Unknown type numbers map to null and are treated as
                  // UNKNOWN_USER_INCIDENT_TYPE, so they are not removed as suspected closures.
                  IncidentType incidentType = IncidentType.forNumber(incident.type);
                  return (incidentType == null
                          ? IncidentType.UNKNOWN_USER_INCIDENT_TYPE
                          : incidentType)
                      != IncidentType.INCIDENT_SUSPECTED_CLOSURE;
                })
            .filter(
                incident -> {
                  IncidentType incidentType = IncidentType.forNumber(incident.type);
                  // The first incident of a type wins; input order decides which one of a type
                  // survives.
                  if (incidentHashTable.contains(
                      incidentType == null
                          ? IncidentType.UNKNOWN_USER_INCIDENT_TYPE
                          : incidentType)) {
                    return false;
                  }
                  // Null again stands for UNKNOWN_USER_INCIDENT_TYPE, so all unrecognised numbers
                  // share a single slot and only one of them is kept.
                  IncidentType addedType = IncidentType.forNumber(incident.type);
                  incidentHashTable.add(
                      addedType == null ? IncidentType.UNKNOWN_USER_INCIDENT_TYPE : addedType);
                  return true;
                })
            .toList());
  }
}
