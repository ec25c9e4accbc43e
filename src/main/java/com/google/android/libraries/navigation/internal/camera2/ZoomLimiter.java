package com.google.android.libraries.navigation.internal.camera2;

import static java.lang.Math.max;
import static java.lang.Math.min;

import android.util.DisplayMetrics;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera6.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera6.TimingInfo;
import com.google.android.libraries.navigation.internal.common.Checks;

/**
 * Class that contains min/max zoom levels and constrains camera positions to them.
 */
public final class ZoomLimiter {
  /**
   * The tilt cap for zooms at or above ANIMATED_TILT_MAX_START_ZOOM; the constructor always
   * overwrites the field with its own argument.
   */
  private static final float DEFAULT_MAX_TILT = 65.0f;

  // Zoom levels at which the max tilt changes.
  private static final float ANIMATED_TILT_MIN_START_ZOOM = 10.0f; // zoom level for Tilt_Min
  private static final float ANIMATED_TILT_MID_START_ZOOM = 11.75f; // zoom level for Tilt_Mid
  private static final float ANIMATED_TILT_MAX_START_ZOOM = 13.5f; // zoom level for Tilt_Max

  /** Provides minimum and maximum zoom levels; may be null. */
  public ScaleProvider zoomLimits;

  private final DisplayMetrics displayMetrics;

  private float maxTilt = DEFAULT_MAX_TILT;

  private volatile boolean dirty = false;

  /**
   * Creates an instance of ZoomLimiter
   *
   * @param metrics The display metrics, or null.
   * @param maxTilt The maximum tilt at high zoom levels.
   */
  public ZoomLimiter(DisplayMetrics metrics, float maxTilt) {
    this.displayMetrics = metrics;
    this.maxTilt = maxTilt;
  }

  /** Bounds the supplied zoom value by the minimum and maximum zoom levels allowed. */
  public static float clampZoom(float zoom) {
    // Math.max and Math.min return NaN when either argument is NaN, so NaN has to be caught before
    // clamping.
    if (Float.isNaN(zoom)) {
      return DEFAULT_MIN_ZOOM;
    }
    // The input zoom is clamped by the min and max-zoom variables
    return max(DEFAULT_MIN_ZOOM, min(zoom, DEFAULT_MAX_ZOOM));
  }

  /**
   * Gets the tilt value that should correspond to a specific zoom value.
   *
   * @param zoom the input zoom value for which the tilt is required
   * @return a tilt value in range [30, maxTilt] that corresponds to the camera zoom
   */
  public float getTiltForZoom(float zoom) {
    // Tilt is linearly interpolated from Tilt_Min to Tilt_Mid and from Tilt_Mid to Tilt_Max
    // between the three start zoom levels.
    float Tilt_Min = 30.0f, Tilt_Mid = 45.0f, Tilt_Max = maxTilt; // basic tilt-zoom model
    // With maxTilt 65: zoom 12.625 gives 45 + 0.875 * 20 / 1.75 = 55, and zoom 10.875 gives 30 +
    // 0.875 * 15 / 1.75 = 37.5. Both segments meet at 45 at zoom 11.75, so tilt never jumps.
    if (zoom >= ANIMATED_TILT_MAX_START_ZOOM) {
      return Tilt_Max;
    } else if (zoom > ANIMATED_TILT_MID_START_ZOOM) {
      // map to [Tilt_Mid, Tilt_Max] interval
      return (zoom - ANIMATED_TILT_MID_START_ZOOM) * (Tilt_Max - Tilt_Mid)
              / (ANIMATED_TILT_MAX_START_ZOOM - ANIMATED_TILT_MID_START_ZOOM)
          + Tilt_Mid;
    } else if (zoom > ANIMATED_TILT_MIN_START_ZOOM) {
      // map to [Tilt_Min, Tilt_Mid] interval
      return (zoom - ANIMATED_TILT_MIN_START_ZOOM) * (Tilt_Mid - Tilt_Min)
              / (ANIMATED_TILT_MID_START_ZOOM - ANIMATED_TILT_MIN_START_ZOOM)
          + Tilt_Min;
    } else {
      return Tilt_Min;
    }
  }

