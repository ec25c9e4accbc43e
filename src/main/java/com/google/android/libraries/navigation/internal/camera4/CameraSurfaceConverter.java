/*
 * Converts a boxed surface number into a CameraSurface constant, falling back to
 * UNKNOWN_CAMERA_SURFACE instead of returning null for unknown numbers.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.RequestConfig;

final class CameraSurfaceConverter implements RequestConfig {

  // Unknown numbers map to UNKNOWN_CAMERA_SURFACE.
  private static CameraSurface toCameraSurface(Integer integer) {
    CameraSurface viewsurface;
    label0:
    {
      CameraSurface viewsurface1 = CameraSurface.fromNumber(integer.intValue());
      if (viewsurface1 == null) {
        viewsurface = CameraSurface.UNKNOWN_CAMERA_SURFACE;
        break label0;
      }
      viewsurface = viewsurface1;
    }
    return viewsurface;
  }

  @Override
  public final Object convert(Object obj) {
    // The cast throws ClassCastException for a non-Integer argument, and a null argument fails in
    // intValue.
    return toCameraSurface((Integer) obj);
  }
}
