/*
 * Implements ChannelCleaner so that unregistering hands the given messenger and a newly built
 * ChannelHandler to Context2.unregister.
 */
package app.channel5

import calratro.ChannelCleaner
import channelutil.Context2
import io.flutter.plugin.common.BinaryMessenger
import registry.AutoRegistered
import channelhandler.ChannelHandler

@AutoRegistered
class ChannelRegistrant: ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        Context2.unregister(binaryMessenger, ChannelHandler())
    }
}
