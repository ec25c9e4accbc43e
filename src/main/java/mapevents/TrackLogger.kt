/*
 * Sends map tracking events through EventLogger.sendTrack, each built from a HashMap of
 * parameters. setCurrentOrder stores an order in one shared field. Most report methods read that
 * field to fill in the order id, so it should be set before reporting if events are to carry a
 * real id. Every report catches and drops any Exception, so a failed report never reaches the
 * caller.
 */
package mapevents

import app.map.track.EventLogger
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didichuxing.map.quarovan.sdk.MapSdkStatus
import com.didichuxing.map.quarovan.sdk.util.MapUtils

/**
 * 埋点上报工具，记录当前订单。
 */
object TrackLogger {
    /**
     * Null until setCurrentOrder is called. While it is null, reports send "unknown" as the order
     * id.
     */
    private var currentOrder: OrderInfo? = null

    /**
     * Passing null clears the order. Later reports then fall back to "unknown", and
     * reportRouteReceived sends a trip_step of -1.
     */
    fun setCurrentOrder(order: OrderInfo?) {
        currentOrder = order
    }

    /**
     * Takes the order id from its argument instead of currentOrder. Like reportBackgroundSwitch,
     * it passes an empty string as the third sendTrack argument, where the other reports pass a
     * formatted summary.
     */
    fun reportUiKill(orderId: String, tripStep: Int, isInit: Boolean, routeId: String) {
        try {
            val params = HashMap<String, Any>()
            params["timestamp"] = System.currentTimeMillis()
            params["order_id"] = orderId
            params["trip_step"] = tripStep
            params["is_init"] = isInit
            params["route_id"] = routeId
            EventLogger.sendTrack("map_ui_kill_driv_sw", params, "")
        } catch (e: Exception) {}
    }

    fun reportWazeStart(isSuccess: Int) {
        try {
            // Reads the shared field once into a local, so the null check and the orderId read use
            // the same reference.
            val order = currentOrder
            val orderId = order?.orderId ?: "unknown"
            // source is 1 when MapSdkStatus.isEnabled() returns true and 2 otherwise. Most reports
            // repeat this rule.
            val source = if (MapSdkStatus.isEnabled()) 1 else 2
            // Captured once, so the time in the params matches the time in the summary string.
            val now = System.currentTimeMillis()
            val params = HashMap<String, Any>()
            params["order_id"] = orderId
            params["time"] = now
            params["is_success"] = isSuccess
            params["source"] = source
            EventLogger.sendTrack("map_multi_sctx_start_waze", params,
                "map_multi_sctx_start_waze, order_id = $orderId, time = $now, isSuccess = $isSuccess, source = $source")
        } catch (e: Exception) {}
    }

    // 第一个和第三个参数不参与上报
    fun reportWazeEdaAbnormal(code: Int, reason: Int, type: Int) {
        // Sends only reason and source with the order id. Here the id is keyed as "orderid" rather
        // than "order_id".
        try {
            val order = currentOrder
            val orderId = order?.orderId ?: "unknown"
            val source = if (MapSdkStatus.isEnabled()) 1 else 2
            val params = HashMap<String, Any>()
            params["orderid"] = orderId
            params["reason"] = reason
            params["source"] = source
            EventLogger.sendTrack("map_waze_eda_abnormal", params,
                "map_waze_eda_abnormal, order_id = $orderId, reason = $reason, source = $source")
        } catch (e: Exception) {}
    }

    fun reportRouteReceived(wazeOrGoogleGroup: Int, routeType: Int, isUpload: Int, reason: Int, etaSource: String) {
        try {
            val order = currentOrder
            val orderId = order?.orderId ?: "unknown"
            // Converts the order status with MapUtils.toSdkType. If there is no current order, the
            // value is -1.
            val tripStep = if (order != null) MapUtils.toSdkType(order.orderStatus) else -1
            val source = if (MapSdkStatus.isEnabled()) 1 else 2
            val params = HashMap<String, Any>()
            params["order_id"] = orderId
            params["waze_or_google_group"] = wazeOrGoogleGroup
            params["ora_etasource"] = etaSource
            params["trip_step"] = tripStep
            params["route_type"] = routeType
            params["is_upload"] = isUpload
            params["reason"] = reason
            params["source"] = source
            EventLogger.sendTrack("map_multi_sctx_recieve_route", params,
                "map_multi_sctx_recieve_route, order_id = $orderId, waze_or_google_group = $wazeOrGoogleGroup, " +
                "ora_etasource = $etaSource, trip_step = $tripStep, route_type = $routeType, " +
                "is_upload = $isUpload, reason = $reason, source = $source")
        } catch (e: Exception) {}
    }

    /**
     * level is a Double and is sent as given. The order id uses the "orderid" key, as in the other
     * abnormal reports.
     */
    fun reportAutobackAbnormal(eda: Int, level: Double, naviType: Int) {
        try {
            val order = currentOrder
            val orderId = order?.orderId ?: "unknown"
            val source = if (MapSdkStatus.isEnabled()) 1 else 2
            val params = HashMap<String, Any>()
            params["orderid"] = orderId
            params["navi_type"] = naviType
            params["eda"] = eda
            params["level"] = level
            params["source"] = source
            EventLogger.sendTrack("map_driver_autoback_abnormal", params,
                "map_driver_autoback_abnormal, order_id = $orderId, navi_type = $naviType, eda = $eda, level = $level, source = $source")
        } catch (e: Exception) {}
    }

    /**
     * Sends only the order id, with no source flag and an empty summary string.
     */
    fun reportBackgroundSwitch() {
        try {
            val order = currentOrder
            val orderId = order?.orderId ?: "unknown"
            val params = HashMap<String, Any>()
            params["orderid"] = orderId
            EventLogger.sendTrack("map_driver_multi_sctx_hawaii_rebackground_sw", params, "")
        } catch (e: Exception) {}
    }
}
