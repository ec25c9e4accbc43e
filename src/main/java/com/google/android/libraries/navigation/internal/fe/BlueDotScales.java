package com.google.android.libraries.navigation.internal.fe;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.util.MathUtil2;

/**
 * Scale helpers for the dot assets, based on the zoom level and tilt.
 */
public final class BlueDotScales {

  /**
   * Zoom level where the dot size starts growing.
   */
  private static final float ZOOM_DOT_MIN = 12;

  /**
   * Zoom level where the dot size stops growing, and remains constant.
   */
  private static final float ZOOM_DOT_MAX = 16;

  /**
   * Lower bound of the untilted dot scale.
   */
  private static final float USER_DOT_SCALE_MIN = 0.4f;

  /**
   * Upper bound of the untilted dot scale.
   */
  private static final float USER_DOT_SCALE_MAX = 0.65f;

  /**
   * Tilt where the scale stops changing, in degrees.
   */
  private static final float TILT_MAX = 55;

  /**
   * Returns a scale for the dot at the given zoom, interpolated by tilt between the untilted
   * scale and the fully tilted scale.
   * @param zoom the zoom level
   * @param tilt the tilt in degrees
   * @return the scale
   */
  public static float interpolateScale(float zoom, float tilt) {
    // Scale used once the tilt reaches TILT_MAX.
    float scale =
        MathUtil2.interpolateClamped(0.5f, 1f, ZOOM_DOT_MIN, ZOOM_DOT_MAX, zoom);

    // Blends the untilted scale (0.4 to 0.65 across zoom 12 to 16) toward the tilted scale (0.5 to
    // 1) as tilt goes from 0 to 55 degrees. Example at zoom 14: 0.525 untilted, 0.75 at full tilt,
    // 0.6375 at a tilt of 27.5.
    return MathUtil2.interpolateClamped(
        MathUtil2.interpolateClamped(USER_DOT_SCALE_MIN, USER_DOT_SCALE_MAX, ZOOM_DOT_MIN,
            ZOOM_DOT_MAX, zoom),
        scale, 0, TILT_MAX, tilt);
  }

  /**
   * Returns the scale to apply to the dot.
   * @param zoom the zoom level.
   * @return the scale.
   */
  public static float getZoomScale(float zoom) {
    // Holds 0.75 below zoom 12 and adds 0.0625 per level, reaching 1.0 exactly at 16 with no jump.
    // For example, zoom 14 gives 0.875.
    return zoom < ZOOM_DOT_MAX
        ? zoom < ZOOM_DOT_MIN
            ? 0.75f
            : (zoom - ZOOM_DOT_MIN) * 0.0625f + 0.75f
        : 1f;
  }

  /**
   * Returns the pixel size of the given dimension resource divided by {@code dimensionPixelSize}.
   */
  public static float getDimenRatio(float dimensionPixelSize, int frameSizeResId, Resources res) {
    // The integer pixel size is converted to float before the division. A divisor of 0 gives
    // infinity or NaN.
    return (float) res.getDimensionPixelSize(frameSizeResId) / dimensionPixelSize;
  }
}
