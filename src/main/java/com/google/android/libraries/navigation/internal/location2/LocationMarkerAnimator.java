package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.pv.d_2;

/**
 * An animator that computes the sequence of camera updates for the My Location layer.
 */
public class LocationMarkerAnimator implements d_2 {
  private static final g_2 logger =
      g_2.a("com/google/android/libraries/navigation/internal/fc/k");
  /**
   * Settle time is about 4.6 time constants of 500 ms, so about 2302 ms; the argument is ignored
   * and 500.0 is hard-coded in computeSettleTime.
   */
  private static final long SETTLE_TIME_MS = computeSettleTime(500.0);

  private final com.google.android.libraries.navigation.internal.ox.b_2 clock;
  private final com.google.android.libraries.navigation.internal.pu.y_2 cameraSource;
  private final com.google.android.libraries.navigation.internal.hl.b_2 eventBus;

  /** The host which provides state needed for animating the My Location layer camera updates. */
  private final LocationMarkerHost host;

  /** Camera state computed from the latest location. */
  private final com.google.android.libraries.navigation.internal.pw.e_2 currentCamera =
      com.google.android.libraries.navigation.internal.pw.b_2.c();

  /** Camera state handed out to the map, eased towards {@code currentCamera}. */
  private final com.google.android.libraries.navigation.internal.pw.e_2 targetCamera =
      com.google.android.libraries.navigation.internal.pw.b_2.c();

  private final Object lock = new Object();
  private boolean recentering;
  private z_2 lastLocation;
  /**
   * Inverse of computeSettleTime: 2302 / 4.605 gives back a time constant of about 500 ms.
   */
  private double timeConstant = computeTimeConstant(SETTLE_TIME_MS);
  private long lastTimestamp;
  private int enabledModes;
  /** Whether {@code lastLocation} contains a current valid location, or is unknown. */
  private boolean hasLocation;

  /**
   * Override to use instead of a live location.
   *
   * <p>When this value is {@code null}, the current location is used.
   */
  private com.google.android.libraries.navigation.internal.pw.k_2 pendingLocation;

  private int animationState;
  private com.google.android.libraries.navigation.internal.pu.t_2 animatorPrimary;
  private com.google.android.libraries.navigation.internal.pu.ad_2 animatorSecondary;

  /** Provides the state the animator needs from its host. */
  public interface LocationMarkerHost {
    /** Called by the animator when no location is available. */
    void pauseUpdates();

    /** Called by the animator when another animator changes the bearing while not tracking. */
    void resetUpdates();

    /**
     * Called by the animator to fill in the location to be used.
     *
     * @param location The location object to fill in.
     * @return Whether a current valid location is available or not.
     */
    boolean fetchLocation(z_2 location);

    /** Returns the current marker mode. */
    int getMode();

    /**
     * Returns the current My Location mode.
     */
    com.google.android.libraries.navigation.internal.rh.b_2 getMapMode();

    /** Returns the heading in degrees used in compass mode. */
    float getHeading();

    /** Called by the animator when another animator moves the target point. */
    void setRecentering(boolean recentering);
  }

  public LocationMarkerAnimator(
      com.google.android.libraries.navigation.internal.ox.b_2 clock,
      com.google.android.libraries.navigation.internal.pu.y_2 cameraSource,
      com.google.android.libraries.navigation.internal.hl.b_2 eventBus,
      LocationMarkerHost host) {
    this.clock = av_2.a(clock);
    this.cameraSource = av_2.a(cameraSource);
    this.eventBus = av_2.a(eventBus);
    this.host = av_2.a(host);
  }

