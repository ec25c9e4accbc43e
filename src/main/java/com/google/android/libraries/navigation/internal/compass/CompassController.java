package com.google.android.libraries.navigation.internal.compass;

/**
 * Controls updates to state of UI manually setting map modes.
 *
 * <p>Implementations are not synchronized, so all methods should be called from the UI thread.
 */
public interface CompassController {
  /** Adds a listener. */
  void addListener(CompassListener listener);

  /** Returns whether the current compass mode is north up or overview. */
  boolean isNorthUpOrOverview();

  /** Returns whether the current compass mode is overview. */
  boolean isOverview();

  /** Removes a listener. */
  boolean removeListener(CompassListener listener);
}
