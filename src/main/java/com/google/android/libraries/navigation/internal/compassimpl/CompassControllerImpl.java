package com.google.android.libraries.navigation.internal.compassimpl;

import androidx.annotation.UiThread;

import com.google.android.libraries.navigation.internal.carsignal.StateSource;
import com.google.android.libraries.navigation.internal.compass.CompassController;
import com.google.android.libraries.navigation.internal.compass.CompassListener;
import com.google.android.libraries.navigation.internal.compass.CompassMode;
import com.google.android.libraries.navigation.internal.concurrent.NavigationFeatureFlags;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;

import java.util.HashSet;
import java.util.Set;

/** Impl for the state updater. */
@UiThread
public final class CompassControllerImpl implements CompassController {
  private CompassMode mode;
  private final Set<CompassListener> listeners;

  private final StateSource stateSource;

  /**
   * Initializes a new instance.
   *
   * @param north Whether north-up is enabled.
   * @param overview Whether overview is enabled.
   * @param settings The client settings.
   * @param stateSource The source of the current state.
   */
  public CompassControllerImpl(
      boolean north,
      boolean overview,
      ClientSettings settings,
      StateSource stateSource) {
    // All state here, including the listener set, is unsynchronized, so each entry point checks
    // the UI thread first.
    NavigationFeatureFlags.UI_THREAD.ensureThread(true);

    // Must be assigned before mode is computed, because isLocationAvailable reads it.
    this.stateSource = stateSource;
    // Overview is only stored if location is available right now, and never with a null state
    // source. Otherwise north selects north up, else heading up.
    mode =
        (isLocationAvailable() && overview)
            ? CompassMode.OVERVIEW
            : north ? CompassMode.NORTH_UP : CompassMode.HEADING_UP;
    listeners = new HashSet<CompassListener>();
  }

  /** Returns the mode in effect, falling back to north up while overview is unavailable. */
  private final CompassMode effectiveMode() {
    NavigationFeatureFlags.UI_THREAD.ensureThread(true);
    // Availability is rechecked on every call. A stored OVERVIEW reads as north up while location
    // is unavailable and comes back once it returns, without mode changing.
    if (!isLocationAvailable() && mode == CompassMode.OVERVIEW) {
      return CompassMode.NORTH_UP;
    }
    return mode;
  }

  /** Whether the state source is present and reports availability. */
  private final boolean isLocationAvailable() {
    return stateSource != null && stateSource.getStatus().isAvailable();
  }

  @Override
  public final void addListener(CompassListener listener) {
    NavigationFeatureFlags.UI_THREAD.ensureThread(true);
    // A listener added twice is kept once, so one remove drops it.
    listeners.add(listener);
  }

  /** If current state allows overview. */
  @Override
  public final boolean isOverview() {
    NavigationFeatureFlags.UI_THREAD.ensureThread(true);
    // Unlike effectiveMode, this gives false while location is unavailable instead of falling back
    // to north up.
    return isLocationAvailable() && mode == CompassMode.OVERVIEW;
  }

  /** If the effective mode is north up or overview. */
  @Override
  public final boolean isNorthUpOrOverview() {
    NavigationFeatureFlags.UI_THREAD.ensureThread(true);
    return effectiveMode() == CompassMode.NORTH_UP || effectiveMode() == CompassMode.OVERVIEW;
  }

  @Override
  public final boolean removeListener(CompassListener listener) {
    NavigationFeatureFlags.UI_THREAD.ensureThread(true);
    return listeners.remove(listener);
  }
}
