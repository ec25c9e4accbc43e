package com.didi.map.streetview

import android.content.Context
import com.didi.common.map.model.LatLng
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory

/**
 * Asks the street view server (the setting map_street_view_url) about the panorama nearest a
 * place before it is loaded, so that a place with no panorama, or only an old one, is told apart
 * without opening the view.
 */
class MapStreetViewDateChecker(private val context: Context) {

    fun fetchMetaData(
        latLng: LatLng,
        key: String,
        size: MapStreetViewSize,
        callback: RpcCallbacks.ResponseCallback<StreetViewMetaData>
    ) {
        val query = HashMap<String, Any>()
        query["location"] = "${latLng.latitude},${latLng.longitude}"
        query["size"] = "${size.width}x${size.height}"
        query["key"] = key
        val baseUrl = context.getString(com.didiglobal.driver.R.string.map_street_view_url)
        RpcServiceFactory(context).newRpcService(StreetViewMetaDataApi::class.java, baseUrl)
            .fetchMetaData(query, callback)
    }
}
