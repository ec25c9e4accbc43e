/*
 * Implements ChannelCleaner; on unregisterChannel it registers a new FlutterMessageHandler on
 * FlutterMessageChannel for the given messenger.
 */
package flutter

import registry.AutoRegistered
import calratro.ChannelCleaner
import flutter.payment.FlutterMessageChannel
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
class FlutterPluginRegistrant : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        FlutterMessageChannel.register(binaryMessenger, FlutterMessageHandler())
    }
}
