package com.google.android.libraries.navigation.internal.add;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.ada.ObjectHelper;

/** A vector in 3-space for a point on the unit sphere. */
public final class SphericalVector {
  /** Converts lat/lng into a spherical vector. */
  public static SphericalVector fromLatLng(LatLng latLng) {
    double lat = latLng.latitude;
    double lng = latLng.longitude;
    lat = Math.toRadians(lat);
    lng = Math.toRadians(lng);
    // w is the radius of the latitude circle. Example: lat 0 and lng 90 give (0, 1, 0).
    double w = Math.cos(lat);
    return new SphericalVector(w * Math.cos(lng), w * Math.sin(lng), Math.sin(lat));
  }

  /** Returns the central angle between two vectors. */
  public static double angularDistance(SphericalVector v1, SphericalVector v2) {
    // Rounding can push the dot product just past ±1, where acos returns NaN.
    return Math.acos(Math.min(1.0d, Math.max(-1.0d, v1.dot(v2))));
  }

  /** Returns the average of two vectors. */
  public static SphericalVector midpoint(SphericalVector v1, SphericalVector v2) {
    // The result is not normalized; its length is below 1 unless v1 equals v2. toLatLng ignores
    // length.
    return new SphericalVector((v1.x + v2.x) / 2.0d, (v1.y + v2.y) / 2.0d, (v1.z + v2.z) / 2.0d);
  }

  private final double y;

  private final double z;

  private final double x;

  private SphericalVector(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  /** Adds two vectors. */
  public final SphericalVector add(SphericalVector other) {
    return new SphericalVector(this.x + other.x, this.y + other.y, this.z + other.z);
  }

  /** Converts the spherical vector to a lat/lng pair. */
  public final LatLng toLatLng() {
    // The zero vector has no direction. On the z axis the longitude is set to 0.
    if (this.x == 0.0d && this.y == 0.0d) {
      if (this.z == 0.0d) {
        throw new ArithmeticException();
      }
    }
    double lat = Math.atan2(this.z, Math.sqrt((this.x * this.x) + (this.y * this.y)));
    double lng = 0.0d;
    if (!(this.y == 0.0d && this.x == 0.0d)) {
      lng = Math.atan2(this.y, this.x);
    }
    return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
  }

  @Override
  public final String toString() {
    return ObjectHelper.toStringHelper(this).add("x", this.x).add("y", this.y).add("z", this.z).toString();
  }

  /** Scales a vector with a uniform value. */
  public final SphericalVector scale(double d) {
    return new SphericalVector(d * this.x, this.y * d, this.z * d);
  }

  /** Returns the dot product of two vectors. */
  private final double dot(SphericalVector other) {
    return (this.x * other.x) + (this.y * other.y) + (this.z * other.z);
  }
}
