package com.google.android.libraries.navigation.internal.route9;

/** Keeps track of a listener waiting for a threshold change in the progress of a route. */
final class ThresholdListener {
  public final int offsetThreshold;
  public final int stepThreshold;
  public final com.google.android.libraries.navigation.internal.sh.f listener;
  /**
   * These hold the step index and offset at the last notification. Both start at 0 and are
   * overwritten only when this listener is notified.
   */
  public int lastStepIndex;
  public int lastOffset;
  /**
   * The step threshold comes first here, matching addThresholdListener.
   */
  public ThresholdListener(int stepThreshold, int offsetThreshold,
      com.google.android.libraries.navigation.internal.sh.f listener) {
    this.offsetThreshold = offsetThreshold;
    this.stepThreshold = stepThreshold;
    this.listener = listener;
  }
}
