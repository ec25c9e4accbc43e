package com.google.android.libraries.navigation.internal.geometry;

/** Conversions between degrees of latitude/longitude and integer Mercator world coordinates. */
public final class MercatorProjection {
  /**
   * Coordinates at or beyond this magnitude lie outside one world width and are wrapped back.
   */
  private static final int COORD_WRAP_THRESHOLD = 536870912; // WORLD_WIDTH / 2
  /**
   * 2^30 units span the full 360 degrees of longitude.
   */
  private static final int WORLD_WIDTH = 1073741824;

  // Radians spanned by one world coordinate unit (2 * PI / WORLD_WIDTH).
  private static final double RADIANS_PER_UNIT = 5.8516723170686385e-09;
  // World coordinate units per radian (WORLD_WIDTH / (2 * PI)).
  private static final double UNITS_PER_RADIAN = 1.708913188941079E08;
  private static final double QUARTER_PI = 0.7853981633974483;

  /** Convert a mercator world x-coordinate into a longitude in degrees. */
  public static double xToLongitude(int x) {
    // Inputs outside the wrapped range yield angles past 180 degrees, so the loops fold them back
    // into [-180, 180].
    double longitude = Math.toDegrees(x * RADIANS_PER_UNIT);
    while (longitude > 180.0) {
      longitude -= 360.0;
    }
    while (longitude < -180.0) {
      longitude += 360.0;
    }
    return longitude;
  }

  /** Convert a mercator world y-coordinate into a latitude in degrees. */
  public static double yToLatitude(int y) {
    // Inverse Mercator: lat = 2 * atan(e^y) - PI/2, with y in radians; y = 0 maps to latitude 0.
    return Math.toDegrees((Math.atan(Math.exp(y * RADIANS_PER_UNIT)) - QUARTER_PI) * 2.0);
  }

  /** Convert a latitude in degrees into a mercator world y-coordinate. */
  public static int latitudeToY(double lat) {
    // Forward Mercator y = ln(tan(lat/2 + PI/4)); at plus or minus 90 degrees this tends to
    // infinity and the int cast saturates.
    return (int) Math.round(Math.log(Math.tan(Math.toRadians(lat) * 0.5 + QUARTER_PI)) * UNITS_PER_RADIAN);
  }

  /** Convert a longitude in degrees into a mercator world x-coordinate. */
  public static int longitudeToX(double lon) {
    // Example: 180 degrees is PI radians, giving 536870912, exactly COORD_WRAP_THRESHOLD.
    return (int) Math.round(Math.toRadians(lon) * UNITS_PER_RADIAN);
  }

  /** Wraps an x-coordinate into the range [-WORLD_WIDTH / 2, WORLD_WIDTH / 2). */
  public static int wrapCoordinate(int x) {
    // Loops rather than a modulo so in-range input returns unchanged; -536870912 stays, 536870912
    // becomes -536870912.
    while (x < -COORD_WRAP_THRESHOLD) {
      x += WORLD_WIDTH;
    }
    while (x >= COORD_WRAP_THRESHOLD) {
      x -= WORLD_WIDTH;
    }
    return x;
  }
}
