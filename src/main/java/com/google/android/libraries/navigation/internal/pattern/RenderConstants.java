package com.google.android.libraries.navigation.internal.pattern;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.GeometryUtil;
import com.google.android.libraries.navigation.internal.util.SizeUtil;

/**
 * Parameters common to pattern line rendering functions and clients.
 */
public final class RenderConstants {
  public static final int PATTERN_COUNT = 14;

  /**
   * GeometryUtil's scale factor divided across 255 byte steps.
   */
  public static final double SCALE = GeometryUtil.SCALE_FACTOR / 255.0;

  /** Width of texture data used to describe line patterns. */
  public static final int TEXTURE_DIM =
      SizeUtil.roundUp(22, 16);

  /** Value pairs uploaded to the dash array uniform. */
  public static final int[] DASH_PATTERNS = {
      0,
      2,
      2,
      2,
      0,
      1,
      2,
      1,
      0,
      0,
      2,
      0,
      1,
      0,
  };
}
