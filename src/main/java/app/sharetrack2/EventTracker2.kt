package app.sharetrack2

import analytics.AnalyticsSender
import app.debug2.DebugLog
import com.didi.map.sdk.sharetrack.entity.OrderInfo

/**
 * Sends the map scenes' tracking events; the order set last is added to an event when asked.
 */
object EventTracker2 {
    private var orderInfo: OrderInfo? = null

    fun setOrderInfo(orderInfo: OrderInfo?) {
        this.orderInfo = orderInfo
    }

    /** Logs the event under [tag] and sends it, with the current order's id when [withOrder]. */
    fun trackEvent(event: String, params: Map<String, Any?>, tag: String, withOrder: Boolean) {
        val all = HashMap<String, Any?>(params)
        if (withOrder) {
            all["order_id"] = orderInfo?.orderId ?: ""
        }
        DebugLog.debug(tag, "$event $all")
        AnalyticsSender.send(event, all)
    }
}
