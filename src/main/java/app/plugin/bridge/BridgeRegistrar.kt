/*
 * On the ChannelCleaner callback, sets up TimeChannel on the given messenger with a new
 * TimeChannelHandler, the same call BridgeRegistrarBase makes.
 */
package app.plugin.bridge

import registry.AutoRegistered
import app.time.TimeChannelHandler
import flutter.time.TimeChannel
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
class BridgeRegistrar : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        TimeChannel.setUp(binaryMessenger, TimeChannelHandler())
    }

}
