package app.ordercancel

import app.cancel2.CancelUniNativeSetup
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import order.cancel.OrderCancelHandler
import registry.AutoRegistered

/**
 * Binds the cancel channels on the main engine's messenger to a new OrderCancelHandler, which
 * cleans up the local order state when the Flutter side reports a cancelled order.
 */
@AutoRegistered
class OrderCancelChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        CancelUniNativeSetup.setUp(binaryMessenger, OrderCancelHandler())
    }
}
