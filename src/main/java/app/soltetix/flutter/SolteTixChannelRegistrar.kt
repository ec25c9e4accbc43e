package app.soltetix.flutter

import registry.AutoRegistered
import driver.flutter.order.FlutterOrderDetailCallback
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import order.detail.uni.OrderDetailUniNative

@AutoRegistered
class SolteTixChannelRegistrar : ChannelCleaner {
    /**
     * Runs the same order detail channel setup as SolteTixEngineRegistry, with a fresh callback.
     */
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        OrderDetailUniNative.register(binaryMessenger, FlutterOrderDetailCallback())
    }
}
