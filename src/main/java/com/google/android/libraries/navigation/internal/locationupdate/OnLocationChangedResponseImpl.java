/*
 * Immutable value for one location-update result; equality, hashing and text all use the three
 * fields. equals accepts any OnLocationChangedResponse and reads the other side through its
 * getters, so different implementations holding the same values compare equal.
 */
package com.google.android.libraries.navigation.internal.locationupdate;

import com.google.android.libraries.navigation.internal.guidanceevent.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.guidanceevent.GuidanceEvent;

final class OnLocationChangedResponseImpl extends OnLocationChangedResponse {
  private final GuidanceEvent guidanceEvent;
  private final ApproachingGuidanceEvent approachingGuidanceEvent;
  private final boolean usedProjectionFallback;

  OnLocationChangedResponseImpl(
      GuidanceEvent guidanceEvent,
      ApproachingGuidanceEvent approachingGuidanceEvent,
      boolean usedProjectionFallback) {
    this.guidanceEvent = guidanceEvent;
    this.approachingGuidanceEvent = approachingGuidanceEvent;
    this.usedProjectionFallback = usedProjectionFallback;
  }

  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OnLocationChangedResponse) {
      OnLocationChangedResponse that = (OnLocationChangedResponse) o;
      // A null event matches only null, and a non-null event defers to its own equals.
      return ((this.guidanceEvent == null)
              ? (that.getGuidanceEvent() == null)
              : this.guidanceEvent.equals(that.getGuidanceEvent()))
          && ((this.approachingGuidanceEvent == null)
              ? (that.getApproachingGuidanceEvent() == null)
              : this.approachingGuidanceEvent.equals(that.getApproachingGuidanceEvent()))
          && this.usedProjectionFallback == that.isUsedProjectionFallback();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and XORs in that field's hash, with
    // null counting as 0; the fields match those in equals, so equal values hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (guidanceEvent == null) ? 0 : guidanceEvent.hashCode();
    h *= 1000003;
    h ^= (approachingGuidanceEvent == null) ? 0 : approachingGuidanceEvent.hashCode();
    h *= 1000003;
    // A boolean adds 1231 when true and 1237 when false, the same values Boolean.hashCode uses.
    h ^= usedProjectionFallback ? 1231 : 1237;
    return h;
  }

  @Override
  public final ApproachingGuidanceEvent getApproachingGuidanceEvent() {
    return approachingGuidanceEvent;
  }

  @Override
  public final GuidanceEvent getGuidanceEvent() {
    return guidanceEvent;
  }

  @Override
  public final boolean isUsedProjectionFallback() {
    return usedProjectionFallback;
  }

  @Override
  public final String toString() {
    // Null events print as the text null.
    return "OnLocationChangedResponse{"
        + "guidanceEvent="
        + guidanceEvent
        + ", "
        + "approachingGuidanceEvent="
        + approachingGuidanceEvent
        + ", "
        + "usedProjectionFallback="
        + usedProjectionFallback
        + "}";
  }
}
