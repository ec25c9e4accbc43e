/*
 * Implements ChannelCleaner's unregisterChannel hook by calling PickUpTipsHandler.register with a
 * new ChannelHandler on the supplied BinaryMessenger each time it runs.
 */
package app.plugin.channel

import pickuptips.PickUpTipsHandler
import io.flutter.plugin.common.BinaryMessenger
import handler.ChannelHandler
import calratro.ChannelCleaner
import registry.AutoRegistered

@AutoRegistered
class ChannelRegistrar : ChannelCleaner {

    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        PickUpTipsHandler.register(binaryMessenger, ChannelHandler())
    }
}
