package com.google.android.libraries.navigation.internal.lifecycle;

/**
 * A callback that is called when the delegate is ready.
 *
 * @param <T> the type of the LifecycleDelegate for which this is a callback.
 */
public interface DelegateReadyListener<T extends LifecycleDelegate> {
  /**
   * @param delegate the LifecycleDelegate that is ready to accept view lifecycle events.
   */
  void onDelegateReady(T delegate);
}
