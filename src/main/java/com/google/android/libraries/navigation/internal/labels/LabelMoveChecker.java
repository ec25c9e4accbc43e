package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera2.MapProjection;
import com.google.android.libraries.navigation.internal.util.MathUtil2;

/**
 * Decides whether a camera change is large enough for labels to be laid out again.
 */
final class LabelMoveChecker {

  /**
   * A squared distance threshold beyond which the camera is considered to have moved.
   */
  private static final float MAX_MOVED_DISTANCE_2_PX = .1f * .1f;

  /**
   * A lower-limit, in degrees, beyond which the label is considered to have entered a new state.
   */
  private static final float MIN_BEARING_CHANGE_DEGREES = 3f;

  /**
   * A lower-limit, in degrees, beyond which the label is considered to have entered a new state.
   */
  private static final float MIN_TILT_CHANGE_DEGREES = 1f;

  /** A lower-limit, in zoom level units, beyond which the label is considered to have entered a new
   * state.
   */
  private static final float MIN_ZOOM_LEVEL_CHANGE = 0.1f;

  /** Returns true iff the camera state {@code prev} is "different enough" from {@code insta}.
   * A missing camera state always counts as different.
   */
  public static boolean differsEnough(CameraPosition2 prev, CameraPosition2 insta,
      int screenSizePx, float dpi) {
    if (insta == null || prev == null) {
      return true;
    }

    // Equal positions skip every threshold test below and count as unchanged.
    if (prev.equals(insta)) {
      return false;
    }

    // Crossing a half zoom level boundary is a big change.
    if ((int) (2 * prev.zoom) != (int) (2 * insta.zoom)) {
      // Zoom is bucketed by half levels, so a small change can still count. For example, 11.49 and
      // 11.51 differ by only 0.02, but they fall in buckets 22 and 23.
      return true;
    }

    // Changes in zoom level smaller than 0.1f are not considered a new state.
    if (Math.abs(prev.zoom - insta.zoom) >= MIN_ZOOM_LEVEL_CHANGE) {
      // The test uses >=, so a change exactly at a threshold counts as a move. This holds here and
      // for the tests below.
      return true;
    }

    // Changes in bearing smaller than some threshold are also not considered to be a new state.
    if (Math.abs(MathUtil2.wrapDegrees180(prev.bearing - insta.bearing))
        >= MIN_BEARING_CHANGE_DEGREES) {
      return true;
    }

    // ... as are changes in tilt.
    if (Math.abs(prev.tilt - insta.tilt) >= MIN_TILT_CHANGE_DEGREES) {
      return true;
    }

    // Work out the scale factor from pixels to mercator units at the zoom of this frame:
    float a_pixels_per_unit =
        MapProjection.pixelsPerUnit(prev.zoom, screenSizePx, dpi);

    // Changes to the center that result in movements of less than 0.1 rendered pixels are fine:
    float center_delta_len2 = prev.center.delta(insta.center);
    // Both sides stay squared, so no square root is taken. The threshold is 0.1 * 0.1 = 0.01.
    if ((center_delta_len2 / (a_pixels_per_unit * a_pixels_per_unit))
        >= MAX_MOVED_DISTANCE_2_PX) {
      return true;
    }

    // ... as are changes to the anchor.
    float anchor_dx = prev.timing.x - insta.timing.x;
    float anchor_dy = prev.timing.y - insta.timing.y;
    // The anchor delta is not scaled by pixels per unit. For example, dx 0.06 and dy 0.08 give
    // 0.0036 + 0.0064 = 0.01, which counts as moved.
    return (anchor_dx * anchor_dx) + (anchor_dy * anchor_dy) >= MAX_MOVED_DISTANCE_2_PX;
  }
}
