/*
 * Holds one OrderChannel that Kotlin code uses to push order data to Flutter, and
 * registerMessenger attaches the BinaryMessenger it sends through. Each send method maps to one
 * channel call and passes null as its last argument.
 */
package order.bridge

import io.flutter.plugin.common.BinaryMessenger
import flutter.order.OrderChannel

/**
 * 持有 messenger，供 Kotlin 调用 OrderChannel 发送消息给 Flutter。
 */
object OrderChannelHolder {

    private val channel = OrderChannel()

    fun registerMessenger(messenger: BinaryMessenger) {
        channel.attach(messenger)
    }

    /**
     * The order id, push token and pull type all go to the channel's showSpeedCard call.
     */
    fun sendPushToken(oid: String, pushToken: String, pullType: String) {
        channel.showSpeedCard(oid, pushToken, pullType, null)
    }

    fun clearOrders() {
        channel.syncClearCurrentOrder(null)
    }

    fun sendOrderJson(orderJson: String) {
        channel.syncCurrentOrder(orderJson, null)
    }

    fun sendOrderDetail(orderJson: String) {
        channel.syncOrderDetail(orderJson, null)
    }

    fun sendOrderList(orderListJson: String) {
        channel.syncTravelList(orderListJson, null)
    }

    fun sendOrderFlag(flag: Boolean, oid: String, type: String) {
        channel.trackCancelOrder(flag, oid, type, null)
    }
}
