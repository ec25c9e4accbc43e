package com.google.android.libraries.navigation.internal.transitlabels

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3
import com.google.android.libraries.geo.mapcore.api.model.LatLng2
import com.google.android.libraries.navigation.internal.guidance2.Destination

/** Checks whether the positions of [Destination]s have changed. */
class PositionTracker internal constructor() {

    /**
     * Checks if the position of the [Destination] is unchanged.
     *
     * If the position of the destination is unchanged, it returns true, otherwise it stores the new
     * position in [map] and returns false.
     *
     * @param destination the [Destination] to check.
     * @param map the last known positions keyed by [Destination].
     * @param position [IntPoint3] position of the destination to check, or null to use the
     * destination's own position.
     * @return true if the position has not changed.
     */
    internal fun isPositionUnchanged(destination: Destination, map: MutableMap<Destination, IntPoint3>, position: IntPoint3?): Boolean {
        // An explicit position overrides the destination's own position.
        val resolvedPosition = position
            ?: IntPoint3.fromLatLng(LatLng2.fromProto(destination.position))

        // This compares against the stored position using equals. The first call for a destination
        // always finds no entry, so it stores the position and returns false.
        if (map[destination] == resolvedPosition) {
            return true
        } else {
            // This check mutates the caller's map. A second call with the same position returns
            // true.
            map[destination] = resolvedPosition
            return false
        }
    }
}
