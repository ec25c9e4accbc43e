package com.google.android.libraries.navigation.internal.camera5;

import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.CameraState;
import com.google.android.libraries.navigation.internal.add.CameraStateManager;
import com.google.android.libraries.navigation.internal.common.Log2;
import com.google.android.libraries.navigation.internal.common.Pair2;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.common.ThreadChecker;
import com.google.android.libraries.navigation.internal.common.UiExecutors;
import com.google.android.libraries.navigation.internal.conversion.CameraPositionUtil;
import com.google.android.libraries.navigation.internal.flags4.MapFlagsProvider;

import java.util.concurrent.Executor;

/**
 * Holds the current {@link CameraAnimation} and computes camera updates from it.
 *
 * <p>Positions produced by the animation are passed through the {@link CameraClamper} before they
 * are used.
 */
public class CameraAnimationController {

  private static final String TAG = "";

  /** Animation states; the ordinals are the values stored in {@code state}. */
  private static enum AnimationState {
    IDLE,

    ACTIVE,

    FINISHED,

    FINISHING
  }

  @VisibleForTesting
  static final class AnimationClock {
    public static final AnimationClock INSTANCE = new AnimationClock();

    private AnimationClock() {}

    public static long currentTimeMillis() {
      return AnimationUtils.currentAnimationTimeMillis();
    }
  }

  @NonNull private final Executor executor;

  @NonNull private final AnimationClock shim;
  @NonNull private final CameraStateManager stateManager;
  @NonNull private final ThreadChecker threadChecker;
  @NonNull private final CameraClamper clamper;

  @Nullable private CameraAnimation animation;

  private int state;

  /**
   * Constructor.
   *
   * @param cameraClamper the {@link CameraClamper} to apply on the final {@link CameraPosition} to
   *     maintain the camera in a valid state
   */
  public CameraAnimationController(
      @NonNull CameraStateManager cameraStateManager,
      @NonNull CameraClamper cameraClamper) {
    this(
        cameraStateManager,
        cameraClamper,
        UiExecutors.uiExecutor(),
        ThreadChecker.UI_THREAD,
        AnimationClock.INSTANCE);
  }

  @Nullable
  public final synchronized CameraState getCameraState() {
    Pair2<CameraPosition, Long> time = animation == null ? null : animation.getPositionAndTime();
    if (time == null) {
      return null;
    }
    return new CameraState(
      CameraPositionUtil.convert(time.first), time.second);
  }

  /** Updates the camera animation state for one frame. */
  public final synchronized void update() {
    threadChecker.checkFrameThread();

    if (animation == null) {
      return;
    }
    MapFlagsProvider.load();
    if (state == AnimationState.ACTIVE.ordinal()) {
      stateManager.onAnimationFrame();
    }
    if (state == AnimationState.FINISHED.ordinal()) {
      // The finish callback runs later on the UI executor.
      state = AnimationState.FINISHING.ordinal();
      final CameraAnimation finishedAnimation = animation;
      executor.execute(() -> finishAnimation(finishedAnimation));
      stateManager.onAnimationFinished();
    }
  }

  /** Notifies the camera state manager that tracking stops. */
  public final void stopTracking() {
    threadChecker.checkUiThread();
    stateManager.stopTracking();
  }

  @VisibleForTesting
  private CameraAnimationController(
      @NonNull CameraStateManager cameraStateManager,
      @NonNull CameraClamper cameraClamper,
      @NonNull Executor uiExecutor,
      @NonNull ThreadChecker uiThreadChecker,
      @NonNull AnimationClock shim) {
    this.stateManager = Preconditions.checkNotNull(cameraStateManager, "cameraStateManager");
    this.clamper = Preconditions.checkNotNull(cameraClamper, "CameraClamper cannot be null.");
    this.executor = Preconditions.checkNotNull(uiExecutor, "UI Executor cannot be null.");
    this.threadChecker =
        Preconditions.checkNotNull(uiThreadChecker, "UI ThreadChecker cannot be null.");
    this.shim = Preconditions.checkNotNull(shim, "shim");

    synchronized (this) {
      animation = null;
      state = 0;
    }
  }

  /**
   * Sets an animation for the controller.
   *
   * <p>The given {@code animation} replaces the currently running animation (if any). You can also
   * pass in {@code null} to easily stop the existing animation.
   *
   * @param animation the new animation, or {@code null} to stop the current animation
   * @param uiWorldModelState the current UI world model state
   */
  public final void setAnimation(
      @Nullable CameraAnimation animation,
      @NonNull ResultTask uiWorldModelState) {
    threadChecker.checkUiThread();
    Preconditions.checkNotNull(uiWorldModelState, "uiWorldModelState");

    if (animation != null) {
      stateManager.setCameraState(animation.getState());
      CameraPosition newTarget = animation.getTarget();
      if (newTarget != null) {
        uiWorldModelState.setTarget(newTarget);
      }
    }

    CameraAnimation oldTarget = null;
    synchronized (this) {
      Log2.isLoggable(TAG, 3);

      oldTarget = this.animation;
      this.animation = animation;

      state = animation == null ? AnimationState.IDLE.ordinal() : AnimationState.ACTIVE.ordinal();
    }

    if (oldTarget != null) {
      oldTarget.setActive(true);
    }
  }

  // Runs on the UI executor after the animation has finished.
  @VisibleForTesting
  final void finishAnimation(CameraAnimation endedAnimation) {
    threadChecker.checkUiThread();
    synchronized (this) {
      if (Log2.isLoggable(TAG, 3)) {
        final CameraAnimation thisAnimation = animation;
      }
      if (animation == endedAnimation && state == AnimationState.FINISHING.ordinal()) {
        animation = null;
        state = AnimationState.IDLE.ordinal();
      } else {
        return;
      }
    }
    endedAnimation.setActive(false);
  }

  /**
   * Computes the camera output for one frame, according to the animation and the map state.
   *
   * <p>Without an active animation, the position and timing of {@code uiWorldModelState} are used.
   */
  public final synchronized void computeUpdate(
      CameraUpdate.CameraUpdateOutput output,
      ResultTask uiWorldModelState) {
    threadChecker.checkFrameThread();

    CameraAnimation myAnimation = animation;
    if (myAnimation == null || state != AnimationState.ACTIVE.ordinal()) {
      output.cameraPosition = uiWorldModelState.getCameraPosition();
      output.timing = uiWorldModelState.getTiming();
      return;
    }

    output.hasAnimation = true;
    output.isRunning = myAnimation.isRunning();

    CameraPosition newPosition =
        myAnimation.getPositionAt(uiWorldModelState, AnimationClock.currentTimeMillis());
    if (newPosition != null) {
      CameraPosition clampedPosition = clamper.clamp(newPosition, uiWorldModelState);
      output.isClamped = clampedPosition != newPosition;
      newPosition = clampedPosition;
      if (output.isClamped && !myAnimation.accepts(newPosition, uiWorldModelState)) {
        newPosition = null;
        output.isRejected = true;
      }
    }

    if (myAnimation.isFinished()) {
      output.isFinished = true;
      state = AnimationState.FINISHED.ordinal();
    }

    if (newPosition != null) {
      output.cameraPosition = newPosition;
      output.timing = myAnimation.getTiming();
    } else {
      output.cameraPosition = uiWorldModelState.getCameraPosition();
      output.timing = uiWorldModelState.getTiming();
    }
  }

  public final synchronized boolean isIdle() {
    return this.state == AnimationState.IDLE.ordinal();
  }
}
