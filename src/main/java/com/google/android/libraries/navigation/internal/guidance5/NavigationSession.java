package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.fd.d_2;
import com.google.android.libraries.navigation.internal.camera2.k_2;

import java.util.concurrent.Executor;

/** Orchestrates the location components of a Driving or Navigation session. */
public final class NavigationSession
    extends com.google.android.libraries.navigation.internal.fc.a_2
    implements com.google.android.libraries.navigation.internal.qa.h.e_2 {

  /**
   * Set by the adapter and cleared on teardown; may be null, so callers check before use.
   */
  public com.google.android.libraries.navigation.internal.add.fe_2 navigator;

  private final com.google.android.libraries.navigation.internal.add.aa_2 observer;
  public final k_2 reactiveCamera;

  private final com.google.android.libraries.navigation.internal.qa.h locationProvider;
  private final Executor executor;

  // Whether receiving location events is desired.
  private boolean locationRequested;
  // Whether receiving sensor events is desired.
  private boolean sensorsRequested;

  // True if currently in navigating state.
  private boolean isNavigating;
  // Whether a camera mode is currently applied.
  private boolean modeApplied;

  // Whether we're in an active session.
  public boolean active;
  // Whether the next mode change is applied even if no mode is applied yet.
  private boolean forceModeUpdate = true;
  // Whether this is registered as a listener on the location provider.
  private boolean listenerRegistered;

  /**
   * Frame callback handed to the observer when a state of the matching kind is pushed; it reads
   * frames from this session's reactive camera.
   */
  private final com.google.android.libraries.navigation.internal.add.bs_2 frameCallback = new SessionClock(this);

  // Navigating state requested while inactive; null if none is pending.
  private Boolean pendingNavigating;

  public NavigationSession(
      Executor executor,
      com.google.android.libraries.navigation.internal.qa.h locationProviderCallback,
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      com.google.android.libraries.navigation.internal.ox.b_2 position,
      d_2 uiStateDelegate,
      com.google.android.libraries.navigation.internal.eh.a_2 locationSource,
      com.google.android.libraries.navigation.internal.pe.d_2 eventParamsFactory,
      k_2 reactiveCamera,
      com.google.android.libraries.navigation.internal.add.aa_2 observer) {
    super(executor, locationProviderCallback, eventBus, position, uiStateDelegate, locationSource, eventParamsFactory,
        NoOpListener.INSTANCE);
    this.observer = observer;
    this.reactiveCamera = reactiveCamera;
    this.locationProvider = locationProviderCallback;
    this.executor = executor;
  }

  /**
   * Stops the requested location and sensor events and leaves the active session.
   */
  private void stopAll() {
    if (sensorsRequested) {
      super.d();
    }
    if (locationRequested) {
      super.e();
    }
    resetMode();
    active = false;
    isNavigating = false;
  }

  private void resetMode() {
    c.a(com.google.android.libraries.navigation.internal.fg.b_2.NONE);
    modeApplied = false;
  }

  /**
   * Only events of one specific type are forwarded to the navigator; all other event types are
   * ignored.
   */
  @Override
  public void a(com.google.android.libraries.navigation.internal.qa.q_2 event) {
    if (event instanceof com.google.android.libraries.navigation.internal.qa.aa_2) {
      if (navigator != null) {
        navigator.e();
      }
    }
  }

  /**
   * Sets the requested flag even when inactive, so activate() will start location events later.
   */
  @Override
  public void b(boolean listening) {
    locationRequested = true;
    if (active) {
      super.b(listening);
    }
  }

  @Override
  public void c() {
    if (listenerRegistered) {
      this.locationProvider.a(this);
      listenerRegistered = false;
    }
    navigator = null;
    super.c();
  }

  @Override
  public void d() {
    sensorsRequested = false;
    if (active) {
      super.d();
    }
  }

  @Override
  public void e() {
    locationRequested = false;
    if (active) {
      super.e();
    }
  }

  /** Stops listening for the location and sensor events. */
  public void deactivate() {
    // Must run on the UI thread.
    com.google.android.libraries.navigation.internal.jo.bg_2.UI_THREAD.a(true);
    if (!active) {
      return;
    }
    // While navigating, location and sensor events stay requested so guidance continues; only the
    // camera mode is cleared.
    if (isNavigating) {
      // Leave the event requesting in place.
      resetMode();
    } else {
      stopAll();
    }
    forceModeUpdate = false;
  }

  /**
   * Starts listening for location and sensor events and restores the navigating state.
   */
  @SuppressWarnings("boxing")
  public void activate() {
    com.google.android.libraries.navigation.internal.jo.bg_2.UI_THREAD.a(true);
    if (!active) {
      if (locationRequested) {
        super.b(true);
      }
      if (sensorsRequested) {
        super.a(true);
      }
      active = true;
    }
    // A navigating state set while inactive takes precedence over the last applied state.
    boolean wasNavigating = pendingNavigating == null ? isNavigating : pendingNavigating;
    // Force the mode update unless navigation is pending.
    if (!Boolean.TRUE.equals(pendingNavigating)) {
      forceModeUpdate = true;
    }
    setNavigating(wasNavigating);
  }

  @Override
  public void a(boolean listening) {
    sensorsRequested = true;
    if (active) {
      super.a(listening);
    }
  }

  /**
   * Enables or disables the navigation state.
   *
   * @param navigating True if navigation is active; otherwise driving without navigation is
   *     active.
   */
  @SuppressWarnings("boxing")
  public void setNavigating(boolean navigating) {
    if (active) {
      // Leaving navigation with no mode applied shuts the session down completely instead of
      // switching to the map mode.
      if (isNavigating && !navigating) {
        requestEvent(/* removeState= */ false);
        if (!modeApplied) {
          stopAll();
          return;
        }
      }
      // A mode is applied when switching out of navigation, when staying out of it, or when
      // forced; entering navigation from driving applies only if a mode is already set.
      applyMode(navigating, isNavigating || !navigating || forceModeUpdate);
      isNavigating = navigating;
      pendingNavigating = null;
    } else {
      pendingNavigating = navigating;
    }
  }

  /** Pushes a placeholder camera state. */
  public void requestEvent(boolean removeState) {
    a(new DefaultState(removeState, com.google.android.libraries.navigation.internal.pw.b_2.c));
  }

  @Override
  protected synchronized void a(com.google.android.libraries.navigation.internal.pv.d_2 state) {
    if (observer == null) {
      return;
    }
    reactiveCamera.a(state);
    if (state instanceof com.google.android.libraries.navigation.internal.fc.k_2) {
      observer.a(frameCallback);
    }
  }

  public void setListening(boolean listening) {
    // Repeated calls with the same value do nothing, so the listener is never registered twice.
    if (listenerRegistered == listening) {
      return;
    }
    if (listening) {
      this.locationProvider.a(this, executor);
    } else {
      this.locationProvider.a(this);
    }
    listenerRegistered = listening;
  }

  private void applyMode(boolean navigating, boolean forceActive) {
    // Nothing happens unless a mode is already applied or forceActive is set.
    if (!(modeApplied || forceActive)) {
      return;
    }
    c.a(
        navigating
            ? com.google.android.libraries.navigation.internal.fg.b_2.NAVIGATION
            : com.google.android.libraries.navigation.internal.fg.b_2.MAP);
    c.a(navigating
        ? com.google.android.libraries.navigation.internal.fd.a_2.a
        : com.google.android.libraries.navigation.internal.fd.a_2.c);
    modeApplied = true;
  }
}
