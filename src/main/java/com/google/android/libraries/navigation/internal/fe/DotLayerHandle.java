package com.google.android.libraries.navigation.internal.fe;

/**
 * Handle for interacting with a dot layer for rendering dots, accuracy circles, and uncertainty
 * cones.
 */
public interface DotLayerHandle {

  /** Resets the layer's rendering state. */
  void reset();

  /** Enables or disables the dot layer rendering. */
  void setEnabled(boolean enabled);
}
