/*
 * Carries one FeatureResult to each FeatureTapListener that MapTapDispatcher.fireFeatureTap
 * dispatches to.
 */
package com.google.android.libraries.navigation.internal.mapevents;

import com.google.android.libraries.navigation.internal.common.ListenerAction;

public final class FeatureTapTask implements ListenerAction {

  private FeatureResult featureResult;

  public FeatureTapTask(FeatureResult featureResult) {
    this.featureResult = featureResult;
  }

  /**
   * The cast throws ClassCastException if the listener is not a FeatureTapListener.
   */
  @Override
  public final void apply(Object listener) {
    ((MapTapDispatcher.FeatureTapListener) listener).onFeatureTap(featureResult);
  }
}