  /**
   * Initializes the animator state for a new animation.
   *
   * @param observedModes the set of camera modes this animator may provide values for.
   */
  @Override
  public final void a(int observedModes) {
    // Bits are cleared one by one in clearEnabledMode as other animators take over a mode; this
    // resets the full set for the new animation.
    enabledModes = observedModes;
    lastTimestamp = clock.a();
    currentCamera.a(cameraSource.t());
    targetCamera.a(cameraSource.t());
    refreshLocation();

    boolean compass =
        host.getMapMode() == com.google.android.libraries.navigation.internal.rh.b_2.COMPASS;
    float heading = host.getHeading();
    // Recentering chooses between snapping straight to the target on the first frame and playing
    // the recentering animators first.
    synchronized (lock) {
      if (!recentering) {
        animationState = AnimationState.STATE_DISABLED;
        animatorPrimary = null;
        animatorSecondary = null;
      } else {
        animationState = AnimationState.STATE_RUNNING;
        updateTarget(compass, heading);

        com.google.android.libraries.navigation.internal.pw.b_2 initialCamera = currentCamera.a();
        animatorPrimary =
            new com.google.android.libraries.navigation.internal.pu.t_2(clock, cameraSource);
        animatorPrimary.a(cameraSource.t(), initialCamera);
        animatorPrimary.a(com.google.android.libraries.navigation.internal.w.b_2.a);
        // The primary animator is started with its own initial value, so it begins from the camera
        // it was seeded with.
        animatorPrimary.a(animatorPrimary.a());

        // The secondary animator starts from the same initial state as the primary one.
        animatorSecondary = new com.google.android.libraries.navigation.internal.pu.ad_2(clock);
        animatorSecondary.a(cameraSource.t(), initialCamera);
        animatorSecondary.a(com.google.android.libraries.navigation.internal.w.b_2.a);
        // Copies the primary animator's value into the secondary so both run in step over the same
        // motion.
        animatorSecondary.b(animatorPrimary.b());
        animatorSecondary.a(animatorSecondary.a());
      }
    }
  }

  /** Accepts every event. */
  @Override
  public final boolean b(d_2 source, com.google.android.libraries.navigation.internal.pw.d_2 mode) {
    return true;
  }

  @Override
  public final void a(d_2 source, com.google.android.libraries.navigation.internal.pw.d_2 mode) {
    // The mode is dropped even when the event is ignored below, so this animator stops reporting
    // that camera property.
    clearEnabledMode(mode);
    com.google.android.libraries.navigation.internal.rh.b_2 currentMode = host.getMapMode();
    // Events with no source, events from this animator, and events while the layer is off do not
    // affect recentering or updates.
    if (source == null
        || source == this
        || currentMode == com.google.android.libraries.navigation.internal.rh.b_2.OFF) {
      return;
    }
    if (mode == com.google.android.libraries.navigation.internal.pw.d_2.TARGET_POINT) {
      synchronized (lock) {
        // Cancel the recentering animation if it's currently active.
        if (animationState == AnimationState.STATE_RUNNING) {
          eventBus.a(com.google.android.libraries.navigation.internal.ff.b_2.CANCEL);
        }
      }
      // Another animator moving the target point ends or keeps recentering depending on what that
      // animator reports.
      host.setRecentering(source.e());
    } else if (mode == com.google.android.libraries.navigation.internal.pw.d_2.BEARING
        && currentMode != com.google.android.libraries.navigation.internal.rh.b_2.TRACKING
        && source.e()) {
      host.resetUpdates();
    }
  }

  @Override
  public final void c() {
  }

