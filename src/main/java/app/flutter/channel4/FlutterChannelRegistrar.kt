/*
 * Registers two Flutter platform channels on a given binary messenger, inside the
 * unregisterChannel override of ChannelCleaner, and is marked for automatic registration.
 */
package app.flutter.channel4

import app.flutter.serving.CalraTro
import app.flutter.serving.ServingGuideManager
import registry.AutoRegistered
import flutter.servingguide.ServingGuideChannel
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
class FlutterChannelRegistrar() : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        binaryMessenger.apply {
            ServingGuideChannel.register(this, ServingGuideManager())
            CalraTro.register(this)
        }
    }
}
