package order.bridge

import io.flutter.plugin.common.BinaryMessenger
import channel.OrderChannel

/**
 * 持有 messenger，供 Kotlin 调用 OrderChannel 发送消息给 Flutter。
 */
object OrderChannelHolder {

    /**
     * A single channel is shared by every caller; registerMessenger swaps the messenger it uses.
     */
    private val channel = OrderChannel()

    fun registerMessenger(messenger: BinaryMessenger) {
        channel.registerMessenger(messenger)
    }

    fun sendPushToken(oid: String, pushToken: String, pullType: String) {
        // Every send passes null as the last argument, so no reply from Flutter is handled.
        channel.sendPushToken(oid, pushToken, pullType, null)
    }

    fun clearOrders() {
        channel.clearOrders(null)
    }

    fun sendOrderJson(orderJson: String) {
        channel.sendOrderJson(orderJson, null)
    }

    fun sendOrderDetail(orderJson: String) {
        channel.sendOrderDetail(orderJson, null)
    }

    fun sendOrderList(orderListJson: String) {
        channel.sendOrderList(orderListJson, null)
    }

    /**
     * Only reachable from Kotlin callers; OrderBridgeImpl exposes no matching method.
     */
    fun sendOrderFlag(flag: Boolean, oid: String, type: String) {
        channel.sendOrderFlag(flag, oid, type, null)
    }
}