  /**
   * Bounds the supplied zoom value by the minimum and maximum zoom levels allowed at the given
   * target. The zoom limits, if set, may depend on the target location.
   */
  public float clampZoomForTarget(float zoom, IntPoint3 targetPt) {
    float minZoom =
        DEFAULT_MIN_ZOOM;
    float maxZoom =
        DEFAULT_MAX_ZOOM;
    if (zoomLimits != null) {
      // Provider limits can only narrow the default 2 to 21 range.
      maxZoom = min(maxZoom, zoomLimits.getScaleAt(targetPt));
      minZoom = max(minZoom, zoomLimits.getScale());
    }
    // If the provider limits cross, the outer max makes minZoom win.
    zoom = max(minZoom, min(zoom, maxZoom));
    // A NaN zoom passes through min and max unchanged, so it falls back to minZoom.
    return !Float.isNaN(zoom) ? zoom : minZoom;
  }

  /**
   * Returns a version of the supplied state that has been updated with clamped values.
   */
  public CameraPosition2 constrain(CameraPosition2 state) {
    CameraPositionBuilder builder = CameraPosition2.toBuilder(state);
    constrainBuilder(builder);
    return builder.build();
  }

  /**
   * Modifies a builder so its state is conforming to the ZoomLimiter's constraints.
   */
  public void constrainBuilder(CameraPositionBuilder builder) {
    IntPoint3 target = builder.target;
    // Zoom is clamped before the target is adjusted, because the adjustment uses the clamped zoom.
    // A null target fails here.
    float zoom = clampZoomForTarget(builder.zoom, Checks.checkNotNull(target));
    builder.zoom = zoom;

    // Adjust the target for the clamped zoom and the view height in dp.
    if (displayMetrics != null) {
      // View height in dp: for example, 1920 px at density 3 gives 640 dp.
      target.constrainForView(target, zoom, (float) (displayMetrics.heightPixels / displayMetrics.density));
    } else {
      // No display metrics; only normalize the target.
      target.normalize(target);
    }
    builder.setTarget(target);
    float tiltForZoom = getTiltForZoom(zoom);
    // The tilt floor is 0, and the cap depends on the clamped zoom. A NaN tilt falls through to 0
    // below.
    float tilt = max(0.0f, min(builder.tilt, tiltForZoom));
    builder.tilt = !Float.isNaN(tilt) ? tilt : 0.0f;
    builder.bearing = normalizeBearing(builder.bearing);
    builder.timing = TimingInfo.normalize(builder.timing);
  }

  /**
   * Returns the {@code bearing} wrapped into the range of 0 to 360 degrees.
   *
   * @param bearing in degrees
   * @return normalized bearing, or 0 if {@code bearing} is NaN or non-finite.
   */
  public static float normalizeBearing(float bearing) {
    if (Float.isNaN(bearing) || Float.isInfinite(bearing)) {
      return 0.0f;
    }
    // Examples: -30 gives 330 and 725 gives 5. A negative multiple of 360 gives 360, not 0.
    return bearing % 360 + (bearing < 0 ? 360 : 0);
  }

  /**
   * Determines and returns if the provided zoom value is within the range nav zoom allows.
   *
   * @param zoom the input zoom value.
   */
  public static boolean isZoomInRange(float zoom) {
    // NaN compares false, so it is never in range.
    return DEFAULT_MIN_ZOOM <= zoom && zoom <= DEFAULT_MAX_ZOOM;
  }

  public static final float DEFAULT_MIN_ZOOM = 2.f;
  public static final float DEFAULT_MAX_ZOOM = 21.f;
}
