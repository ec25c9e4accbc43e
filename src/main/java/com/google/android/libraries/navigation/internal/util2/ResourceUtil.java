package com.google.android.libraries.navigation.internal.util2;

import android.content.res.Resources;

/** Helpers for values that depend on display resources. */
public final class ResourceUtil {
  /**
   * Converts a length in dp units (density-independent pixels) to pixel units.
   *
   * @param resources The Resources object to retrieve screen density from
   * @param dps Number of dp pixels to convert to pixel units
   * @return Number of pixels that the device display needs to draw {@code dps} dp of pixels
   */
  public static int dpToPx(Resources resources, float dps) {
    // At density 2.0, 10.5 dp gives 21 px. At density 1.5, 3 dp is 4.5 and rounds up to 5 px.
    return Math.round(dps * resources.getDisplayMetrics().density);
  }
}
