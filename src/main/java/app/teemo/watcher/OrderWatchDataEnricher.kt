package app.teemo.watcher

import app.analysis.CommonReporter
import com.didiglobal.teemo.model.WatchData
import com.didiglobal.teemo.track.TeemoWatcherServiceProvider

/**
 * The registry's Teemo watcher: a checked request whose extra attributes name an order ("oid",
 * else "orderId") is tracked with that order's analysis fields.
 */
class OrderWatchDataEnricher : TeemoWatcherServiceProvider {

    override fun watcher(data: WatchData) {
        val orderId = (data.extraAttrsMap["oid"] ?: data.extraAttrsMap["orderId"])?.toString()
        if (!orderId.isNullOrEmpty()) {
            data.businessAttrsMap.putAll(CommonReporter.getInstance().getParams(orderId))
        }
    }
}
