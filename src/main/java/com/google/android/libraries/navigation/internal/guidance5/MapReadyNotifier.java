package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.libraries.navigation.internal.futures.MainThreadExecutor;

import java.util.HashSet;
import java.util.Set;

/*
 * Convenience class for registering for `onMapReady` events.
 */
public final class MapReadyNotifier {
  /**
   * A HashSet drops a callback registered twice before the map arrives, so it fires once.
   */
  private final Set<OnMapReadyCallback> pendingCallbacks = new HashSet<>();
  private GoogleMap map;

  /** Calls `callback` when a map is ready. */
  public final synchronized void whenMapReady(OnMapReadyCallback callback) {
    if (map != null) {
      // Always posted to the main thread, even if this is called there, so the callback never runs
      // inline under this lock.
      MainThreadExecutor.INSTANCE.execute(() -> callback.onMapReady(map));
    } else {
      pendingCallbacks.add(callback);
    }
  }

  /**
   * Sets the given map.
   *
   * <p>Calls the pending `onMapReady` callbacks with `map` and clears them.
   */
  public final synchronized void setMap(GoogleMap map) {
    this.map = map;
    // Each callback captures the map passed here, not a later replacement.
    for (OnMapReadyCallback callback : pendingCallbacks) {
      MainThreadExecutor.INSTANCE.execute(() -> callback.onMapReady(map));
    }
    // Cleared after dispatch so callbacks registered later go through the immediate path instead.
    pendingCallbacks.clear();
  }
}
