package com.google.android.libraries.navigation.internal.overlays;

import com.google.android.libraries.navigation.internal.camera2.MapState;

/**
 * Defines methods required to render overlay polylines.
 */
public interface OverlayRenderable {

  /** Hands all polylines to the renderer. */
  void submit();

  /** Iterates over polylines for drawing and hands them to the renderer. */
  void draw(MapState mapState, ToastManager toastManager);
}
