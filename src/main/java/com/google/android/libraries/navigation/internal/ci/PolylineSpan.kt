/*
 * Holds a start and end PolylineLocation. toPolyline slices the path between them, and equality
 * depends on both endpoints.
 */
package com.google.android.libraries.navigation.internal.ci

class PolylineSpan(private var start: PolylineLocation, private var end: PolylineLocation) {
  fun toPolyline() = start.sliceTo(end)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PolylineSpan) return false

    if (start != other.start) return false
    if (end != other.end) return false

    return true
  }

  override fun hashCode(): Int {
    // Weighting start by 31 means swapping start and end usually changes the hash.
    return start.hashCode() * 31 + end.hashCode()
  }

  override fun toString(): String {
    return "PolylineSpan(start=$start, end=$end)"
  }
}
