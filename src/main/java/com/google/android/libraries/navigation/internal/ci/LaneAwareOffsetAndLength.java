/*
 * Immutable value pair of an offset and a length in meters, with field-wise equality, a matching
 * hash and a readable string form.
 */
package com.google.android.libraries.navigation.internal.ci;

final class LaneAwareOffsetAndLength {
  public final int offsetMeters;
  public final int lengthMeters;

  public LaneAwareOffsetAndLength(int offsetMeters, int lengthMeters) {
    this.offsetMeters = offsetMeters;
    this.lengthMeters = lengthMeters;
  }

  /**
   * Equal only to another instance of this class with the same offset and the same length; null
   * fails the instanceof test and returns false.
   */
  public final boolean equals(Object obj) {
    LaneAwareOffsetAndLength laneOffsetAndLength;
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LaneAwareOffsetAndLength)) {
      return false;
    }
    laneOffsetAndLength = (LaneAwareOffsetAndLength) obj;
    if (this.offsetMeters != laneOffsetAndLength.offsetMeters) {
      return false;
    }
    return this.lengthMeters == laneOffsetAndLength.lengthMeters;
  }

  public final int hashCode() {
    int offset = this.offsetMeters;
    int length = this.lengthMeters;
    // Offset 10 and length 5 hash to 10*31+5 = 315; large values wrap silently on int overflow.
    return offset * 31 + length;
  }

  public final String toString() {
    int offset = this.offsetMeters;
    int length = this.lengthMeters;
    StringBuilder sb = new StringBuilder(56);
    sb.append("LaneAwareOffsetAndLength(offsetMeters=");
    sb.append(offset);
    sb.append(", lengthMeters=");
    sb.append(length);
    sb.append(")");
    return sb.toString();
  }
}
