package app.flutter

import registry.AutoRegistered
import channel.ChannelRegistry
import calratro.ChannelCleaner
import flutterchannel.ChannelHandler
import io.flutter.plugin.common.BinaryMessenger

/**
 * Although this is the cleaner hook, unregisterChannel registers a fresh ChannelHandler on the
 * messenger.
 */
@AutoRegistered
open class FlutterChannelRegistrar : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        ChannelRegistry.registerChannel(binaryMessenger, ChannelHandler())
    }
}
