package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.camera3.CameraFeature;

/** A {@link CameraFeature} for the {@link NavigationCameraController}s state. */
public interface NavigationCameraToggle extends CameraFeature {
  /** When set to false, the {@link NavigationCameraController} skips camera updates. */
  void setEnabled(boolean enabled);
}
