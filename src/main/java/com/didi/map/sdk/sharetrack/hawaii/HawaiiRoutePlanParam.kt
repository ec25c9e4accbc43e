/*
 * Carries the inputs for planning a route: start and end POIs, optional pass points and optional
 * past driver positions.
 */
package com.didi.map.sdk.sharetrack.hawaii

import com.fenrano.navigation.base.location.INaviLocation
import com.fenrano.navigation.base.location.INaviPoi
import com.fenrano.navigation.simple.SimplePoi

data class HawaiiRoutePlanParam(
    val startPoi: SimplePoi,
    val endPoi: SimplePoi,
    val passPoints: List<INaviPoi>?,
    val historyDriverPos: MutableList<INaviLocation>?
)
