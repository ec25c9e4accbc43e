package com.google.android.libraries.navigation.internal.lifecycle;

/** Base interface for all delayed actions that can be buffered until the delegate is ready. */
interface DelayedAction {
  /**
   * The lifecycle level of a delayed action that is being buffered.
   *
   * <p>Pending actions at the end of the buffer whose level is at least a given one are dropped
   * when the host receives the matching lifecycle call without a delegate.
   */
  int getPriority();

  /** Immediately execute this lifecycle action. */
  void run();
}
