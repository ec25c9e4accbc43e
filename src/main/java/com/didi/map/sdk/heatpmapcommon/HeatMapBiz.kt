/*
 * Builds the heat-map request for the polaris/polarismap endpoint and sends it through BffClient.
 * requestHeatMap is a shortcut that fills in needRecommend false, MapVendor.Empty and
 * TriggerType.OTHER. requestHeatMapWithOptions reads the current location and user from their
 * singletons and adds the caller's display settings. It then copies in common network parameters
 * without overwriting any key already set. The callback is handed to the BffRequest unchanged.
 */
package com.didi.map.sdk.heatpmapcommon

import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.didi.map.sdk.homepage.model.HeatMapData
import com.garvidor.didi.tnet.NetRequest
import com.garvidor.didi.tnet.ResponseCallback
import app.net.BffClient
import app.net.BffRequest
import app.driver.proxy.LocationFacade
import app.driver.proxy.UserSession

object HeatMapBiz {
    @JvmStatic
    fun requestHeatMap(sessionId: String?, dispLevel: Int,
                       bounds: Double, center: LatLng,
                       isNightMode: Boolean, maxHotBubbles: Int,
                       callback: ResponseCallback<HeatMapData>) {
        requestHeatMapWithOptions(sessionId, dispLevel, bounds, center, isNightMode, maxHotBubbles,
            false, MapVendor.Empty,
            TriggerType.OTHER,
            callback)
    }

    @JvmStatic
    fun requestHeatMapWithOptions(
            sessionId: String?, dispLevel: Int, bounds: Double,
            center: LatLng, isNightMode: Boolean,
            maxHotBubbles: Int, needRecommend: Boolean = false, mapRender: MapVendor = MapVendor.Empty,
            triggerType: TriggerType = TriggerType.OTHER,
            callback: ResponseCallback<HeatMapData>
    ) {
        val latitude = LocationFacade.getInstance().latitude
        val longitude = LocationFacade.getInstance().longitude
        // When productInfo or productId is null, toString on the nullable value gives the string
        // "null", so business_id is always sent.
        val currentServingId = UserSession.getInstance().productInfo?.productId.toString()
        // Parameters are added through request, while the loop below checks bffRequest.params for
        // keys already present.
        val bffRequest = BffRequest(ENDPOINT_PATH, callback)
        val request = bffRequest
            .addParam("ticket", UserSession.getInstance().token)
            .addParam("lat", latitude)
            .addParam("lng", longitude)
            .addParam("isNewStyle", 1)
            .addParam("night_mode", isNightMode) //是否是夜间模式
            .addParam("maptype", 0)
            .addParam("distance", dispLevel) //展示级别
            .addParam("zoom", bounds) //中心点是多少缩放级别
            .addParam("disp_center_lng", center.longitude)
            .addParam("disp_center_lat", center.latitude)
            .addParam("source", 0)
            .addParam("session_id", sessionId)
            .addParam("driver_id", UserSession.getInstance().driverId) //司机id
            .addParam("business_id", currentServingId) //业务id
            .addParam("need_recommend", needRecommend)
            .addParam("req_type", maxHotBubbles)
            .addParam("mapSource", vendorCode(mapRender))
            .addParam("phoneType", "android")
            .addParam("triggerType", triggerType.value)
        // Common parameters only fill gaps. For example, if they also carry "lat", the location
        // value set above is kept.
        val commonParams = NetRequest.getCommonParams(false)
        for ((key, value) in commonParams) {
            if (!bffRequest.params.containsKey(key)) {
                request.addParam(key, value)
            }
        }
        // Sends bffRequest, the object created before the addParam chain.
        BffClient.getInstance().callRequest(bffRequest)
    }

    private val ENDPOINT_PATH = "polaris/polarismap"
    /**
     * Maps the renderer to the mapSource code: DIDI gives 1, GOOGLE gives 2, and Empty or any
     * other vendor gives 0.
     */
    fun vendorCode(mapVendor: MapVendor): Int {
        return when (mapVendor) {
            MapVendor.DIDI -> 1
            MapVendor.GOOGLE -> 2
            else -> 0
        }
    }

    /**
     * value is the number sent as triggerType; calls default to OTHER, which sends 6.
     */
    enum class TriggerType(val value: Int) {
        PERIOD(1), MAP_ZOOM(2), MAP_MOVE(3), SWITCH(4), BROAD_ORDER(5), OTHER(6);

    }
}
