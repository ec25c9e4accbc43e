/*
 * Immutable latitude/longitude value whose constructor refuses NaN in either coordinate, with
 * value-based equality, hashing and a field-by-field string form.
 */
package com.google.android.libraries.navigation.internal.camera5;

import com.google.android.libraries.navigation.internal.common.ObjectHelper;
import com.google.android.libraries.navigation.internal.common.Preconditions;

import java.util.Arrays;

/** Latitude and longitude, lightweight flavor. */
public final class CoordinatePair {
  static {
    new CoordinatePair(0, 0);
  }

  public final double latitude;
  public final double longitude;

  public CoordinatePair(double latitude, double longitude) {
    // Only NaN is refused; there is no range check, so a latitude of 91 or an infinite longitude
    // is stored as given.
    Preconditions.checkArgument(
        !(Double.isNaN(latitude) || Double.isNaN(longitude)),
        "NaN is not a valid value: (%s,%s)",
        latitude,
        longitude);

    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof CoordinatePair)) {
      return false;
    }
    CoordinatePair thatCoordinatePair = (CoordinatePair) that;
    // Exact double comparison with no tolerance: a latitude computed as 0.1 + 0.2 does not equal
    // one given as 0.3.
    return this.latitude == thatCoordinatePair.latitude
        && this.longitude == thatCoordinatePair.longitude;
  }

  @Override
  public final int hashCode() {
    // Both values are boxed as Double, so the hash comes from Double.hashCode of each.
    return Arrays.hashCode(new Object[] {this.latitude, this.longitude});
  }

  @Override
  public final String toString() {
    return ObjectHelper.toStringHelper(this)
        .add("", this.latitude)
        .add("", this.longitude)
        .toString();
  }
}
