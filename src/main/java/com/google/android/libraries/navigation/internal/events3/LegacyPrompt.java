package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.flags.ProtoFieldKeys;
import com.google.android.libraries.navigation.internal.resourceids.ResourceIds;
import com.google.android.libraries.navigation.internal.traffic.TrafficIncidentMetadata;

/** Toggle event for a traffic incident. */
public final class LegacyPrompt extends ToggleEvent {

  /** The traffic incident this prompt is about. */
  public TrafficIncidentMetadata route;

  public boolean fallbackApplied = false;

  /** Returns whether the incident lacks a location, a present extent or road info. */
  private static boolean isMissingData(TrafficIncidentMetadata meta) {

    if ((meta.getLocation() == null)
        || (meta.hasExtent() && (meta.getExtent() == null))
        || (meta.getRoadInfo() == null)) {
      return true;
    }
    return false;
  }

  @Override
  public final DisplayParams getDisplayParams() {
    return new DisplayParams(
        /*priority*/ ResourceIds.DEFAULT_PRIORITY,
        /*activeIcon*/ ProtoFieldKeys.TRAFFIC_INCIDENT_ACTIVE,
        /*inactiveIcon*/ ProtoFieldKeys.TRAFFIC_INCIDENT_INACTIVE);
  }

  /** Whether this incident is reported as a moderatable traffic incident. */
  public final boolean moderatable;

  public LegacyPrompt(final TrafficIncidentMetadata meta, boolean moderatable) {
    // An incident missing data starts active, a complete one starts inactive.
    super(isMissingData(meta));
    this.route = meta;
    this.moderatable = moderatable;
  }

  @Override
  public final PromptKind getEventType() {
    // The moderatable flag alone chooses between the two incident prompt kinds.
    return moderatable
        ? PromptKind.MODERATABLE_TRAFFIC_INCIDENT
        : PromptKind.TRAFFIC_INCIDENT;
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
