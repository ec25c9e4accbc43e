package com.google.android.libraries.navigation.internal.camera5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.TimingInfo;
import com.google.android.libraries.navigation.internal.common.ObjectHelper;
import com.google.android.libraries.navigation.internal.common.ObjectsUtil;
import com.google.android.libraries.navigation.internal.common.Pair2;
import com.google.android.libraries.navigation.internal.common.Preconditions;

import java.util.Arrays;

/**
 * An animation which can be cancelled.
 *
 * <p>This is used as a decorator for {@link CameraAnimation} objects, to provide a way for
 * providers to cancel the animation while they are running and keep the cancellation information
 * outside the animation, so that it is in the scope of providers.
 */
public class CancellableCameraAnimation implements CameraAnimation, AnimationProvider {
  /** The {@code CameraAnimation} wrapped by the decorator object. */
  @NonNull public final CameraAnimation animation;

  /** Whether this animation has been cancelled. */
  public volatile boolean cancelled;

  /**
   * Creates a cancellable wrapper around the given animation.
   *
   * @param animation the wrapped animation
   */
  public CancellableCameraAnimation(@NonNull CameraAnimation animation) {
    this.animation = Preconditions.checkNotNull(animation, "animation");
    this.cancelled = false;
  }

  @Override
  public final int getState() {
    return animation.getState();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CancellableCameraAnimation)) return false;
    CancellableCameraAnimation that = (CancellableCameraAnimation) obj;
    return ObjectsUtil.equal(this.animation, that.animation)
        && ObjectsUtil.equal(this.cancelled, that.cancelled);
  }

  @Override
  public final boolean isFinished() {
    boolean isInnerFinished = animation.isFinished();
    return cancelled || isInnerFinished;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {animation});
  }

  @Override
  public String toString() {
    return ObjectHelper.toStringHelper(this)
        .add("animation", animation)
        .add("isCancelled", cancelled)
        .toString();
  }

  @Override
  @Nullable
  public final CameraPosition getPositionAt(
      @NonNull ResultTask uiWorldModelState, long elapsedTimeMillis) {
    CameraPosition position = animation.getPositionAt(uiWorldModelState, elapsedTimeMillis);
    return cancelled ? null : position;
  }

  @Override
  public final boolean isRunning() {
    return this.animation.isRunning();
  }

  @Override
  public final void setActive(boolean isActive) {
    animation.setActive(isActive);
  }

  @Override
  public final boolean accepts(
      @NonNull CameraPosition cameraPosition,
      @NonNull ResultTask uiWorldModelState) {
    return cancelled ? false : animation.accepts(cameraPosition, uiWorldModelState);
  }

  @Override
  @Nullable
  public final CameraPosition getTarget() {
    return animation.getTarget();
  }

  @Override
  @Nullable
  public final Pair2<CameraPosition, Long> getPositionAndTime() {
    return animation.getPositionAndTime();
  }

  @Override
  @NonNull
  public final CameraAnimation getAnimation() {
    return animation;
  }

  @Override
  public final TimingInfo getTiming() {
    return null;
  }
}
