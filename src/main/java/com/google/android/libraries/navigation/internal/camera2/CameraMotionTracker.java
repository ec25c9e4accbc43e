package com.google.android.libraries.navigation.internal.camera2;

import static java.lang.Math.abs;

import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.geo.mapcore.renderer.MapRenderable;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.od.SystemClockSource;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.TimeUnit;

/**
 * Computes the motion of the camera between two consecutive frames: the screen shift of the
 * camera target and smoothed velocities.
 *
 * <p>The shift is only available while both frames are on the same tiles, both cameras are
 * untilted, and their bearing, zoom and look-ahead match. See {@link #isSameFrame}.
 */
public final class CameraMotionTracker {

  /** Scratch array for screen projections. */
  private final float[] scratch = new float[/* size= */ 8];

  /**
   * Two snapshots alternate through the swap in update, so no snapshot is allocated per frame.
   */
  private CameraSnapshot previous = new CameraSnapshot();
  public CameraSnapshot current = new CameraSnapshot();

  // True if the previous and current frames are comparable, so the shift between them is valid.
  public boolean hasMotion;

  // See applyMotion()
  private float deltaX;
  private float deltaY;

  // Weight of the new value in the exponential smoothing.
  private static final float CAMERA_EWMA = .3f;
  private float smoothedDx;
  private float smoothedDy;
  private float smoothedBearing;

  private final Clock clock;

  /** Constructs a CameraMotionTracker with a system clock. */
  public CameraMotionTracker() {
    this(new SystemClockSource());
  }

  private CameraMotionTracker(Clock clock) {
    this.clock = clock;
  }

  /**
   * Copies the smoothed values x, y, and bearing into the given float array.
   *
   * @param result a float array of at least size 3.
   */
  public void copySmoothedValues(float[] result) {
    result[0] = smoothedDx;
    result[1] = smoothedDy;
    result[2] = smoothedBearing;
  }

  /**
   * Updates this CameraMotionTracker with the given MapState.
   *
   * <p>The previous and current snapshots are swapped and the current one is captured from the
   * map state. If both frames have a camera, the shift and the smoothed velocities are computed.
   *
   * @param mapState MapState from the current frame
   */
  public void update(MapState mapState) {

    // Swap
    CameraSnapshot tmp = previous;
    // The swap must come before the capture. The old current becomes previous, and the older
    // object is then overwritten.
    previous = current;
    current = tmp;
    current.capture(mapState, clock.millis());

    // No motion unless both frames have a camera
    if (previous.camera == null || current.camera == null) {
      // deltaX, deltaY and the smoothed values keep their last values. applyMotion ignores the
      // deltas while hasMotion is false.
      hasMotion = false;
      return;
    }

    // Velocity is only reported when both frames have a non-zero state.
    boolean skipVelocity = current.state == 0 ||
        previous.state == 0;

    // The shift below is computed even when the frames differ. Only hasMotion decides whether
    // applyMotion reports it.
    hasMotion = CameraMotionTracker.isSameFrame(previous, current);

    // Get the previous and current screen coordinates
    boolean validPrevXY =
        MapProjection.projectToScreen(
            mapState, previous.camera.target, scratch, true);
    // scratch is shared by both projections, so these values must be read before the second call
    // overwrites them.
    float previousScreenX = scratch[0];
    float previousScreenY = scratch[1];

    boolean validXY =
        MapProjection.projectToScreen(
            mapState, current.camera.target, scratch, true);
    float currentScreenX = scratch[0];
    float currentScreenY = scratch[1];

    // Calculate the motion between frames
    deltaX = currentScreenX - previousScreenX;
    deltaY = currentScreenY - previousScreenY;
    // Wrapped into [-180, 180): going from 359 to 1 degree gives 2.
    float deltaBearing = current.camera.bearing - previous.camera.bearing;
    deltaBearing = ((deltaBearing % 360f) + 540f) % 360f - 180f;

    // Velocity
    long dt = current.timeMillis - previous.timeMillis;

    if (!(validPrevXY && validXY) || skipVelocity
        || dt <= 0) {
      // Zero also resets the smoothing history, because smooth treats an old value of 0 as having
      // no history.
      smoothedBearing = smoothedDx = smoothedDy = 0;
      return;
    }

    // Velocity per second.
    float scale = TimeUnit.SECONDS.toMillis(1) / (float) dt;
    float dx = deltaX * scale;
    float dy = deltaY * scale;

    // Smoothing.

    smoothedDx = smooth(dx, smoothedDx);
    smoothedDy = smooth(dy, smoothedDy);
    smoothedBearing = smooth(deltaBearing * scale, smoothedBearing);

  }

  /**
   * Fills in tmpPosition with the screen motion of the given renderable.
   *
   * <p>For the previous frame's renderable this is the shift to the current frame, if the frames
   * are comparable; for the current frame's renderable it is zero.
   *
   * @param mapRenderable renderable to check against
   * @param tmpPosition reference to a struct that will receive the return value calculated
   * @return true if the position could be calculated
   */
  public boolean applyMotion(MapRenderable mapRenderable, Vec2 tmpPosition) {

    if (mapRenderable == null) {
      return false;
    }

    // Renderables are compared by identity. When previous and current share one renderable and
    // hasMotion is true, the shift wins over zero.
    if (hasMotion && (mapRenderable == previous.renderable)) {
      tmpPosition.setXY(deltaX, deltaY);
      return true;
    }

    if (mapRenderable == current.renderable) {
      tmpPosition.setXY(0, 0);
      return true;
    }

    return false;
  }

  /**
   * Determines if a valid shift can be calculated between the two frames.
   *
   * <p>The frames must be on the same tiles, both cameras must be untilted, and bearing, zoom and
   * look-ahead of the cameras must match.
   *
   * @param oldData one of the frames to compare.
   * @param newData the other frame to compare.
   * @return true if the motion can be calculated between both, otherwise false
   */
  private static boolean isSameFrame(CameraSnapshot oldData, CameraSnapshot newData) {
    // Must be the same tiles
    if (oldData.tileX != newData.tileX
        || oldData.tileY != newData.tileY) {
      return false;
    }

    // Has proper camera
    CameraPosition2 newState = newData.camera;
    CameraPosition2 oldState = oldData.camera;
    if (oldState == null || newState == null) {
      return false;
    }

    // Both cameras must be untilted
    if (!(oldState.tilt < 0.001f)
        || !(newState.tilt < 0.001f)) {
      return false;
    }

    // bearing, zoom, and lookahead must be the same
    if (!(abs(oldState.bearing - newState.bearing) < 0.001f) ||
        !(abs(oldState.zoom - newState.zoom) < 0.001f) ||
        !(abs(oldState.lookAhead.x - newState.lookAhead.x) < 0.0001f) ||
        !(abs(oldState.lookAhead.y - newState.lookAhead.y) < 0.0001f)) {
      return false;
    }

    return true;
  }

  /** Exponential smoothing; an old value of zero means there is no history yet. */
  private static float smooth(float newValue, float oldValue) {
    // A real smoothed value of exactly 0 also restarts from the raw value.
    if (oldValue == 0) {
      return newValue;
    } else {
      // Example: new 100 and old 50 give 30 + 35 = 65.
      return newValue * CAMERA_EWMA + oldValue * (1 - CAMERA_EWMA);
    }
  }

}
