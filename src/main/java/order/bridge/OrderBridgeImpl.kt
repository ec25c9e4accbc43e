/*
 * Implements OrderBridgeApi by forwarding each order call to OrderChannelHolder, which sends it to
 * Flutter, and by answering car level checks from ServingToggleManager.
 */
package order.bridge

import app.toggle2.ServingToggleManager
import orderapi.OrderBridgeApi
import registry.AutoRegistered

@AutoRegistered
class OrderBridgeImpl : OrderBridgeApi {

    override fun registerPush(oid: String, pushToken: String, pullType: String) {
        OrderChannelHolder.sendPushToken(oid, pushToken, pullType)
    }

    override fun clearOrder() {
        OrderChannelHolder.clearOrders()
    }

    override fun pushOrderUpdate(orderJson: String) {
        OrderChannelHolder.sendOrderJson(orderJson)
    }

    override fun updateOrder(orderJson: String) {
        OrderChannelHolder.sendOrderDetail(orderJson)
    }

    override fun updateOrderList(orderListJson: String) {
        OrderChannelHolder.sendOrderList(orderListJson)
    }

    override fun isCarLevelAllowed(carLevel: String): Boolean {
        return ServingToggleManager.getInstance().isEnabledForCarLevel(carLevel)
    }

    /**
     * Unlike isCarLevelAllowed, this asks the order-level toggle about the same car level string.
     */
    override fun isCarLevelSupported(carLevel: String): Boolean {
        return ServingToggleManager.getInstance().isEnabledForOrderLevel(carLevel)
    }

}
