package com.google.android.libraries.navigation.internal.camera2;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

import com.google.android.libraries.navigation.internal.animation.SmoothStopInterpolator;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera6.CameraProperty;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.host.MapHost;

/**
 * An animator that animates from a start CameraPosition to a supplied end CameraPosition.
 */
public final class CameraAnimator extends BaseCameraAnimator {
  private static final Interpolator defaultInterpolator = SmoothStopInterpolator.DEFAULT;

  private final ChainedInterpolator interpolatorAdapter;

  private final CameraEvaluator evaluator;

  public CameraAnimator(MapHost mapHost, MapState map) {
    this(mapHost, map, null);
  }

  @Override
  public void setInterpolator(TimeInterpolator value) {
    super.setInterpolator(value);
    // The animator is given the adapter, not this value, so the evaluator stays in the
    // interpolation chain.
    this.interpolatorAdapter.interpolator = value;
    // Apply it to the animator as well.
    synchronized (lock) {
      // This nests inside animate's lock; Java monitors are reentrant, so this does not deadlock.
      animator.setInterpolator(interpolatorAdapter);
    }
  }

  // The evaluator argument is not used.
  private CameraAnimator(
      MapHost mapHost,
      MapState map,
      CameraEvaluator ignoredEvaluator) {
    super(mapHost);
    // The constructor argument is ignored; the evaluator is always built here.
    evaluator = new CameraEvaluator(new PointEvaluator(), map);
    interpolatorAdapter = evaluator.withInterpolator(defaultInterpolator);
  }

  /**
   * Sets the new animation destination and animates.
   *
   * @param start the camera position to start the animation from.
   * @param destination the destination.
   * @return the result of the base animator.
   */
  @Override
  public boolean animate(CameraPosition2 start, CameraPosition2 destination) {
    synchronized (lock) {
      boolean result = super.animate(start, destination);
      // Every animate resets the interpolator to the default. A custom interpolator must be set
      // after this call.
      setInterpolator(defaultInterpolator);
      evaluator.setStartEnd(Checks.checkNotNull(start), Checks.checkNotNull(destination));
      // setStartEnd must run first, because the duration comes from the evaluator.
      setAnimationDuration(evaluator.duration);
      positionAnimator.setEvaluator(evaluator);
      animateProperty(CameraProperty.TARGET_POINT, true);
      animateProperty(CameraProperty.ZOOM, true);
      animateProperty(CameraProperty.TILT, true);
      animateProperty(CameraProperty.BEARING, true);
      animateProperty(CameraProperty.LOOK_AHEAD, false);
      return result;
    }
  }

  /**
   * Gets whether the animator uses a custom Evaluator.
   */
  @Override
  public boolean isCustomEvaluator() {
    return true;
  }

  /** Returns whether the target point of the camera is currently animating. */
  public boolean isTargetPointAnimating() {
    return super.isAnimating(CameraProperty.TARGET_POINT);
  }
}
