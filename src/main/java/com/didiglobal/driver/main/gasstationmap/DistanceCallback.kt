/*
 * Stores the navigation distance from the response on the given station, or null when the response
 * or its data is missing, and then asks the activity to select that station, so the selection sees
 * the new distance.
 */
package com.didiglobal.driver.main.gasstationmap

import com.didiglobal.driver.main.gasstationmap.model.GasStationNaviDistanceResponse
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.gasstation.GasStationEntity

class DistanceCallback internal constructor(
    internal val station: GasStationEntity,
    internal val activity: GasStationMapActivity
) : ResponseCallback<GasStationNaviDistanceResponse> {
    override fun onSuccess(tag: String?, response: GasStationNaviDistanceResponse?) {
        val distance = response?.data?.navigationDistance
        station.naviDistance = distance
        activity.selectStation(station)
    }

    override fun onFailure(tag: String?, response: NBaseResponse?) {
    }
}
