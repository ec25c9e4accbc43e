package com.google.android.libraries.navigation.internal.ci

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3
import com.google.android.libraries.geo.mapcore.api.model.Polyline

/** Resolves a vertex index and an offset along a [Polyline] to a [PolylineLocation]. */
class PolylineLocator internal constructor() {

  private fun Polyline.walkToLocation(searchIndex: Int, searchOffset: Double): PolylineLocation? {
    var index = searchIndex
    var offset = searchOffset
    // Coordinates hold two values per point, so size / 2 is the point count; at least one segment
    // is needed.
    if (coordinates.size / 2 < 2) {
      return null
    }
    if (index < 0) {
      return null
    }
    if (index >= coordinates.size / 2) {
      return null
    }
    //Check the last segment
    if (index == coordinates.size / 2 - 1) {
      offset += segmentLength(--index)
    }
    //Walk back
    while (index > 0 && offset < 0.0) {
      val segmentLength = segmentLength(--index)
      offset += segmentLength
    }
    //Walk forward
    while (index < coordinates.size / 2 - 2 && offset >= segmentLength(index)) {
      offset -= segmentLength(index++)
    }
    return PolylineLocation(index, offset, this)
  }

  fun locateScaled(polyline: Polyline, i: Int, scaledOffset: Double): PolylineLocation? {
    if (polyline.coordinates.size / 2 < 2 || i !in 0 until polyline.coordinates.size / 2) {
      return null
    }
    // The offset is given in units of the length of the segment at the vertex
    val segmentLength =
      if (i < polyline.coordinates.size / 2 - 1) {
        IntPoint3.distance(polyline.points()[i], polyline.points()[i + 1])
      } else {
        IntPoint3.distance(polyline.points()[i], polyline.points()[i - 1])
      }
    val offset = scaledOffset * segmentLength.toDouble()
    return polyline.walkToLocation(i, offset)
  }

  fun locate(polyline: Polyline, i: Int, offset: Double): PolylineLocation? {
    return polyline.walkToLocation(i, offset)
  }
}
