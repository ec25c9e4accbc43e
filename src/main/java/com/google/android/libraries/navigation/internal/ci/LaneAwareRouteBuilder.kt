/*
 * Builds one driving RouteFragment along the first lane's polyline. It attaches assisted-driving
 * intervals, traffic road stretches and traffic problems, passing each item's start and length
 * through offsetRange first. All add methods write into the single fragment builder made at
 * construction and return this so calls can chain. build() then produces the fragment.
 */
package com.google.android.libraries.navigation.internal.ci

import com.google.android.libraries.navigation.internal.directions.TravelMode2
import com.google.android.libraries.navigation.internal.guidance2.JamStretchBuilderFactory
import com.google.android.libraries.navigation.internal.guidance2.RoadStretchBuilderFactory
import com.google.android.libraries.navigation.internal.guidance2.RoadTraffic
import com.google.android.libraries.navigation.internal.guidance2.StretchBuilderFactory
import com.google.android.libraries.navigation.internal.guidance2.Traffic
import com.google.android.libraries.navigation.internal.routes.RouteFragment
import com.google.android.libraries.navigation.internal.routes.RouteFragmentBuilderFactory
import com.google.android.libraries.navigation.internal.routing4.AssistedDrivingInterval

internal class LaneAwareRouteBuilder(
  private val laneAwareRoutePolyline: LaneSegment
) {
  /**
   * Created eagerly from lanes.first(), so constructing with a segment that has no lanes throws
   * NoSuchElementException.
   */
  private var builder = RouteFragmentBuilderFactory.create(
    laneAwareRoutePolyline.lanes.first().toPolyline(), TravelMode2.DRIVE
  )

  /**
   * Locates the point the given distance from vertex 0 of the first lane and returns that
   * location's offset property; the !! throws if locateAt finds no location.
   */
  private fun toIndex(offset: Int): Int =
    laneAwareRoutePolyline.lanes.first().toPolyline().locateAt(0, offset.toDouble())!!.offset

  /**
   * Converts both ends of the span separately and returns their difference as the length. Example:
   * offset 100 and length 50 give (toIndex(100), toIndex(150) - toIndex(100)).
   */
  private fun offsetRange(offsetMeters: Int, lengthMeters: Int): LaneOffsetAndLength {
    val startOffsetMeters = toIndex(offsetMeters)
    val endOffsetMeters = toIndex(offsetMeters + lengthMeters)
    val offsetMeters = startOffsetMeters
    val lengthMeters = endOffsetMeters - startOffsetMeters

    return LaneOffsetAndLength(offsetMeters, lengthMeters)
  }

  /**
   * Only offset and length are replaced; toBuilder keeps every other field of each interval.
   */
  fun addAdRoadStretches(adRoadStretches: List<AssistedDrivingInterval>): LaneAwareRouteBuilder {
    builder.addAdRoadStretches(adRoadStretches.map {
      val offsetAndLength = offsetRange(it.offsetMeters, it.lengthMeters)

      it.toBuilder()
        .setOffsetMeters(offsetAndLength.offsetMeters)
        .setLengthMeters(offsetAndLength.lengthMeters)
        .build()
    })
    return this
  }

  fun addTrafficRoadStretches(
    trafficRoadStretches: List<RoadTraffic.Section.RoadStretch>
  ): LaneAwareRouteBuilder {
    builder.addTrafficRoadStretches(
      trafficRoadStretches.map {
        // Each stretch's startIndex and length are treated as an offset and length and converted
        // the same way.
        val rsb = RoadStretchBuilderFactory.create(it.toBuilder())
        val offsetAndLength = offsetRange(rsb.startIndex, rsb.length)
        rsb.setStartIndex(offsetAndLength.offsetMeters)
        rsb.setLength(offsetAndLength.lengthMeters)
        rsb.build()
      }
    )
    return this
  }

  fun addTrafficProblems(
    trafficProblemVisualizations: List<Traffic.Visualization.Problem>
  ): LaneAwareRouteBuilder {
    builder.addTrafficProblems(
      trafficProblemVisualizations.map {
        // A problem nests a jam stretch, which nests a stretch, so each level gets its own builder
        // to rewrite the innermost start and length.
        val pb = it.toBuilder()
        val sb = JamStretchBuilderFactory.create(pb)
        val stb = StretchBuilderFactory.create(sb.jamStretch.toBuilder())

        val offsetAndLength =
          offsetRange(stb.startIndex, stb.length)

        stb.setStartIndex(offsetAndLength.offsetMeters)
        stb.setLength(offsetAndLength.lengthMeters)

        // The rebuilt stretch must be put back into the jam-stretch builder, or the converted
        // range would not reach the built problem.
        sb.setJamStretch(stb.build())
        sb.build()
      }
    )
    return this
  }

  fun setLaneCount(laneCount: Int): LaneAwareRouteBuilder {
    builder.setLaneCount(laneCount)
    return this
  }

  fun build(): RouteFragment = builder.build()

  companion object
}
