/*
 * Immutable result of one location update: the guidance event and approaching guidance event
 * found, either possibly null, plus whether the guider used a projection fallback.
 */
package com.google.android.libraries.navigation.internal.locationupdate;

import com.google.android.libraries.navigation.internal.guidanceevent.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.guidanceevent.GuidanceEvent;

public abstract class OnLocationChangedResponse {

  /**
   * Presets the fallback flag to false, so build() succeeds even if the caller never sets it.
   */
  public static OnLocationChangedResponseBuilder builder() {
    return new OnLocationChangedResponseBuilderImpl().setUsedProjectionFallback(false);
  }

  public abstract ApproachingGuidanceEvent getApproachingGuidanceEvent();

  public abstract GuidanceEvent getGuidanceEvent();

  public abstract boolean isUsedProjectionFallback();
}
