/*
 * Implements ChannelCleaner's unregisterChannel by passing the messenger and a new
 * PrivacyChannelHandler to PrivacyUniNativeChannel.register.
 */
package app.flutter.channel3

import registry.AutoRegistered
import app.flutter.handler.PrivacyChannelHandler
import app.map.privacy.PrivacyUniNativeChannel
import calratro.ChannelCleaner
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
open class PluginChannelRegistrar : ChannelCleaner {
    override fun unregisterChannel(binaryMessenger: BinaryMessenger) {
        PrivacyUniNativeChannel.register(
            binaryMessenger,
            PrivacyChannelHandler()
        )
    }
}
