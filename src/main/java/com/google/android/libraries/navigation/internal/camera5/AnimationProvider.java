package com.google.android.libraries.navigation.internal.camera5;

import androidx.annotation.NonNull;

/** An object that hosts a 'wrapped' {@link CameraAnimation} as an inner animation. */
public interface AnimationProvider {
  /** Returns the {@code CameraAnimation} wrapped by the decorator object. */
  @NonNull
  CameraAnimation getAnimation();
}
