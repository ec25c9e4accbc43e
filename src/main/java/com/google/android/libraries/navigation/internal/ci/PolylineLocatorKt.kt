package com.google.android.libraries.navigation.internal.ci

import com.google.android.libraries.geo.mapcore.api.model.Polyline

/** Location at a vertex and offset on a polyline, or null if it is out of range */
fun Polyline.locateAt(i: Int, offset: Double): PolylineLocation? =
  PolylineLocation.locator.locate(this, i, offset)

/** Location at the end of a polyline */
fun Polyline.lastLocation() = PolylineLocation.locator.locate(this, coordinates.size / 2 - 1, 0.0)!!

/** Location at the beginning of a polyline */
fun Polyline.firstLocation() = PolylineLocation.locator.locate(this, 0, 0.0)!!
