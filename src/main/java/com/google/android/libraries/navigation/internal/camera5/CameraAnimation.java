package com.google.android.libraries.navigation.internal.camera5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.TimingInfo;
import com.google.android.libraries.navigation.internal.common.Pair2;

/** An interface to represent the animation of the camera over time. */
public interface CameraAnimation {
  /**
   * Returns the projected camera position for this animation at a certain time.
   *
   * @param uiWorldModelState the current {@code UiWorldModelState}
   * @param elapsedTimeMillis the current animation time, in milliseconds
   * @return this animation's projected camera position for the specified time, or {@code null}
   */
  @Nullable
  CameraPosition getPositionAt(@NonNull ResultTask uiWorldModelState, long elapsedTimeMillis);

  /** Returns {@code true} if this animation is running, {@code false} otherwise. */
  boolean isRunning();

  /** Returns if this animation has finished evaluating. */
  boolean isFinished();

  /**
   * Called when this animation stops being driven by the controller: with {@code true} when it is
   * replaced by another animation, with {@code false} when it has finished.
   */
  void setActive(boolean isActive);

  /**
   * Returns whether this animation accepts the given camera position, based on the current
   * animation's state.
   *
   * @param cameraPosition {@code CameraPosition} to check against this animation
   * @param uiWorldModelState the current {@code UiWorldModelState}
   */
  boolean accepts(
      @NonNull CameraPosition cameraPosition, @NonNull ResultTask uiWorldModelState);

  /**
   * Describes the {@code CameraPosition} target for the term of this animation, if there is such.
   *
   * @return explicit camera target of this animation, or null if there is no such target
   */
  @Nullable
  CameraPosition getTarget();

  /** Returns the timing of this animation, if any. */
  @Nullable
  TimingInfo getTiming();

  /**
   * Gets a tuple of CameraPosition and timestamp describing this animation, if there is one.
   */
  @Nullable
  Pair2<CameraPosition, Long> getPositionAndTime();

  /** Returns the camera state of this animation. */
  int getState();
}
