/*
 * When unregisterChannel runs, creates a new OrderChangeReceiver and passes it, with the
 * messenger, to ChangePickupDestinationChannel.registerChannels, so each call gets its own
 * handler.
 */
package app.plugin.channel2

import app.order.OrderChangeReceiver
import flutter.channel.ChangePickupDestinationChannel
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered

@AutoRegistered
class ChannelRegistrar : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        val handler = OrderChangeReceiver()
        ChangePickupDestinationChannel.registerChannels(binaryMessenger, handler)
    }

}
