package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.fe.j_2;
import com.google.android.libraries.navigation.internal.fg.d_2;

/**
 * Runnable that fills the current frame and passes it to the {@link j_2} when it is ready.
 *
 * <p>The listener is called with this object's lock held, so it cannot be changed while it is
 * being called.
 */
public final class MyLocationMarkerUpdater implements Runnable {
  private j_2 listener;

  private final FrameListener frameListener;
  private final com.google.android.libraries.navigation.internal.pe.v_2 handler;
  private final d_2 frameState;
  private com.google.android.libraries.navigation.internal.pu.y_2 mapState;

  public MyLocationMarkerUpdater(
          com.google.android.libraries.navigation.internal.fe.j_2 listener,
          FrameListener cameraListener,
          com.google.android.libraries.navigation.internal.pe.v_2 handler) {
    // Starts with a new, empty frame state that is reused for every run.
    this(listener, cameraListener, handler, new d_2());
  }

  public final void setMapState(com.google.android.libraries.navigation.internal.pu.y_2 mapState) {
    this.mapState = av_2.a(mapState);
  }

  @Override
  public final synchronized void run() {
    // Throws if setMapState has not been called yet.
    com.google.android.libraries.navigation.internal.pu.y_2 mapState = av_2.a(this.mapState);
    try (com.google.android.libraries.navigation.internal.jj.e_2 unused =
               com.google.android.libraries.navigation.internal.jj.d_2.a("MyLocationMarkerUpdateRunnable.run")) {
      frameListener.onFrame(frameState);
      // The frame is handed on only when it is complete and differs from the map's current state;
      // the s flag records whether this happened.
      if (frameState.c() && frameState.a(mapState.s())) {
        frameState.s = true;
        if (this.listener != null) {
          this.listener.a(frameState, mapState);
        }
      } else {
        frameState.s = false;
      }
      // Runs again while the frame listener reports ready, so the loop stops once there is no more
      // work.
      if (frameListener.isReady()) {
        // Run again while the frame listener reports more work.
        handler.c(this);
        handler.a();
      }
    }
  }

  private MyLocationMarkerUpdater(
      com.google.android.libraries.navigation.internal.fe.j_2 listener,
      FrameListener cameraListener,
      com.google.android.libraries.navigation.internal.pe.v_2 handler,
      d_2 frameState) {
    this.listener = listener;
    this.frameListener = av_2.a(cameraListener);
    this.handler = av_2.a(handler);
    this.frameState = av_2.a(frameState);
  }

  /** Changes the listener that this updater will update. Passing in null will set it to no op. */
  public final synchronized void setListener(j_2 listener) {
    this.listener = listener;
    // Reschedules right away so the new listener receives a frame.
    handler.c(this);
    handler.a();
  }

  /**
   * Schedules this runnable to run again.
   */
  public final void scheduleUpdate() {
    // Not synchronized, so it can be called while run holds the lock; it only queues another run.
    handler.c(this);
    handler.a();
  }
}
