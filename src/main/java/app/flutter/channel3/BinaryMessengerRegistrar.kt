/*
 * Creates a new PrivacyChannelHandler each time registerListener runs and registers it with
 * PrivacyUniNativeChannel on the given messenger.
 */
package app.flutter.channel3

import registry.AutoRegistered
import app.flutter.handler.PrivacyChannelHandler
import app.map.privacy.PrivacyUniNativeChannel
import calratro.ListenerRegistrar
import io.flutter.plugin.common.BinaryMessenger

@AutoRegistered
open class BinaryMessengerRegistrar : ListenerRegistrar {
    override fun registerListener(binaryMessenger: BinaryMessenger) {
        PrivacyUniNativeChannel.register(
                binaryMessenger,
                PrivacyChannelHandler()
        )
    }
}
