package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.el.ao_2;
import com.google.android.libraries.navigation.internal.fg.d_2;

import java.util.Set;

/**
 * Fills each {@link d_2} frame with the marker state of the owning {@link MyLocationManager}.
 */
final class CameraUpdateListener implements FrameListener {

  /** The parent {@link MyLocationManager} that owns this listener. */
  private final MyLocationManager manager;

  /** Result of the last location cache update. */
  private boolean ready;

  /**
   * Creates the listener.
   *
   * @param manager the parent {@link MyLocationManager} that owns this listener.
   */
  CameraUpdateListener(MyLocationManager manager) {
    this.manager = manager;
    this.ready = false;
  }

  @Override
  public final void onFrame(d_2 frame) {
    // With no location, the frame is cleared instead of filled.
    if (MyLocationManager.getLocation(manager) == null) {
      frame.b();
      return;
    }
    // The cache result decides what isReady reports for this frame.
    ready = MyLocationManager.getLocationCache(manager).a(
        MyLocationManager.getLocationProvider(manager).a());

    // Every read and write of the marker state holds its lock, so the frame never sees a
    // half-updated state.
    synchronized (MyLocationManager.getMarkerState(manager)) {
      // Push the pending state onto the current frame before it is published.
      MyLocationManager.getLocationCache(manager).a(MyLocationManager.getMarkerState(manager));

      float alpha;
      // The option flag chooses which field of the marker state is checked against which
      // threshold; the result makes the marker fully visible or fully hidden.
      if (MyLocationManager.getOptions(manager).j
          ? ao_2.a(MyLocationManager.getMarkerState(manager).o, MyLocationManager.getThresholds(manager).c())
          : ao_2.a(MyLocationManager.getMarkerState(manager).n, MyLocationManager.getThresholds(manager).b())) {
        alpha = 1.0F;
      } else {
        alpha = 0.0F;
      }

      // Only write the value when it changed.
      if (MyLocationManager.getMarkerState(manager).m != alpha) {
        MyLocationManager.getMarkerState(manager).m = alpha;
      }

      // Transmit the updated state.
      frame.a(MyLocationManager.getMarkerState(manager));
    }

    // Notify any registered listeners.
    for (com.google.android.libraries.navigation.internal.fd.f listener :
        (Set<com.google.android.libraries.navigation.internal.fd.f>) MyLocationManager.getListeners(manager)) {
      // Listeners are called outside the marker-state lock.
      listener.c();
    }
  }

  @Override
  public final boolean isActive() {
    return isReady();
  }

  public final boolean isReady() {
    synchronized (MyLocationManager.getMarkerState(manager)) {
      // A marker state that reports false makes the listener not ready, whatever the cache result
      // was.
      if (!MyLocationManager.getMarkerState(manager).c()) {
        return false;
      }
    }
    return ready;
  }
}
