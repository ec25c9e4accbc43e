/*
 * Turns every lane of a LaneSegment into its own driving RouteFragment, typed as lane-aware and
 * given Int.MAX_VALUE as its lane count.
 */
package com.google.android.libraries.navigation.internal.ci

import com.google.android.libraries.navigation.internal.directions.TravelMode2
import com.google.android.libraries.navigation.internal.routes.FragmentType
import com.google.android.libraries.navigation.internal.routes.RouteFragment
import com.google.android.libraries.navigation.internal.routes.RouteFragmentBuilderFactory

/**
 * Maps lanes in order, one fragment per lane, so a segment with no lanes gives an empty list.
 */
internal fun LaneSegment.toFragments(): List<RouteFragment> = lanes.map {
  RouteFragmentBuilderFactory.create(it.toPolyline(), TravelMode2.DRIVE)
    .setType(FragmentType.LANE_AWARE_FRAGMENT)
    .setLaneCount(Int.MAX_VALUE)
    .build()
}