  @Override
  public final Object b(com.google.android.libraries.navigation.internal.pw.d_2 mode) {
    return null;
  }

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.pw.d_2 mode) {
    // Returns null for modes another animator has taken, so the map keeps that animator's value.
    return isModeEnabled(mode) ? targetCamera.a(mode) : null;
  }

  @Override
  public final long b() {
    return -1L;
  }

  /** Updates the current frame's camera properties based on the current animation progress. */
  @Override
  public int a(long timestamp) {
    // While the layer is off, no location is fetched and no frame work is done.
    boolean active = host.getMapMode() != com.google.android.libraries.navigation.internal.rh.b_2.OFF;
    if (!active) {
      return 0;
    }

    // Refresh and cache the location from the host.
    refreshLocation();
    boolean locationAvailable;
    synchronized (lock) {
      locationAvailable = hasLocation;
    }
    // Without a location, updates are paused and the camera is left unchanged.
    if (!locationAvailable) {
      host.pauseUpdates();
      return 0;
    }

    boolean fixedTarget = host.getMode() == com.google.android.libraries.navigation.internal.fd.a_2.a;
    boolean compassMode =
        host.getMapMode() == com.google.android.libraries.navigation.internal.rh.b_2.COMPASS;
    float heading = host.getHeading();
    int outcome = 0;
    synchronized (lock) {
      // RUNNING plays the recentering animators, DISABLED snaps once to the target and then eases,
      // and DONE eases every frame.
      switch (animationState) {
        case AnimationState.STATE_DISABLED:
          outcome = snapToTarget(compassMode, heading);
          break;
        case AnimationState.STATE_RUNNING:
          outcome = finishAnimation(timestamp);
          break;
        case AnimationState.STATE_DONE:
          outcome = easeToTarget(compassMode, heading, fixedTarget, timestamp);
          break;
        default:
          com.google.android.libraries.navigation.internal.jm.m_2.b("unhandled animation mode");
          break;
      }
    }
    // The ease in easeToTarget measures elapsed time from this value, so it must be set after
    // every frame that gets this far.
    lastTimestamp = timestamp;
    return outcome;
  }

  @Override
  public final int a() {
    com.google.android.libraries.navigation.internal.rh.b_2 mapMode = host.getMapMode();
    int i =
        (mapMode == com.google.android.libraries.navigation.internal.rh.b_2.TRACKING)
            ? com.google.android.libraries.navigation.internal.pw.b_2.c
            : (mapMode == com.google.android.libraries.navigation.internal.rh.b_2.COMPASS)
                ? com.google.android.libraries.navigation.internal.pw.b_2.c | com.google.android.libraries.navigation.internal.pw.b_2.f
                : 0;
    synchronized (lock) {
      // An override location takes precedence over the capabilities that come from the map mode.
      if (pendingLocation != null) {
        return com.google.android.libraries.navigation.internal.pw.b_2.g;
      } else {
        return i;
      }
    }
  }

  @Override
  public final boolean d() {
    return false;
  }

  @Override
  public final boolean e() {
    return false;
  }

  /**
   * Sets, clears, or updates the override location to use in place of a live location.
   *
   * @param override The location to use, or {@code null} to use the live location.
   * @return true if the camera might change: the override changed, the recentering flag changed,
   *     or the enabled modes do not cover the current capabilities.
   */
  public final boolean setLocationOverride(com.google.android.libraries.navigation.internal.pw.k_2 override, boolean enableAnimation) {
    boolean scrolled = false;
    boolean sameCapabilities;
    synchronized (lock) {
      // Check whether the old and new overrides share the same provider.
      com.google.android.libraries.navigation.internal.pw.k_2 oldOverride = pendingLocation;
      com.google.android.libraries.navigation.internal.pw.m_2 oldProvider = null;
      if (oldOverride != null) {
        oldProvider = oldOverride.a;
      }
      // Both overrides must be non-null and share the same non-null provider to count as the same
      // target.
      boolean targetMatches =
          oldOverride != null
              && override != null
              && oldProvider != null
              && oldProvider == override.a;
      pendingLocation = override;

      // If the provider changed, or the recentering state has changed, then make sure we mark
      // the updates as dirty.
      boolean updatesDirty = recentering != enableAnimation;
      recentering = enableAnimation;
      int capabilities = a();
      // A recentering change always counts as a capability change, even when the mode bits still
      // cover the capabilities.
      sameCapabilities = ((enabledModes & capabilities) == capabilities) && !updatesDirty;
      scrolled = !targetMatches || !sameCapabilities;
    }

      return scrolled;
  }

  /**
   * Clears an individual mode from the set of enabled modes.
   *
   * @param mode The camera property to disable.
   */
  private void clearEnabledMode(com.google.android.libraries.navigation.internal.pw.d_2 mode) {
    // Modes are stored as a bit mask indexed by mode.f, so mode.f must stay below 32.
    enabledModes &= ~(1 << mode.f);
  }

  /** Returns whether a given mode is enabled in the set of enabled modes. */
  private boolean isModeEnabled(com.google.android.libraries.navigation.internal.pw.d_2 mode) {
    return (enabledModes & (1 << mode.f)) != 0;
  }

  /**
   * Cache the current location from the host for use by the rest of the animator.
   */
  private void refreshLocation() {
    // Pull the current location from the host.
    z_2 location = new z_2();
    boolean locationAvailable = host.fetchLocation(location);
    synchronized (lock) {
      hasLocation = locationAvailable;
      // A copy is stored, so later writes to the local object cannot change the cached location.
      lastLocation = new z_2(location);
    }
  }

  /**
   * Updates the internal camera properties to track the current location.
   *
   * <p>If an override is set, it computes the camera from the location. Otherwise the camera is
   * taken from the location, and in compass mode its bearing is replaced by the heading.
   *
   * @param compassMode Whether to use {@code compassHeading} as the bearing.
   */
  private void updateTarget(boolean compassMode, float compassHeading) {
    // Without a location, currentCamera keeps its previous value.
    if (!hasLocation) {
      return;
    }
    com.google.android.libraries.navigation.internal.pw.k_2 pending = pendingLocation;
    if (pending != null) {
      currentCamera.a(pending.a(lastLocation.g(), compassHeading));
    } else {
      currentCamera.a(lastLocation);
      if (compassMode) {
        // Override the bearing.
        currentCamera.e = compassHeading;
      }
    }
  }

  /** Jumps straight to the location's camera and switches to tracking. */
  private int snapToTarget(boolean compassMode, float compassHeading) {
    updateTarget(compassMode, compassHeading);
    targetCamera.a(currentCamera);
    animationState = AnimationState.STATE_DONE;
    return 6;
  }

  /** Eases the reported camera exponentially towards the location's camera. */
  private int easeToTarget(
          boolean compassMode, float compassHeading, boolean fixedTarget, long timestamp) {
    updateTarget(compassMode, compassHeading);
    // Exponential ease: with a 500 ms time constant, a 16 ms frame moves about 3% of the remaining
    // gap, and a zero delta moves nothing.
    float interpolation = (float) (1.0 - Math.exp(-(timestamp - lastTimestamp) / timeConstant));
    com.google.android.libraries.navigation.internal.pw.b_2 initialValues = cameraSource.t();

    targetCamera.a(currentCamera);
    // In compass mode with a moving target, the heading is applied directly instead of eased.
    if (compassMode && !fixedTarget) {
      targetCamera.e = currentCamera.e;
    } else {
      // LERP between our initialValues and the current values.
      float target = shortestAngle(initialValues.l, currentCamera.e);
      targetCamera.e = initialValues.l + (target - initialValues.l) * interpolation;
    }

    // LERP between our initial values and the current values.
    {
      float target = currentCamera.c;
      float z = initialValues.j;
      // Once the gap is under 0.001, the value snaps to the target so the ease does not creep
      // forever.
      if (Math.abs(target - z) < 0.001) {
        targetCamera.c = target;
      } else {
        targetCamera.c = z + (target - z) * interpolation;
      }
    }
    {
      float target = currentCamera.d;
      float z = initialValues.k;
      targetCamera.d = z + (target - z) * interpolation;
    }

    // LERP between our initial values and the current values.
    targetCamera.f = initialValues.m.a(currentCamera.f, interpolation);

    // Returns 2 when nothing changed against the map's current camera, and 6 otherwise.
    return initialValues.a(targetCamera, enabledModes) ? 2 : 6;
  }

  /**
   * Returns the target heading, moved by 360 degrees where that gives the shorter turn.
   *
   * <p>This method is used to choose between presenting headings LERPing from 350 to 20 by going
   * through 0, versus presenting the same motion by going the 'long way' around through 180.
   *
   * @param source The current angle in degrees.
   * @param target The target angle in degrees.
   * @return The target angle, possibly shifted by 360 degrees, to reach from the source angle.
   */
  private static float shortestAngle(float source, float target) {
    float dist = Math.abs(target - source);
    // At exactly 180 degrees apart, the target is shifted by 360 degrees.
    if (dist < (360 - dist)) {
      // The distance is shorter, so follow it.
      return target;
    } else if (target < source) {
      // Wind camera heading up past 360 degrees.
      return target + 360;
    } else {
      // Wind camera heading down past 0 degrees.
      return target - 360;
    }
  }

  /** Returns the time for an exponential ease with a 500 ms time constant to come within 1%. */
  private static long computeSettleTime(double timeConstantMs) {
    return (long) (-Math.log(0.01) * 500.0);
  }

  private static double computeTimeConstant(long period) {
    return -period / Math.log(0.01);
  }

  /**
   * Advances the recentering animators and, once both have stopped, switches to tracking.
   */
  private final int finishAnimation(long timestamp) {
    av_2.a(animatorPrimary);
    av_2.a(animatorSecondary);

    // Both animators must report stopped before tracking takes over; the results are OR'd so
    // either one can keep the animation running.
    int moving = animatorPrimary.a(timestamp);
    moving |= animatorSecondary.a(timestamp);
    animatorPrimary.a(targetCamera);
    animatorSecondary.a(targetCamera);

    // The animators are released and FINISH is posted only once, when the animation goes from
    // running to done.
    if (moving == 0) {
      animationState = AnimationState.STATE_DONE;
      animatorPrimary = null;
      animatorSecondary = null;
      eventBus.a(com.google.android.libraries.navigation.internal.ff.b_2.FINISH);
    }
    return 6;
  }

  /** An enumeration of possible animator modes. */
  static final class AnimationState {
    public static final int STATE_RUNNING = 1;
    public static final int STATE_DISABLED = 2;
    public static final int STATE_DONE = 3;
    private static final int[] VALUES = createStateArray();

    /** Creates an array of allowed integer values for this enum. */
    private static int[] createStateArray() {
      return new int[] {STATE_RUNNING, STATE_DISABLED, STATE_DONE};
    }
  }
}
