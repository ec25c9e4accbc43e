/*
 * On unregisterChannel, sets up the order message channel on the given messenger with a new
 * OrderMessageHandler, as EnginePlugin does when registering.
 */
package app.engine

import driver.flutter.order.OrderMessageHandler
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import orderchannel.MessageChannelSetup
import calratro.ChannelCleaner

@AutoRegistered
class ChannelPlugin : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        MessageChannelSetup.setUp(binaryMessenger, OrderMessageHandler())
    }
}
