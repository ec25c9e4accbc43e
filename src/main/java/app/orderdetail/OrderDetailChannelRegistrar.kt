package app.orderdetail

import calratro.ChannelCleaner
import driver.flutter.order.FlutterOrderDetailCallback
import io.flutter.plugin.common.BinaryMessenger
import order.detail.uni.OrderDetailUniNative
import registry.AutoRegistered

/**
 * Binds the order-detail result channels on the main engine's messenger to a new
 * FlutterOrderDetailCallback, which takes the order the Flutter side fetched into the trip.
 */
@AutoRegistered
class OrderDetailChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        OrderDetailUniNative.register(binaryMessenger, FlutterOrderDetailCallback())
    }
}
