package com.google.android.libraries.navigation.internal.listener2;

import com.google.android.libraries.navigation.internal.events3.GuidedNavState;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;

/**
 * This interface receives guidance state updates and distance unit changes.
 */
public interface GuidanceListener {
  /**
   * Called for each guidance update; derived status and panel follow from it.
   */
  void updateGuidedNavState(GuidedNavState update);

  /**
   * Changes the units used for distances formatted afterwards.
   */
  void setDistanceUnits(DistanceSettings.DistanceUnits units);
}
