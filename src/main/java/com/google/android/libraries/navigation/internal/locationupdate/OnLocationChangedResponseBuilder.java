/*
 * Fluent builder contract for OnLocationChangedResponse: each setter returns the builder so calls
 * chain, and build() produces the response. The two events may stay unset, while the fallback flag
 * is required by the shown implementation.
 */
package com.google.android.libraries.navigation.internal.locationupdate;

import com.google.android.libraries.navigation.internal.guidanceevent.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.guidanceevent.GuidanceEvent;

public abstract class OnLocationChangedResponseBuilder {
  public abstract OnLocationChangedResponse build();

  public abstract OnLocationChangedResponseBuilder setGuidanceEvent(
      GuidanceEvent guidanceEvent);

  public abstract OnLocationChangedResponseBuilder setApproachingGuidanceEvent(
      ApproachingGuidanceEvent approachingGuidanceEvent);

  public abstract OnLocationChangedResponseBuilder setUsedProjectionFallback(
      boolean usedProjectionFallback);
}
