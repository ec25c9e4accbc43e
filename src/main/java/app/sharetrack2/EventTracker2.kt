package app.sharetrack2

import analytics.AnalyticsSender
import android.content.Context
import android.content.pm.ApplicationInfo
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
    fun trackEvent(event: String, params: Map<String, Any?>, tag: String = "EventTracker2", withOrder: Boolean = false) {
        val all = HashMap<String, Any?>(params)
        if (withOrder) {
            all["order_id"] = orderInfo?.orderId ?: ""
        }
        DebugLog.debug(tag, "$event $all")
        AnalyticsSender.send(event, all)
    }

    /** The trip step as an event value: its number, or "unknown" when no order says it. */
    fun formatTripStep(tripStep: Int?): String = tripStep?.toString() ?: "unknown"

    /** Whether this is a debuggable build of the app. */
    fun isDebugMode(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
