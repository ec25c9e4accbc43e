/*
 * Collects the fields of a response and builds an OnLocationChangedResponseImpl from them. The
 * events may stay null, but the fallback flag is required; because false is a legitimate value,
 * whether it was set is tracked in a separate bit mask.
 */
package com.google.android.libraries.navigation.internal.locationupdate;

import com.google.android.libraries.navigation.internal.guidanceevent.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.guidanceevent.GuidanceEvent;

final class OnLocationChangedResponseBuilderImpl extends OnLocationChangedResponseBuilder {
  private GuidanceEvent guidanceEvent;
  private ApproachingGuidanceEvent approachingGuidanceEvent;
  private boolean usedProjectionFallback;
  /**
   * Bit 0x1 records that setUsedProjectionFallback was called; the event setters mark nothing
   * because null is valid for them.
   */
  private byte setBits;

  @Override
  public final OnLocationChangedResponseBuilder setApproachingGuidanceEvent(
      ApproachingGuidanceEvent approachingGuidanceEvent) {
    this.approachingGuidanceEvent = approachingGuidanceEvent;
    return this;
  }

  @Override
  public final OnLocationChangedResponseBuilder setGuidanceEvent(GuidanceEvent guidanceEvent) {
    this.guidanceEvent = guidanceEvent;
    return this;
  }

  @Override
  public final OnLocationChangedResponseBuilder setUsedProjectionFallback(
      boolean usedProjectionFallback) {
    this.usedProjectionFallback = usedProjectionFallback;
    this.setBits |= 0x1;
    return this;
  }

  @Override
  public final OnLocationChangedResponse build() {
    // Any value other than exactly 0x1 means the flag was never set, as with a builder made
    // directly rather than through OnLocationChangedResponse.builder(); the message names the
    // missing property.
    if (setBits != 0x1) {
      StringBuilder missing = new StringBuilder();
      if ((setBits & 0x1) == 0) {
        missing.append(" usedProjectionFallback");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new OnLocationChangedResponseImpl(
        guidanceEvent, approachingGuidanceEvent, usedProjectionFallback);
  }
}
