package com.google.android.libraries.navigation.internal.sensordispatch;

/** Callback for sensor events delivered through {@link ExecutingListener}. */
public interface SubscriberCallback {

  /**
   * Called once for each sensor event, on the listener's executor.
   */
  void onUpdate();

  /**
   * Called when the producer's enabled state flips; the new value is not passed on.
   */
  void onStateChanged();
}
